/*
 * Fills one comment row from plain values: name, text, a formatted time, an avatar and a row of
 * photos. bind can be called again on the same view, because it rewrites every field and clears
 * the earlier photos before adding new ones. Remote images load through Glide, with their URLs
 * passed through ApiServices.resolveUrl. The avatar goes to an AvatarBitmapTarget that receives
 * this view and ivAvatar.
 */
package com.ixrefen.v2.map.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ixrefen.v2.map.utils.ApiServices;
import com.ixrefen.v2.map.utils.TimeUtils;
import com.map.goong.v2.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * A comment on a place: the author's round avatar and name, the time, the text and its photos.
 */
public class ViewComment extends LinearLayout {

    /**
     * Package-visible, and passed to AvatarBitmapTarget together with this view.
     */
    final ImageView ivAvatar;
    private final CustomFontTextView tvName;
    private final CustomFontTextView tvTime;
    private final CustomFontTextView tvContent;
    private final LinearLayout layoutImages;

    public ViewComment(Context context) {
        this(context, null);
    }

    public ViewComment(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_comment, this, true);
        ivAvatar = findViewById(R.id.iv_comment_avatar);
        tvName = findViewById(R.id.tv_comment_name);
        tvTime = findViewById(R.id.tv_comment_time);
        tvContent = findViewById(R.id.tv_comment_content);
        layoutImages = findViewById(R.id.layout_comment_images);
    }

    /**
     * @param createdAt server time of the comment, or null for one just written
     */
    public void bind(String name, String content, String avatar, List<String> imageUrls, String createdAt) {
        tvName.setText(name);
        tvContent.setText(content);
        // A null createdAt uses the current time; if TimeUtils.toMillis returns zero or less, the
        // time view is hidden instead.
        long time = createdAt == null ? System.currentTimeMillis() : TimeUtils.toMillis(createdAt);
        if (time > 0) {
            // Hours and minutes, then day-month-year, formatted in the device's default time zone
            // and locale.
            tvTime.setText(new SimpleDateFormat("HH:mm dd-MM-yyyy").format(new Date(time)));
        } else {
            tvTime.setVisibility(GONE);
        }
        // An empty or null avatar shows the default drawable without any network load.
        if (TextUtils.isEmpty(avatar)) {
            ivAvatar.setImageResource(R.drawable.ic_avatar_user_default);
        } else {
            Glide.with(getContext()).asBitmap().load(ApiServices.resolveUrl(avatar)).into(new AvatarBitmapTarget(this, ivAvatar));
        }
        layoutImages.removeAllViews();
        if (imageUrls != null) {
            // Each photo is a square whose side is the sizes_76 dimension, cropped to fill it; a
            // null list leaves the row empty.
            int size = getResources().getDimensionPixelSize(R.dimen.sizes_76);
            for (String url : imageUrls) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                layoutImages.addView(imageView, new LayoutParams(size, size));
                Glide.with(getContext()).load(ApiServices.resolveUrl(url)).into(imageView);
            }
        }
    }
}
