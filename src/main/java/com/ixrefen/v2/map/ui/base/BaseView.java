/*
 * View contract for showing or hiding loading and resource-id messages.
 */
package com.ixrefen.v2.map.ui.base;

public interface BaseView {

    void showLoading();

    void showMessage(int resId);

    void hideLoading();
}
