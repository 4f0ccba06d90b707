/*
 * Glide target that turns a loaded bitmap into a circular drawable and shows it in the avatar
 * ImageView of a ViewComment. The ViewComment supplies both the resources used to build the
 * drawable and the image view that receives it.
 */
package com.ixrefen.v2.map.widgets;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class AvatarBitmapTarget extends BitmapImageViewTarget {

    final ViewComment comment;

    AvatarBitmapTarget(ViewComment comment, ImageView view) {
        super(view);
        this.comment = comment;
    }

    /**
     * The bitmap is dropped when the comment has no context, since the drawable cannot be built
     * without its resources. The result goes to comment.ivAvatar, not to the view passed to the
     * constructor.
     */
    @Override protected void setResource(Bitmap resource) {
        if (comment.getContext() == null) {
            return;
        }
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(comment.getContext().getResources(), resource);
        circularBitmapDrawable.setCircular(true);
        comment.ivAvatar.setImageDrawable(circularBitmapDrawable);
    }
}
