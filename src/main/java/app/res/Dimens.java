/*
 * Holds named int constants, grouped by name prefix, for other code to read; it has no behavior,
 * state or required call order.
 */
package app.res;

/**
 * Each field is a compile-time constant, so the compiler copies its value into every class that
 * reads it, and a changed value reaches only classes recompiled afterward.
 */
public final class Dimens {
    /**
     * Within each group, values rise by one in declaration order: this is 2131165288 and the next
     * is 2131165289.
     */
    public static final int compat_button_inset_horizontal_material = 2131165288;
    public static final int compat_button_inset_vertical_material = 2131165289;
    public static final int compat_button_padding_horizontal_material = 2131165290;
    public static final int compat_button_padding_vertical_material = 2131165291;
    public static final int compat_control_corner_material = 2131165292;
    public static final int compat_notification_large_icon_max_height = 2131165293;
    public static final int compat_notification_large_icon_max_width = 2131165294;
    /**
     * A new group starts here with a jump from 2131165294 to 2131165353; no name in this class
     * uses the skipped values.
     */
    public static final int fastscroll_default_thickness = 2131165353;
    public static final int fastscroll_margin = 2131165354;
    public static final int fastscroll_minimum_range = 2131165355;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165374;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165375;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165376;
    public static final int notification_action_icon_size = 2131165578;
    public static final int notification_action_text_size = 2131165579;
    public static final int notification_big_circle_margin = 2131165580;
    public static final int notification_content_margin_start = 2131165581;
    public static final int notification_large_icon_height = 2131165582;
    public static final int notification_large_icon_width = 2131165583;
    public static final int notification_main_column_padding_top = 2131165584;
    public static final int notification_media_narrow_margin = 2131165585;
    public static final int notification_right_icon_size = 2131165586;
    public static final int notification_right_side_padding_top = 2131165587;
    public static final int notification_small_icon_background_padding = 2131165588;
    public static final int notification_small_icon_size_as_large = 2131165589;
    public static final int notification_subtext_size = 2131165590;
    public static final int notification_top_pad = 2131165591;
    /**
     * Ends a gapless run from 2131165578, fifteen names in all.
     */
    public static final int notification_top_pad_large_text = 2131165592;
}
