/*
 * Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (firebase-dynamic-links 18.0.0).
 * The served client can't run here: it needs an initialised FirebaseApp, the component registrar of
 * the merged manifest and Google Play services for every call. This plain stand-in does the service's
 * part in memory: buildShortDynamicLink() gives a short link on the link domain and remembers its long
 * link; getDynamicLink(Intent) resolves such a short link back to its deep link, and answers null for
 * any other intent (then the app reads the intent's data itself, as with the real service).
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks instance;

    private final Map<String, Uri> deepLinks = new HashMap<>();

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        Uri deepLink = data == null ? null : deepLinks.get(data.toString());
        if (deepLink == null) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(new PendingDynamicLinkData(
                new DynamicLinkData(data.toString(), deepLink.toString(), 0, System.currentTimeMillis(), new Bundle(), null)));
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    synchronized Task<ShortDynamicLink> shorten(String domain, Uri link) {
        Uri shortLink = Uri.parse("https://" + domain + "/" + Integer.toString(deepLinks.size() + 1, 36)
                + Integer.toHexString(link.toString().hashCode()));
        deepLinks.put(shortLink.toString(), link);
        return Tasks.forResult(new ShortDynamicLink() {
            @Override
            public Uri getShortLink() {
                return shortLink;
            }

            @Override
            public Uri getPreviewLink() {
                return shortLink.buildUpon().appendQueryParameter("d", "1").build();
            }

            @Override
            public List<? extends Warning> getWarnings() {
                return Collections.emptyList();
            }
        });
    }
}
