/*
 * Reports the result of submitting an answer back to a MenuNotificationFragment. A failure shows a
 * fixed toast. A success enables answer money on the app component, hides the answer layout and
 * toasts the server's message. Both paths end the loading indicator, but only while the fragment
 * still has a context.
 */
package com.ixrefen.v2.map.ui.map;

import android.widget.Toast;

import com.ixrefen.v2.map.data.network.model.response.BaseResponse;
import com.ixrefen.v2.map.utils.ViewUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class AnswerResponseObserver implements SingleObserver<BaseResponse> {
    final MenuNotificationFragment fragment;

    AnswerResponseObserver(MenuNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(final Disposable disposable) {
    }

    @Override
    public void onError(final Throwable t) {
        // A null context means the fragment is detached, and Toast.makeText needs a context, so
        // the error is dropped and loading is left as it was.
        if (fragment.getContext() == null) {
            return;
        }
        Toast.makeText(fragment.getContext(), "Trả lời thất bại, bạn vui lòng thử lại", Toast.LENGTH_SHORT).show();
        fragment.hideLoading();
    }

    @Override
    public void onSuccess(final BaseResponse baseResponse) {
        if (fragment.getContext() == null) {
            return;
        }
        fragment.getAppComponent().setAnswerMoneyEnabled(true);
        ViewUtils.setHidden(fragment.layoutAnswer, true);
        fragment.hideLoading();
        Toast.makeText(fragment.getContext(), baseResponse.message, Toast.LENGTH_SHORT).show();
    }
}
