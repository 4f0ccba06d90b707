/*
 * Receives a resolve result: the short link string on success, otherwise a bare failure signal.
 */
package com.ixrefen.v2.map.utils.deeplink;

public interface DeepLinkCallback {
  void onSuccess(String shortDeeplink);

  void onFailure();
}
