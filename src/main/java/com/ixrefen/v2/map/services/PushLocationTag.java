/*
 * Empty marker interface; ServicePushLocation is the only type shown implementing it.
 */
package com.ixrefen.v2.map.services;

public interface PushLocationTag {
}
