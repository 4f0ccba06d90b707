/*
 * Wraps one GroupInfo reference in a public field, set by the constructor and replaceable
 * afterwards.
 */
package com.ixrefen.v2.map.event;

import com.ixrefen.v2.map.data.network.model.GroupInfo;

public class GroupEvent {
    public GroupInfo group;

    public GroupEvent(GroupInfo group) {
        this.group = group;
    }
}
