/*
 * Launch screen with no layout of its own. Setup posts a SplashRunnable that fires after 2000 ms
 * and raises the stored usage count by one. A back press cancels the pending runnable before
 * leaving. When permission request 1000 is granted, the screen restarts itself and keeps any
 * incoming intent data; if it is denied, the screen closes.
 */
package com.ixrefen.v2.map.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends BaseActivity {

    /**
     * Holds the delayed navigation so onBackPressed can cancel it.
     */
    Handler handler = new Handler();

    private boolean paused;

    private void navigateNext() {
        handler.postDelayed(new SplashRunnable(this), 2000);
    }

    @Override
    protected int getLayoutId() {
        // Returning 0 makes BaseActivity skip setContentView.
        return 0;
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        navigateNext();
        // Each creation counts as one use, so a recreated splash also adds one.
        getAppSettings().setUsageCount(getAppSettings().getUsageCount() + 1);
    }

    @Override
    public void onBackPressed() {
        // Passing null removes every pending callback and message, so the delayed navigation
        // cannot start a screen after the user backs out.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            // An empty results array counts as a denial and falls through to finish.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, SplashActivity.class);
                Uri data = getIntent().getData();
                if (data != null)
                    intent.setData(data);
                // CLEAR_TOP plus finish makes the new splash instance run setup again, with the
                // original data URI carried over.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
        }
    }
}
