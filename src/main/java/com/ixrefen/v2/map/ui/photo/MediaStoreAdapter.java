/*
 * Shows a list of image Uris as cropped thumbnails and reports a tapped one through
 * OnMediaSelectedListener. The click listener is attached once per created view, while each bind
 * stores the current Uri in the holder, so a recycled view always refers to the image it shows.
 */
package com.ixrefen.v2.map.ui.photo;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

/** The grid of the device's images (content Uris of the MediaStore); a tap hands the image's Uri on. */
public class MediaStoreAdapter extends RecyclerView.Adapter<MediaStoreAdapter.ViewHolder> {
    private final List<Uri> items = new ArrayList<>();
    private final OnMediaSelectedListener listener;

    public interface OnMediaSelectedListener {
        void onImageSelected(Uri uri);
    }

    public MediaStoreAdapter(OnMediaSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<Uri> uris) {
        // Replaces rather than merges, copying the Uris into the adapter's own list.
        items.clear();
        items.addAll(uris);
        notifyDataSetChanged();
    }

    void handleItemClick(Uri item, int position) {
        // A null item, a holder no longer at an adapter position, or a missing listener makes the
        // tap do nothing.
        if (item != null && position != RecyclerView.NO_POSITION && listener != null) {
            listener.onImageSelected(item);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_store, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new MediaItemClickListener(holder, this));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.item = items.get(position);
        // Glide bound to the view cancels a recycled view's earlier load when a new one is set
        // into it.
        Glide.with(holder.ivPhoto).load(holder.item).centerCrop().into(holder.ivPhoto);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        Uri item;
        ImageView ivPhoto;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
        }
    }
}
