/*
 * Carries one boolean; the constructor always overwrites the true default.
 */
package com.ixrefen.v2.map.event;

public class ToggleEvent {
    public boolean enabled = true;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
