/*
 * RxJava success consumer for a BaseResponse that writes a debug message through Timber; the
 * response content is not read.
 */
package com.ixrefen.v2.map.utils;

import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

import io.reactivex.functions.Consumer;

class TrackingCallback implements Consumer<BaseResponse> {

    final LocationTracker tracker;

    TrackingCallback(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void accept(BaseResponse baseResponse) throws Exception {
        timber.log.Timber.d("Track location successfully!");
    }

}
