/*
 * List adapter that shows image URLs as small thumbnails, inflating item_small_image for each row
 * and loading each URL into the row's ImageView with Glide.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixrefen.v2.map.adapter.BaseListAdapter;
import com.ixrefen.v2.map.adapter.BaseViewHolder;
import com.map.goong.v2.R;

import java.util.List;

public class SmallImageAdapter extends BaseListAdapter<String> {

  public SmallImageAdapter(List<String> items) {
    super(items, R.layout.item_small_image);
  }

  @Override
  public BaseViewHolder<String> createViewHolder(View itemView) {
    return new ViewHolder(itemView);
  }

  class ViewHolder extends BaseViewHolder<String> {

    /**
     * Assigned by SmallImageAdapter$ViewHolder_ViewBinding and null before binding or after
     * unbind.
     */
    ImageView imageView;

    public ViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    public void bind(String imageUrl) {
      RequestBuilder<Drawable> requestBuilder = Glide.with(itemView.getContext()).load(imageUrl);
      // Glide decodes the image at 200 by 200 pixels instead of the ImageView's measured size.
      requestBuilder.override(200, 200);
      requestBuilder.into(imageView);

    }
  }
}
