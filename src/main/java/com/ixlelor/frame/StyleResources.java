/*
 * Maps readable names to fixed int identifiers for style and theme entries, as plain compile-time
 * constants. Every value shares the upper half 0x7f09, while the text identifiers use 0x7f07. Both
 * kinds are plain int, so the compiler will not catch a style identifier passed where a text one
 * is expected; only that upper half tells them apart.
 */
package com.ixlelor.frame;

public final class StyleResources {

	/**
	 * The list is not in value order: Dialog_Fullscreen comes first at 0x7f09000a, and
	 * snapshotDialogWindowAnim comes last at 0x7f090039.
	 */
	public final static int Dialog_Fullscreen = 0x7f09000a;
	public final static int AndroidImageSlider_Attractive_Rect_Blue = 0x7f090001;
	public final static int AndroidImageSlider_Corner_Oval_Orange = 0x7f090002;
	public final static int AndroidImageSlider_Magnifier_Oval_Black = 0x7f090003;
	public final static int CardView = 0x7f090004;
	public final static int CardView_Dark = 0x7f090005;
	public final static int CardView_Light = 0x7f090006;
	public final static int Notitle_Fullscreen = 0x7f090010;
	public final static int Theme_UMDefault = 0x7f090014;
	public final static int Theme_UMDialog = 0x7f090015;
	public final static int Universal_Widget_ProgressBar = 0x7f090017;
	public final static int lan_DialogWindowAnim = 0x7f090029;
	public final static int notitleDialog = 0x7f09002d;
	public final static int scrshot_dlg_style = 0x7f090036;
	public final static int time_dialog = 0x7f090045;
	/**
	 * The umeng_socialize styles are one contiguous run from 0x7f09004d to 0x7f090057, eleven
	 * fields in all.
	 */
	public final static int umeng_socialize_action_bar_item_im = 0x7f09004d;
	public final static int umeng_socialize_action_bar_item_tv = 0x7f09004e;
	public final static int umeng_socialize_action_bar_itemlayout = 0x7f09004f;
	public final static int umeng_socialize_dialog_anim_fade = 0x7f090050;
	public final static int umeng_socialize_dialog_animations = 0x7f090051;
	public final static int umeng_socialize_divider = 0x7f090052;
	public final static int umeng_socialize_edit_padding = 0x7f090053;
	public final static int umeng_socialize_list_item = 0x7f090054;
	public final static int umeng_socialize_popup_dialog = 0x7f090055;
	public final static int umeng_socialize_popup_dialog_anim = 0x7f090056;
	public final static int umeng_socialize_shareboard_animation = 0x7f090057;
	public final static int snapshotDialogWindowAnim = 0x7f090039;
}
