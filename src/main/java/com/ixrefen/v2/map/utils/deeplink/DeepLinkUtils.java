package com.ixrefen.v2.map.utils.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.map.goong.v2.R;

/**
 * Hands a shared link (and the message around it) to the system share sheet.
 */
public class DeepLinkUtils {

    /** Shares a text holding a link (e.g. the app's install link). */
    public static void handleLink(Context context, String link) {
        share(context, link);
    }

    /** Shares a message such as "address: link". */
    public static void showMessage(Context context, String message) {
        share(context, message);
    }

    private static void share(Context context, String text) {
        if (context == null) {
            return;
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        Intent chooser = Intent.createChooser(sendIntent, context.getString(R.string.title_share_to));
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
