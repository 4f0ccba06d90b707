package com.ixrefen.v2.map.options;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.map.goong.v2.R;

/**
 * Rounded corners of a photo bubble in the group chat, by the message's view type:
 * 1, 3, 5, 7 a member's bubble (left), 2, 4, 6, 8 my own (right); 1/2 a single message,
 * 7/8 the newest (bottom), 3/4 the oldest (top), 5/6 a middle one of a run from one sender.
 * The corners that face the neighbouring bubbles of the run stay small.
 */
public class ChatImageOptions {

    public static BitmapTransformation create(Context context, int viewType) {
        float big = context.getResources().getDimension(R.dimen.chat_bubble_radius);
        float small = context.getResources().getDimension(R.dimen.chat_bubble_radius_small);
        boolean own = viewType % 2 == 0;
        boolean neighbourAbove = viewType == 7 || viewType == 8 || viewType == 5 || viewType == 6;
        boolean neighbourBelow = viewType == 3 || viewType == 4 || viewType == 5 || viewType == 6;
        float topLeft = !own && neighbourAbove ? small : big;
        float topRight = own && neighbourAbove ? small : big;
        float bottomRight = own && neighbourBelow ? small : big;
        float bottomLeft = !own && neighbourBelow ? small : big;
        return new GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft);
    }
}
