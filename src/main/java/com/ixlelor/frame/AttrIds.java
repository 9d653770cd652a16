/*
 * Exposes fixed int attribute ids as public static fields for other code to reference, with no
 * methods, so the class only supplies values. Most fields are initialized in their declarations
 * and are therefore compile-time constants that javac copies into every class that reads them.
 * SliderStyle, absListViewStyle and listViewStyle are blank finals set in the static initializer
 * at the end, so reads of those three go through this class at run time.
 */
package com.ixlelor.frame;

// Attribute resource ids of the frame library.
public final class AttrIds {

	/**
	 * aspectRatioX, aspectRatioY, imageResource, guidelines and fixAspectRatio take the values
	 * 2130772016 to 2130772020, but not in declaration order: guidelines (…016) and fixAspectRatio
	 * (…017) come last in source yet hold the lowest values.
	 */
	public static final int aspectRatioX = 2130772018;

	public static final int aspectRatioY = 2130772019;

	public static final int imageResource = 2130772020;

	public static final int guidelines = 2130772016;

	public static final int fixAspectRatio = 2130772017;

	/**
	 * The thirteen mlpb_ fields run without gaps from 2130772003 (mlpb_inner_radius) to 2130772015
	 * (mlpb_progress_text_visibility), in the same order as declared.
	 */
	public static final int mlpb_inner_radius = 2130772003;

	public static final int mlpb_background_color = 2130772004;

	public static final int mlpb_progress_color = 2130772005;

	public static final int mlpb_progress_stoke_width = 2130772006;

	public static final int mlpb_show_arrow = 2130772007;

	public static final int mlpb_enable_circle_background = 2130772008;

	public static final int mlpb_arrow_width = 2130772009;

	public static final int mlpb_arrow_height = 2130772010;

	public static final int mlpb_progress = 2130772011;

	public static final int mlpb_max = 2130772012;

	public static final int mlpb_progress_text_size = 2130772013;

	public static final int mlpb_progress_text_color = 2130772014;

	public static final int mlpb_progress_text_visibility = 2130772015;

	/**
	 * auto_cycle (2130772111) is declared before indicator_visibility (2130772110). The block from
	 * here to uvv_autoRotation covers 2130772110 through 2130772125, with 2130772121 taken by
	 * SliderStyle, which is assigned in the static block.
	 */
	public static final int auto_cycle = 2130772111;

	public static final int indicator_visibility = 2130772110;

	public static final int pager_animation = 2130772112;

	public static final int pager_animation_span = 2130772113;

	public static final int column_count_portrait = 2130772114;

	public static final int column_count_landscape = 2130772115;

	public static final int item_margin = 2130772116;

	public static final int grid_paddingLeft = 2130772117;

	public static final int grid_paddingRight = 2130772118;

	public static final int grid_paddingTop = 2130772119;

	public static final int grid_paddingBottom = 2130772120;

	/**
	 * As a blank final, SliderStyle must be assigned exactly once in the static block below, which
	 * the compiler enforces; it is not a constant expression, so it cannot be used as a switch
	 * case label or annotation value.
	 */
	public static final int SliderStyle;

	public static final int PagerIndicatorStyle = 2130772122;

	public static final int uvv_scalable = 2130772123;

	public static final int uvv_fitXY = 2130772124;

	public static final int uvv_autoRotation = 2130772125;

	/**
	 * From id (2130772126) to overScrollMode (2130772174) the values rise by one per field in
	 * declaration order, except paddingTop (…132) and paddingLeft (…131), which are swapped.
	 */
	public static final int id = 2130772126;

	public static final int tag = 2130772127;

	public static final int scrollX = 2130772128;

	public static final int scrollY = 2130772129;

	public static final int padding = 2130772130;

	public static final int paddingTop = 2130772132;

	public static final int paddingLeft = 2130772131;

	public static final int paddingRight = 2130772133;

	public static final int paddingBottom = 2130772134;

	public static final int paddingStart = 2130772135;

	public static final int paddingEnd = 2130772136;

	public static final int focusable = 2130772137;

	public static final int focusableInTouchMode = 2130772138;

	public static final int fitsSystemWindows = 2130772139;

	public static final int scrollbars = 2130772140;

	public static final int scrollbarStyle = 2130772141;

	public static final int isScrollContainer = 2130772142;

	public static final int fadeScrollbars = 2130772143;

	public static final int scrollbarFadeDuration = 2130772144;

	public static final int scrollbarDefaultDelayBeforeFade = 2130772145;

	public static final int scrollbarSize = 2130772146;

	public static final int scrollbarThumbHorizontal = 2130772147;

	public static final int scrollbarThumbVertical = 2130772148;

	public static final int scrollbarTrackHorizontal = 2130772149;

