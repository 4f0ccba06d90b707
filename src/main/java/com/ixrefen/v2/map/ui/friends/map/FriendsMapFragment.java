/*
 * Shows a group's map screen: the member strip, the room name and code, and member markers. With
 * no group it opens the setup dialog. With a group it connects presence, pushes the last known
 * location and pages through the members ten at a time via the presenter. Presence callbacks come
 * in through PresenceGroupListener and are handed to the UI thread as small runnables, while
 * presenter results come back through the FriendsMapView methods. The groupInfo field also serves
 * as the "already connected" flag that showGroup checks.
 */
package com.ixrefen.v2.map.ui.friends.map;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.cache.PresenceGroupManager;
import com.ixrefen.v2.map.cache.PrivateChannelManager;
import com.ixrefen.v2.map.data.network.model.AdminGetCodeForShare;
import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.request.PushLocationRequest;
import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;
import com.ixrefen.v2.map.data.network.model.response.OnDestroyedResponse;
import com.ixrefen.v2.map.data.network.model.response.OnJoinedResponse;
import com.ixrefen.v2.map.data.network.model.response.OnLeavedResponse;
import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;
import com.ixrefen.v2.map.data.network.model.response.OnRemoveLocationResponse;
import com.ixrefen.v2.map.data.network.model.response.UserInGroupResponse;
import com.ixrefen.v2.map.event.RouteFinishedEvent;
import com.ixrefen.v2.map.ui.base.BaseMapFragment2;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.ui.friends.chat.FriendChatFragment;
import com.ixrefen.v2.map.ui.friends.setting.FriendSettingGroupFragment;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.utils.deeplink.DeepLinkParser;
import com.ixrefen.v2.map.utils.deeplink.DeepLinkTarget;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FriendsMapFragment extends BaseMapFragment2<FriendsMapView, FriendsMapPresenter>
        implements FriendsMapView, PresenceGroupManager.PresenceGroupListener {

    /**
     * Puts the group into the fragment arguments under the "groupInfo" key.
     */
    public static FriendsMapFragment newInstance(GroupInfo groupInfo) {
        Bundle args = new Bundle();
        args.putParcelable("groupInfo", groupInfo);
        FriendsMapFragment fragment = new FriendsMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These view fields are set by FriendsMapFragment_ViewBinding and become null again when it
     * unbinds.
     */
    RecyclerView recyclerMember;
    CustomFontTextView tvRoomName;
    CustomFontTextView tvTitle;
    ProgressBar progressBarMember;
    View mapProgressBar;
    Button btRetryGetUsers;
    FriendMapMemberAdapter memberAdapter;
    /**
     * The current group. It can come from a bundle, from saved state or from showGroup, and
     * whether it is null decides both whether the setup dialog opens and whether showGroup
     * connects presence.
     */
    GroupInfo groupInfo;
    /**
     * Zero-based index of the member page most recently requested. A fresh load resets it and a
     * load-more advances it.
     */
    private int page;
    /**
     * Created together with the fragment and attached to the map in onMapReady.
     */
    private MapboxMap.InfoWindowAdapter infoWindowAdapter = new MemberInfoWindowAdapter(this);

    /**
     * Parses the numeric code as a deep link. If the code cannot be parsed, the method returns
     * without showing the loader. Otherwise the loader is shown and ShareCodeListener continues
     * the work with the room name and code.
     */
    void joinByCode(String roomName, int code) {
        final DeepLinkTarget deepLinkTarget = DeepLinkParser.parse(code);
        if (deepLinkTarget == null) {
            return;
        }

        showLoading();
        deepLinkTarget.resolve(null, new ShareCodeListener(this, roomName, code));
    }


    @Override
    public void onMapReady() {
        // Centres the map on the last known device location, if there is one, keeping the current
        // zoom, bearing and tilt so only the target changes.
        Location lastLocation = LocationHelper.getInstance().getLastLocation();
        if (lastLocation != null) {
            easeToLocation(lastLocation.getLatitude(), lastLocation.getLongitude()
                    , mapboxMap.getCameraPosition().zoom
                    , mapboxMap.getCameraPosition().bearing
                    , mapboxMap.getCameraPosition().tilt);
        }
        mapboxMap.setInfoWindowAdapter(infoWindowAdapter);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_friend_map;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the group under the same "groupInfo" key that newInstance writes.
        groupInfo = savedInstanceState.getParcelable("groupInfo");
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        setToolbar(getString(R.string.label_room_code), true, R.drawable.ic_friend_chat_setting);
        // Members are laid out horizontally, and taps on them go to FragmentMemberListener.
        memberAdapter = new FriendMapMemberAdapter(new FragmentMemberListener(this));
        recyclerMember.setAdapter(memberAdapter);
        recyclerMember.setHasFixedSize(true);
        recyclerMember.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // On a fresh start this either opens the setup dialog or shows the group. On restore, the
        // group and member list come back from the keys written by onSaveInstanceState, and
        // nothing is reconnected or refetched here.
        if (savedInstanceState == null) {
            if (groupInfo == null) {
                showSetupDialog();
            } else {
                showGroup(groupInfo);
            }
        } else {
            if (savedInstanceState.containsKey("key_group_info"))
                groupInfo = savedInstanceState.getParcelable("key_group_info");
            if (savedInstanceState.containsKey("key_users")) {
                ArrayList<UserInfo> userInfoList = savedInstanceState.getParcelableArrayList("key_users");
                if (userInfoList != null && !userInfoList.isEmpty()) {
                    for (UserInfo userInfo : userInfoList) {
                        memberAdapter.addMember(userInfo);
                    }
                }
            }
        }
    }


    /**
     * Attached to four views by FriendsMapFragment_ViewBinding. The settings entry does nothing
     * until a group exists, while the chat entry passes groupInfo on as it is.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getBaseActivity().finish();
                break;
            case R.id.iv_my_location:
                moveToCurrentLocation();
                break;
            case R.id.iv_right:
                if (groupInfo == null) {
                    return;
                }
                FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
                builder.setLayoutId(R.id.friend_map_container)
                        .setTargetFragment(FriendSettingGroupFragment.newInstance(groupInfo))
                        .setTitle(FriendSettingGroupFragment.class.getSimpleName());
                navigate(builder.build());
                break;
            case R.id.tv_chat_group:
                FragmentOptions.FragmentOptionsBuilder builder2 = new FragmentOptions.FragmentOptionsBuilder();
                builder2.setLayoutId(R.id.friend_map_container)
                        .setTargetFragment(FriendChatFragment.newInstance(groupInfo))
                        .setTitle(FriendChatFragment.class.getSimpleName());
                navigate(builder2.build());
                break;
        }
    }

    @Override
    public FriendsMapPresenter createPresenter() {
        return new FriendsMapPresenter();
    }

    @Override
    public int getMapContainerId() {
        return R.id.layout_friend_map;
    }

    @Override
    public void onStart() {
        // Registers for presence events before super.onStart runs, and connects the private
        // channel under the signed-in user's id.
        PresenceGroupManager.getInstance().addListener(this, this);
        PrivateChannelManager.getInstance().connect(getAppComponent().getUserInfo().id);
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in initViews.
        outState.putParcelable("key_group_info", groupInfo);
        outState.putParcelableArrayList("key_users", memberAdapter.getMembers());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showLoading() {
        ViewUtils.show(mapProgressBar, true);
    }

    @Override
    public void hideLoading() {
        ViewUtils.hide(mapProgressBar);
    }

    @Override
    public void showGroup(GroupInfo groupInfo) {
        // Only the first call, made while the fragment has no group, connects presence for the new
        // group and posts RouteFinishedEvent. Later calls only redo the location push, the member
        // load and the labels.
        if (this.groupInfo == null) {
            PresenceGroupManager.getInstance().setGroupInfo(groupInfo);
            PresenceGroupManager.getInstance().connect(groupInfo.getId());
            EventBus.getDefault().post(new RouteFinishedEvent());
            this.groupInfo = groupInfo;
        }

        // Pushes the last known location stamped with the current time. The push is skipped when
        // there is no fix.
        if (LocationHelper.getInstance().getLastLocation() != null) {
            PushLocationRequest locationRequest = BaseMapFragment2.buildPushLocationRequest(getAppComponent()
                    , LocationHelper.getInstance().getLastLocation()
                    , System.currentTimeMillis());
            presenter.pushLocation(locationRequest);
        }

        // Restarts member paging from page 0.
        loadMembers(false);
        memberAdapter.setAdminId(groupInfo.getUserCreate());
        TextViewUtils.setTextOrEmpty(groupInfo.getName(), tvRoomName);
        // The title is the room code label followed directly by the numeric code.
        TextViewUtils.setTextOrEmpty(getString(R.string.label_room_code) + groupInfo.getCode(), tvTitle);
    }

    @Override
    public void showMemberProgress() {
        ViewUtils.show(progressBarMember, true);
    }

    @Override
    public void hideMemberProgress() {
        ViewUtils.hide(progressBarMember);
    }

    @Override
    public void showMembers(List<UserInGroupResponse> userInGroupResponseList, boolean isSuccess) {
        memberAdapter.onRetry();
        // Paging stops at the first short page. For example, 23 members load as pages 0, 1 and 2
        // with sizes 10, 10 and 3, and 20 members end on an empty page 2. A failure or an empty
        // list adds nothing and requests no further page.
        if (isSuccess && !userInGroupResponseList.isEmpty()) {
            for (UserInGroupResponse userInGroupResponse : userInGroupResponseList) {
                UserInfo userInfo = userInGroupResponse.getUserInfo();
                memberAdapter.addMember(userInfo);
                showUserLocation(userInfo);
            }
            // a full page of 10 means more members may follow
            if (userInGroupResponseList.size() == 10) {
                loadMembers(true);
            }
        }

    }

    /**
     * Resets or advances the page before fetching. The size of 10 tested in showMembers must stay
     * the same as the page size the presenter requests.
     */
    private void loadMembers(boolean isLoadMore) {
        if (isLoadMore) {
            page++;
        } else {
            page = 0;
        }

        memberAdapter.onLoadMore();
        presenter.fetchMembers(groupInfo.getId(), page);
    }

    @Override
    public void showShareCode(AdminGetCodeForShare shareCode) {
        // A failed share-code lookup does nothing here, because ShareCodeObserver has already
        // hidden the loader.
        if (shareCode.success) {
            joinByCode(groupInfo.getName(), shareCode.code);
        }
    }

    private void showSetupDialog() {
        // The dialog is sized from the screen width, and its outcome goes to GroupCreateListener.
        FriendSetupDialog dialog = new FriendSetupDialog(getBaseActivity(), ViewUtils.getScreenWidth(getActivity()));
        dialog.setListener(new GroupCreateListener(this));
        dialog.show();
    }

    @Override
    public void addMember(UserInfo userInfo) {
        // Reached through UserInfoObserver after onJoined fetches the user who joined.
        showUserLocation(userInfo);
    }

    @Override
    public void onUpdateLocation(long groupId, MemberRealTime memberRealTime) {
        // These callbacks switch to the UI thread with runOnUiThread before touching views, and
        // they are dropped once the fragment has no activity.
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new MemberMarkerUpdater(this, memberRealTime));
    }

    @Override
    public void onMessage(long groupId, OnMessageResponse onMessageResponse) {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new EmptyRunnable(this));
    }


    @Override
    public void onJoined(long groupId, OnJoinedResponse joinedResponse) {
        if (getActivity() == null) {
            return;
        }
        // The user fetch starts here. Its result reaches addMember on the UI scheduler through the
        // presenter's observeOn.
        presenter.fetchUser(joinedResponse.getUserId());
        getActivity().runOnUiThread(new JoinedUserRunnable(this, joinedResponse));
    }

    @Override
    public void onLeaved(long groupId, OnLeavedResponse leavedResponse) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new LeftUserHandler(this, leavedResponse));
    }

    @Override
    public void onDestroyed(long groupId, OnDestroyedResponse destroyedResponse) {
        // When the group is destroyed, the screen ends by finishing the host activity.
        getBaseActivity().finish();
    }


    @Override
    public void onRemoveLocation(OnRemoveLocationResponse removeLocationResponse) {
        if (getBaseActivity() == null) {
            return;
        }
        getBaseActivity().runOnUiThread(new RemoveLocationHandler(this, removeLocationResponse));
    }

    @Override
    public void onDestroyView() {
        // Undoes the listener registrations made in onStart.
        PresenceGroupManager.getInstance().removeListener(this);
        PrivateChannelManager.getInstance().removeListener(this);
        super.onDestroyView();
    }
}
