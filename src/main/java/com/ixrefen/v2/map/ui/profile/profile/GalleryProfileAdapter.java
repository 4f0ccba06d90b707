package com.ixrefen.v2.map.ui.profile.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.adapter.BaseViewHolder;
import com.ixrefen.v2.map.data.network.model.Photo;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for showing recycler view
 */

public class GalleryProfileAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * This contains photos of recycler view
     */
    private List<Photo> photos = new ArrayList<>();

    /**
     * Determines whether to show 'load more' (loadingMore = true)
     * or hide 'load more' (loadingMore = false).
     */
    private boolean loadingMore;

    /**
     * Configurable OnPhotoBindListener
     */
    OnPhotoBindListener listener;

    /**
     * LoadMore photo used as placeholder item (view type 1)
     */
    private Photo loadMorePhoto;

    /**
     * Constructor of GalleryProfileAdapter
     */
    public GalleryProfileAdapter(OnPhotoBindListener listener) {
        this.listener = listener;
        loadMorePhoto = new Photo();
        loadMorePhoto.setViewType(1);
    }

    @Override
    public int getItemViewType(int position) {
        return photos.get(position).getViewType();
    }

    public void showLoadMore() {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        photos.add(loadMorePhoto);
        notifyItemInserted(photos.size() - 1);
    }

    public ArrayList<Photo> getPhotos() {
        return new ArrayList<>(photos);
    }

    /**
     * Remove loadMorePhoto
     */
    public void hideLoadMore() {
        loadingMore = false;
        photos.remove(loadMorePhoto);
        notifyItemRemoved(photos.size() - 1);
    }

    public void appendPhotos(List<Photo> newPhotos) {
        if (newPhotos == null || newPhotos.isEmpty()) {
            return;
        }
        int startLoadPos = this.photos.size();
        this.photos.addAll(newPhotos);
        notifyItemRangeInserted(startLoadPos, this.photos.size() - newPhotos.size() - 1);
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<Photo> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;
        BaseViewHolder holder = null;
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_profile_photo, viewGroup, false);
                holder = new ViewHolder(itemView, null);
                break;
            case 1:
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_message_load_more, viewGroup, false);
                holder = new LoadMoreViewHolder(itemView, null);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(photos.get(position));
    }


    @Override
    public int getItemCount() {
        return photos.size();
    }

    class ViewHolder extends BaseViewHolder<Photo> {
        ImageView ivPhoto;
        final GalleryProfileAdapter adapter = GalleryProfileAdapter.this;

        public ViewHolder(View itemView, BaseViewHolder.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        @Override
        public void bind(Photo photo) {
            itemView.setOnClickListener(new GalleryPhotoClickListener(this));
            ViewCompat.setTransitionName(ivPhoto, photo.url);
            if (photo.url.contains("http://photos.example/graph/photo.php?src=")) {
                ImageUtils.loadImage(ivPhoto, photo.url);
            } else {
                String queryUrl = "http://photos.example/graph/photo.php?src=" + photo.url;
                ImageUtils.loadImage(ivPhoto, queryUrl);
            }
        }
    }

    class LoadMoreViewHolder extends BaseViewHolder<Photo> {
        public LoadMoreViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        @Override
        public void bind(Photo photo) {

        }
    }

    public interface OnPhotoBindListener {
        void onItemClick(int position, ImageView photo);
    }
}
