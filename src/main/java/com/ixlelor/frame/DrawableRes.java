/*
 * Holds a flat table of named int constants, one per drawable, and nothing else: there are no
 * methods, lookups or checks. Most fields are compile-time constants with a literal on their own
 * line. Five are blank finals that the static initializer at the end fills in; it runs once when
 * the class is first initialized. In declaration order the values rise strictly, from 2130837504
 * to 2130838228, so each name maps to a distinct number. Other code only reads these fields, so
 * changing a number here changes what every reader gets.
 */
package com.ixlelor.frame;

/**
 * Declared final so it cannot be subclassed. No constructor is written, so Java still supplies a
 * public no-argument one and instances can be created, but every member is static and an instance
 * carries nothing.
 */
public final class DrawableRes {
	/**
	 * A field initialised with a literal, like this one, is a compile-time constant, so javac
	 * copies the number into each class that reads it. After a value is edited, every reading
	 * class must be recompiled or it keeps the old number.
	 */
	public static final int action_btn=2130837504;
	public static final int ad_button_015_refresh_down_arrow=2130837505;
	public static final int arrow=2130837515;
	public static final int asv=2130837531;
	public static final int asy=2130837532;
	public static final int bg_banner_shadow=2130837555;
	public static final int btn_back=2130837638;
	public static final int btn_back_white=2130837641;
	public static final int btn_selected=2130837664;
	public static final int btn_share_circle=2130837667;
	public static final int btn_unselected=2130837670;
	public static final int default_check=2130837727;
	public static final int default_check_s=2130837728;
	public static final int default_error=2130837729;
	public static final int default_ptr_filp=2130837730;
	/**
	 * This blank final has no initializer here, so the compiler requires the static block below to
	 * assign it exactly once. Because of that it is not a compile-time constant: it cannot be a
	 * switch case label or an annotation value, and readers fetch it at run time instead of
	 * inlining it. The block gives it 2130837731, right after the 2130837730 above, so the rising
	 * order holds.
	 */
	public static final int default_ptr_rotate;
	public static final int ease_type_select_btn=2130837751;
	public static final int ease_type_select_btn_nor=2130837752;
	public static final int ease_type_select_btn_pressed=2130837753;
	public static final int ic_launcher=2130837780;
	public static final int ic_menu_back=2130837781;
	public static final int indicator_arrow=2130837847;
	public static final int indicator_bg_bottom=2130837848;
	public static final int indicator_bg_top=2130837849;
	public static final int indicator_corner_bg=2130837850;
	public static final int list_item_selector=2130837870;
	public static final int selector_indicator=2130837954;
	/**
	 * The eight entries from here to the next literal-free gap take consecutive numbers,
	 * 2130837976 through 2130837983, each one more than the last.
	 */
	public static final int shake_umeng_socialize_close=2130837976;
	public static final int shake_umeng_socialize_close_button_style=2130837977;
	public static final int shake_umeng_socialize_close_pressed=2130837978;
	public static final int shake_umeng_socialize_edittext_corner=2130837979;
	public static final int shake_umeng_socialize_imgview_border=2130837980;
	public static final int shake_umeng_socialize_preview_edit_corners_style=2130837981;
	public static final int shake_umeng_socialize_shake_layout_corner=2130837982;
	public static final int shake_umeng_socialize_share_btn_style=2130837983;
	/**
	 * The step from here to the next entry is 2130838042 to 2130838053. Neighbouring values are
	 * not always one apart, so the position of a name in the list does not determine its number.
	 */
	public static final int text_indicator=2130838042;
	/**
	 * From here to the entry valued 2130838190, the numbers run without a gap. That is 138 names,
	 * since 2130838190 − 2130838053 + 1 = 138, which matches one name per number. Inserting or
	 * removing a name inside this run by hand would break that one-apart step.
	 */
	public static final int umeng_socialize_action_back=2130838053;
	public static final int umeng_socialize_action_back_normal=2130838054;
	public static final int umeng_socialize_action_back_selected=2130838055;
	public static final int umeng_socialize_action_like=2130838056;
	public static final int umeng_socialize_action_personal_icon=2130838057;
	public static final int umeng_socialize_action_personal_normal=2130838058;
	public static final int umeng_socialize_action_personal_selected=2130838059;
	public static final int umeng_socialize_action_share_icon=2130838060;
	public static final int umeng_socialize_action_share_normal=2130838061;
	public static final int umeng_socialize_action_share_selected=2130838062;
	public static final int umeng_socialize_action_unlike=2130838063;
	public static final int umeng_socialize_actionbar_bg=2130838064;
	public static final int umeng_socialize_at_button=2130838065;
	public static final int umeng_socialize_at_normal=2130838066;
	public static final int umeng_socialize_at_selected=2130838067;
	public static final int umeng_socialize_bind_bg=2130838068;
	public static final int umeng_socialize_button_blue=2130838069;
	public static final int umeng_socialize_button_grey=2130838070;
	public static final int umeng_socialize_button_grey_blue=2130838071;
	public static final int umeng_socialize_button_login=2130838072;
	public static final int umeng_socialize_button_login_normal=2130838073;
	public static final int umeng_socialize_button_login_pressed=2130838074;
	public static final int umeng_socialize_button_red=2130838075;
	public static final int umeng_socialize_button_red_blue=2130838076;
	public static final int umeng_socialize_button_white=2130838077;
	public static final int umeng_socialize_button_white_blue=2130838078;
	public static final int umeng_socialize_checked=2130838079;
	public static final int umeng_socialize_comment_bg=2130838080;
	public static final int umeng_socialize_comment_icon=2130838081;
	public static final int umeng_socialize_comment_item_bg_shape=2130838082;
	public static final int umeng_socialize_comment_normal=2130838083;
	public static final int umeng_socialize_comment_selected=2130838084;
	public static final int umeng_socialize_commnet_header_bg=2130838085;
	public static final int umeng_socialize_default_avatar=2130838086;
	public static final int umeng_socialize_divider_line=2130838087;
	public static final int umeng_socialize_douban_off=2130838088;
	public static final int umeng_socialize_douban_on=2130838089;
	public static final int umeng_socialize_evernote=2130838090;
	public static final int umeng_socialize_evernote_gray=2130838091;
	public static final int umeng_socialize_facebook=2130838092;
	public static final int umeng_socialize_facebook_close=2130838093;
	public static final int umeng_socialize_facebook_off=2130838094;
	public static final int umeng_socialize_fetch_image=2130838095;
	public static final int umeng_socialize_fetch_location_disabled=2130838096;
	public static final int umeng_socialize_flickr=2130838097;
	public static final int umeng_socialize_flickr_gray=2130838098;
	public static final int umeng_socialize_follow_check=2130838099;
	public static final int umeng_socialize_follow_off=2130838100;
	public static final int umeng_socialize_follow_on=2130838101;
	public static final int umeng_socialize_gmail_off=2130838102;
	public static final int umeng_socialize_gmail_on=2130838103;
	public static final int umeng_socialize_google=2130838104;
	public static final int umeng_socialize_instagram_off=2130838105;
	public static final int umeng_socialize_instagram_on=2130838106;
	public static final int umeng_socialize_kakao=2130838107;
	public static final int umeng_socialize_kakao_gray=2130838108;
	public static final int umeng_socialize_laiwang=2130838109;
	public static final int umeng_socialize_laiwang_dynamic=2130838110;
	public static final int umeng_socialize_laiwang_dynamic_gray=2130838111;
	public static final int umeng_socialize_laiwang_gray=2130838112;
	public static final int umeng_socialize_light_bar_bg=2130838113;
	public static final int umeng_socialize_light_bar_bg_pad=2130838114;
	public static final int umeng_socialize_line=2130838115;
	public static final int umeng_socialize_line_gray=2130838116;
	public static final int umeng_socialize_linkedin=2130838117;
	public static final int umeng_socialize_linkedin_gray=2130838118;
	public static final int umeng_socialize_location_grey=2130838119;
	public static final int umeng_socialize_location_ic=2130838120;
	public static final int umeng_socialize_location_mark=2130838121;
	public static final int umeng_socialize_location_off=2130838122;
	public static final int umeng_socialize_location_on=2130838123;
	public static final int umeng_socialize_nav_bar_bg=2130838124;
	public static final int umeng_socialize_nav_bar_bg_pad=2130838125;
	public static final int umeng_socialize_oauth_check=2130838126;
	public static final int umeng_socialize_oauth_check_off=2130838127;
	public static final int umeng_socialize_oauth_check_on=2130838128;
	public static final int umeng_socialize_pinterest=2130838129;
	public static final int umeng_socialize_pinterest_gray=2130838130;
	public static final int umeng_socialize_pocket=2130838131;
	public static final int umeng_socialize_pocket_gray=2130838132;
	public static final int umeng_socialize_pulltorefresh_arrow=2130838133;
	public static final int umeng_socialize_pv=2130838134;
	public static final int umeng_socialize_qq_off=2130838135;
	public static final int umeng_socialize_qq_on=2130838136;
	public static final int umeng_socialize_qzone_off=2130838137;
	public static final int umeng_socialize_qzone_on=2130838138;
	public static final int umeng_socialize_refersh=2130838139;
	public static final int umeng_socialize_renren_off=2130838140;
	public static final int umeng_socialize_renren_on=2130838141;
	public static final int umeng_socialize_search_icon=2130838142;
	public static final int umeng_socialize_shape_solid_black=2130838143;
	public static final int umeng_socialize_shape_solid_grey=2130838144;
	public static final int umeng_socialize_share_music=2130838145;
	public static final int umeng_socialize_share_pic=2130838146;
	public static final int umeng_socialize_share_to_button=2130838147;
	public static final int umeng_socialize_share_transparent_corner=2130838148;
	public static final int umeng_socialize_share_video=2130838149;
	public static final int umeng_socialize_shareboard_item_background=2130838150;
	public static final int umeng_socialize_sidebar_normal=2130838151;
	public static final int umeng_socialize_sidebar_selected=2130838152;
	public static final int umeng_socialize_sidebar_selector=2130838153;
	public static final int umeng_socialize_sina_off=2130838154;
	public static final int umeng_socialize_sina_on=2130838155;
	public static final int umeng_socialize_sms_off=2130838156;
	public static final int umeng_socialize_sms_on=2130838157;
	public static final int umeng_socialize_switchimage_choose=2130838158;
	public static final int umeng_socialize_switchimage_unchoose=2130838159;
	public static final int umeng_socialize_title_back_bt=2130838160;
	public static final int umeng_socialize_title_back_bt_normal=2130838161;
	public static final int umeng_socialize_title_back_bt_selected=2130838162;
	public static final int umeng_socialize_title_right_bt=2130838163;
	public static final int umeng_socialize_title_right_bt_normal=2130838164;
	public static final int umeng_socialize_title_right_bt_selected=2130838165;
	public static final int umeng_socialize_title_tab_button_left=2130838166;
	public static final int umeng_socialize_title_tab_button_right=2130838167;
	public static final int umeng_socialize_title_tab_left_normal=2130838168;
	public static final int umeng_socialize_title_tab_left_pressed=2130838169;
	public static final int umeng_socialize_title_tab_right_normal=2130838170;
	public static final int umeng_socialize_title_tab_right_pressed=2130838171;
	public static final int umeng_socialize_tumblr=2130838172;
	public static final int umeng_socialize_tumblr_gray=2130838173;
	public static final int umeng_socialize_twitter=2130838174;
	public static final int umeng_socialize_tx_off=2130838175;
	public static final int umeng_socialize_tx_on=2130838176;
	public static final int umeng_socialize_wechat=2130838177;
	public static final int umeng_socialize_wechat_gray=2130838178;
	public static final int umeng_socialize_whatsapp=2130838179;
	public static final int umeng_socialize_whatsapp_gray=2130838180;
	public static final int umeng_socialize_window_shadow_pad=2130838181;
	public static final int umeng_socialize_wxcircle=2130838182;
	public static final int umeng_socialize_wxcircle_gray=2130838183;
	public static final int umeng_socialize_x_button=2130838184;
	public static final int umeng_socialize_yixin=2130838185;
	public static final int umeng_socialize_yixin_circle=2130838186;
	public static final int umeng_socialize_yixin_circle_gray=2130838187;
	public static final int umeng_socialize_yixin_gray=2130838188;
	public static final int umeng_socialize_ynote=2130838189;
	public static final int umeng_socialize_ynote_gray=2130838190;
	/**
	 * The sequence skips 2130838191 and 2130838192 and resumes here at 2130838193.
	 */
	public static final int updating=2130838193;
	public static final int updating_spinner=2130838194;
	public static final int uvv_back_btn=2130838195;
	public static final int uvv_common_ic_loading_icon=2130838196;
	public static final int uvv_itv_player_play=2130838197;
	public static final int uvv_on_error=2130838198;
	public static final int uvv_play_vb_bg=2130838199;
	public static final int uvv_play_vb_bg_progress=2130838200;
	/**
	 * These are the second and third blank finals. The static block assigns them 2130838201 and
	 * 2130838202, which fall between 2130838200 above and 2130838203 below. The apparent hole in
	 * the literal values is therefore filled.
	 */
	public static final int uvv_player_player_btn;
	public static final int uvv_player_scale_btn;
	public static final int uvv_progress_rotate=2130838203;
	public static final int uvv_seek_dot=2130838204;
	public static final int uvv_star_play_progress_seek=2130838205;
	/**
	 * The last two blank finals get 2130838206 and 2130838207 in the static block, filling the
	 * space between 2130838205 above and 2130838208 below.
	 */
	public static final int uvv_star_zoom_in;
	public static final int uvv_stop_btn;
	public static final int uvv_volume_btn=2130838208;
	/**
	 * The numbers jump from 2130838208 to 2130838221 here, leaving the twelve values 2130838209
	 * through 2130838220 unassigned in this table.
	 */
	public static final int xlistview_arrow=2130838221;
	public static final int xlistview_loading_fish=2130838222;
	public static final int xlistview_loading_fish2=2130838223;
	public static final int xlistview_loading_line=2130838224;
	public static final int xlistview_loading_linex=2130838225;
	public static final int xlistview_loading_shark=2130838226;
	public static final int xsearch_loading=2130838227;
	/**
	 * This is the largest value, 2130838228, still well under Integer.MAX_VALUE of 2147483647, so
	 * every constant in the table fits in an int without overflow.
	 */
	public static final int xsearch_msg_pull_arrow_down=2130838228;

	static {
		default_ptr_rotate=2130837731;
		uvv_player_player_btn=2130838201;
		uvv_player_scale_btn=2130838202;
		uvv_star_zoom_in=2130838206;
		uvv_stop_btn=2130838207;
	}
}
