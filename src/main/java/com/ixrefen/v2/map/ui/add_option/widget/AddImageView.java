package com.ixrefen.v2.map.ui.add_option.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrefen.v2.map.ui.base.BaseCustomLayout;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

/** The photo row of an add-place form: up to three photos, each slot opens the media picker. */
public class AddImageView extends BaseCustomLayout {
    LinearLayout layoutAddImageNormal;
    ImageView currentImageView;
    TakePhotoListener takePhotoListener;
    private boolean isOwner;
    private int baseId = 270493;

    public interface TakePhotoListener {
        void onTakePhoto();
    }

    public AddImageView(Context context) {
        super(context);
    }

    public AddImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AddImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_add_option_add_image;
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        layoutAddImageNormal.addView(createImageView(layoutAddImageNormal.getChildCount()));
    }

    // Adds an empty slot after a photo was set, up to three photos
    public void addImageSlot() {
        if (layoutAddImageNormal.getChildCount() < 3) {
            layoutAddImageNormal.addView(createImageView(layoutAddImageNormal.getChildCount()));
        }
    }

    public List<Bitmap> getImageBitmaps() {
        List<Bitmap> images = new ArrayList<>();
        for (int i = 0; i < layoutAddImageNormal.getChildCount(); i++) {
            Bitmap bitmap = (Bitmap) layoutAddImageNormal.getChildAt(i).getTag();
            if (bitmap != null) {
                images.add(bitmap);
            }
        }
        return images;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_image_guide:
                Dialog dialog = new Dialog(getContext());
                dialog.setContentView(R.layout.dialog_add_image_guide);
                TextView tvMessage = dialog.findViewById(R.id.tv_message);
                tvMessage.setText(isOwner ? R.string.msg_add_image_guide_owner : R.string.msg_add_image_guide);
                dialog.findViewById(R.id.tv_close).setOnClickListener(new DismissDialogClickListener(this, dialog));
                dialog.show();
                break;
        }
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public void setReducedImageSize(Uri uri) {
        ImageUtils.loadBitmapFromUri(getContext(), uri, new BitmapLoadedCallback(this));
    }

    public void setTakePhotoListener(TakePhotoListener listener) {
        this.takePhotoListener = listener;
    }

    private ImageView createImageView(int index) {
        ImageView imageView = new ImageView(getContext());
        int imageSize = (int) AppResources.getInstance().getDimension(R.dimen.sizes_76);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        layoutParams.setMargins(0, 0, 10, 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setId(baseId + index);
        imageView.setImageResource(R.drawable.ic_upload_photo_add_option);
        imageView.setOnClickListener(new ImageViewClickListener(this, imageView));
        return imageView;
    }
}
