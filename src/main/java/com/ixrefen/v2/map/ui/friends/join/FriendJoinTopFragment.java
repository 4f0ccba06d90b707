/*
 * The first page of the join pager, offering three choices. Each choice posts an EventBus event
 * for FriendJoinFragment to act on: create a group, go to the code page, or list your groups. It
 * implements FriendJoinView and creates its own presenter, but it makes no presenter calls itself,
 * so showGroups and showGroup do nothing.
 */
package com.ixrefen.v2.map.ui.friends.join;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.event.GroupEvent;
import com.ixrefen.v2.map.event.OfflineEvent;
import com.ixrefen.v2.map.event.SyncEvent;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.map.goong.v2.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FriendJoinTopFragment
        extends BaseFragment<FriendJoinView, FriendJoinPresenter>
        implements FriendJoinView {

    public static FriendJoinTopFragment newInstance() {
        Bundle args = new Bundle();
        FriendJoinTopFragment fragment = new FriendJoinTopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    /**
     * Reached through the three Top*ClickListener classes set up by
     * FriendJoinTopFragment_ViewBinding. An id other than these three causes no action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_create_new_group:
                // A null group means a new group, the same as the bottom page's create button.
                EventBus.getDefault().post(new GroupEvent(null));
                break;
            case R.id.tv_join_group:
                // FriendJoinFragment treats OfflineEvent as the signal to switch the pager to page
                // 1.
                EventBus.getDefault().post(new OfflineEvent());
                break;
            case R.id.tv_your_group:
                // SyncEvent makes FriendJoinFragment open the joined-groups list.
                EventBus.getDefault().post(new SyncEvent());
                break;
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_friend_join_top;
    }

    @Override
    public void showGroups(List<GroupInfo> groupInfos) {

    }

    @Override
    public void showExpiredCodeError() {
        Toast.makeText(getContext(), getString(R.string.msg_friend_join_expired_code), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGroup(GroupInfo groupInfo) {

    }

    @Override
    public FriendJoinPresenter createPresenter() {
        return new FriendJoinPresenter();
    }
}
