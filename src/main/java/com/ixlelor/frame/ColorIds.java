/*
 * Exposes fixed int color resource ids as public static fields, in general, uvv_, umeng_socialize_
 * and cardview_ groups. All fields except colorPrimary are compile-time constants copied into the
 * classes that read them.
 */
package com.ixlelor.frame;

// Color resource ids of the frame library.
public final class ColorIds {
	/**
	 * colorPrimary is a blank final set to 2131427356 in the static block, so unlike the other
	 * fields it is read from this class at run time and cannot be a switch case label.
	 */
	public static final int colorPrimary;

	public static final int black_translucent = 2131427340;

	public static final int blue = 2131427341;

	public static final int default_text_color = 2131427494;

	public static final int green = 2131427377;

	public static final int grey = 2131427378;

	public static final int list_item_pressed = 2131427396;

	public static final int orange = 2131427416;

	public static final int red = 2131427421;

	public static final int white = 2131427488;

	public static final int white1 = 2131427489;

	public static final int yellow = 2131427490;

	/**
	 * The four uvv_ fields span 2131427468 to 2131427471, with uvv_titlebar_bg, the highest,
	 * declared first.
	 */
	public static final int uvv_titlebar_bg = 2131427471;

	public static final int uvv_black = 2131427468;

	public static final int uvv_gray = 2131427469;

	public static final int uvv_light_gray = 2131427470;

	/**
	 * The umeng_socialize_ fields run 2131427455 to 2131427467 in declaration order.
	 */
	public static final int umeng_socialize_color_group = 2131427455;

	public static final int umeng_socialize_comments_bg = 2131427456;

	public static final int umeng_socialize_divider = 2131427457;

	public static final int umeng_socialize_edit_bg = 2131427458;

	public static final int umeng_socialize_grid_divider_line = 2131427459;

	public static final int umeng_socialize_list_item_bgcolor = 2131427460;

	public static final int umeng_socialize_list_item_textcolor = 2131427461;

	public static final int umeng_socialize_text_friends_list = 2131427462;

	public static final int umeng_socialize_text_share_content = 2131427463;

	public static final int umeng_socialize_text_time = 2131427464;

	public static final int umeng_socialize_text_title = 2131427465;

	public static final int umeng_socialize_text_ucenter = 2131427466;

	public static final int umeng_socialize_ucenter_bg = 2131427467;

	public static final int folder_text_color = 2131427495;

	public static final int cardview_light_background = 2131427350;

	public static final int cardview_dark_background = 2131427349;

	public static final int cardview_shadow_start_color = 2131427352;

	public static final int cardview_shadow_end_color = 2131427351;

	static {
		colorPrimary = 2131427356;
	}
}
