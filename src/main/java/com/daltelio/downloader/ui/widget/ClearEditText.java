/*
 * An AppCompatEditText that adds no behaviour of its own: each of its three constructors only
 * hands its arguments to the matching superclass constructor, so in a layout it acts as a plain
 * edit text.
 */
package com.daltelio.downloader.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The link input of the home page.
 */
public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
