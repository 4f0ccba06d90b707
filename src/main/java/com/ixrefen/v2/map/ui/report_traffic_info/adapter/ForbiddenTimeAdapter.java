/*
 * Supplies a fixed list of TrafficOption choices to an AdapterView for the forbidden-time part of
 * a traffic report. The constructor fills the list once, with either the seven weekdays (carrying
 * an order of 1 to 7) or 48 half-hour slots (carrying fractional hours), and nothing changes it
 * afterwards. getView shows each option's name in a row that it reuses through a tagged
 * ViewHolder, and getItem hands the TrafficOption back so the caller can read its order or hours.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

public class ForbiddenTimeAdapter extends BaseAdapter {
    /**
     * Only the constructor fills this list, so the position passed to any adapter call is a direct
     * index into it.
     */
    private List<TrafficOption> items = new ArrayList<>();

    /**
     * A type of 1 selects weekdays; every other value, including 0 or a negative number, selects
     * the half-hour time slots.
     */
    public ForbiddenTimeAdapter(int type) {
        if (type == 1) {
            //Đây là cấm theo thứ
            items.add(new TrafficOption.Builder()
                    .setName(AppResources.getInstance().getString(R.string.label_report_banning_time_monday))
                    .setOrder(1)
                    .build());
            items.add(new TrafficOption.Builder()
                    .setName(AppResources.getInstance().getString(R.string.label_report_banning_time_tuesday))
                    .setOrder(2)
                    .build());
            items.add(new TrafficOption.Builder()
                    .setName(AppResources.getInstance().getString(R.string.label_report_banning_time_wednesday))
                    .setOrder(3)
                    .build());
            items.add(new TrafficOption.Builder()
                    .setName(AppResources.getInstance().getString(R.string.label_report_banning_time_thursday))
                    .setOrder(4)
                    .build());
            items.add(new TrafficOption.Builder()
                    .setName(AppResources.getInstance().getString(R.string.label_report_banning_time_friday))
                    .setOrder(5)
                    .build());
            items.add(new TrafficOption.Builder()
                    .setName(AppResources.getInstance().getString(R.string.label_report_banning_time_sartuday))
                    .setOrder(6)
                    .build());
            items.add(new TrafficOption.Builder()
                    .setName(AppResources.getInstance().getString(R.string.label_report_banning_time_sunday))
                    .setOrder(7)
                    .build());
        } else {
            // Each hour adds two entries, so the list ends with 48 items: index 2*i is the whole
            // hour and index 2*i+1 is half past it.
            for (int i = 0; i < 24; i++) {
                // Pads single-digit hours to two characters, so i = 7 gives "07" while i = 15
                // stays "15".
                String hours = i < 10 ? "0" + String.valueOf(i) : String.valueOf(i);

                String formatMorning =
                        String.format(AppResources.getInstance().getString(R.string.label_report_format_hour), hours, "00");
                // Both labels come from the same format resource, filled with the padded hour and
                // a minute part of "00" or "30".
                String formatEvening = String.format(AppResources.getInstance().getString(R.string.label_report_format_hour), hours, "30");

                //formatMorning là giờ đúng
                items.add(new TrafficOption.Builder()
                        .setName(formatMorning)
                        .setHours(i)
                        .build());
                // The numeric value carries the half hour as a fraction, so i = 13 stores 13.5
                // next to the 13.0 of the entry above.
                items.add(new TrafficOption.Builder()
                        .setName(formatEvening)
                        .setHours(i + 0.5)
                        .build());
                //formatEvening là giờ rưỡi
            }
        }

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no view to reuse, and the holder is stored as the
        // view's tag so that a reused row skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_report_traffic_forbidden, parent, false);
            holder.label = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.label.setText(items.get(position).getName());
        return convertView;
    }

    @Override
    public TrafficOption getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, which holds because the list never changes after
        // construction.
        return position;
    }

    public class ViewHolder {
        CustomFontTextView label;
    }
}
