/*
 * Stand-in for com.google.firebase.appinvite.FirebaseAppInvite (firebase-invites is not served in any
 * version). MainActivity asks it for the invitation a dynamic link carries: the invitation id is read
 * from the link's extensions; a link without one is no invitation (null), as with the real library.
 */
package com.google.firebase.appinvite;

import android.os.Bundle;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public class FirebaseAppInvite {

    private static final String KEY_INVITATION_ID = "com.google.firebase.appinvite.fdl.extension.InvitationId";

    private final String invitationId;

    private FirebaseAppInvite(String invitationId) {
        this.invitationId = invitationId;
    }

    public static FirebaseAppInvite getInvitation(PendingDynamicLinkData data) {
        Bundle extensions = data == null ? null : data.getExtensions();
        String invitationId = extensions == null ? null : extensions.getString(KEY_INVITATION_ID);
        return invitationId == null ? null : new FirebaseAppInvite(invitationId);
    }

    public String getInvitationId() {
        return invitationId;
    }
}
