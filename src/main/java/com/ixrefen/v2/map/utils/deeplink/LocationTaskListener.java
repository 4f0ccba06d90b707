/*
 * Completion handler for the location link build. If the task succeeded, the short link string
 * goes to onSuccess. If it failed, onFailure is called with no reason attached.
 */
package com.ixrefen.v2.map.utils.deeplink;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

class LocationTaskListener implements OnCompleteListener<ShortDynamicLink> {
  final LocationDeepLink owner;
  final DeepLinkCallback callback;

  LocationTaskListener(LocationDeepLink owner, DeepLinkCallback callback) {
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
