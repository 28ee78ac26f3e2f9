package com.daltelio.downloader.ui.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obvilix.downloader.databinding.AiEditorDialogBinding;

/**
 * Download progress dialog: a ring and the percent as text.
 */
public class DownloadDialog extends DialogFragment {
    public AiEditorDialogBinding binding;
    public OnCancelListener listener;
    // Kept so a value set before the view exists is shown once it does.
    public int progress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AiEditorDialogBinding.inflate(inflater, container, false);
        setProgress(progress);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * percent is 0..100.
     */
    public void setProgress(int percent) {
        progress = percent;
        if (binding != null) {
            binding.progressBar.setProgress(percent);
            binding.messageText.setText(percent + "%");
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Called when the user cancels the dialog (back key or a touch outside).
     */
    public interface OnCancelListener {
        void onCancel();
    }
}
