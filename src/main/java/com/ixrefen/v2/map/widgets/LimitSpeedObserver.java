/*
 * RxJava observer for a Single that emits one BaseResponse. It is built for, and holds, one
 * ViewAskingLimitSpeed.
 */
package com.ixrefen.v2.map.widgets;

import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class LimitSpeedObserver implements SingleObserver<BaseResponse> {

    final ViewAskingLimitSpeed speed;

    LimitSpeedObserver(ViewAskingLimitSpeed speed) {
        this.speed = speed;
    }

    @Override public void onSubscribe(Disposable d) {

    }

    @Override public void onSuccess(BaseResponse baseResponse) {

    }

    @Override public void onError(Throwable e) {

    }
}
