/*
 * Shows the join-by-code page: a code field, a join button and a two-row, sideways-scrolling grid
 * of groups loaded through the presenter. Typing six characters, tapping join, or tapping a listed
 * group all end in FriendJoinPresenter.joinByCode. Its observers call back showGroup or
 * showExpiredCodeError. showGroup does not navigate itself; it posts a GroupEvent that
 * FriendJoinFragment handles. The view fields are filled by FriendJoinBottomFragment_ViewBinding,
 * and initViews relies on them being bound already.
 */
package com.ixrefen.v2.map.ui.friends.join;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.event.ClearRouteEvent;
import com.ixrefen.v2.map.event.GroupEvent;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.utils.KeyboardHelper;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FriendJoinBottomFragment
        extends BaseFragment<FriendJoinView, FriendJoinPresenter>
        implements FriendJoinView {

    /**
     * These are package-private so that the binding class and the listeners in this package can
     * assign and read them directly.
     */
    CustomFontEditText edCode;
    AppCompatImageView ivJoin;
    RecyclerView recyclerGroup;

    /**
     * Created in initViews. GroupClickListener reads its list to find the code of the tapped
     * group.
     */
    FriendJoinBottomListGroupAdater groupAdapter;

    public static FriendJoinBottomFragment newInstance() {
        Bundle args = new Bundle();
        FriendJoinBottomFragment fragment = new FriendJoinBottomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showGroups(List<GroupInfo> groupInfos) {
        groupAdapter.setGroups(groupInfos);
    }

    @Override
    public void showGroup(GroupInfo groupInfo) {
        // Any GroupEvent subscriber receives the group, including FriendJoinFragment, which opens
        // the friends map for it.
        EventBus.getDefault().post(new GroupEvent(groupInfo));
    }

    @Override
    public void showExpiredCodeError() {
        Toast.makeText(getContext(), getString(R.string.msg_friend_join_expired_code), Toast.LENGTH_SHORT).show();
    }

    @Override
    public FriendJoinPresenter createPresenter() {
        return new FriendJoinPresenter();
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The adapter is created and attached before loadGroups runs, so that the asynchronous
        // showGroups call always has an adapter to fill.
        groupAdapter = new FriendJoinBottomListGroupAdater(new GroupClickListener(this));
        recyclerGroup.setAdapter(groupAdapter);
        recyclerGroup.setHasFixedSize(true);
        // A span count of 2 with HORIZONTAL orientation fills each column top to bottom, so groups
        // 0 and 1 share the first column and groups 2 and 3 the second.
        recyclerGroup.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false));
        presenter.loadGroups();
        edCode.addTextChangedListener(new CodeTextWatcher(this));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_create_new_group:
                // A null group stands for creating a new group. FriendJoinFragment then skips the
                // presence setup and opens the map with null.
                EventBus.getDefault().post(new GroupEvent(null));
                break;
            case R.id.iv_join:
                // This is the same request the watcher makes at six characters, but it is sent
                // with whatever length the user has typed.
                presenter.joinByCode(Integer.parseInt(edCode.getText().toString()));
                break;
            case R.id.tv_more:
                // FriendJoinFragment listens for ClearRouteEvent and opens the group search screen
                // when it arrives.
                EventBus.getDefault().post(new ClearRouteEvent());
                break;
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_friend_join_bottom;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // FragmentPagerAdapter calls setMenuVisibility(true) on the page it makes current, so the
        // keyboard comes up when this page is shown.
        if (menuVisible) {
            KeyboardHelper.showKeyboard(edCode, getContext());
        }
    }
}
