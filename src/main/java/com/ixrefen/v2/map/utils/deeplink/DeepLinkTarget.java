/*
 * Each link kind implements this pair: resolve builds a shareable short link, and navigate acts on
 * the map.
 */
package com.ixrefen.v2.map.utils.deeplink;

import com.ixrefen.v2.map.ui.map.MapFragment;

public interface DeepLinkTarget {

  void resolve(String shortDeeplink, DeepLinkCallback callback);

  void navigate(MapFragment mapFragment);
}
