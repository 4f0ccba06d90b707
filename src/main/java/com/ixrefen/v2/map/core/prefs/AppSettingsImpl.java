/*
 * Process-wide implementation of AppSettings. Each value is stored in a PreferenceStore under a
 * fixed string key, with a default used when the key is absent. Enums are kept as ordinals and
 * objects as Gson JSON. On construction it records a device id. getInstance must run once with a
 * context before peekInstance returns anything but null.
 */
package com.ixrefen.v2.map.core.prefs;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.constants.Language;
import com.ixrefen.v2.map.constants.MapStyle;
import com.ixrefen.v2.map.data.network.model.TabIxrefen;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.request.VehicleType;
import com.ixrefen.v2.map.utils.PreferenceStore;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class AppSettingsImpl implements AppSettings {
    private static AppSettingsImpl instance;
    private PreferenceStore prefs;

    private AppSettingsImpl(Context context) {
        prefs = new PreferenceStore(context);
        initDeviceId(context);
    }

    /**
     * The first call builds the instance; later calls return it and ignore their context argument.
     */
    public static synchronized AppSettingsImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (AppSettingsImpl.class) {
                instance = new AppSettingsImpl(context);
            }
        }
        return instance;
    }

    /**
     * Runs on every construction and overwrites the stored id. When ANDROID_ID is null or empty,
     * the fallback joins System.nanoTime with two random numbers in 0 to 999,999. Example:
     * nanoTime 123456789, then 42, then 7, gives "123456789427".
     */
    private void initDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || "".equals(id)) {
            id = "" + System.nanoTime() + (new Random().nextInt(1000000));
            id = id + (new Random().nextInt(1000000));
        }
        prefs.putString("key_device_id", id);
    }

    /**
     * Returns null until getInstance has run.
     */
    public static AppSettingsImpl peekInstance() {
        return instance;
    }

    @Override
    public boolean isAppGuideShown() {
        return prefs.getBoolean("key_app_guide", false);
    }

    @Override
    public boolean isAnswerMoneyEnabled() {
        return prefs.getBoolean("key_answer_money", false);
    }

    @Override
    public boolean isTrafficEnabled() {
        return prefs.getBoolean("settingTraffic", false);
    }

    @Override
    public boolean isNightMode() {
        // True when the current style's navi style string equals NightMode's, so any style that
        // yields the same string also counts as night mode.
        return getMapStyle().getNaviStyle(IxrefenApplication.getInstance()).equals(MapStyle.NightMode.getNaviStyle(IxrefenApplication.getInstance()));
    }

    @Override
    public boolean is3DEnabled() {
        // Defaults to true when nothing is stored, as do sound, public location, saved locations,
        // warnings and online users.
        return prefs.getBoolean("setting3D", true);
    }

    @Override
    public boolean isSoundOn() {
        return prefs.getBoolean("isSoundOn", true);
    }

    @Override
    public void set3DEnabled(boolean is2D) {
        prefs.putBoolean("setting3D", is2D);
    }

    @Override
    public void setToken(String token) {
        prefs.putString("token", token);
    }

    @Override
    public boolean isShareFbNotifyEnabled() {
        return prefs.getBoolean("notify_shareFB", false);
    }

    @Override
    public void setShareFbNotifyEnabled(boolean enabled) {
        prefs.putBoolean("notify_shareFB", enabled);
    }

    @Override
    public boolean isShareOnlyGroup() {
        return prefs.getBoolean("share_only_group", false);
    }

    @Override
    public void setSoundOn(boolean isSoundOn) {
        prefs.putBoolean("isSoundOn", isSoundOn);
    }

    @Override
    public void setShareOnlyGroup(boolean isShareOnlyGroup) {
        prefs.putBoolean("share_only_group", isShareOnlyGroup);
    }

    @Override
    public void setWarningEnabled(boolean enabled) {
        prefs.putBoolean("warning", enabled);
    }

    @Override
    public void clearSession() {
        setToken(null);
        setRateNotify(false);
        setShareFbNotifyEnabled(false);
        setUserInfo(null);
    }

    @Override
    public void setTrafficEnabled(boolean trafficEnabled) {
        prefs.putBoolean("settingTraffic", trafficEnabled);
    }

    @Override
    public Language getLanguage() {
        // The stored value is an enum ordinal, so reordering Language constants changes which
        // language saved data maps to; the same holds for VehicleType and MapStyle.
        int index = prefs.getInt("language", Language.VietNamese.ordinal());
        return Language.values()[index];
    }

    @Override
    public String getToken() {
        return prefs.getString("token", null);
    }

    @Override
    public VehicleType getVehicleType() {
        int index = prefs.getInt("routeType", VehicleType.Car.ordinal());
        return VehicleType.values()[index];
    }

    @Override
    public int getUsageCount() {
        return prefs.getInt("key_number_of_time_used_app", 0);
    }

    @Override
    public boolean isRateNotifyEnabled() {
        return prefs.getBoolean("notify_rate", false);
    }

    @Override
    public boolean isSosEnabled() {
        return prefs.getBoolean("sos", false);
    }

    @Override
    public boolean isPublicMyLocation() {
        return prefs.getBoolean("isPublicMyLocation", true);
    }

    @Override
    public boolean isShowOnlyMemberGroup() {
        return prefs.getBoolean("show_only_member_group", false);
    }

    @Override
    public MapStyle getMapStyle() {
        int index = prefs.getInt("mode", MapStyle.AutoMode.ordinal());
        // An ordinal beyond the current MapStyle values, for example one stored before a constant
        // was removed, falls back to AutoMode.
        if (index >= MapStyle.values().length) {
            return MapStyle.AutoMode;
        }
        return MapStyle.values()[index];
    }

    @Override
    public boolean isTutorialViewed() {
        return prefs.getBoolean("key_tutorial_viewed", false);
    }

    @Override
    public UserInfo getUserInfo() {
        String userJson = prefs.getString("user_info", null);
        // Both a missing key and an empty string give null, not an empty user.
        if (TextUtils.isEmpty(userJson)) {
            return null;
        }
        return new Gson().fromJson(userJson, UserInfo.class);
    }

    @Override
    public void setPublicMyLocation(boolean isPublic) {
        prefs.putBoolean("isPublicMyLocation", isPublic);
    }

    @Override
    public boolean isShowSavedLocation() {
        return prefs.getBoolean("show_saved_location", true);
    }

    @Override
    public void setShowSavedLocation(boolean show) {
        prefs.putBoolean("show_saved_location", show);
    }

    @Override
    public boolean isWarningEnabled() {
        return prefs.getBoolean("warning", true);
    }

    @Override
    public void setShowOnlyMemberGroup(boolean isShow) {
        prefs.putBoolean("show_only_member_group", isShow);
    }

    @Override
    public boolean isShowOnlineUser() {
        return prefs.getBoolean("show_online_user", true);
    }

    @Override
    public String getDeviceId() {
        return prefs.getString("key_device_id", null);
    }

    @Override
    public void setTutorialViewed(boolean viewed) {
        prefs.putBoolean("key_tutorial_viewed", viewed);
    }

    @Override
    public void setAnswerMoneyEnabled(boolean answerMoneyEnabled) {
        prefs.putBoolean("key_answer_money", answerMoneyEnabled);
    }

    @Override
    public List<TabIxrefen> getTabs2() {
        String jsonString = prefs.getString("tabs", "");
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        TabIxrefen[] array = new Gson().fromJson(jsonString, TabIxrefen[].class);
        // Arrays.asList returns a fixed-size list backed by the parsed array, so callers cannot
        // add or remove tabs on it.
        return Arrays.asList(array);
    }

    @Override
    public void setRateNotify(boolean enable) {
        prefs.putBoolean("notify_rate", enable);
    }

    @Override
    public void setUserInfo(UserInfo user) {
        if (user == null) {
            // Storing null is how clearSession removes the user, and getUserInfo then reports
            // null.
            prefs.putString("user_info", null);
        } else {
            prefs.putString("user_info", new Gson().toJson(user));
        }
    }

    @Override
    public void setVehicleType(VehicleType type) {
        prefs.putInt("routeType", type.ordinal());
    }

    /**
     * Not part of AppSettings, so callers need this concrete type to change the map style.
     */
    public void setMapStyle(MapStyle style) {
        prefs.putInt("mode", style.ordinal());
    }

    @Override
    public void setAppGuideShown(boolean shown) {
        prefs.putBoolean("key_app_guide", shown);
    }

    @Override
    public void setLanguage(Language language) {
        prefs.putInt("language", language.ordinal());
    }

    @Override
    public void setUsageCount(int count) {
        prefs.putInt("key_number_of_time_used_app", count);
    }

    @Override
    public void setSos(Boolean enabled) {
        prefs.putBoolean("sos", enabled);
    }

    @Override
    public void setTabs(List<TabIxrefen> tabs) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(tabs);
        prefs.putString("tabs", jsonString);
    }

    /**
     * The configs string is stored as given, and getConfigs returns an empty string when none is
     * stored; neither is part of AppSettings.
     */
    public void setConfigs(String data) {
        prefs.putString("configs", data);
    }

    public String getConfigs() {
        return prefs.getString("configs", "");
    }

    @Override
    public void setShowOnlineUser(boolean isShow) {
        prefs.putBoolean("show_online_user", isShow);
    }
}