	public static final int scrollbarTrackVertical = 2130772150;

	public static final int scrollbarAlwaysDrawHorizontalTrack = 2130772151;

	public static final int scrollbarAlwaysDrawVerticalTrack = 2130772152;

	public static final int fadingEdge = 2130772153;

	public static final int requiresFadingEdge = 2130772154;

	public static final int fadingEdgeLength = 2130772155;

	public static final int nextFocusLeft = 2130772156;

	public static final int nextFocusRight = 2130772157;

	public static final int nextFocusUp = 2130772158;

	public static final int nextFocusDown = 2130772159;

	public static final int nextFocusForward = 2130772160;

	public static final int clickable = 2130772161;

	public static final int longClickable = 2130772162;

	public static final int saveEnabled = 2130772163;

	public static final int filterTouchesWhenObscured = 2130772164;

	public static final int drawingCacheQuality = 2130772165;

	public static final int keepScreenOn = 2130772166;

	public static final int duplicateParentState = 2130772167;

	public static final int minHeight = 2130772168;

	public static final int minWidth = 2130772169;

	public static final int soundEffectsEnabled = 2130772170;

	public static final int hapticFeedbackEnabled = 2130772171;

	public static final int contentDescription = 2130772172;

	public static final int onClick = 2130772173;

	public static final int overScrollMode = 2130772174;

	/**
	 * The fields from addStatesFromChildren through transformPivotY fill 2130772175 to 2130772201
	 * in mixed order; for example, addStatesFromChildren is 2130772199 while transformPivotY, the
	 * last one, is 2130772178. Compare by value, not position, when checking for a clash.
	 */
	public static final int addStatesFromChildren = 2130772199;

	public static final int alwaysDrawnWithCache = 2130772198;

	public static final int animationCache = 2130772196;

	public static final int persistentDrawingCache = 2130772197;

	public static final int layoutAnimation = 2130772195;

	public static final int clipChildren = 2130772193;

	public static final int clipToPadding = 2130772194;

	public static final int animateLayoutChanges = 2130772192;

	public static final int accessibilityFocusable = 2130772191;

	public static final int importantForAccessibility = 2130772190;

	public static final int textAlignment = 2130772189;

	public static final int layoutDirection = 2130772187;

	public static final int textDirection = 2130772188;

	public static final int descendantFocusability = 2130772200;

	public static final int splitMotionEvents = 2130772201;

	public static final int scaleX = 2130772183;

	public static final int scaleY = 2130772184;

	public static final int verticalScrollbarPosition = 2130772185;

	public static final int layerType = 2130772186;

	public static final int alpha = 2130772175;

	public static final int rotation = 2130772180;

	public static final int rotationX = 2130772181;

	public static final int rotationY = 2130772182;

	public static final int translationX = 2130772176;

	public static final int translationY = 2130772177;

	public static final int transformPivotX = 2130772178;

	public static final int transformPivotY = 2130772179;

	/**
	 * padding_left through unselected_padding_bottom take 2130772045 to 2130772056 in declaration
	 * order. They are fields apart from paddingLeft and the like above, with different values:
	 * padding_left is 2130772045 against paddingLeft's 2130772131.
	 */
	public static final int padding_left = 2130772045;

	public static final int padding_right = 2130772046;

	public static final int padding_top = 2130772047;

	public static final int padding_bottom = 2130772048;

	public static final int selected_padding_left = 2130772049;

	public static final int selected_padding_right = 2130772050;

	public static final int selected_padding_top = 2130772051;

	public static final int selected_padding_bottom = 2130772052;

	public static final int unselected_padding_left = 2130772053;

	public static final int unselected_padding_right = 2130772054;

	public static final int unselected_padding_top = 2130772055;

	public static final int unselected_padding_bottom = 2130772056;

	/**
	 * visibility through unselected_height fill 2130772035 to 2130772044, directly below the
	 * padding_ block; only selected_color (…037) and unselected_color (…038) are declared in
	 * reverse order.
	 */
	public static final int visibility = 2130772035;

	public static final int shape = 2130772036;

	public static final int unselected_color = 2130772038;

	public static final int selected_color = 2130772037;

	public static final int selected_drawable = 2130772039;

	public static final int unselected_drawable = 2130772040;

	public static final int selected_width = 2130772041;

	public static final int selected_height = 2130772042;

	public static final int unselected_width = 2130772043;

	public static final int unselected_height = 2130772044;

	/**
	 * The ptr fields occupy 2130772069 to 2130772092 with no gaps, but their declaration order is
	 * mixed: ptrShowIndicator is 2130772074 yet is declared after ptrRotateDrawableWhilePulling
	 * (…084).
	 */
	public static final int ptrRefreshableViewBackground = 2130772069;

