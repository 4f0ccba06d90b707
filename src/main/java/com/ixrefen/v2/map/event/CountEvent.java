/*
 * Holds one public int that starts at 0; there is no constructor argument, so callers set it after
 * creation.
 */
package com.ixrefen.v2.map.event;

public class CountEvent {
    public int count = 0;
}
