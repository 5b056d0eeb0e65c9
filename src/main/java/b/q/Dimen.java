/*
 * Defines named int constants for button, fast-scroll, item touch helper and notification sizes,
 * with no methods or mutable state, so other code only reads these fields. The values rise with
 * the names in alphabetical order, and no two are equal.
 */
package b.q;

public final class Dimen {

    /**
     * A field set from a literal like this is a compile-time constant, so javac copies its value
     * into each class that reads it, and changing it means recompiling those readers.
     */
    public static final int compat_button_inset_horizontal_material = 2131165302;

    public static final int compat_button_inset_vertical_material = 2131165303;

    public static final int compat_button_padding_horizontal_material = 2131165304;

    public static final int compat_button_padding_vertical_material = 2131165305;

    public static final int compat_control_corner_material = 2131165306;

    public static final int compat_notification_large_icon_max_height = 2131165307;

    public static final int compat_notification_large_icon_max_width = 2131165308;

    /**
     * Unlike the fields above, this blank final gets its value in the static block below, so it is
     * not a compile-time constant and readers load it when Dimen is initialised.
     */
    public static final int fastscroll_default_thickness;

    public static final int fastscroll_margin;

    public static final int fastscroll_minimum_range;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165379;

    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165380;

    public static final int item_touch_helper_swipe_escape_velocity = 2131165381;

    public static final int notification_action_icon_size = 2131165437;

    public static final int notification_action_text_size = 2131165438;

    public static final int notification_big_circle_margin = 2131165439;

    public static final int notification_content_margin_start = 2131165440;

    public static final int notification_large_icon_height = 2131165441;

    public static final int notification_large_icon_width = 2131165442;

    public static final int notification_main_column_padding_top = 2131165443;

    public static final int notification_media_narrow_margin = 2131165444;

    public static final int notification_right_icon_size = 2131165445;

    public static final int notification_right_side_padding_top = 2131165446;

    public static final int notification_small_icon_background_padding = 2131165447;

    public static final int notification_small_icon_size_as_large = 2131165448;

    public static final int notification_subtext_size = 2131165449;

    public static final int notification_top_pad = 2131165450;

    public static final int notification_top_pad_large_text = 2131165451;

    static {
        // The compiler requires each blank final to be assigned exactly once here.
        fastscroll_default_thickness = 2131165361;
        fastscroll_margin = 2131165362;
        fastscroll_minimum_range = 2131165363;
    }
}
