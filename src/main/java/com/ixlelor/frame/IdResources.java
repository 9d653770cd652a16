/*
 * Holds a fixed table of named int IDs and nothing else: there are no methods and no state that
 * can change. Most fields get their value in the declaration and are compile-time constants, which
 * javac copies into any class that reads them. The other fifty-four are blank finals that get
 * their one value from the static block at the end, when the class is first initialized. Callers
 * can only read these fields, and the JVM runs that static block before any blank final can be
 * read from outside.
 */
package com.ixlelor.frame;

/**
 * IDs
 */
public final class IdResources {
    /**
     * Fields are declared in plain character order of their names, capitals first, so Accordion
     * through ZoomOutSlide come before afterDescendants; values do not follow that order. These
     * sixteen names take sixteen consecutive values, 2131492905 up to 2131492920, in the order
     * listed. Each is initialized with a literal, so it is a constant variable: it can serve as a
     * switch case label or an annotation value. The literal is also baked into each caller's class
     * file, so a changed value here reaches a caller only after that caller is recompiled.
     */
    public static final int Accordion = 2131492905;
    public static final int Background2Foreground = 2131492906;
    public static final int CubeIn = 2131492907;
    public static final int Default = 2131492908;
    public static final int DepthPage = 2131492909;
    public static final int Fade = 2131492910;
    public static final int FlipHorizontal = 2131492911;
    public static final int FlipPage = 2131492912;
    public static final int Foreground2Background = 2131492913;
    public static final int RotateDown = 2131492914;
    public static final int RotateUp = 2131492915;
    public static final int Stack = 2131492916;
    public static final int Tablet = 2131492917;
    public static final int ZoomIn = 2131492918;
    public static final int ZoomOut = 2131492919;
    public static final int ZoomOutSlide = 2131492920;
    /**
     * afterDescendants, beforeDescendants and blocksDescendants take the consecutive values
     * 2131492955, 2131492956 and 2131492957, while all and animation sit just below at 2131492952
     * and 2131492953.
     */
    public static final int afterDescendants = 2131492955;
    public static final int all = 2131492952;
    public static final int always = 2131492930;
    public static final int alwaysScroll = 2131492880;
    public static final int animation = 2131492953;
    public static final int anyRtl = 2131492942;
    public static final int auto = 2131492927;
    /**
     * back_btn is the first blank final: it has no initializer here, and the static block must
     * assign it exactly once or the class does not compile. It is not a constant expression, so it
     * cannot be a switch case label. Reading it from another class makes this class initialize
     * first, and its value, 2131494154, is read at run time instead of being copied into the
     * caller.
     */
    public static final int back_btn;
    public static final int beforeDescendants = 2131492956;
    public static final int blocksDescendants = 2131492957;
    public static final int both = 2131492894;
    /**
     * btn_back (2131493289) and back_btn (2131494154, set in the static block) are separate IDs
     * whose words are swapped; using one in place of the other gives a different number, not a
     * compile error.
     */
    public static final int btn_back = 2131493289;
    public static final int cancelBtn = 2131493939;
    public static final int category_btn = 2131493482;
    public static final int center = 2131492944;
    public static final int center_play_btn;
    public static final int checkmark = 2131493847;
    public static final int com_facebook_login_activity_progress_bar = 2131494038;
    public static final int commit = 2131493290;
    public static final int contentBtnLayout = 2131493938;
    public static final int contentEdit = 2131493945;
    public static final int contentLayout = 2131493080;
    public static final int control_layout;
    public static final int cover = 2131493843;
    public static final int daimajia_indicator_wrapper = 2131493508;
    public static final int daimajia_slider_image;
    public static final int daimajia_slider_viewpager;
    public static final int day_pv;
    public static final int defaultPosition = 2131492933;
    public static final int default_bottom_left_indicator;
    public static final int default_bottom_right_indicator;
    public static final int default_center_bottom_indicator;
    public static final int default_center_top_indicator;
    public static final int default_center_top_left_indicator;
    public static final int default_center_top_right_indicator;
    public static final int description;
    public static final int description_layout;
    public static final int disabled = 2131492881;
    public static final int duration;
    public static final int error_layout;
    public static final int error_text = 2131494149;
    public static final int firstStrong = 2131492943;
    public static final int fl_inner = 2131493906;
    public static final int flip = 2131492900;
    public static final int footer = 2131493481;
    public static final int gravity = 2131492945;
    public static final int grid = 2131493480;
    public static final int gridview = 2131492870;
    public static final int half_textview = 2131493937;
    public static final int hardware = 2131492936;
    public static final int has_played;
    public static final int header = 2131494037;
    public static final int high = 2131492928;
    public static final int horizontal = 2131492921;
    public static final int hour_pv;
    public static final int hour_text;
    public static final int ifContentScrolls = 2131492931;
    public static final int image = 2131493248;
    public static final int image_grid = 2131493235;
    public static final int image_share;
    public static final int indicator = 2131493507;
    public static final int indicator_container;
    public static final int inherit = 2131492938;
    public static final int insideInset = 2131492923;
    public static final int insideOverlay = 2131492924;
    public static final int invisible = 2131492887;
    public static final int left = 2131492934;
    public static final int listView = 2131494005;
    public static final int list_item_textview = 2131493842;
    public static final int loading_bar;
    public static final int loading_layout;
    public static final int loading_text = 2131494150;
    public static final int locale = 2131492939;
    public static final int low = 2131492929;
    public static final int ltr = 2131492940;
    public static final int manualOnly = 2131492895;
    public static final int mask = 2131493846;
    public static final int minute_pv;
    public static final int minute_text;
    public static final int month_pv;
    public static final int multipleChoice = 2131492883;
    public static final int multipleChoiceModal = 2131492884;
    public static final int name = 2131492994;
    public static final int never = 2131492932;
    public static final int no = 2131492950;
    public static final int none = 2131492885;
    public static final int normal = 2131492882;
    public static final int off = 2131492889;
    public static final int on = 2131492890;
    public static final int onTouch = 2131492891;
    public static final int outsideInset = 2131492925;
    public static final int outsideOverlay = 2131492926;
    public static final int oval = 2131492892;
    public static final int path = 2131493844;
    /**
     * platform_btn1 to platform_btn5 take the consecutive values 2131493940 to 2131493944, between
     * cancelBtn at 2131493939 and contentEdit at 2131493945; nothing in this class ties them
     * together beyond those literals.
     */
    public static final int platform_btn1 = 2131493940;
    public static final int platform_btn2 = 2131493941;
    public static final int platform_btn3 = 2131493942;
    public static final int platform_btn4 = 2131493943;
    public static final int platform_btn5 = 2131493944;
    public static final int preview = 2131493483;
    public static final int progressWithArrow = 2131493479;
    public static final int progress_bar_parent = 2131494049;
    /**
     * manualOnly, pullDownFromTop, pullFromEnd, pullFromStart and pullUpFromBottom run from
     * 2131492895 to 2131492899, directly after both at 2131492894.
     */
    public static final int pullDownFromTop = 2131492896;
    public static final int pullFromEnd = 2131492897;
    public static final int pullFromStart = 2131492898;
    public static final int pullUpFromBottom = 2131492899;
    public static final int pull_to_load_footer_content = 2131493896;
    public static final int pull_to_load_footer_hint_textview = 2131493898;
    public static final int pull_to_load_footer_progressbar = 2131493897;
    public static final int pull_to_refresh_header_arrow;
    public static final int pull_to_refresh_header_content;
    public static final int pull_to_refresh_header_hint_textview;
    public static final int pull_to_refresh_header_progressbar;
    /**
     * pull_to_refresh_header_text is set by a literal (2131493900), while its siblings such as
     * pull_to_refresh_header_content (2131493899) and pull_to_refresh_header_hint_textview
     * (2131493901) are blank finals. Only this member of the group can appear as a switch case
     * label, so a switch over the whole group cannot be written with case labels alone.
     */
    public static final int pull_to_refresh_header_text = 2131493900;
    public static final int pull_to_refresh_header_time;
    public static final int pull_to_refresh_image = 2131493907;
    public static final int pull_to_refresh_last_update_time_text;
    public static final int pull_to_refresh_progress = 2131493908;
    public static final int pull_to_refresh_sub_text = 2131493910;
    public static final int pull_to_refresh_text = 2131493909;
    public static final int pull_to_refresh_updated_at = 2131494073;
    public static final int rect = 2131492893;
    public static final int right = 2131492935;
    public static final int rotate = 2131492901;
    public static final int rtl = 2131492941;
    public static final int scale_button;
    public static final int screen_snapshot_imageview = 2131493934;
    /**
     * scroll_view (2131493066) and scrollview (2131492875, declared two lines below) differ only
     * by an underscore. Both are blank finals with different values, so picking the wrong spelling
     * compiles but refers to another ID.
     */
    public static final int scroll_view;
    public static final int scrolling = 2131492954;
    public static final int scrollview;
    public static final int scrshot_previewImg = 2131493935;
    public static final int search_text = 2131493438;
    public static final int section = 2131494003;
    public static final int seekbar;
    public static final int sendBtn = 2131493378;
    public static final int singleChoice = 2131492886;
    public static final int size = 2131493845;
    public static final int slideBar = 2131494006;
    public static final int software = 2131492937;
    public static final int textEnd = 2131492946;
    public static final int textStart = 2131492947;
    public static final int text_more;
    public static final int title;
    public static final int title_container;
    public static final int title_part;
    public static final int toolbar_layout = 2131493936;
    public static final int turn_button;
    public static final int tv_cancle;
    public static final int tv_detele;
    public static final int tv_select;
    public static final int tv_title;
    public static final int umeng_socialize_action_comment_im = 2131493988;
    public static final int umeng_socialize_action_comment_tv = 2131493989;
    public static final int umeng_socialize_action_like_tv = 2131493993;
    public static final int umeng_socialize_action_pv_im = 2131494001;
    public static final int umeng_socialize_action_pv_tv = 2131494002;
    public static final int umeng_socialize_action_share_im = 2131493996;
    public static final int umeng_socialize_action_share_tv = 2131493997;
    public static final int umeng_socialize_action_user_center_im = 2131493999;
    public static final int umeng_socialize_action_user_center_tv = 2131494000;
    public static final int umeng_socialize_alert_body = 2131494009;
    public static final int umeng_socialize_alert_button = 2131494011;
    public static final int umeng_socialize_alert_footer = 2131494010;
    public static final int umeng_socialize_avatar_imv = 2131493977;
    public static final int umeng_socialize_bind_cancel = 2131494018;
    public static final int umeng_socialize_bind_douban = 2131494016;
    public static final int umeng_socialize_bind_no_tip = 2131494017;
    public static final int umeng_socialize_bind_qzone = 2131494012;
    public static final int umeng_socialize_bind_renren = 2131494015;
    public static final int umeng_socialize_bind_sina = 2131494014;
    public static final int umeng_socialize_bind_tel = 2131494013;
    public static final int umeng_socialize_comment_avatar = 2131494021;
    public static final int umeng_socialize_comment_bt = 2131493987;
    public static final int umeng_socialize_comment_item = 2131494019;
    public static final int umeng_socialize_comment_item_content = 2131494023;
    public static final int umeng_socialize_comment_item_has_location = 2131494025;
    public static final int umeng_socialize_comment_item_name = 2131494022;
    public static final int umeng_socialize_comment_item_profile_gp = 2131494020;
    public static final int umeng_socialize_comment_item_time = 2131494024;
    public static final int umeng_socialize_comment_list = 2131494035;
    public static final int umeng_socialize_comment_list_progress = 2131494036;
    public static final int umeng_socialize_comment_more_root = 2131494029;
    public static final int umeng_socialize_comment_write = 2131494034;
    public static final int umeng_socialize_content = 2131494030;
    public static final int umeng_socialize_divider = 2131494099;
    public static final int umeng_socialize_first_area = 2131494041;
    public static final int umeng_socialize_first_area_title = 2131494040;
    public static final int umeng_socialize_follow = 2131494046;
    public static final int umeng_socialize_follow_check = 2131494047;
    public static final int umeng_socialize_follow_layout = 2131494064;
    public static final int umeng_socialize_full_alert_dialog_divider = 2131494044;
    public static final int umeng_socialize_full_alert_dialog_item_icon = 2131493979;
    public static final int umeng_socialize_full_alert_dialog_item_status = 2131493981;
    public static final int umeng_socialize_full_alert_dialog_item_text = 2131493980;
    public static final int umeng_socialize_funcation_area = 2131493986;
    public static final int umeng_socialize_ic = 2131494087;
    public static final int umeng_socialize_icon = 2131494096;
    public static final int umeng_socialize_info = 2131494028;
    public static final int umeng_socialize_like_bt = 2131493990;
    public static final int umeng_socialize_like_bt_progress = 2131493994;
    public static final int umeng_socialize_like_bt_show = 2131493991;
    public static final int umeng_socialize_like_icon = 2131493992;
    public static final int umeng_socialize_line_edit = 2131494033;
    public static final int umeng_socialize_line_serach = 2131494004;
    public static final int umeng_socialize_list_fds = 2131493974;
    public static final int umeng_socialize_list_fds_root = 2131493976;
    public static final int umeng_socialize_list_progress = 2131493975;
    public static final int umeng_socialize_list_recently_fds_root = 2131493973;
    public static final int umeng_socialize_load_error = 2131494085;
    public static final int umeng_socialize_location_ic = 2131494054;
    public static final int umeng_socialize_location_progressbar = 2131494055;
    public static final int umeng_socialize_loginAddr = 2131494092;
    public static final int umeng_socialize_loginButton = 2131494091;
    public static final int umeng_socialize_loginNm = 2131494089;
    public static final int umeng_socialize_login_switch = 2131494090;
    public static final int umeng_socialize_map = 2131494026;
    public static final int umeng_socialize_map_invisable = 2131494027;
    public static final int umeng_socialize_msg = 2131494097;
    public static final int umeng_socialize_pb = 2131494032;
    public static final int umeng_socialize_platforms_lv = 2131493984;
    public static final int umeng_socialize_platforms_lv_second = 2131493985;
    public static final int umeng_socialize_post_comment_bottom_area = 2131494051;
    public static final int umeng_socialize_post_comment_edittext = 2131494057;
    public static final int umeng_socialize_post_comment_fetch_img = 2131494058;
    public static final int umeng_socialize_post_comment_location = 2131494052;
    public static final int umeng_socialize_post_comment_previewImg = 2131494053;
    public static final int umeng_socialize_post_comment_titlebar = 2131494050;
    public static final int umeng_socialize_post_cws_ic = 2131494059;
    public static final int umeng_socialize_post_cws_selected = 2131494060;
    public static final int umeng_socialize_post_fetch_image = 2131494072;
    public static final int umeng_socialize_post_ws_area = 2131494056;
    public static final int umeng_socialize_progress = 2131494007;
    public static final int umeng_socialize_second_area = 2131494043;
    public static final int umeng_socialize_second_area_title = 2131494042;
    public static final int umeng_socialize_share_area = 2131494093;
    public static final int umeng_socialize_share_at = 2131494066;
    public static final int umeng_socialize_share_bottom_area = 2131494063;
    public static final int umeng_socialize_share_bt = 2131493995;
    public static final int umeng_socialize_share_config_area = 2131494095;
    public static final int umeng_socialize_share_edittext = 2131494070;
    public static final int umeng_socialize_share_info = 2131493983;
    public static final int umeng_socialize_share_location = 2131494065;
    public static final int umeng_socialize_share_previewImg = 2131494067;
    public static final int umeng_socialize_share_previewImg_progressbar = 2131494069;
    public static final int umeng_socialize_share_previewImg_remove = 2131494068;
    public static final int umeng_socialize_share_root = 2131494061;
    public static final int umeng_socialize_share_titlebar = 2131494062;
    public static final int umeng_socialize_share_tv = 2131494094;
    public static final int umeng_socialize_share_word_num = 2131494071;
    public static final int umeng_socialize_shareboard_image = 2131494074;
    public static final int umeng_socialize_shareboard_pltform_name = 2131494075;
    public static final int umeng_socialize_spinner_img = 2131494076;
    public static final int umeng_socialize_spinner_txt = 2131494077;
    public static final int umeng_socialize_switcher = 2131493972;
    public static final int umeng_socialize_text = 2131494031;
    public static final int umeng_socialize_text_view = 2131493978;
    public static final int umeng_socialize_tipinfo = 2131494008;
    public static final int umeng_socialize_title = 2131493982;
    public static final int umeng_socialize_title_bar_leftBt = 2131494078;
    public static final int umeng_socialize_title_bar_middleTv = 2131494079;
    public static final int umeng_socialize_title_bar_middle_tab = 2131494080;
    public static final int umeng_socialize_title_bar_rightBt = 2131494083;
    public static final int umeng_socialize_title_bar_rightBt_progress = 2131494084;
    public static final int umeng_socialize_title_middle_left = 2131494081;
    public static final int umeng_socialize_title_middle_right = 2131494082;
    public static final int umeng_socialize_title_tv = 2131494088;
    public static final int umeng_socialize_titlebar = 2131494045;
    public static final int umeng_socialize_toggle = 2131494098;
    public static final int umeng_socialize_ucenter_info = 2131494086;
    public static final int umeng_socialize_user_center_bt = 2131493998;
    public static final int umeng_xp_ScrollView = 2131494039;
    public static final int vertical = 2131492922;
    public static final int viewEnd = 2131492948;
    public static final int viewStart = 2131492949;
    public static final int viewpager = 2131492878;
    public static final int visible = 2131492888;
    /**
     * webView (2131494048) and webview (2131492879) differ only in letter case; Java treats them
     * as unrelated fields with different values.
     */
    public static final int webView = 2131494048;
    public static final int webview = 2131492879;
    /**
     * xlistview_header_arrow is a literal at 2131494179, while the neighbouring
     * xlistview_header_time gets 2131494178 from the static block. The two kinds of field share
     * one number range, so how a field is initialized says nothing about its value.
     */
    public static final int xlistview_header_arrow = 2131494179;
    public static final int xlistview_header_content;
    public static final int xlistview_header_hint_textview;
    public static final int xlistview_header_progressbar;
    public static final int xlistview_header_text = 2131493964;
    public static final int xlistview_header_time;
    public static final int xlistview_id_fish;
    public static final int xlistview_id_fish2;
    public static final int xlistview_id_footer;
    /**
     * xlistview_id_loading_line (2131494173) is the only literal in its group; it fills the gap
     * between xlistview_id_footer (2131494172) and xlistview_id_shark (2131494174), both of which
     * are set in the static block.
     */
    public static final int xlistview_id_loading_line = 2131494173;
    public static final int xlistview_id_shark;
    public static final int year_pv;
    public static final int yes = 2131492951;

