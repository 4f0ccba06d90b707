/*
 * Declares an interface with no methods for other types to implement.
 */
package com.ixrefen.v2.map.ui.marker;

public interface MarkerCallbacks {
}
