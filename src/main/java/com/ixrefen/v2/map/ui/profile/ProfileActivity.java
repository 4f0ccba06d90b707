/*
 * Hosts ProfileFragment for one user. The static start helpers store the UserInfo in the intent
 * extras under "user_info", and initContent reads it back from that key to build the fragment, so
 * the key must match in all three places.
 */
package com.ixrefen.v2.map.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixrefen.v2.map.activities.BaseActivity;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.FragmentNavigation;
import com.ixrefen.v2.map.ui.profile.profile.ProfileFragment;
import com.map.goong.v2.R;

public class ProfileActivity extends BaseActivity {

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // Only on first creation; after recreation the fragment manager restores the fragment it
        // already had.
        if (savedInstanceState == null) {
            // getExtras() is null if the activity was launched without extras, that is, not
            // through start or startForResult, and this call would then throw.
            UserInfo userInfo = getIntent().getExtras().getParcelable("user_info");
            FragmentNavigation.Builder builder = new FragmentNavigation.Builder();
            builder.setLayoutId(R.id.profile_activity_container);
            builder.setTargetFragment(ProfileFragment.newInstance(userInfo));
            builder.setTitle(ProfileFragment.class.getSimpleName());
            showFragment(builder.build());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    public static void start(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, ProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_info", userInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Started through the fragment, so the result is delivered to that fragment's onActivityResult
     * with requestCode.
     */
    public static void startForResult(BaseFragment fragment, UserInfo userInfo, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_info", userInfo);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }
}
