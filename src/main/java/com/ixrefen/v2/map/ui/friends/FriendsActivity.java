/*
 * Hosts the friends screens in a single container, choosing what to show from the GroupInfo it was
 * launched with. start() packs a GroupInfo parcelable under the "groupInfo" key and launches this
 * activity for a result from the calling fragment. On a fresh launch, initContent reads that value
 * back. It shows a map fragment for the given group, or a join fragment when the group is null. A
 * back press on the join fragment first returns it to its first page, and only then leaves.
 */
package com.ixrefen.v2.map.ui.friends;

import android.content.Intent;
import android.os.Bundle;

import com.ixrefen.v2.map.activities.BaseActivity;
import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.FragmentNavigation;
import com.ixrefen.v2.map.ui.friends.join.FriendJoinFragment;
import com.ixrefen.v2.map.ui.friends.map.FriendsMapFragment;
import com.map.goong.v2.R;

public class FriendsActivity extends BaseActivity {
    /**
     * groupInfo may be null, which makes the activity open the join screen. requestCode comes back
     * to the calling fragment's onActivityResult.
     */
    public static void start(BaseFragment fragment, GroupInfo groupInfo, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), FriendsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("groupInfo", groupInfo);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Set only when the join screen is created on a fresh launch. After recreation it stays null,
     * so back presses go straight to the default handling.
     */
    private FriendJoinFragment joinFragment;

    @Override
    public void onBackPressed() {
        // For example, on join page 2 the first back press goes to the first page, and a second
        // back press closes the activity.
        if (joinFragment != null && joinFragment.isVisible() && joinFragment.getCurrentPage() > 0) {
            joinFragment.goToFirstPage();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // Skipped on restore because the fragment manager re-adds the fragments that were already
        // shown.
        if (savedInstanceState == null) {
            // getExtras() is dereferenced directly, so the activity must be launched with an
            // extras bundle, as start() provides.
            GroupInfo groupInfo = getIntent().getExtras().getParcelable("groupInfo");
            if (groupInfo == null) {
                joinFragment = FriendJoinFragment.newInstance();
                showFragment(new FragmentNavigation.Builder()
                        .setLayoutId(R.id.friends_activity_container)
                        .setTargetFragment(joinFragment)
                        .setTitle(FriendJoinFragment.class.getSimpleName())
                        .build());
            } else {
                showFragment(new FragmentNavigation.Builder()
                        .setLayoutId(R.id.friends_activity_container)
                        .setTargetFragment(FriendsMapFragment.newInstance(groupInfo))
                        .setTitle(FriendsMapFragment.class.getSimpleName())
                        .build());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends;
    }
}
