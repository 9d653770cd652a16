/*
 * Holds a table of named int layout IDs with the same two kinds of field as IdResources:
 * literal-initialized compile-time constants that javac copies into callers, and blank finals
 * assigned once in the static block when the class initializes. Every value here lies between
 * 2130968674 and 2130969042, below the smallest value in IdResources (2131492870), so no layout ID
 * equals any value from that class.
 */
package com.ixlelor.frame;

/**
 * Layouts
 */
public final class LayoutResources {
    public static final int activity_default = 2130968674;
    public static final int activity_main = 2130968678;
    public static final int cmp_customer_actionbar = 2130968696;
    public static final int dialog_selector;
    public static final int foot_view = 2130968764;
    public static final int fragment_multi_image = 2130968766;
    public static final int indicator_layout = 2130968776;
    public static final int list_item = 2130968946;
    public static final int list_item_camera = 2130968947;
    public static final int list_item_folder = 2130968948;
    public static final int list_item_image = 2130968949;
    public static final int need_this_for_maven = 2130968953;
    public static final int pager_navigator_layout;
    public static final int pager_navigator_layout_no_scroll;
    public static final int pull_to_load_footer = 2130968966;
    /**
     * pull_to_refresh_header (2130968967) and pull_to_refresh_header2 (2130968968) are blank
     * finals, while the next two, horizontal (2130968969) and vertical (2130968970), are literals.
     * The four values run on without a gap whatever their initialization kind, and only the last
     * two can be switch case labels.
     */
    public static final int pull_to_refresh_header;
    public static final int pull_to_refresh_header2;
    public static final int pull_to_refresh_header_horizontal = 2130968969;
    public static final int pull_to_refresh_header_vertical = 2130968970;
    public static final int render_type_default;
    public static final int render_type_text;
    public static final int shake_umeng_socialize_scrshot_snapshot = 2130968984;
    public static final int shake_umeng_socialize_share_dlg = 2130968985;
    public static final int slider_layout;
    public static final int umeng_bak_at_list = 2130968994;
    public static final int umeng_bak_at_list_item = 2130968995;
    public static final int umeng_bak_platform_item_simple = 2130968996;
    public static final int umeng_bak_platform_selector_dialog = 2130968997;
    public static final int umeng_socialize_actionbar = 2130968998;
    public static final int umeng_socialize_at_item = 2130968999;
    public static final int umeng_socialize_at_overlay = 2130969000;
    public static final int umeng_socialize_at_view = 2130969001;
    public static final int umeng_socialize_base_alert_dialog = 2130969002;
    public static final int umeng_socialize_base_alert_dialog_button = 2130969003;
    public static final int umeng_socialize_bind_select_dialog = 2130969004;
    public static final int umeng_socialize_comment_content = 2130969005;
    public static final int umeng_socialize_comment_detail = 2130969006;
    public static final int umeng_socialize_comment_detail_nomap = 2130969007;
    public static final int umeng_socialize_comment_item = 2130969008;
    public static final int umeng_socialize_comment_more = 2130969009;
    public static final int umeng_socialize_comment_view = 2130969010;
    public static final int umeng_socialize_composer_header = 2130969011;
    public static final int umeng_socialize_facebook_login_activity_layout = 2130969012;
    public static final int umeng_socialize_failed_load_page = 2130969013;
    public static final int umeng_socialize_full_alert_dialog = 2130969014;
    public static final int umeng_socialize_full_alert_dialog_item = 2130969015;
    public static final int umeng_socialize_full_curtain = 2130969016;
    public static final int umeng_socialize_oauth_dialog = 2130969017;
    public static final int umeng_socialize_post_comment = 2130969018;
    public static final int umeng_socialize_post_comment_platform = 2130969019;
    public static final int umeng_socialize_post_share = 2130969020;
    public static final int umeng_socialize_pull_to_refresh_header = 2130969021;
    public static final int umeng_socialize_shareboard_item = 2130969022;
    public static final int umeng_socialize_simple_spinner_item = 2130969023;
    public static final int umeng_socialize_titile_bar = 2130969024;
    public static final int umeng_socialize_titile_bar_comment = 2130969025;
    public static final int umeng_socialize_ucenter = 2130969026;
    public static final int umeng_socialize_ucenter_platform_item = 2130969027;
    /**
     * uvv_on_error_layout and uvv_on_loading_layout are literals at 2130969031 and 2130969032.
     * uvv_player_controller, at the next value 2130969033, comes from the static block, so a
     * caller comparing against all three cannot use case labels for the last.
     */
    public static final int uvv_on_error_layout = 2130969031;
    public static final int uvv_on_loading_layout = 2130969032;
    public static final int uvv_player_controller;
    public static final int xlistview_footer;
    public static final int xlistview_footer1;
    public static final int xlistview_header;

    static {
        // Runs once at class initialization and gives each of the twelve blank finals its only
        // value. The assignments do not depend on each other, so their order is free, but each
        // field needs exactly one.
        dialog_selector = 2130968709;
        pager_navigator_layout = 2130968958;
        pager_navigator_layout_no_scroll = 2130968959;
        pull_to_refresh_header = 2130968967;
        pull_to_refresh_header2 = 2130968968;
        render_type_default = 2130968975;
        render_type_text = 2130968976;
        slider_layout = 2130968989;
        uvv_player_controller = 2130969033;
        // xlistview_footer, xlistview_footer1 and xlistview_header take 2130969040 to 2130969042,
        // the highest values in this class.
        xlistview_footer = 2130969040;
        xlistview_footer1 = 2130969041;
        xlistview_header = 2130969042;
    }
}
