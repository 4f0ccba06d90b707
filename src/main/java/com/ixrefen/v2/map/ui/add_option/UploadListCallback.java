/*
 * Receives the result of uploading photos. On success the returned strings are passed to
 * submitWithImages to continue the submission. On failure loading is hidden, and either a timeout
 * message or an upload-failed toast is shown.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.widget.Toast;

import com.ixrefen.v2.map.network.api.MapApi;
import com.map.goong.v2.R;

import java.net.SocketTimeoutException;
import java.util.List;

class UploadListCallback implements MapApi.ResultCallback<List<String>> {
    final BaseAddOptionFragment fragment;

    UploadListCallback(BaseAddOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<String> strings) {
        // The context check skips the work if the fragment was detached while the upload ran.
        if (fragment.getContext() == null) return;
        // Loading is left on here, unlike in onError, because the submission continues.
        fragment.submitWithImages(strings);
    }

    @Override
    public void onError(Throwable throwable) {
        if (fragment.getContext() == null) return;
        fragment.hideLoading();
        if (throwable instanceof SocketTimeoutException) {
            fragment.showMessage(R.string.error_mess_network_is_not_stable);
        } else {
            Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.upload_photo_fail), Toast.LENGTH_SHORT).show();
        }
    }
}
