package com.daltelio.downloader.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltelio.downloader.data.database.LocalVideoInfo;
import com.daltelio.downloader.ui.DownloadFragment;
import com.obvilix.downloader.databinding.VideoItemBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The downloads list: one row per saved record, newest first as the pages come.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
    public final List<LocalVideoInfo> data;
    public final DownloadFragment fragment;
    public ItemClickListener itemClickListener;

    public VideoAdapter(List<LocalVideoInfo> data, DownloadFragment fragment) {
        this.data = data;
        this.fragment = fragment;
    }

    /**
     * Replaces the rows, as for the first page.
     */
    public void setData(List<LocalVideoInfo> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends the rows of a further page.
     */
    public void addData(List<LocalVideoInfo> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(VideoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LocalVideoInfo info = data.get(position);
        VideoItemBinding binding = holder.binding;
        boolean isVideo = "video".equalsIgnoreCase(info.type);

        // A video has its own thumbnail file; an image set shows its first image.
        String thumb = info.videoThumbUrl;
        if (!isVideo && info.videos != null && info.videos.size() > 0) {
            thumb = info.videos.get(0).path;
        }
        Glide.with(fragment).load(thumb).into(binding.thumbnail);
        binding.playIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);

        binding.titleText.setText(info.videoName);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date(info.videoDownloadTime));
        if (!isVideo && info.videos != null) {
            // e.g. "2024-01-01 12:00  (9)" for a set of nine images
            time = time + "  (" + info.videos.size() + ")";
        }
        binding.subtitleText.setText(time);

        binding.getRoot().setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(info);
            }
        });
        // Both icons save the media to the gallery.
        View.OnClickListener save = v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemDownload(info);
            }
        };
        binding.shareIcon.setOnClickListener(save);
        binding.moreIcon.setOnClickListener(save);
        // The row goes at once; the listener deletes the record and is told whether the list is
        // now empty.
        binding.deleteIcon.setOnClickListener(v -> {
            data.remove(info);
            notifyDataSetChanged();
            if (itemClickListener != null) {
                itemClickListener.onItemChecked(info, data.isEmpty());
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final VideoItemBinding binding;

        public Holder(VideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ItemClickListener {
        void onItemClick(LocalVideoInfo info);

        void onItemDownload(LocalVideoInfo info);

        void onItemChecked(LocalVideoInfo info, boolean state);
    }
}
