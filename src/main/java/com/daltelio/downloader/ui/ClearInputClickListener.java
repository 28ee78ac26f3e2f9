package com.daltelio.downloader.ui;

import android.view.View;
import android.widget.EditText;

import com.obvilix.downloader.R;

/**
 * Clears the search field; it holds no fragment, so one instance serves every click.
 */
public final class ClearInputClickListener implements View.OnClickListener {
    public static final ClearInputClickListener INSTANCE = new ClearInputClickListener();

    @Override
    public final void onClick(View view) {
        // The field is found from the clicked view's root.
        EditText input = view.getRootView().findViewById(R.id.searchInput);
        input.setText("");
    }
}
