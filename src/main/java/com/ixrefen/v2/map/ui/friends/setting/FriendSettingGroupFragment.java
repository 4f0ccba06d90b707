/*
 * Shows and edits one group's settings: avatar, name, code, privacy switch, expiry time and a
 * paged member list. The group arrives as a parcelable argument and is read in initData. It then
 * drives the recycler setup, the header binding and the first member page in initViews. Each edit
 * sets updateType before its presenter request, so showGroupInfo knows which field to copy back
 * from the reply. Leaving or deleting the group disconnects presence, posts a RouteFinishedEvent
 * and finishes the host activity.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.adapter.scroll.EndlessScrollBase;
import com.ixrefen.v2.map.cache.PresenceGroupManager;
import com.ixrefen.v2.map.constants.AppConstants;
import com.ixrefen.v2.map.data.network.model.AdminGetCodeForShare;
import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.data.network.model.request.RequestUpdateGroup;
import com.ixrefen.v2.map.data.network.model.response.UserInGroupResponse;
import com.ixrefen.v2.map.event.RouteFinishedEvent;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.photo.OnMediaUriPickedListener;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.utils.deeplink.DeepLinkParser;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.ixrefen.v2.map.widgets.IosSwitchButton;
import com.map.goong.v2.R;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FriendSettingGroupFragment extends BaseFragment<FriendSettingGroupView, FriendSettingGroupPresenter>
    implements FriendSettingGroupView {

    LinearLayout layoutExpriedTime;
    AppCompatImageView ivArrowRight;
    CircleImageView ivGroupAvatar;
    CustomFontTextView tvGroupName;
    CustomFontTextView tvGroupCode;
    IosSwitchButton swPrivateGroup;
    CustomFontTextView tvExpriedTime;
    CustomFontTextView tvMsgGuideAutoDeleteGroup;
    RecyclerView recyclerMember;
    CustomFontTextView tvOutGroup;

    /**
     * Local copy of the group, read from the arguments and patched in place as edits go through.
     */
    GroupInfo groupInfo;
    /**
     * Names the edit in flight: showGroupInfo copies the avatar for 1 and the name for 2,
     * GroupNameListener sets 2 and PrivateSwitchListener sets 3.
     */
    int updateType;
    FriendSettingMemberAdapter memberAdapter;
    /**
     * Page index sent to loadMembers; it is reset to 0 for a fresh load and raised by one for each
     * load-more.
     */
    private int pendingJoinCount;
    /**
     * Created with the fragment and added to the member list in setupRecyclerView.
     */
    private EndlessScrollBase scrollListener = new GroupRefreshListener(this);
    OnMediaUriPickedListener photoPickListener = new PhotoPickCallback(this);

    private void setupRecyclerView() {
        // Requires groupInfo to be set already by initData; the group's creator goes to the
        // adapter along with a click listener bound to this fragment.
        memberAdapter = new FriendSettingMemberAdapter(groupInfo.getUserCreate(), new MemberItemClickListener(this));
        final RecyclerView.LayoutManager iLayoutManager = new LinearLayoutManager(getContext());
        iLayoutManager.setAutoMeasureEnabled(true);
        this.recyclerMember.setLayoutManager(iLayoutManager);
        this.recyclerMember.setAdapter(memberAdapter);
        this.recyclerMember.setNestedScrollingEnabled(false);
        this.recyclerMember.addOnScrollListener(scrollListener);
    }

    /**
     * Dispatches clicks from the back icon, the toolbar edit action and the leave button. On the
     * leave button, an owner deletes the group and any other member quits it.
     */
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            onBackPressed2();
        } else if (i == R.id.tv_tool_bar_right) {
            // The dialog reports name and avatar choices to a GroupSettingCallback that holds this
            // fragment.
            new GroupSettingDialog(getContext(), new GroupSettingCallback(this)).show();
        } else if (i == R.id.tv_leave_group) {
            if (groupInfo.isOwner()) {
                presenter.deleteGroup(groupInfo.getId());
            } else {
                presenter.quitGroup(groupInfo.getId());
            }
        }
    }

    /**
     * After a quit, this disconnects group presence, tells subscribers the route is finished and
     * closes the host activity; onGroupDeleted does the same.
     */
    @Override
    public void onGroupQuit() {
        PresenceGroupManager.getInstance().disconnect();
        EventBus.getDefault().post(new RouteFinishedEvent());
        getBaseActivity().finish();
    }

    @Override
    public void onGroupDeleted() {
        PresenceGroupManager.getInstance().disconnect();
        EventBus.getDefault().post(new RouteFinishedEvent());
        getBaseActivity().finish();
    }

    /**
     * Loads one page of members: true advances pendingJoinCount and false resets it. For example,
     * initViews passes false and loads page 0; two later calls with true load pages 1 and 2. The
     * load-more row is hidden and the list is scrolled to its last item before the request, and
     * showMembers turns the row back on.
     */
    final void refreshMemberCount(boolean reloadMore) {
        if (reloadMore) {
            pendingJoinCount = pendingJoinCount + 1;
        } else {
            pendingJoinCount = 0;
        }
        memberAdapter.hideLoadMore();
        recyclerMember.scrollToPosition(memberAdapter.getItemCount() - 1);
        presenter.loadMembers(groupInfo.getId(), pendingJoinCount);
    }

    /**
     * The "groupInfo" key must match the one that initData reads back.
     */
    public static FriendSettingGroupFragment newInstance(GroupInfo groupInfo) {
        Bundle args = new Bundle();
        FriendSettingGroupFragment fragment = new FriendSettingGroupFragment();
        args.putParcelable("groupInfo", groupInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FriendSettingGroupPresenter createPresenter() {
        return new FriendSettingGroupPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_friend_setting_group;
    }

    /**
     * Copies only the field that updateType names from the reply into the local group and its
     * view; any other value changes nothing.
     */
    @Override
    public void showGroupInfo(GroupInfo groupInfo) {
        switch (updateType) {
            case 1:
                this.groupInfo.setAvatar(groupInfo.getAvatar());
                ImageUtils.loadGroupAvatar(ivGroupAvatar, groupInfo.getAvatar());
                break;
            case 2:
                this.groupInfo.setName(groupInfo.getName());
                TextViewUtils.setTextOrEmpty(groupInfo.getName(), tvGroupName);
                break;
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        // Runs before initViews, which relies on groupInfo being set.
        this.groupInfo = bundle.getParcelable("groupInfo");
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Order matters here. The adapter must exist before refreshMemberCount calls hideLoadMore.
        // bindGroupInfo also sets the switch before its listener is attached, so that first
        // setChecked cannot send an update request.
        setupRecyclerView();
        bindGroupInfo(rootView);
        refreshMemberCount(false);
        this.swPrivateGroup.setOnCheckedChangeListener(new PrivateSwitchListener(this));
    }

    @Override
    public void onMemberRemoved(int adapterPosition) {
        this.memberAdapter.removeMember(adapterPosition);
    }

    /**
     * Re-shows the load-more row that refreshMemberCount hid, then appends this page to the list.
     */
    @Override
    public void showMembers(List<UserInGroupResponse> userInGroupResponses) {
        memberAdapter.showLoadMore();
        memberAdapter.addMembers(userInGroupResponses);
    }

    @Override
    public void onGroupUpdateFailed(RequestUpdateGroup request) {
    }

    /**
     * Only a successful reply starts sharing, using the current group name and the returned code.
     */
    @Override
    public void showShareCode(AdminGetCodeForShare adminGetCodeForShare) {
        if (adminGetCodeForShare.success) {
            requestShareCode(groupInfo.getName(), adminGetCodeForShare.code);
        }
    }

    /**
     * Fills the header from groupInfo and enables the editing controls only for the group owner.
     */
    private void bindGroupInfo(View rootView) {
        ImageUtils.loadGroupAvatar(ivGroupAvatar, groupInfo.getAvatar());
        TextViewUtils.setTextOrEmpty(groupInfo.getName(), tvGroupName);
        TextViewUtils.setTextOrEmpty("# " + groupInfo.getCode(), tvGroupCode);
        swPrivateGroup.setChecked(groupInfo.isIsPrivate());
        if (groupInfo.isAutoRemove()) {
            ViewUtils.show(layoutExpriedTime);
            ViewUtils.show(tvMsgGuideAutoDeleteGroup);
            try {
                // removeAt is parsed with the app-wide format and shown again as hour:minute
                // day-month-year. If parsing fails, the stack trace is printed and the expiry text
                // is left as it was.
                long expiredTime = AppConstants.dateFormat.parse(groupInfo.getRemoveAt()).getTime();
                TextViewUtils.setTextOrEmpty(new SimpleDateFormat("HH:mm dd-MM-yyyy").format(new Date(expiredTime)), tvExpriedTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Groups without auto-remove hide both the expiry row and its guide text.
            ViewUtils.hide(layoutExpriedTime, true);
            ViewUtils.hide(tvMsgGuideAutoDeleteGroup, true);
        }
        // Owners get the edit action, an enabled privacy switch, the arrow and a delete label.
        // Other members get a disabled switch, no arrow and a leave label, which matches the owner
        // branch in onClick.
        if (groupInfo.isOwner()) {
            ((CustomFontTextView) rootView.findViewById(R.id.tv_tool_bar)).setText(getString(R.string.titile_friend_setting_group));
            TextView tvSetting = (CustomFontTextView) rootView.findViewById(R.id.tv_tool_bar_right);
            tvSetting.setText(getString(R.string.label_edit));
            tvSetting.setVisibility(View.VISIBLE);
            tvSetting.setEnabled(true);
            swPrivateGroup.setEnabled(true);
            ViewUtils.show(ivArrowRight);
            TextViewUtils.setTextOrEmpty(getString(R.string.label_delete_group), tvOutGroup);
        } else {
            ((CustomFontTextView) rootView.findViewById(R.id.tv_tool_bar)).setText(getString(R.string.titile_friend_setting_group));
            swPrivateGroup.setEnabled(false);
            ViewUtils.hide(ivArrowRight, true);
            TextViewUtils.setTextOrEmpty(getString(R.string.label_out_group), tvOutGroup);
        }
    }

    /**
     * Shows loading, then resolves a deep link for the code; ShareCodeCallback receives the group
     * name and code for the sharing step.
     */
    void requestShareCode(final String groupName, int shareCode) {
        showLoading();
        DeepLinkParser.parse(shareCode).resolve(null, new ShareCodeCallback(this, groupName, shareCode));
    }
}
