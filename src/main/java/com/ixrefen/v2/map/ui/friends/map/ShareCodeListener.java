/*
 * Receives the result of building a deep link for a group code and shares it. On success, it hides
 * the loading indicator and, if the fragment is still attached, opens a plain-text send intent
 * through a chooser. The message is formatted from the code, the count and the link. On failure,
 * it only hides the loading indicator.
 */
package com.ixrefen.v2.map.ui.friends.map;

import android.content.Intent;

import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.deeplink.DeepLinkCallback;
import com.map.goong.v2.R;

class ShareCodeListener implements DeepLinkCallback {

    final FriendsMapFragment fragment;
    final String code;
    final int count;

    ShareCodeListener(FriendsMapFragment fragment, String code, int count) {
        this.fragment = fragment;
        this.code = code;
        this.count = count;
    }

    @Override
    public void onSuccess(String url) {
        // hideLoading is skipped once the fragment has no context, because this callback may run
        // after the fragment has detached.
        if (fragment.getContext() != null)
            fragment.hideLoading();
        if (fragment.getActivity() == null || !fragment.isAdded()) return;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The format string receives the code, the count and the url in that order, so its
        // placeholders must match these three arguments.
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(AppResources.getInstance().getString(R.string.content_send_code_to_user),
                code, count, url));
        sendIntent.setType("text/plain");
        fragment.startActivity(Intent.createChooser(sendIntent, AppResources.getInstance().getString(R.string.title_share_to)));
    }

    @Override
    public void onFailure() {
        if (fragment.getContext() != null)
            fragment.hideLoading();
    }
}
