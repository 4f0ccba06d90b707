/*
 * Custom layout for one square image slot with a remove button. setImageUri shows the remove
 * button and loads the bitmap asynchronously through ImageUtils. A remove click hides the button,
 * restores the empty placeholder drawable and clears the tag that getImageBitmap reads.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixrefen.v2.map.ui.base.BaseCustomLayout;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.map.goong.v2.R;

public class PhotoEmptyImagesProfileView extends BaseCustomLayout {

    AppCompatImageView ivPhoto;
    AppCompatImageView ivRemovePhoto;

    public PhotoEmptyImagesProfileView(Context context) {
        super(context);
    }

    public PhotoEmptyImagesProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoEmptyImagesProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_image_profile_empty_images;
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyle, int defStyleRes) {

    }

    public Bitmap getImageBitmap() {
        // The bitmap is read from ivPhoto's tag, so after a remove click the tag is null and this
        // returns null.
        return (Bitmap) ivPhoto.getTag();
    }

    /**
     * Only the remove button's id is handled; clicks from any other view do nothing.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_remove_photo) {
            ViewUtils.hide(ivRemovePhoto, true);
            ivPhoto.setImageResource(R.drawable.bg_image_empty_images_profile);
            ivPhoto.setTag(null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Keep the photo square, sized to the available width
        ViewGroup.LayoutParams layoutParams = ivPhoto.getLayoutParams();
        // Setting ivPhoto's layout params before super.onMeasure lets the child be measured
        // square; for example, a width spec of 360 px gives a 360 × 360 image.
        layoutParams.width = widthSize;
        layoutParams.height = widthSize;
        setMeasuredDimension(widthSize, widthSize);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setImageUri(Uri uri) {
        // The remove button appears right away, before the bitmap has finished loading.
        ViewUtils.show(ivRemovePhoto);
        ImageUtils.loadBitmapFromUri(getContext(), uri, new PhotoEmptyBitmapCallback(this));
    }
}
