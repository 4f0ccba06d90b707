/*
 * Screen that lists the user's joined groups. initViews builds the list and asks the presenter to
 * load, and the presenter answers through showGroups. A row tap arrives as a GroupEvent on the
 * EventBus, which is received only between onStart and onStop. It then sets the presence group,
 * connects to it, posts a RouteFinishedEvent, clears the back stack and navigates to that group's
 * map.
 */
package com.ixrefen.v2.map.ui.friends.joined_groups;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.cache.PresenceGroupManager;
import com.ixrefen.v2.map.data.network.model.GroupList;
import com.ixrefen.v2.map.event.GroupEvent;
import com.ixrefen.v2.map.event.RouteFinishedEvent;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.ui.friends.map.FriendsMapFragment;
import com.map.goong.v2.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FriendJoinedGroupsFragment extends BaseFragment<FriendJoinedGroupsView, FriendJoinedGroupsPresenter> implements FriendJoinedGroupsView {
  RecyclerView recyclerJoinedGroups;
  private FriendJoinedGroupsAdater adapter;

  public static FriendJoinedGroupsFragment newInstance() {
    
    Bundle args = new Bundle();
    
    FriendJoinedGroupsFragment fragment = new FriendJoinedGroupsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId2() {
    return R.layout.fragment_friend_joined_group;
  }

  @Override
  protected void initViews(View view, Bundle savedInstanceState) {
    setToolbar("Danh sách nhóm", true);
    // The adapter must exist before loadJoinedGroups, because showGroups writes straight into it.
    adapter = new FriendJoinedGroupsAdater();
    recyclerJoinedGroups.setAdapter(adapter);
    recyclerJoinedGroups.setLayoutManager(new LinearLayoutManager(getContext()));
    // Tells RecyclerView that adapter changes do not change the list's own size.
    recyclerJoinedGroups.setHasFixedSize(true);
    presenter.loadJoinedGroups();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

  }

  @Override
  public FriendJoinedGroupsPresenter createPresenter() {
    return new FriendJoinedGroupsPresenter();
  }

  @Override
  public void showGroups(List<GroupList> list) {
    adapter.setGroups(list);
  }

  @Subscribe
  public void onShowFriendMapFragment(GroupEvent event) {
    // The tapped group is stored as the presence group and then connected by its id, all before
    // this screen is left.
    PresenceGroupManager.getInstance().setGroupInfo(event.group);
    PresenceGroupManager.getInstance().connect(event.group.getId());
    EventBus.getDefault().post(new RouteFinishedEvent());
    // The stack is cleared before navigate, so the map is pushed onto an emptied back stack.
    clearBackStack();
    FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
    builder.setLayoutId(R.id.friends_activity_container);
    builder.setTargetFragment(FriendsMapFragment.newInstance(event.group));
    builder.setTitle(FriendsMapFragment.class.getSimpleName());
    navigate(builder.build());
  }

  @Override
  public void onStart() {
    // Registering here and unregistering in onStop limits GroupEvent delivery to the started
    // fragment. A tap posted while it is stopped is not handled here.
    EventBus.getDefault().register(this);
    super.onStart();
  }

  @Override
  public void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }
}
