/*
 * Lists named int constants in the same form as the drawable table: static, final, compile-time
 * constant literals that the compiler inlines into every class that reads them. Every value here,
 * from 2131492864 up to 2131493043, lies above the largest drawable constant, 2131231154, so no
 * number appears in both classes.
 */
package app.resources;

/**
 * Final with only static fields, so nothing can extend it, and callers reach each value through
 * the class name.
 */
public final class LayoutRes {
    /**
     * Opens a run of 28 consecutive values that ends at 2131492891 for abc_tooltip.
     */
    public static final int abc_action_bar_title_item = 2131492864;
    public static final int abc_action_bar_up_container = 2131492865;
    public static final int abc_action_menu_item_layout = 2131492866;
    public static final int abc_action_menu_layout = 2131492867;
    public static final int abc_action_mode_bar = 2131492868;
    public static final int abc_action_mode_close_item_material = 2131492869;
    public static final int abc_activity_chooser_view = 2131492870;
    public static final int abc_activity_chooser_view_list_item = 2131492871;
    public static final int abc_alert_dialog_button_bar_material = 2131492872;
    public static final int abc_alert_dialog_material = 2131492873;
    public static final int abc_alert_dialog_title_material = 2131492874;
    public static final int abc_cascading_menu_item_layout = 2131492875;
    public static final int abc_dialog_title_material = 2131492876;
    public static final int abc_expanded_menu_layout = 2131492877;
    public static final int abc_list_menu_item_checkbox = 2131492878;
    public static final int abc_list_menu_item_icon = 2131492879;
    public static final int abc_list_menu_item_layout = 2131492880;
    public static final int abc_list_menu_item_radio = 2131492881;
    public static final int abc_popup_menu_header_item_layout = 2131492882;
    public static final int abc_popup_menu_item_layout = 2131492883;
    public static final int abc_screen_content_include = 2131492884;
    public static final int abc_screen_simple = 2131492885;
    public static final int abc_screen_simple_overlay_action_mode = 2131492886;
    public static final int abc_screen_toolbar = 2131492887;
    public static final int abc_search_dropdown_item_icons_2line = 2131492888;
    public static final int abc_search_view = 2131492889;
    public static final int abc_select_dialog_material = 2131492890;
    public static final int abc_tooltip = 2131492891;
    /**
     * After that run the numbers step unevenly: 2131492921 here is 30 above abc_tooltip, and
     * 2131493024 below follows 2131493022 with a step of two, so a value cannot be found by
     * counting from a neighbour.
     */
    public static final int custom_dialog = 2131492921;
    public static final int notification_action = 2131493021;
    public static final int notification_action_tombstone = 2131493022;
    public static final int notification_template_custom_big = 2131493024;
    public static final int notification_template_icon_group = 2131493025;
    public static final int notification_template_part_chronometer = 2131493026;
    public static final int notification_template_part_time = 2131493027;
    public static final int select_dialog_item_material = 2131493033;
    public static final int select_dialog_multichoice_material = 2131493034;
    public static final int select_dialog_singlechoice_material = 2131493035;
    /**
     * Highest value in the class, 2131493043, which is still 15990604 under Integer.MAX_VALUE, so
     * it fits in an int.
     */
    public static final int support_simple_spinner_dropdown_item = 2131493043;
}
