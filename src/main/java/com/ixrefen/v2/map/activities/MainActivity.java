package com.ixrefen.v2.map.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.appinvite.FirebaseAppInvite;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.ixrefen.v2.map.cache.PresenceGroupManager;
import com.ixrefen.v2.map.cache.PrivateChannelManager;
import com.ixrefen.v2.map.cache.PublicBroadcastManager;
import com.ixrefen.v2.map.ui.base.FragmentNavigation;
import com.ixrefen.v2.map.ui.map.MapFragment;
import com.ixrefen.v2.map.ui.navigation.NotificationHelper;
import com.ixrefen.v2.map.utils.ConfigStore;
import com.ixrefen.v2.map.utils.GpsDialogHelper;
import com.ixrefen.v2.map.utils.deeplink.DeepLinkParser;
import com.ixrefen.v2.map.utils.deeplink.DeepLinkTarget;
import com.ixrefen.v2.map.utils.deeplink.LocationDeepLink;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import timber.log.Timber;

public class MainActivity extends BaseActivity implements ConfigStore.PermissionListener {

    protected DrawerLayout mDrawerLayout;
    private MapFragment mapFragment;

    /**
     * Handles the custom action intent that carries a location to show
     *
     * @param intent Intent Data
     */
    private void handleCustomAction(Intent intent) {
        if ("com.map.goong.v2.NK_CUSTOM_ACTION".equals(intent.getAction())) {
            double lat = intent.getDoubleExtra("lat", 0);
            double lng = intent.getDoubleExtra("lng", 0);
            if (lat != 0 && lng != 0) {
                LocationDeepLink target = new LocationDeepLink(new LatLng(lat, lng));
                if (mapFragment != null) {
                    target.navigate(mapFragment);
                }
            }
        }
    }

    /**
     * Resolves a dynamic link from the intent, falling back to the intent's data
     *
     * @param openIntent intent that opened the activity
     */
    private void handleDeepLink(final Intent openIntent) {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(openIntent).addOnSuccessListener(this, pendingDynamicLinkData -> {
            if (pendingDynamicLinkData == null) {
                Timber.d("Error parse deeplink");
                handleDataIntent(openIntent);
                return;
            }
            Uri deepLink;
            deepLink = pendingDynamicLinkData.getLink();
            FirebaseAppInvite invite = FirebaseAppInvite.getInvitation(pendingDynamicLinkData);
            if (invite != null) {
                String invitationId = invite.getInvitationId();
                Timber.d("Inviter: " + invitationId);
            }

            DeepLinkTarget target = DeepLinkParser.parse(deepLink.toString());
            if (target == null) {
                handleCustomAction(getIntent());
            } else {
                if (mapFragment != null) {
                    target.navigate(mapFragment);
                }
            }
        });
    }

    private void handleDataIntent(Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            handleCustomAction(intent);
            return;
        }
        DeepLinkTarget target = DeepLinkParser.parse(intent.getData().toString());
        if (target == null) {
            handleCustomAction(getIntent());
        } else {
            if (mapFragment != null) {
                target.navigate(mapFragment);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * method to close the drawer layout
     */
    public void closeDrawer() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.END))
            mDrawerLayout.closeDrawer(GravityCompat.END);
    }

    /**
     * To get the reference of map fragment
     */
    public MapFragment getMapFragment() {
        return mapFragment;
    }

    /**
     * To check the drawer is open or not
     */
    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.END);
    }

    /**
     * To open navigation drawer
     */
    public void openDrawer() {
        if (!mDrawerLayout.isDrawerOpen(GravityCompat.END))
            mDrawerLayout.openDrawer(GravityCompat.END);
    }

    @Override
    public void onBackPressed() {
        if (isDrawerOpen()) {
            closeDrawer();
            return;
        }

        if (mapFragment != null && !mapFragment.updatePinInfoForCenter()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        PublicBroadcastManager.getInstance().disconnect();
        PresenceGroupManager.getInstance().disconnect();
        PrivateChannelManager.getInstance().disconnect();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeepLink(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationHelper.clearNotifications(this);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        PublicBroadcastManager.getInstance().connect();

        ConfigStore.getInstance().addPermissionListener(this);
        setDrawerLockEnabled(false);
        mDrawerLayout.setDrawerListener(new MainDrawerListener(this));

        if (savedInstanceState == null) {
            mapFragment = new MapFragment();

            FragmentNavigation.Builder navigationBuilder = new FragmentNavigation.Builder();
            navigationBuilder.setLayoutId(R.id.main_content);
            navigationBuilder.setTitle(MapFragment.class.getSimpleName());
            navigationBuilder.setTargetFragment(mapFragment);
            showFragment(navigationBuilder.build());
        }

        handleDeepLink(getIntent());
    }

    void setDrawerLockEnabled(boolean enabled) {
        mDrawerLayout.setDrawerLockMode(enabled
                ? DrawerLayout.LOCK_MODE_UNDEFINED
                : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onPermissionChanged() {
        if (!ConfigStore.getInstance().isGpsEnabled())
            GpsDialogHelper.showGpsDialog(this, !ConfigStore.getInstance().isPermissionGranted());
    }
}
