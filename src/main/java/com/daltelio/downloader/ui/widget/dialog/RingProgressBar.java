/*
 * Draws a circular progress ring in the largest centred square of the view. The grey track is
 * drawn first and the accent arc over it, so the arc always shows on top. setProgress clamps the
 * value and invalidates, which makes onDraw run again with the new sweep.
 */
package com.daltelio.downloader.ui.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring: a grey full circle with an accent arc from the top, clockwise, for the progress 0..100.
 */
public class RingProgressBar extends View {
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public int progress;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 6 dp turned into pixels, for example 18 px at density 3, so the ring looks
        // equally thick on any screen.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF2D4D"));
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped rather than rejected: 150 draws as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the bounds, so half of it is kept inside the view.
        float inset = ringPaint.getStrokeWidth() / 2;
        // Only the shorter side is used, so a 300 by 200 view draws a 200 px ring centred
        // horizontally.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        bounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        // The start angle of -90 is the top. The 100f makes the sweep a float, so 33 sweeps 118.8
        // degrees; 100 closes the full circle.
        canvas.drawArc(bounds, -90, progress * 360 / 100f, false, progressPaint);
    }
}
