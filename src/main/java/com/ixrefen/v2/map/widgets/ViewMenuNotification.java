/*
 * Inflates a notification-menu row and keeps its icon, title and message views, which setContent
 * fills in one call. The layout must contain the three ids looked up in the constructor, because
 * setContent uses those views without null checks.
 */
package com.ixrefen.v2.map.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.map.goong.v2.R;

/**
 * A row of the notification menu: icon, title and message.
 */
public class ViewMenuNotification extends LinearLayout {

    private final ImageView ivIcon;
    private final CustomFontTextView tvTitle;
    private final CustomFontTextView tvContent;

    public ViewMenuNotification(Context context) {
        this(context, null);
    }

    public ViewMenuNotification(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_menu_notification, this, true);
        ivIcon = findViewById(R.id.iv_notification_icon);
        tvTitle = findViewById(R.id.tv_notification_title);
        tvContent = findViewById(R.id.tv_notification_content);
    }

    /**
     * iconResId must be a drawable resource id; calling this again overwrites all three values.
     */
    public void setContent(int iconResId, String title, String content) {
        ivIcon.setImageResource(iconResId);
        tvTitle.setText(title);
        tvContent.setText(content);
    }
}
