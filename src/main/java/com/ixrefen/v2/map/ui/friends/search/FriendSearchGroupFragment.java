package com.ixrefen.v2.map.ui.friends.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.adapter.scroll.EndlessScrollBase;
import com.ixrefen.v2.map.cache.PresenceGroupManager;
import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.data.network.model.request.SearchGroupNearByRequest;
import com.ixrefen.v2.map.event.RouteFinishedEvent;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.ui.friends.map.FriendsMapFragment;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FriendSearchGroupFragment extends BaseFragment<FriendSearchGroupView, SearchGroupPresenter>
        implements FriendSearchGroupView {

    RecyclerView recyclerGroup;
    CustomFontTextView tvNearBy;
    CustomFontTextView tvNewest;
    CustomFontTextView tvTitle;

    private int page;
    private int firstPage = 0;

    FriendSearchGroupAdater newestAdapter;
    FriendSearchGroupAdater nearbyAdapter;

    private EndlessScrollBase loadMoreListener = new LoadMoreListener(this);

    private void setupRecyclerView() {
        newestAdapter = new FriendSearchGroupAdater(new NewestGroupItemListener(this));
        nearbyAdapter = new FriendSearchGroupAdater(new NearbyGroupItemListener(this));
        recyclerGroup.setAdapter(nearbyAdapter);
        recyclerGroup.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerGroup.setItemAnimator(new DefaultItemAnimator());
        recyclerGroup.addOnScrollListener(loadMoreListener);
    }

    public static FriendSearchGroupFragment newInstance() {

        Bundle args = new Bundle();

        FriendSearchGroupFragment fragment = new FriendSearchGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showNewestGroups(List<GroupInfo> groups) {
        newestAdapter.setGroups(groups);
    }

    @Override
    public void showNearbyGroups(List<GroupInfo> groups) {
        if (page == firstPage) {
            nearbyAdapter.setGroups(groups);
        } else {
            if (!groups.isEmpty())
                nearbyAdapter.appendGroups(groups);
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_friend_list_group;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        TextViewUtils.setTextOrEmpty(getString(R.string.title_friend_group_list), tvTitle);
        setupRecyclerView();
        tvNearBy.setSelected(true);
        presenter.loadAllGroups();
        loadGroups(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void openGroupMap(GroupInfo groupInfo) {
        PresenceGroupManager.getInstance().setGroupInfo(groupInfo);
        PresenceGroupManager.getInstance().connect(groupInfo.getId());
        EventBus.getDefault().post(new RouteFinishedEvent());
        clearBackStack();
        FragmentOptions.FragmentOptionsBuilder optionsBuilder = new FragmentOptions.FragmentOptionsBuilder();
        optionsBuilder.setLayoutId(R.id.friends_activity_container);
        optionsBuilder.setTargetFragment(FriendsMapFragment.newInstance(groupInfo));
        optionsBuilder.setTitle(FriendsMapFragment.class.getSimpleName());
        navigate(optionsBuilder.build());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed2();
                break;
            case R.id.tv_nearby:
                recyclerGroup.setAdapter(nearbyAdapter);
                tvNearBy.setSelected(true);
                tvNewest.setSelected(false);
                break;
            case R.id.tv_newest:
                recyclerGroup.setAdapter(newestAdapter);
                tvNearBy.setSelected(false);
                tvNewest.setSelected(true);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("key_page", page);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            page = savedInstanceState.getInt("key_page", firstPage);
        }
    }

    final void loadGroups(boolean isLoadMore) {
        LatLng latLng = LocationHelper.getInstance().getLastLatLng();
        if (latLng != null) {
            if (isLoadMore) {
                page += 1;
            } else {
                page = firstPage;
                loadMoreListener.reset();
            }
            SearchGroupNearByRequest request = new SearchGroupNearByRequest.Builder()
                    .locationLat(latLng.getLatitude())
                    .locationLng(latLng.getLongitude())
                    .distance(1000)
                    .page(page)
                    .limit(10)
                    .build();
            presenter.searchNearbyGroups(request);
        }
    }

    @Override
    public SearchGroupPresenter createPresenter() {
        return new SearchGroupPresenter();
    }
}
