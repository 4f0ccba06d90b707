package com.ixrefen.v2.map.ui.add_option.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrefen.v2.map.ui.report_traffic_info.widgets.AddImageReportTrafficView;
import com.map.goong.v2.R;

/**
 * The photo row of an add-place form and a review: the report form's photo row (up to three photos, each
 * slot opens the media picker) with a guide button. currentImageView, takePhotoListener and addImageSlot
 * are what the add-place slot callbacks (ImageViewClickListener, BitmapLoadedCallback) name.
 */
public class AddImageView extends AddImageReportTrafficView {
    ImageView currentImageView;
    TakePhotoListener takePhotoListener;
    private boolean isOwner;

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

    public void addImageSlot() {
        addImageView();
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
}
