/*
 * Inflates a row for a related place and fills it from a MyMarker, with MarkerIconMapper choosing
 * the icon and the marker's name and type name supplying the two texts.
 */
package com.ixrefen.v2.map.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrefen.v2.map.constants.MarkerIconMapper;
import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.map.goong.v2.R;

/**
 * A place near the one shown in the place details: its icon, name and kind.
 */
public class ViewRelateLocation extends LinearLayout {

    private final ImageView ivIcon;
    private final CustomFontTextView tvName;
    private final CustomFontTextView tvType;

    public ViewRelateLocation(Context context) {
        this(context, null);
    }

    public ViewRelateLocation(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_relate_location, this, true);
        ivIcon = findViewById(R.id.iv_relate_icon);
        tvName = findViewById(R.id.tv_relate_name);
        tvType = findViewById(R.id.tv_relate_type);
    }

    /**
     * marker must not be null, since its fields are read directly; a later call overwrites the
     * row.
     */
    public void setMarker(MyMarker marker) {
        ivIcon.setImageResource(MarkerIconMapper.getMarkerIcon(marker));
        tvName.setText(marker.name);
        tvType.setText(marker.markerTypeName);
    }
}
