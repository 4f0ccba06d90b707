package com.ixrefen.v2.map.utils.deeplink;

class InstallTaskListener implements com.google.android.gms.tasks.c_2<com.google.firebase.b.f_2> {
  final InstallDeepLink owner;
  final DeepLinkCallback callback;

  InstallTaskListener(InstallDeepLink owner, DeepLinkCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void a(com.google.android.gms.tasks.f_2<com.google.firebase.b.f_2> task) {
    if (task.e()) {
      String url = task.b().d().toString();
      callback.onSuccess(url);
    } else {
      callback.onFailure();
    }
  }
}
