/*
 * Completion handler for the join-code link build. On success it hands the short link, as a
 * string, to onSuccess. Any unsuccessful task reports onFailure, and the cause is dropped.
 */
package com.ixrefen.v2.map.utils.deeplink;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

class JoinCodeTaskListener implements OnCompleteListener<ShortDynamicLink> {
  final JoinCodeDeepLink owner;
  final DeepLinkCallback callback;

  JoinCodeTaskListener(JoinCodeDeepLink owner, DeepLinkCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onComplete(Task<ShortDynamicLink> task) {
    if (task.isSuccessful()) {
      String url = task.getResult().getShortLink().toString();
      callback.onSuccess(url);
    } else {
      callback.onFailure();
    }
  }
}