    static {
        // Runs once, on first initialization of the class, and gives each blank final declared
        // above its only value. The assignments follow declaration order, but none reads another
        // field, so reordering them changes nothing. Dropping one, or adding one for a field that
        // already has an initializer, is a compile error.
        back_btn = 2131494154;
        center_play_btn = 2131494155;
        control_layout = 2131494156;
        daimajia_slider_image = 2131493919;
        daimajia_slider_viewpager = 2131493956;
        // day_pv, hour_pv, hour_text, minute_pv, minute_text and month_pv, with year_pv at the end
        // of this block, take the seven consecutive values 2131493341 (year_pv) to 2131493347
        // (minute_text). Name order scatters these assignments, but by value they run year, month,
        // day, hour, hour_text, minute, minute_text.
        day_pv = 2131493343;
        // The six default_*_indicator fields fill 2131493957 to 2131493962, but not in name order:
        // default_center_bottom_indicator is the lowest and default_center_top_left_indicator the
        // highest.
        default_bottom_left_indicator = 2131493959;
        default_bottom_right_indicator = 2131493958;
        default_center_bottom_indicator = 2131493957;
        default_center_top_indicator = 2131493960;
        default_center_top_left_indicator = 2131493962;
        default_center_top_right_indicator = 2131493961;
        description = 2131493787;
        description_layout = 2131493921;
        duration = 2131494161;
        error_layout = 2131494152;
        has_played = 2131494159;
        hour_pv = 2131493344;
        hour_text = 2131493345;
        image_share = 2131493574;
        indicator_container = 2131493885;
        loading_bar = 2131493920;
        loading_layout = 2131494151;
        minute_pv = 2131493346;
        minute_text = 2131493347;
        month_pv = 2131493342;
        // The blank pull_to_refresh_header_* fields and the literal pull_to_refresh_header_text
        // together cover 2131493899 to 2131493905. Here arrow is 2131493904 and progressbar
        // 2131493905, after time (2131493903) and last_update_time_text (2131493902).
        pull_to_refresh_header_arrow = 2131493904;
        pull_to_refresh_header_content = 2131493899;
        pull_to_refresh_header_hint_textview = 2131493901;
        pull_to_refresh_header_progressbar = 2131493905;
        pull_to_refresh_header_time = 2131493903;
        pull_to_refresh_last_update_time_text = 2131493902;
        scale_button = 2131494158;
        scroll_view = 2131493066;
        scrollview = 2131492875;
        seekbar = 2131494160;
        text_more = 2131494177;
        title = 2131492993;
        title_container = 2131493886;
        title_part = 2131494153;
        turn_button = 2131494157;
        tv_cancle = 2131493339;
        tv_detele = 2131494162;
        tv_select = 2131493340;
        tv_title = 2131493267;
        xlistview_header_content = 2131493963;
        xlistview_header_hint_textview = 2131493965;
        xlistview_header_progressbar = 2131493966;
        xlistview_header_time = 2131494178;
        // With xlistview_id_footer at 2131494172 and xlistview_id_shark at 2131494174, these two
        // take 2131494175 and 2131494176, so the xlistview_id_ group, including the literal
        // loading_line, is one unbroken run from 2131494172 to 2131494176.
        xlistview_id_fish = 2131494175;
        xlistview_id_fish2 = 2131494176;
        xlistview_id_footer = 2131494172;
        xlistview_id_shark = 2131494174;
        year_pv = 2131493341;
    }
}
