/*
 * Hosts ReviewFragment for one marker and owns the intent keys shared with callers. start launches
 * the activity for a result and passes the marker id. When it returns, getComment and getImages
 * read the extras that ReviewFragment.finishWithResult stored.
 */
package com.ixrefen.v2.map.ui.review;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ixrefen.v2.map.activities.BaseActivity;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.map.goong.v2.R;

import java.util.List;

public class ReviewActivity extends BaseActivity {

  public static void start(Fragment fragment, String markerId) {
    Intent intent = new Intent(fragment.getContext(), ReviewActivity.class);
    intent.putExtra("markerId", markerId);
    // The caller receives 1011 as the request code in its onActivityResult.
    fragment.startActivityForResult(intent, 1011);
  }

  public static String getComment(Intent intent) {
    if (intent != null) {
      return intent.getStringExtra("comment");
    }
    return null;
  }

  public static List<String> getImages(Intent intent) {
    if (intent != null) {
      // Returns null when the intent is null or has no images extra, which is the case when the
      // comment was sent without image URLs.
      return intent.getStringArrayListExtra("images");
    }
    return null;
  }

  @Override
  protected void initContent(Bundle savedInstanceState) {
    String markerId = getIntent().getStringExtra("markerId");
    if (TextUtils.isEmpty(markerId)) {
      finish();
    }
    // The fragment is added only on first creation, so a restored activity does not stack a second
    // ReviewFragment over the one the fragment manager restores.
    if (savedInstanceState == null) {
      FragmentOptions.Builder builder = new FragmentOptions.Builder();
      builder.setTitle(ReviewFragment.class.getSimpleName());
      builder.setTargetFragment(ReviewFragment.newInstance(markerId));
      builder.setLayoutId(R.id.fragmentContainer);
      showFragment(builder.build());
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_review;
  }
}