	public static final int ptrHeaderBackground = 2130772070;

	public static final int ptrHeaderTextColor = 2130772071;

	public static final int ptrHeaderSubTextColor = 2130772072;

	public static final int ptrMode = 2130772073;

	public static final int ptrOverScroll = 2130772078;

	public static final int ptrDrawable = 2130772075;

	public static final int ptrDrawableStart = 2130772076;

	public static final int ptrDrawableEnd = 2130772077;

	public static final int ptrScrollingWhileRefreshingEnabled = 2130772082;

	public static final int ptrRotateDrawableWhilePulling = 2130772084;

	public static final int ptrShowIndicator = 2130772074;

	public static final int ptrAnimationStyle = 2130772081;

	public static final int ptrHeaderTextAppearance = 2130772079;

	public static final int ptrSubHeaderTextAppearance = 2130772080;

	public static final int ptrDrawableTop = 2130772086;

	public static final int ptrDrawableBottom = 2130772087;

	public static final int ptrHeight = 2130772088;

	public static final int ptrArrowMarginRight = 2130772090;

	public static final int ptrSpinnerMarginRight = 2130772089;

	public static final int ptrTextSize = 2130772091;

	public static final int ptrLastUpdateTextSize = 2130772092;

	public static final int ptrListViewExtrasEnabled = 2130772083;

	public static final int ptrAdapterViewBackground = 2130772085;

	/**
	 * The card and contentPadding fields run 2130771987 to 2130771997 in declaration order, below
	 * every other value except the list block further down (2130771968 to 2130771984).
	 */
	public static final int cardBackgroundColor = 2130771987;

	public static final int cardCornerRadius = 2130771988;

	public static final int cardElevation = 2130771989;

	public static final int cardMaxElevation = 2130771990;

	public static final int cardUseCompatPadding = 2130771991;

	public static final int cardPreventCornerOverlap = 2130771992;

	public static final int contentPadding = 2130771993;

	public static final int contentPaddingLeft = 2130771994;

	public static final int contentPaddingRight = 2130771995;

	public static final int contentPaddingTop = 2130771996;

	public static final int contentPaddingBottom = 2130771997;

	/**
	 * The pla fields take 2130772030 to 2130772034, directly above overScrollFooter (2130772029).
	 */
	public static final int plaContentBackground = 2130772030;

	public static final int plaColumnNumber = 2130772031;

	public static final int plaLandscapeColumnNumber = 2130772032;

	public static final int plaColumnPaddingLeft = 2130772033;

	public static final int plaColumnPaddingRight = 2130772034;

	/**
	 * Like SliderStyle, absListViewStyle and listViewStyle are blank finals that the static block
	 * fills with 2130771968 and 2130771970; because they are not constants, their values are read
	 * from this class at run time and are not copied into callers.
	 */
	public static final int absListViewStyle;

	public static final int listViewStyle;

	/**
	 * listSelector through fastScrollAlwaysVisible cover 2130771974 to 2130771984, with
	 * smoothScrollbar (…982) and fastScrollEnabled (…981) declared after choiceMode (…983).
	 */
	public static final int listSelector = 2130771974;

	public static final int drawSelectorOnTop = 2130771975;

	public static final int stackFromBottom = 2130771976;

	public static final int scrollingCache = 2130771977;

	public static final int textFilterEnabled = 2130771978;

	public static final int transcriptMode = 2130771979;

	public static final int cacheColorHint = 2130771980;

	public static final int choiceMode = 2130771983;

	public static final int fastScrollAlwaysVisible = 2130771984;

	public static final int smoothScrollbar = 2130771982;

	public static final int fastScrollEnabled = 2130771981;

	/**
	 * dividerHeight through overScrollFooter take 2130772025 to 2130772029, with
	 * headerDividersEnabled (…026) declared after footerDividersEnabled (…027).
	 */
	public static final int dividerHeight = 2130772025;

	public static final int footerDividersEnabled = 2130772027;

	public static final int headerDividersEnabled = 2130772026;

	public static final int overScrollHeader = 2130772028;

	public static final int overScrollFooter = 2130772029;

	/**
	 * headerView, contentView, zoomView and isHeaderParallax continue right after the ptr block at
	 * 2130772093 to 2130772096, while isLoop (2130772068) sits just before that block.
	 */
	public static final int headerView = 2130772093;

	public static final int contentView = 2130772094;

	public static final int zoomView = 2130772095;

	public static final int isHeaderParallax = 2130772096;

	public static final int isLoop = 2130772068;

	static {
		// This initializer runs once, when the class is initialized and before any of these three
		// fields can be read; nothing else assigns them.
		SliderStyle = 2130772121;
		absListViewStyle = 2130771968;
		listViewStyle = 2130771970;
	}
}
