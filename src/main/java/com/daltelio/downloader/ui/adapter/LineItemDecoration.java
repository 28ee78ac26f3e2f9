/*
 * Reserves one pixel below every list item and paints a light grey rectangle into that gap.
 */
package com.daltelio.downloader.ui.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A 1px grey divider line below each item.
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();

    public LineItemDecoration() {
        // The colour is set once here, and the same Paint is reused on every draw.
        paint.setColor(Color.parseColor("#E0E0E0"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only the bottom offset is set, which leaves the one-pixel gap that onDraw fills.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so lines are drawn for on-screen rows only.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adding translationY keeps the line under its item while the item moves in an
            // animation.
            float bottom = child.getBottom() + child.getTranslationY();
            canvas.drawRect(child.getLeft(), bottom, child.getRight(), bottom + 1, paint);
        }
    }
}
