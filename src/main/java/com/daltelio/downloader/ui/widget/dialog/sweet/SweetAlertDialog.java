/*
 * Builds its content in code: the root LinearLayout inflated from the binding gets a spinner and
 * then a centred title added below it. Callers set the title through setTitleText, and the spinner
 * colour through progressHelper by setting barColor and then calling update().
 */
package com.daltelio.downloader.ui.widget.dialog.sweet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvilix.downloader.databinding.AlertDialogBinding;

/**
 * A small progress dialog: an indeterminate spinner above a title line.
 */
public class SweetAlertDialog extends Dialog {
    public final ProgressHelper progressHelper;
    public final TextView titleText;

    public SweetAlertDialog(Context context) {
        super(context);
        // Only the root of the inflated layout is used; both child views below are created here
        // rather than taken from the layout.
        LinearLayout content = AlertDialogBinding.inflate(getLayoutInflater()).getRoot();
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        content.addView(progressBar);

        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        content.addView(titleText);

        // The helper keeps the only reference to the spinner, so its colour can be changed only
        // through barColor and update().
        progressHelper = new ProgressHelper(progressBar);
        // setContentView runs after both views have been added, so the dialog shows the finished
        // layout.
        setContentView(content);
    }

    /**
     * Sets the title line and its colour; returns this dialog.
     */
    public SweetAlertDialog setTitleText(String text, int color) {
        titleText.setText(text);
        titleText.setTextColor(color);
        return this;
    }
}
