/*
 * Empty presenter contract typed by its BaseView.
 */
package com.ixrefen.v2.map.ui.base;

public interface PresenterContract<V extends BaseView> {
}
