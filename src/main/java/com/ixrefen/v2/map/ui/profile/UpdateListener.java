/*
 * Receives the update type and the edited text when the update screen saves.
 */
package com.ixrefen.v2.map.ui.profile;

public interface UpdateListener {
  void onUpdate(int updateTYpe, String data);
}
