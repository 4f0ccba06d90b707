/*
 * An empty class that only signals by its type.
 */
package com.ixrefen.v2.map.event;

public class RefreshEvent {
}
