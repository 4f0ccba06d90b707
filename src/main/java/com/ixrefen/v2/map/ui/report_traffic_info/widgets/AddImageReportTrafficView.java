/*
 * Shows a row of up to three square image slots for attaching photos to a traffic report.
 * initAttributes places the first slot, addImageView appends more while the row is visible and has
 * fewer than three children, and each slot gets its own ImageViewClickListener.
 * setReducedImageSize passes a Uri to ImageUtils.loadBitmapFromUri along with an ImageSetListener
 * bound to this view, and getImageBitmaps collects the Bitmap held as each slot's tag.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrefen.v2.map.ui.base.BaseCustomLayout;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

public class AddImageReportTrafficView extends BaseCustomLayout {
    ImageView ivAdd;
    LinearLayout layoutAddImageNormal;
    TakePhotoListener takePhotoListener;
    /**
     * Starting value for slot ids: slot n gets baseId + n, so the first three slots get distinct,
     * consecutive ids.
     */
    private int baseId = 270393;

    public interface TakePhotoListener {
        void onTakePhoto();
    }

    public void addImageView() {
        // The count check caps the row at three children, so a call made while three slots exist
        // does nothing, and a row that is not visible never grows.
        if (layoutAddImageNormal.getVisibility() == VISIBLE && layoutAddImageNormal.getChildCount() < 3) {
            layoutAddImageNormal.addView(createImageView(layoutAddImageNormal.getChildCount()));
        }
    }

    public List<Bitmap> getImageBitmaps() {
        List<Bitmap> images = new ArrayList<>();
        for (int i = 0; i < layoutAddImageNormal.getChildCount(); i++) {
            // Each child's tag must be a Bitmap or null, because any other type makes the cast
            // throw; null tags are skipped, so the result lists only the bitmaps that are present,
            // in row order.
            Bitmap bitmap = (Bitmap) layoutAddImageNormal.getChildAt(i).getTag();
            if (bitmap != null) {
                images.add(bitmap);
            }
        }
        return images;
    }

    public void setReducedImageSize(Uri uri) {
        ImageUtils.loadBitmapFromUri(getContext(), uri, new ImageSetListener(this));
    }

    public void setTakePhotoListener(TakePhotoListener listener) {
        this.takePhotoListener = listener;
    }

    public AddImageReportTrafficView(Context context) {
        super(context);
    }

    public AddImageReportTrafficView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddImageReportTrafficView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AddImageReportTrafficView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_report_traffic_add_image;
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Needs layoutAddImageNormal to be bound before this runs, and it adds the first slot
        // whether or not attrs is null.
        ImageView firstOption = createImageView(layoutAddImageNormal.getChildCount());
        layoutAddImageNormal.addView(firstOption);
    }

    /**
     * The size argument is the index the new slot will take, and it is used only to derive the
     * slot's id.
     */
    private ImageView createImageView(int size) {
        ImageView imageView = new ImageView(getContext());
        int imageSize = (int) AppResources.getInstance().getDimension(R.dimen.sizes_76);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        // The right margin of 10 is in raw pixels, unlike the slot size, which comes from a
        // dimension resource that is already converted to pixels.
        layoutParams.setMargins(0, 0, 10, 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setId(baseId + size);
        imageView.setImageResource(R.drawable.ic_upload_photo_add_option);
        imageView.setOnClickListener(new ImageViewClickListener(this, imageView));
        return imageView;
    }
}
