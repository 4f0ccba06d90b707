/*
 * Cancels any toast still shown by ToastUtil and replaces it with a new short toast, so only one
 * of them is visible at a time. It is posted to the main thread by ToastUtil.
 */
package com.ixrefen.v2.map.utils;

import android.widget.Toast;

final class ShortToastRunnable implements Runnable {
    final CharSequence message;

    ShortToastRunnable(CharSequence message) {
        this.message = message;
    }

    @Override
    public void run() {
        if(ToastUtil.currentToast != null){
            ToastUtil.currentToast.cancel();
        }

        // ToastUtil.appContext must already be set through setAppContext.
        ToastUtil.currentToast = Toast.makeText(ToastUtil.appContext, message, Toast.LENGTH_SHORT);
        ToastUtil.currentToast.show();
    }
}
