/*
 * Hosts the join flow as a two-page pager. The top page offers the main choices and the bottom
 * page holds code entry and the group list. EventBus events posted by those pages are turned into
 * navigation. It is registered on the bus only between onStart and onStop, so events posted while
 * it is stopped are not handled here. GroupEvent opens the friends map, first setting up presence
 * when the group is real. OfflineEvent switches to the bottom page, ClearRouteEvent opens group
 * search, and SyncEvent opens the joined-groups list.
 */
package com.ixrefen.v2.map.ui.friends.join;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixrefen.v2.map.cache.PresenceGroupManager;
import com.ixrefen.v2.map.event.ClearRouteEvent;
import com.ixrefen.v2.map.event.GroupEvent;
import com.ixrefen.v2.map.event.OfflineEvent;
import com.ixrefen.v2.map.event.RouteFinishedEvent;
import com.ixrefen.v2.map.event.SyncEvent;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.ui.friends.joined_groups.FriendJoinedGroupsFragment;
import com.ixrefen.v2.map.ui.friends.map.FriendsMapFragment;
import com.ixrefen.v2.map.ui.friends.search.FriendSearchGroupFragment;
import com.ixrefen.v2.map.widgets.CustomViewPager;
import com.map.goong.v2.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FriendJoinFragment extends BaseFragment {
    /**
     * Set by FriendJoinFragment_ViewBinding and used by initViews and the page helpers.
     */
    CustomViewPager customViewPager;

    public static FriendJoinFragment newInstance() {
        Bundle args = new Bundle();
        FriendJoinFragment fragment = new FriendJoinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The child fragment manager is used because the two pages are nested inside this
        // fragment.
        customViewPager.setAdapter(new JoinPagerAdapter(getChildFragmentManager()));
    }

    class JoinPagerAdapter extends FragmentPagerAdapter {

        public JoinPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Position 0 gives the top page. Any other position gives the bottom page, and with
            // getCount at 2 the only other position is 1.
            if (i == 0) {
                return FriendJoinTopFragment.newInstance();
            }
            return FriendJoinBottomFragment.newInstance();
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_frient_join;
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; this fragment only routes events and changes pages.
        return null;
    }

    public void goToFirstPage() {
        // The call is skipped when the pager is already on page 0.
        if (customViewPager.getCurrentItem() > 0) {
            customViewPager.setCurrentItem(0);
        }
    }

    public int getCurrentPage() {
        return customViewPager.getCurrentItem();
    }

    @Override
    public void onStart() {
        // Registration here is paired with unregister in onStop, so each start has exactly one
        // matching removal.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onShowFriendMapFragment(GroupEvent groupEvent) {
        // A null group means a new group is being created: no presence connection is made, and the
        // map opens with null.
        if (groupEvent.group != null) {
            // The group is stored in PresenceGroupManager before connect is called with its id.
            // RouteFinishedEvent is then posted for other subscribers.
            PresenceGroupManager.getInstance().setGroupInfo(groupEvent.group);
            PresenceGroupManager.getInstance().connect(groupEvent.group.getId());
            EventBus.getDefault().post(new RouteFinishedEvent());
        }
        // The back stack is cleared before navigating, for both joining and creating.
        clearBackStack();
        FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
        builder.setLayoutId(R.id.friends_activity_container);
        // FragmentOptions names the container, the fragment to show, and a title equal to the
        // fragment's simple class name.
        builder.setTargetFragment(FriendsMapFragment.newInstance(groupEvent.group));
        builder.setTitle(FriendsMapFragment.class.getSimpleName());
        navigate(builder.build());
    }

    @Subscribe
    public void onShowJoinBottomFragment(OfflineEvent offlineEvent) {
        // Page 1 is the bottom page with the code field.
        customViewPager.setCurrentItem(1);
    }

    @Subscribe
    public void onShowSearchGroupFragment(ClearRouteEvent clearRouteEvent) {
        // Unlike the GroupEvent handler, this one opens search without clearing the back stack.
        FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
        builder.setLayoutId(R.id.friends_activity_container);
        builder.setTargetFragment(FriendSearchGroupFragment.newInstance());
        builder.setTitle(FriendSearchGroupFragment.class.getSimpleName());
        navigate(builder.build());
    }

    @Subscribe
    public void onShowJoinedGroupsFragment(SyncEvent syncEvent) {
        FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
        builder.setLayoutId(R.id.friends_activity_container);
        builder.setTargetFragment(FriendJoinedGroupsFragment.newInstance());
        builder.setTitle(FriendJoinedGroupsFragment.class.getSimpleName());
        navigate(builder.build());
    }
}
