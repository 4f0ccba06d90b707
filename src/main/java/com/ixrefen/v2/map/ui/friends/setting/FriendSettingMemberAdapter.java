package com.ixrefen.v2.map.ui.friends.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.adapter.BaseViewHolder;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.response.UserInGroupResponse;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

public class FriendSettingMemberAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<UserInGroupResponse> members = new ArrayList<>();
    MemberActionListener listener;
    private long groupOwnerId;
    private UserInGroupResponse addMemberItem;

    public FriendSettingMemberAdapter(long groupOwnerId, MemberActionListener listener) {
        this.groupOwnerId = groupOwnerId;
        this.listener = listener;

        //set add member botton
        UserInfo ui = new UserInfo.Builder().id(-1).fullName(AppResources.getInstance().getString(R.string.label_add_member)).build();
        ui.id = -1;
        this.members.add(new UserInGroupResponse("", ui));
        addMemberItem = new UserInGroupResponse(null, new UserInfo(1));
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Add botton grid
        if (position == 0) {
            return 2;
        } else {
            return members.get(position).getUserInfo().viewType;
        }
    }

    public UserInGroupResponse getMember(int position) {
        return members.get(position);
    }

    public void removeMember(int adapterPosition) {
        members.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);
    }

    public void addMembers(List<UserInGroupResponse> userInGroupResponses) {
        this.members.addAll(userInGroupResponses);
        notifyItemRangeInserted(members.size() - userInGroupResponses.size(), userInGroupResponses.size());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(members.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case 2:
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_friend_setting_member, viewGroup, false);
                showLoadMore();
                new ViewHolder(itemView, new MemberAdapterActionListener(this));
                // no break: continues to the member holder below
            default:
                View memberView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_friend_setting_member, viewGroup, false);
                return new ViewHolder(memberView, new MemberAdapterItemListener(this));
            case 1:
                View loadMoreView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_load_more, viewGroup, false);
                return new LoadMoreViewHolder(loadMoreView, null);
        }
    }

    class LoadMoreViewHolder extends BaseViewHolder<UserInGroupResponse> {

        public LoadMoreViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
        }

        @Override
        public void bind(UserInGroupResponse data) {
        }
    }

    class ViewHolder extends BaseViewHolder<UserInGroupResponse> {

        // outer adapter, read by KickMemberClickListener
        final FriendSettingMemberAdapter adapter = FriendSettingMemberAdapter.this;

        CircleImageView ivAvatar;
        CustomFontTextView tvMemberName;
        AppCompatImageView ivKickMember;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
        }

        @Override
        public void bind(UserInGroupResponse item) {
            TextViewUtils.setTextOrEmpty(item.getUserInfo().fullName, tvMemberName);

            if (item.getUserInfo().id != -1) {
                ImageUtils.loadAvatar(this.ivAvatar, item.getUserInfo().avatar);
                boolean isOwner = IxrefenApplication.getInstance().getDataManager().getUserInfo().id == groupOwnerId;
                boolean isCurrentUser = IxrefenApplication.getInstance().getDataManager().getUserInfo().id == item.getUserInfo().id;
                if (isOwner && !isCurrentUser) {
                    ViewUtils.show(ivKickMember);
                }
            } else {
                //load add botton
                this.ivAvatar.setImageResource(R.drawable.ic_add_member);
            }
            this.ivKickMember.setOnClickListener(new KickMemberClickListener(this));
        }
    }

    public void showLoadMore() {
    }

    public void hideLoadMore() {
    }

    public interface MemberActionListener {

        void onMemberKick(int adapterPosition);

        void onMemberClick(int adapterPosition);
    }
}
