/*
 * Callback that receives a picked media Uri together with its pick mode.
 */
package com.ixrefen.v2.map.ui.photo;

import android.net.Uri;

public interface OnMediaUriPickedListener {
    void onMediaPicked(Uri uri, int pickMode);
}
