package com.ixrefen.v2.map.data.network.model.response;

// data of an "on-invite" event on the private-myself channel; no listener reads its fields
public class OnInviteResponse {
}
