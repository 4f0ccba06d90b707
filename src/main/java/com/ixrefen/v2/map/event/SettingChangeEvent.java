/*
 * Nine constants, each naming one setting; a constant says which setting changed, not its new
 * value.
 */
package com.ixrefen.v2.map.event;

/**
 * Events represent setting change
 */
public enum SettingChangeEvent {
    MapMode,
    Sound,
    Language,
    Traffic,
    Building3D,
    ShowOnlyMemberGroup,
    Warning,
    ShowSavedLocation,
    ShowOnlineUser
}
