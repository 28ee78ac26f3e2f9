package tasks;

import android.net.Uri;

import com.daltelio.downloader.helper.FileHelper;
import com.daltelio.downloader.helper.LiveDataHelper;
import com.daltelio.downloader.ui.DownloadModel;
import com.daltelio.downloader.ui.PlayImageActivity;

/**
 * Kind 2 (the only one used): copies the shown image into its gallery entry and reports the outcome
 * to PlayImageActivity through downloadStatus.
 */
public final class SaveImageTask implements Runnable {
    public final DownloadModel model;
    public final PlayImageActivity activity;
    public final String path;
    public final Uri target;
    public final int kind;

    public SaveImageTask(DownloadModel model, PlayImageActivity activity, String path, Uri target, int kind) {
        this.kind = kind;
        this.model = model;
        this.activity = activity;
        this.path = path;
        this.target = target;
    }

    @Override
    public final void run() {
        boolean ok = FileHelper.copyFile(path, target);
        LiveDataHelper.setLiveDataValue(model.downloadStatus, ok);
    }
}
