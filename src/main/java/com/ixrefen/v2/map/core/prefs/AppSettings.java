/*
 * Declares the preference contract: getters and setters for map display, sharing, notification,
 * navigation and session values, plus a device identifier. AppSettingsImpl implements it over a
 * key-value PreferenceStore. There, enum values such as Language and VehicleType are stored by
 * ordinal and object values as JSON.
 */
package com.ixrefen.v2.map.core.prefs;

import com.ixrefen.v2.map.constants.Language;
import com.ixrefen.v2.map.constants.MapStyle;
import com.ixrefen.v2.map.data.network.model.TabIxrefen;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.request.VehicleType;

import java.util.List;

/**
 * User preference store
 */
public interface AppSettings {

    boolean isAppGuideShown();

    boolean isAnswerMoneyEnabled();

    boolean isTrafficEnabled();

    boolean isNightMode();

    boolean is3DEnabled();

    boolean isSoundOn();

    void setLanguage(Language lang);

    void setUserInfo(UserInfo user);

    void setVehicleType(VehicleType type);

    void setSos(Boolean sos);

    void setTabs(List<TabIxrefen> tabs);

    void setShowOnlineUser(boolean isShow);

    /**
     * In AppSettingsImpl this returns null, not an empty list, when no tabs are stored.
     */
    List<TabIxrefen> getTabs2();

    void setUsageCount(int count);

    void setAppGuideShown(boolean shown);

    void setPublicMyLocation(boolean isPublic);

    void set3DEnabled(boolean b);

    boolean isShowSavedLocation();

    void setToken(String token);

    void setTutorialViewed(boolean viewed);

    boolean isShareFbNotifyEnabled();

    void setShowSavedLocation(boolean show);

    boolean isWarningEnabled();

    void setShareFbNotifyEnabled(boolean enabled);

    boolean isShareOnlyGroup();

    void setShowOnlyMemberGroup(boolean isShow);

    void setSoundOn(boolean isSoundOn);

    void setShareOnlyGroup(boolean isShareOnlyGroup);

    boolean isShowOnlineUser();

    void setWarningEnabled(boolean enabled);

    /**
     * In AppSettingsImpl only the token, the rate and share notification flags and the user info
     * are reset; language, tutorial, map and display settings are kept.
     */
    void clearSession();

    void setRateNotify(boolean enabled);

    /**
     * No setter is declared; the implementation writes the id itself at construction.
     */
    String getDeviceId();

    void setTrafficEnabled(boolean isTraffic);

    Language getLanguage();

    void setAnswerMoneyEnabled(boolean answerMoneyEnabled);

    String getToken();

    VehicleType getVehicleType();

    int getUsageCount();

    boolean isRateNotifyEnabled();

    boolean isSosEnabled();

    boolean isPublicMyLocation();

    boolean isShowOnlyMemberGroup();

    MapStyle getMapStyle();

    boolean isTutorialViewed();

    UserInfo getUserInfo();
}
