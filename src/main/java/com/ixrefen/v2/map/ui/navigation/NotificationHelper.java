/*
 * Cancels every notification this app has posted, through NotificationManagerCompat.
 */
package com.ixrefen.v2.map.ui.navigation;

import android.content.Context;

public class NotificationHelper {
    public static void clearNotifications(Context context) {
        androidx.core.app.NotificationManagerCompat.from(context).cancelAll();
    }
}
