/*
 * Shows the right side menu: a two-column grid of map styles and six switches for map settings.
 * initViews sets up the grid first and then the switches. Each switch takes its current value from
 * the app component, then gets a listener that saves changes back and announces them through
 * postSettingChange.
 */
package com.ixrefen.v2.map.ui.rightmenu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.event.SettingChangeEvent;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.widgets.IosSwitchButton;
import com.map.goong.v2.R;

import org.greenrobot.eventbus.EventBus;

public class RightMenuFragment extends BaseFragment {
    RecyclerView recyclerLayerMap;

    IosSwitchButton swWarning;

    IosSwitchButton swTrafficSit;

    IosSwitchButton sw3d;

    IosSwitchButton swFriendGroup;

    IosSwitchButton swSavedLocation;

    IosSwitchButton swOnlineUser;

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_right_menu;
    }

    @Override
    public BasePresenter createPresenter() {
        // The menu has no presenter and reads and writes settings directly through the app
        // component.
        return null;
    }

    @Override
    protected void initViews(@Nullable View v, @Nullable Bundle savedInstanceState) {
        // setup layer map
        LayerMapAdapter mapAdapter = new LayerMapAdapter(new RightMenuSelectListener(this));
        recyclerLayerMap.setAdapter(mapAdapter);

        // Two columns lay the four style items out as a two by two grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerLayerMap.setLayoutManager(layoutManager);
        recyclerLayerMap.setHasFixedSize(true);

        initSwitches();
    }

    private void initSwitches() {
        // States are restored before any listener is attached, so this restore cannot reach the
        // listeners and saves or posts nothing.
        swWarning.setChecked(getAppComponent().isWarningEnabled());
        sw3d.setChecked(getAppComponent().is3DEnabled());
        swFriendGroup.setChecked(getAppComponent().isShowOnlyMemberGroup());
        swSavedLocation.setChecked(getAppComponent().isShowSavedLocation());
        swTrafficSit.setChecked(getAppComponent().isTrafficEnabled());
        swOnlineUser.setChecked(getAppComponent().isShowOnlineUser());

        swWarning.setOnCheckedChangeListener(new WarningSwitchListener(this));
        swTrafficSit.setOnCheckedChangeListener(new TrafficSwitchListener(this));
        sw3d.setOnCheckedChangeListener(new Building3DSwitchListener(this));
        swFriendGroup.setOnCheckedChangeListener(new MemberGroupSwitchListener(this));
        swSavedLocation.setOnCheckedChangeListener(new SavedLocationSwitchListener(this));
        swOnlineUser.setOnCheckedChangeListener(new OnlineUserSwitchListener(this));
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Posts on the default EventBus, which all switch listeners share, so each change reaches the
     * same subscribers.
     */
    void postSettingChange(SettingChangeEvent event) {
        EventBus.getDefault().post(event);
    }
}
