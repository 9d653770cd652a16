/*
 * Maps readable names to fixed int identifiers for text entries, with no logic of its own. Every
 * field is public static final and set from a literal, so each is a compile-time constant that
 * Java copies into any class reading it. A changed value therefore reaches other classes only when
 * they are recompiled. Every value here shares the upper half 0x7f07 and differs only in the low
 * 16 bits.
 */
package com.ixlelor.frame;

/**
 * Final and made only of static constants, so nothing here needs an instance and the class cannot
 * be subclassed.
 */
public final class StringResources {
	/**
	 * Fields are in neither name nor value order; for example action_done is 0x7f070055 and the
	 * next field is 0x7f0700da. Reach each identifier by its field name, never by its position or
	 * by adding to a neighbour's value.
	 */
	public static final int action_done=0x7f070055;
	public static final int action_settings=0x7f0700da;
	public static final int app_name=0x7f070002;

	/**
	 * The field name is what ties code to an entry, so renaming a field breaks every use of the
	 * old name at compile time, while changing only its value compiles silently.
	 */
	public static final int msg_amount_limit=0x7f07005e;
	public static final int msg_no_camera=0x7f07005f;
	/**
	 * These three labels sit at 0x7f070062 to 0x7f070064. They are apart from the second
	 * pull_to_refresh set further down, which uses 0x7f0701a8 to 0x7f0701b0, so the two sets are
	 * not interchangeable.
	 */
	public static final int pull_to_refresh_pull_label=0x7f070062;
	public static final int pull_to_refresh_refreshing_label=0x7f070063;
	public static final int pull_to_refresh_release_label=0x7f070064;
	public static final int hello_world=0x7f07015b;
	public static final int picture_image_loading=0x7f070193;
	public static final int picture_load_image_failed=0x7f070194;
	public static final int picture_next_album=0x7f070195;
	public static final int picture_previous_album=0x7f070196;
	public static final int picture_save_fail=0x7f070197;
	public static final int picture_save_succeed=0x7f070198;
	/**
	 * preview is 0x7f070061, below the picture_ fields just above it, which shows again that the
	 * order here carries no numeric meaning.
	 */
	public static final int preview=0x7f070061;
	public static final int str_input_phone_number=0x7f070065;
	public static final int str_input_sms_content=0x7f070066;
	public static final int str_remind_input_phone_number=0x7f070067;
	public static final int str_remind_sms_send_finish=0x7f070068;
	public static final int tip_take_photo=0x7f070069;
	/**
	 * The umeng_socialize fields are spread over several blocks of this class, but their values
	 * all fall between 0x7f0702f1 and 0x7f07032a. Any new field with that prefix should keep to
	 * that range and must not repeat a value already in use.
	 */
	public static final int umeng_socialize_friends=0x7f0702f7;
	public static final int umeng_socialize_img_des=0x7f0702f8;
	public static final int umeng_socialize_login=0x7f0702fa;
	public static final int umeng_socialize_msg_hor=0x7f0702fc;
	public static final int umeng_socialize_msg_min=0x7f0702fd;
	public static final int umeng_socialize_msg_sec=0x7f0702fe;
	public static final int umeng_socialize_send=0x7f070301;
	public static final int umeng_socialize_send_btn_str=0x7f070302;
	public static final int umeng_socialize_share=0x7f070303;
	public static final int umeng_socialize_share_content=0x7f070304;
	public static final int umeng_socialize_text_add_custom_platform=0x7f070305;
	public static final int umeng_socialize_text_douban_key=0x7f070309;
	public static final int umeng_socialize_text_friend_list=0x7f07030a;
	public static final int umeng_socialize_text_loading_message=0x7f07030d;
	public static final int umeng_socialize_text_login_fail=0x7f07030e;
	public static final int umeng_socialize_text_qq_key=0x7f07030f;
	public static final int umeng_socialize_text_qq_zone_key=0x7f070310;
	public static final int umeng_socialize_text_renren_key=0x7f070311;
	public static final int umeng_socialize_text_sina_key=0x7f070312;
	public static final int umeng_socialize_text_tencent_key=0x7f070313;
	public static final int umeng_socialize_text_tencent_no_connection=0x7f070314;
	public static final int umeng_socialize_text_tencent_no_install=0x7f070315;
	public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f070316;
	public static final int umeng_socialize_text_tencent_version_no_match=0x7f070317;
	public static final int umeng_socialize_text_waitting=0x7f07031b;
	public static final int umeng_socialize_text_waitting_message=0x7f07031c;
	public static final int umeng_socialize_text_waitting_qq=0x7f07031d;
	public static final int umeng_socialize_text_waitting_qzone=0x7f07031e;
	public static final int umeng_socialize_text_waitting_redirect=0x7f07031f;
	public static final int umeng_socialize_text_waitting_share=0x7f070320;
	public static final int umeng_socialize_tip_blacklist=0x7f070327;
	public static final int umeng_socialize_tip_loginfailed=0x7f070328;
	/**
	 * The com_facebook fields form one unbroken run from 0x7f070104 to 0x7f07011c, one step per
	 * field, 25 fields in all.
	 */
	public static final int com_facebook_choose_friends=0x7f070104;
	public static final int com_facebook_dialogloginactivity_ok_button=0x7f070105;
	public static final int com_facebook_internet_permission_error_message=0x7f070106;
	public static final int com_facebook_internet_permission_error_title=0x7f070107;
	public static final int com_facebook_loading=0x7f070108;
	public static final int com_facebook_loginview_cancel_action=0x7f070109;
	public static final int com_facebook_loginview_log_in_button=0x7f07010a;
	public static final int com_facebook_loginview_log_out_action=0x7f07010b;
	public static final int com_facebook_loginview_log_out_button=0x7f07010c;
	public static final int com_facebook_loginview_logged_in_as=0x7f07010d;
	public static final int com_facebook_loginview_logged_in_using_facebook=0x7f07010e;
	public static final int com_facebook_logo_content_description=0x7f07010f;
	public static final int com_facebook_nearby=0x7f070110;
	public static final int com_facebook_picker_done_button_text=0x7f070111;
	public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f070112;
	public static final int com_facebook_placepicker_subtitle_format=0x7f070113;
	public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f070114;
	public static final int com_facebook_requesterror_password_changed=0x7f070115;
	public static final int com_facebook_requesterror_permissions=0x7f070116;
	public static final int com_facebook_requesterror_reconnect=0x7f070117;
	public static final int com_facebook_requesterror_relogin=0x7f070118;
	public static final int com_facebook_requesterror_web_login=0x7f070119;
	public static final int com_facebook_usersettingsfragment_log_in_button=0x7f07011a;
	public static final int com_facebook_usersettingsfragment_logged_in=0x7f07011b;
	public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f07011c;
	/**
	 * The flickr, kakao, line, linkedin, pocket, whatsapp, ynote and tumblr groups each follow the
	 * content, no_client, no_content, showword pattern. linkedin and pocket have no no_content
	 * field, so code that builds the name for those two fails to compile.
	 */
	public static final int flickr_content=0x7f07014c;
	public static final int flickr_no_client=0x7f07014d;
	public static final int flickr_no_content=0x7f07014e;
	public static final int flickr_showword=0x7f07014f;
	public static final int folder_all=0x7f07005d;
	public static final int photo_unit=0x7f070060;
	/**
	 * Values rise with the alphabetical order of the suffix, not with the number a suffix names.
	 * chinese_one is 0x7f070058 and chinese_two is 0x7f07005c, so stepping from one to the next by
	 * adding 1 gives the wrong entry.
	 */
	public static final int chinese_five=0x7f070056;
	public static final int chinese_four=0x7f070057;
	public static final int chinese_one=0x7f070058;
	public static final int chinese_ri=0x7f070059;
	public static final int chinese_six=0x7f07005a;
	public static final int chinese_three=0x7f07005b;
	public static final int chinese_two=0x7f07005c;
	public static final int kakao_content=0x7f070166;
	public static final int kakao_no_client=0x7f070167;
	public static final int kakao_no_content=0x7f070168;
	public static final int kakao_showword=0x7f070169;
	public static final int line_content=0x7f07016b;
	public static final int line_no_client=0x7f07016c;
	public static final int line_no_content=0x7f07016d;
	public static final int line_showword=0x7f07016e;
	public static final int linkedin_content=0x7f07016f;
	public static final int linkedin_no_client=0x7f070170;
	public static final int linkedin_showword=0x7f070171;
	/**
	 * The second pull_to_refresh set runs without gaps from 0x7f0701a8 (footer_hint_ready) to
	 * 0x7f0701b0 (tap_label).
	 */
	public static final int pull_to_refresh_footer_hint_ready=0x7f0701a8;
	public static final int pull_to_refresh_header_hint_loading=0x7f0701a9;
	public static final int pull_to_refresh_header_hint_normal=0x7f0701aa;
	public static final int pull_to_refresh_header_hint_normal2=0x7f0701ab;
	public static final int pull_to_refresh_header_hint_ready=0x7f0701ac;
	public static final int pull_to_refresh_header_last_time=0x7f0701ad;
	public static final int pull_to_refresh_network_error=0x7f0701ae;
	public static final int pull_to_refresh_no_more_data=0x7f0701af;
	public static final int pull_to_refresh_tap_label=0x7f0701b0;
	public static final int umeng_example_home_btn_plus=0x7f0702f1;
	public static final int umeng_socialize_back=0x7f0702f2;
	public static final int umeng_socialize_cancel_btn_str=0x7f0702f3;
	public static final int umeng_socialize_comment=0x7f0702f4;
	public static final int umeng_socialize_comment_detail=0x7f0702f5;
	public static final int umeng_socialize_content_hint=0x7f0702f6;
	public static final int umeng_socialize_login_qq=0x7f0702fb;
	public static final int umeng_socialize_near_At=0x7f0702ff;
	public static final int umeng_socialize_text_authorize=0x7f070306;
	public static final int umeng_socialize_text_choose_account=0x7f070307;
	public static final int umeng_socialize_text_comment_hint=0x7f070308;
	public static final int umeng_socialize_text_unauthorize=0x7f070319;
	public static final int umeng_socialize_text_visitor=0x7f07031a;
	public static final int umeng_socialize_text_waitting_weixin=0x7f070321;
	public static final int umeng_socialize_text_waitting_weixin_circle=0x7f070322;
	public static final int umeng_socialize_text_waitting_yixin=0x7f070323;
	public static final int umeng_socialize_text_waitting_yixin_circle=0x7f070324;
	/**
	 * The pushmsg_center fields are contiguous from 0x7f0701b4 to 0x7f0701b9.
	 */
	public static final int pushmsg_center_load_more_ongoing_text=0x7f0701b4;
	public static final int pushmsg_center_no_more_msg=0x7f0701b5;
	public static final int pushmsg_center_pull_down_text=0x7f0701b6;
	public static final int pushmsg_center_pull_down_update_time=0x7f0701b7;
	public static final int pushmsg_center_pull_release_text=0x7f0701b8;
	public static final int pushmsg_center_pull_up_text=0x7f0701b9;
	public static final int pocket_content=0x7f0701a4;
	public static final int pocket_no_client=0x7f0701a5;
	public static final int pocket_showword=0x7f0701a6;
	public static final int whatsapp_content=0x7f070334;
	public static final int whatsapp_no_client=0x7f070335;
	public static final int whatsapp_no_content=0x7f070336;
	public static final int whatsapp_showword=0x7f070337;
	/**
	 * The xlistview fields run without gaps from 0x7f070341 to 0x7f070346, and xsearch_loading
	 * follows directly at 0x7f070347.
	 */
	public static final int xlistview_footer_hint_normal=0x7f070341;
	public static final int xlistview_footer_hint_ready=0x7f070342;
	public static final int xlistview_header_hint_loading=0x7f070343;
	public static final int xlistview_header_hint_normal=0x7f070344;
	public static final int xlistview_header_hint_ready=0x7f070345;
	public static final int xlistview_header_last_time=0x7f070346;
	public static final int xsearch_loading=0x7f070347;
	public static final int umeng_socialize_text_ucenter=0x7f070318;
	public static final int umeng_socialize_text_weixin_circle_key=0x7f070325;
	public static final int umeng_socialize_text_weixin_key=0x7f070326;
	public static final int umeng_socialize_ucenter_login_title_guide=0x7f070329;
	public static final int umeng_socialize_ucenter_login_title_platform=0x7f07032a;
	public static final int ynote_content=0x7f07034a;
	public static final int ynote_no_client=0x7f07034b;
	public static final int ynote_no_content=0x7f07034c;
	public static final int ynote_showword=0x7f07034d;
	public static final int tumblr_content=0x7f07020b;
	public static final int tumblr_no_client=0x7f07020c;
	public static final int tumblr_no_content=0x7f07020d;
	public static final int tumblr_showword=0x7f07020e;
	/**
	 * These last umeng_socialize fields come after tumblr in the list but still fall inside the
	 * umeng range, for example network_break_alert at 0x7f070300.
	 */
	public static final int umeng_socialize_laiwang_default_content=0x7f0702f9;
	public static final int umeng_socialize_network_break_alert=0x7f070300;
	public static final int umeng_socialize_text_laiwang_dynamic_key=0x7f07030b;
	public static final int umeng_socialize_text_laiwang_key=0x7f07030c;
}
