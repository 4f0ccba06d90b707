/*
 * Delayed step run by SplashActivity. On the first launch it marks the tutorial as viewed and
 * opens TutorialActivity; otherwise it opens MainActivity. In both cases it finishes the splash
 * screen.
 */
package com.ixrefen.v2.map.activities;

import android.content.Intent;

class SplashRunnable implements Runnable {
    final SplashActivity activity;

    SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.getAppSettings().isTutorialViewed()) {
            // The flag is set before the tutorial starts, so the next launch goes straight to
            // MainActivity even if the tutorial is left early.
            activity.getAppSettings().setTutorialViewed(true);
            activity.startActivity(new Intent(activity, TutorialActivity.class));
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }
}
