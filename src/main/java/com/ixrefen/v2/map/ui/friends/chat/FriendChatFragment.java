package com.ixrefen.v2.map.ui.friends.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.adapter.scroll.EndlessScrollBase;
import com.ixrefen.v2.map.cache.PresenceGroupManager;
import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.data.network.model.Photo;
import com.ixrefen.v2.map.data.network.model.request.SendMessageRequest;
import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;
import com.ixrefen.v2.map.data.network.model.response.OnDestroyedResponse;
import com.ixrefen.v2.map.data.network.model.response.OnJoinedResponse;
import com.ixrefen.v2.map.data.network.model.response.OnLeavedResponse;
import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;
import com.ixrefen.v2.map.data.network.model.response.OnRemoveLocationResponse;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.FragmentNavigation;
import com.ixrefen.v2.map.ui.friends.setting.FriendSettingGroupFragment;
import com.ixrefen.v2.map.ui.friends.viewholder.MessageViewHolder;
import com.ixrefen.v2.map.ui.photo.MediaStoreFragment;
import com.ixrefen.v2.map.ui.photo.OnMediaUriPickedListener;
import com.ixrefen.v2.map.ui.photo.PhotosFragment;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FriendChatFragment extends BaseFragment<ChatView, FriendChatPresenter> implements
        ChatView,
        PresenceGroupManager.PresenceGroupListener
{
    RecyclerView recyclerMessages;
    CustomFontEditText edMessage;
    AppCompatImageView ivArrowRight;
    AppCompatImageView ivCamera;
    AppCompatImageView ivGallery;
    AppCompatImageView ivVoice;
    ViewGroup bottomSheetMessage;
    ViewGroup layoutSavePhoto;
    ViewGroup layoutCopyMessage;
    GroupInfo groupInfo;
    private int page;
    ChatMessageAdapter messageAdapter;
    private MessageViewHolder.MessageActionListener messageActionListener;
    private OnMediaUriPickedListener mediaListener;
    private EndlessScrollBase scrollListener;
    WeakReference<CustomFontTextView> selectedTextView;
    OnMessageResponse selectedMessage;


    public FriendChatFragment() {
        messageActionListener = new ChatMessageActionListener(this);
        mediaListener = new ChatPhotoPickListener(this);
        scrollListener = new ChatScrollListener(this);
    }

    public static FriendChatFragment newInstance(GroupInfo groupInfo) {
        Bundle args = new Bundle();
        FriendChatFragment fragment = new FriendChatFragment();
        args.putParcelable("groupInfo", groupInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FriendChatPresenter createPresenter() {
        return new FriendChatPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_friend_chat;
    }

    @Override
    protected void initData(Bundle bundle) {
        groupInfo = bundle.getParcelable("groupInfo");
    }

    @Override
    protected void initViews(View parent, Bundle savedInstanceState) {
        CustomFontTextView tvTitle = parent.findViewById(R.id.tv_tool_bar);
        tvTitle.setText(getString(R.string.label_room_code) + groupInfo.getCode());

        AppCompatImageView rightIcon = parent.findViewById(R.id.iv_right);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.ic_friend_chat_setting);

        setupRecycler();
        loadMessagePage(false);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed2();
                break;
            case R.id.iv_right:
                if (groupInfo == null) {
                    break;
                }
                navigate(new FragmentNavigation.Builder()
                        .setLayoutId(R.id.friend_chat_container)
                        .setTargetFragment(FriendSettingGroupFragment.newInstance(groupInfo))
                        .setTitle(FriendSettingGroupFragment.class.getSimpleName())
                        .build());
                break;
            case R.id.iv_sent_message:
                if (edMessage.getText().toString().isEmpty()) {
                    break;
                }
                long timestamp = Calendar.getInstance().getTimeInMillis();
                String message = edMessage.getText().toString();
                addPendingMessage(message, null, timestamp);
                SendMessageRequest messageRequest = new SendMessageRequest.Builder()
                        .sendToGroup(groupInfo.getId())
                        .content(message)
                        .build();
                presenter.sendMessage(messageRequest, timestamp);
                edMessage.setText("");
                break;
            case R.id.iv_arrow_right:
                collapseInput();
                break;
            case R.id.iv_camera:
            case R.id.iv_gallery:
                navigate(new FragmentNavigation.Builder()
                        .setLayoutId(R.id.friend_chat_container)
                        .setTargetFragment(MediaStoreFragment.newInstance(mediaListener, 0))
                        .setTitle(MediaStoreFragment.class.getSimpleName())
                        .build());
                break;
            case R.id.layout_save_photo:
                hideMessageSheet();
                break;
            case R.id.layout_copy_message:
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Message: ", selectedMessage.getContent());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext(), AppResources.getInstance().getString(R.string.msg_copied_message), Toast.LENGTH_SHORT).show();
                hideMessageSheet();
                break;
            case R.id.layout_delete_message:
                hideMessageSheet();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("key_page", page);
    }

    @Override
    public void onStart() {
        PresenceGroupManager.getInstance().addListener(this, this);
        super.onStart();
    }

    @Override
    public void onStop() {
        PresenceGroupManager.getInstance().removeListener(this);
        super.onStop();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateInput();
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.recycler_message:
                hideMessageSheet();
                break;
            case R.id.ed_message:
                updateInput();
                break;
            case R.id.layout_parent:
                hideMessageSheet();
                break;
        }
        return false;
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        if (bundle != null) {
            page = bundle.getInt("key_page", 0);
        }
    }

    @Override
    public void onUpdateLocation(long groupId, MemberRealTime memberRealTime) {
    }

    @Override
    public void onDestroyed(long groupId, OnDestroyedResponse onDestroyedResponse) {
    }

    @Override
    public void onRemoveLocation(OnRemoveLocationResponse onRemoveLocationResponse) {
    }

    @Override
    public void onMessageSent(Long aLong, long pendingId, String image) {
        messageAdapter.markMessageSent(aLong, pendingId, image);
    }

    @Override
    public void onMessage(long groupId, OnMessageResponse message) {
        if (getActivity() == null) {
            return;
        }
        if (getAppComponent().getUserInfo().id != message.getSendFrom()) {
            getActivity().runOnUiThread(new AddMessageRunnable(this, message));
        }
    }

    final void loadMessagePage(boolean append) {
        if (append) {
            page++;
        } else {
            page = 0;
            scrollListener.reset();
        }

        messageAdapter.showLoadMore();
        recyclerMessages.scrollToPosition(messageAdapter.getItemCount() - 1);

        presenter.loadMessages(groupInfo.getId(), page, 20);
    }

    @Override
    public void onJoined(long groupId, OnJoinedResponse join) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new JoinedNoticeRunnable(this, join));
    }

    @Override
    public void onLeaved(long groupId, OnLeavedResponse left) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new LeftNoticeRunnable(this, left));
    }

    void addPendingMessage(String content, Uri photoUri, long timestamp) {
        messageAdapter.addMessage(
                new OnMessageResponse.Builder()
                        .sendFrom(getAppComponent().getUserInfo().id)
                        .isPending(true)
                        .content(content)
                        .uri(photoUri)
                        .timestem(timestamp)
                        .build()
        );
        recyclerMessages.scrollToPosition(0);
    }

    void openPhotos(ArrayList<Photo> photos, int position) {
        navigate(new FragmentNavigation.Builder()
                .setTitle(PhotosFragment.class.getSimpleName())
                .setTargetFragment(PhotosFragment.newInstance(photos, position, null))
                .setLayoutId(R.id.friend_chat_container)
                .build());
    }

    private void setupRecycler() {
        messageAdapter = new ChatMessageAdapter(messageActionListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setReverseLayout(true);
        recyclerMessages.setLayoutManager(layoutManager);
        recyclerMessages.setAdapter(messageAdapter);
        recyclerMessages.addOnScrollListener(scrollListener);
    }

    @Override
    public void showMessages(List<OnMessageResponse> messages) {
        messageAdapter.hideLoadMore();

        if (messages.isEmpty()) {
            return;
        }

        // Group consecutive messages from the same sender and pick a bubble view type for each
        List<OnMessageResponse> temp;
        for (int i = 0; i < messages.size(); i++) {
            OnMessageResponse current = messages.get(i);
            boolean ownMessage = current.isOwner();
            temp = new ArrayList<>();
            temp.add(current);

            for (int j = i + 1; j < messages.size(); j++) {
                if (current.getSendFrom() == messages.get(j).getSendFrom()) {
                    temp.add(messages.get(j));
                } else {
                    break;
                }
                i = j;
            }

            if (temp.size() == 1) {
                temp.get(0).setViewType(ownMessage ? 2 : 1);
            } else if (temp.size() == 2) {
                temp.get(0).setViewType(ownMessage ? 8 : 7);
                temp.get(1).setViewType(ownMessage ? 4 : 3);
            } else {
                for (int j = 0; j < temp.size(); j++) {
                    temp.get(j).setViewType(ownMessage ? 6 : 5);
                }

                temp.get(0).setViewType(ownMessage ? 8 : 7);
                temp.get(temp.size() - 1).setViewType(ownMessage ? 4 : 3);
            }
        }

        if (page == 0) {
            messageAdapter.setMessages(messages);
        } else {
            messageAdapter.appendMessages(messages);
        }
    }

    private void updateInput() {
    }

    private void collapseInput() {
    }

    final void hideMessageSheet() {
        ViewUtils.setGone(bottomSheetMessage, true);
        if (selectedTextView != null && selectedTextView.get() != null) {
            selectedTextView.get().setSelected(false);
        }
    }
}
