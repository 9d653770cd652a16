/*
 * Holds fixed tables of integers: one public int array per group, each filled with consecutive
 * ascending values, plus named int constants that give positions inside those arrays. A constant
 * whose name starts with an array's name and an underscore indexes that array. For every group
 * here, the constants cover positions 0 to length minus one exactly once, so no slot is left
 * unnamed or named twice. Constants are listed alphabetically by suffix, not in index order, so a
 * constant's place in the file says nothing about its value. The class declares no methods or
 * instance fields; everything is read through static field access.
 */
package com.ixlelor.frame;

/**
 * Wrapper class for the styleable resources.
 */
public final class Styleable {

    /**
     * Eleven consecutive values, 2130771974 through 2130771984. AbsListView_listSelector (0)
     * selects 2130771974, and AbsListView_fastScrollAlwaysVisible (10) selects the last entry,
     * 2130771984.
     */
    public static final int[] AbsListView = {
            2130771974,
            2130771975,
            2130771976,
            2130771977,
            2130771978,
            2130771979,
            2130771980,
            2130771981,
            2130771982,
            2130771983,
            2130771984
    };
    /**
     * These are compile-time constants, so the Java compiler copies their values into any class
     * that reads them. Changing an index here without recompiling those classes leaves them using
     * the old position. Reordering the array entries above likewise means renumbering these
     * constants so each name still points at its slot.
     */
    public static final int AbsListView_cacheColorHint = 6;
    public static final int AbsListView_choiceMode = 9;
    public static final int AbsListView_drawSelectorOnTop = 1;
    public static final int AbsListView_fastScrollAlwaysVisible = 10;
    public static final int AbsListView_fastScrollEnabled = 7;
    public static final int AbsListView_listSelector = 0;
    public static final int AbsListView_scrollingCache = 3;
    public static final int AbsListView_smoothScrollbar = 8;
    public static final int AbsListView_stackFromBottom = 2;
    public static final int AbsListView_textFilterEnabled = 4;
    public static final int AbsListView_transcriptMode = 5;
    /**
     * Starts at 2130771987, so 2130771985 and 2130771986 do not appear between this array and the
     * previous one. Values inside each array are consecutive, but nothing here makes the arrays
     * join up end to end.
     */
    public static final int[] CardView = {
            2130771987,
            2130771988,
            2130771989,
            2130771990,
            2130771991,
            2130771992,
            2130771993,
            2130771994,
            2130771995,
            2130771996,
            2130771997
    };
    /**
     * Indices 4 and 5 are swapped relative to the alphabetical order of the names:
     * cardUseCompatPadding is 4 and cardPreventCornerOverlap is 5. So CardView[4] is 2130771991
     * and CardView[5] is 2130771992.
     */
    public static final int CardView_cardBackgroundColor = 0;
    public static final int CardView_cardCornerRadius = 1;
    public static final int CardView_cardElevation = 2;
    public static final int CardView_cardMaxElevation = 3;
    public static final int CardView_cardPreventCornerOverlap = 5;
    public static final int CardView_cardUseCompatPadding = 4;
    public static final int CardView_contentPadding = 6;
    public static final int CardView_contentPaddingBottom = 10;
    public static final int CardView_contentPaddingLeft = 7;
    public static final int CardView_contentPaddingRight = 8;
    public static final int CardView_contentPaddingTop = 9;
    /**
     * Thirteen values, 2130772003 through 2130772015; the last one is directly followed by the
     * first value of CropImageView.
     */
    public static final int[] CircleProgressBar = {
            2130772003,
            2130772004,
            2130772005,
            2130772006,
            2130772007,
            2130772008,
            2130772009,
            2130772010,
            2130772011,
            2130772012,
            2130772013,
            2130772014,
            2130772015
    };
    /**
     * Valid indices here run from 0 to 12, and mlpb_progress_text_visibility at 12 reaches the
     * final slot, 2130772015. An index of 13 or more used on this array would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int CircleProgressBar_mlpb_arrow_height = 7;
    public static final int CircleProgressBar_mlpb_arrow_width = 6;
    public static final int CircleProgressBar_mlpb_background_color = 1;
    public static final int CircleProgressBar_mlpb_enable_circle_background = 5;
    public static final int CircleProgressBar_mlpb_inner_radius = 0;
    public static final int CircleProgressBar_mlpb_max = 9;
    public static final int CircleProgressBar_mlpb_progress = 8;
    public static final int CircleProgressBar_mlpb_progress_color = 2;
    public static final int CircleProgressBar_mlpb_progress_stoke_width = 3;
    public static final int CircleProgressBar_mlpb_progress_text_color = 11;
    public static final int CircleProgressBar_mlpb_progress_text_size = 10;
    public static final int CircleProgressBar_mlpb_progress_text_visibility = 12;
    public static final int CircleProgressBar_mlpb_show_arrow = 4;
    /**
     * Five values, 2130772016 through 2130772020, continuing without a gap from CircleProgressBar.
     */
    public static final int[] CropImageView = {
            2130772016,
            2130772017,
            2130772018,
            2130772019,
            2130772020
    };
    /**
     * Example lookup: CropImageView_aspectRatioX is 2, so it selects CropImageView[2], which is
     * 2130772018.
     */
    public static final int CropImageView_aspectRatioX = 2;
    public static final int CropImageView_aspectRatioY = 3;
    public static final int CropImageView_fixAspectRatio = 1;
    public static final int CropImageView_guidelines = 0;
    public static final int CropImageView_imageResource = 4;
    /**
     * Java array initializers allow the trailing comma after 2130772030 and it adds no element, so
     * the length stays 6, matching indices 0 to 5 below.
     */
    public static final int[] ListView = {
            2130772025,
            2130772026,
            2130772027,
            2130772028,
            2130772029,
            2130772030,
    };
    /**
     * plaContentBackground at 5 is the last slot. headerDividersEnabled (1) and
     * footerDividersEnabled (2) appear out of index order because the names are sorted.
     */
    public static final int ListView_dividerHeight = 0;
    public static final int ListView_footerDividersEnabled = 2;
    public static final int ListView_headerDividersEnabled = 1;
    public static final int ListView_overScrollFooter = 4;
    public static final int ListView_overScrollHeader = 3;
    public static final int ListView_plaContentBackground = 5;
    /**
     * Four values, 2130772031 to 2130772034, picking up immediately after ListView's last value.
     */
    public static final int[] MultiColumnListView = {
            2130772031,
            2130772032,
            2130772033,
            2130772034
    };
    /**
     * Column count sits at 0 and its landscape variant at 1, with the left and right paddings at 2
     * and 3, so MultiColumnListView[3] is 2130772034.
     */
    public static final int MultiColumnListView_plaColumnNumber = 0;
    public static final int MultiColumnListView_plaColumnPaddingLeft = 2;
    public static final int MultiColumnListView_plaColumnPaddingRight = 3;
    public static final int MultiColumnListView_plaLandscapeColumnNumber = 1;
    /**
     * Twenty-two values from 2130772035 to 2130772056, the second largest array in the file.
     */
    public static final int[] PagerIndicator = {
            2130772035,
            2130772036,
            2130772037,
            2130772038,
            2130772039,
            2130772040,
            2130772041,
            2130772042,
            2130772043,
            2130772044,
            2130772045,
            2130772046,
            2130772047,
            2130772048,
            2130772049,
            2130772050,
            2130772051,
            2130772052,
            2130772053,
            2130772054,
            2130772055,
            2130772056
    };
    /**
     * Padding names come in three blocks of four, ordered left, right, top, bottom: plain padding
     * at 10 to 13, selected_padding at 14 to 17 and unselected_padding at 18 to 21. For example,
     * PagerIndicator_unselected_padding_top is 20, so it selects 2130772055.
     */
    public static final int PagerIndicator_padding_bottom = 13;
    public static final int PagerIndicator_padding_left = 10;
    public static final int PagerIndicator_padding_right = 11;
    public static final int PagerIndicator_padding_top = 12;
    public static final int PagerIndicator_selected_color = 2;
    public static final int PagerIndicator_selected_drawable = 4;
    public static final int PagerIndicator_selected_height = 7;
    public static final int PagerIndicator_selected_padding_bottom = 17;
    public static final int PagerIndicator_selected_padding_left = 14;
    public static final int PagerIndicator_selected_padding_right = 15;
    public static final int PagerIndicator_selected_padding_top = 16;
    public static final int PagerIndicator_selected_width = 6;
    public static final int PagerIndicator_shape = 1;
    public static final int PagerIndicator_unselected_color = 3;
    public static final int PagerIndicator_unselected_drawable = 5;
    public static final int PagerIndicator_unselected_height = 9;
    public static final int PagerIndicator_unselected_padding_bottom = 21;
    public static final int PagerIndicator_unselected_padding_left = 18;
    public static final int PagerIndicator_unselected_padding_right = 19;
    public static final int PagerIndicator_unselected_padding_top = 20;
    public static final int PagerIndicator_unselected_width = 8;
    public static final int PagerIndicator_visibility = 0;
    /**
     * A one-element array whose sole value, 2130772068, comes after a gap following
     * PagerIndicator's last value, 2130772056.
     */
    public static final int[] PickerView = {
            2130772068
    };
    /**
     * The only valid index for PickerView is 0.
     */
    public static final int PickerView_isLoop = 0;
    /**
     * Nineteen values, 2130772069 to 2130772087.
     */
    public static final int[] PullToRefresh = {
            2130772069,
            2130772070,
            2130772071,
            2130772072,
            2130772073,
            2130772074,
            2130772075,
            2130772076,
            2130772077,
            2130772078,
            2130772079,
            2130772080,
            2130772081,
            2130772082,
            2130772083,
            2130772084,
            2130772085,
            2130772086,
            2130772087
    };
    /**
     * Drawable-related names are spread out rather than grouped: ptrDrawable 6, Start 7, End 8,
     * Top 17 and Bottom 18. PullToRefresh_ptrDrawableBottom at 18 is the final slot and selects
     * 2130772087.
     */
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    /**
     * Five values, 2130772088 to 2130772092, directly after PullToRefresh. The ptr-prefixed names
     * below belong to this array, not PullToRefresh, because the prefix before the underscore
     * decides which array an index is for.
     */
    public static final int[] PullToRefreshView = {
            2130772088,
            2130772089,
            2130772090,
            2130772091,
            2130772092
    };
    /**
     * ptrHeight 0 and ptrSpinnerMarginRight 1 give PullToRefreshView[0] = 2130772088 and
     * PullToRefreshView[1] = 2130772089.
     */
    public static final int PullToRefreshView_ptrArrowMarginRight = 2;
    public static final int PullToRefreshView_ptrHeight = 0;
    public static final int PullToRefreshView_ptrLastUpdateTextSize = 4;
    public static final int PullToRefreshView_ptrSpinnerMarginRight = 1;
    public static final int PullToRefreshView_ptrTextSize = 3;

    /**
     * Four values, 2130772093 to 2130772096; SliderLayout starts at 2130772110, so the values in
     * between do not appear in this file.
     */
    public static final int[] PullToZoomView = {
            2130772093,
            2130772094,
            2130772095,
            2130772096
    };
    /**
     * PullToZoomView_zoomView at 2 selects 2130772095, and isHeaderParallax at 3 selects the last
     * entry, 2130772096.
     */
    public static final int PullToZoomView_contentView = 1;
    public static final int PullToZoomView_headerView = 0;
    public static final int PullToZoomView_isHeaderParallax = 3;
    public static final int PullToZoomView_zoomView = 2;
    /**
     * Four values, 2130772110 to 2130772113.
     */
    public static final int[] SliderLayout = {
            2130772110,
            2130772111,
            2130772112,
            2130772113
    };
    /**
     * SliderLayout_pager_animation_span at 3 is the last slot and selects 2130772113.
     */
    public static final int SliderLayout_auto_cycle = 1;
    public static final int SliderLayout_indicator_visibility = 0;
    public static final int SliderLayout_pager_animation = 2;
    public static final int SliderLayout_pager_animation_span = 3;
    /**
     * Seven values, 2130772114 to 2130772120, directly after SliderLayout.
     */
    public static final int[] StaggeredGridView = {
            2130772114,
            2130772115,
            2130772116,
            2130772117,
            2130772118,
            2130772119,
            2130772120
    };
    /**
     * Portrait column count is at 0 and landscape at 1, item_margin sits at 2, and the four grid
     * paddings fill 3 to 6 in left, right, top, bottom order.
     */
    public static final int StaggeredGridView_column_count_landscape = 1;
    public static final int StaggeredGridView_column_count_portrait = 0;
    public static final int StaggeredGridView_grid_paddingBottom = 6;
    public static final int StaggeredGridView_grid_paddingLeft = 3;
    public static final int StaggeredGridView_grid_paddingRight = 4;
    public static final int StaggeredGridView_grid_paddingTop = 5;
    public static final int StaggeredGridView_item_margin = 2;
    /**
     * Two values, 2130772121 and 2130772122; as with ListView, the trailing comma adds no element,
     * so the length is 2.
     */
    public static final int[] Themes = {
            2130772121,
            2130772122,
    };
    /**
     * Themes_SliderStyle (0) selects 2130772121 and Themes_PagerIndicatorStyle (1) selects
     * 2130772122.
     */
    public static final int Themes_PagerIndicatorStyle = 1;
    public static final int Themes_SliderStyle = 0;
    /**
     * Single-element array holding 2130772123. From here to the end of the file the arrays abut
     * with no gaps.
     */
    public static final int[] UniversalMediaController = {
            2130772123
    };
    /**
     * Index 0 is the only valid position in UniversalMediaController.
     */
    public static final int UniversalMediaController_uvv_scalable = 0;
    /**
     * Two values, 2130772124 and 2130772125.
     */
    public static final int[] UniversalVideoView = {
            2130772124,
            2130772125
    };
    /**
     * uvv_fitXY (0) selects 2130772124 and uvv_autoRotation (1) selects 2130772125.
     */
    public static final int UniversalVideoView_uvv_autoRotation = 1;
    public static final int UniversalVideoView_uvv_fitXY = 0;
    /**
     * Sixty-six values, 2130772126 to 2130772191, by far the largest array; the 66 View_ constants
     * below cover indices 0 to 65, one each.
     */
    public static final int[] View = {
            2130772126,
            2130772127,
            2130772128,
            2130772129,
            2130772130,
            2130772131,
            2130772132,
            2130772133,
            2130772134,
            2130772135,
            2130772136,
            2130772137,
            2130772138,
            2130772139,
            2130772140,
            2130772141,
            2130772142,
            2130772143,
            2130772144,
            2130772145,
            2130772146,
            2130772147,
            2130772148,
            2130772149,
            2130772150,
            2130772151,
            2130772152,
            2130772153,
            2130772154,
            2130772155,
            2130772156,
            2130772157,
            2130772158,
            2130772159,
            2130772160,
            2130772161,
            2130772162,
            2130772163,
            2130772164,
            2130772165,
            2130772166,
            2130772167,
            2130772168,
            2130772169,
            2130772170,
            2130772171,
            2130772172,
            2130772173,
            2130772174,
            2130772175,
            2130772176,
            2130772177,
            2130772178,
            2130772179,
            2130772180,
            2130772181,
            2130772182,
            2130772183,
            2130772184,
            2130772185,
            2130772186,
            2130772187,
            2130772188,
            2130772189,
            2130772190,
            2130772191
    };
    /**
     * Related names sit in runs of adjacent indices: padding 4 to 10, scroll settings 14 to 26,
     * nextFocus 30 to 34, and translation, pivot, rotation and scale 50 to 58. View_translationX
     * at 50 selects 2130772176, and View_accessibilityFocusable at 65 is the final slot,
     * 2130772191.
     */
    public static final int View_accessibilityFocusable = 65;
    public static final int View_alpha = 49;
    public static final int View_clickable = 35;
    public static final int View_contentDescription = 46;
    public static final int View_drawingCacheQuality = 39;
    public static final int View_duplicateParentState = 41;
    public static final int View_fadeScrollbars = 17;
    public static final int View_fadingEdge = 27;
    public static final int View_fadingEdgeLength = 29;
    public static final int View_filterTouchesWhenObscured = 38;
    public static final int View_fitsSystemWindows = 13;
    public static final int View_focusable = 11;
    public static final int View_focusableInTouchMode = 12;
    public static final int View_hapticFeedbackEnabled = 45;
    public static final int View_id = 0;
    public static final int View_importantForAccessibility = 64;
    public static final int View_isScrollContainer = 16;
    public static final int View_keepScreenOn = 40;
    public static final int View_layerType = 60;
    public static final int View_layoutDirection = 61;
    public static final int View_longClickable = 36;
    public static final int View_minHeight = 42;
    public static final int View_minWidth = 43;
    public static final int View_nextFocusDown = 33;
    public static final int View_nextFocusForward = 34;
    public static final int View_nextFocusLeft = 30;
    public static final int View_nextFocusRight = 31;
    public static final int View_nextFocusUp = 32;
    public static final int View_onClick = 47;
    public static final int View_overScrollMode = 48;
    public static final int View_padding = 4;
    public static final int View_paddingBottom = 8;
    public static final int View_paddingEnd = 10;
    public static final int View_paddingLeft = 5;
    public static final int View_paddingRight = 7;
    public static final int View_paddingStart = 9;
    public static final int View_paddingTop = 6;
    public static final int View_requiresFadingEdge = 28;
    public static final int View_rotation = 54;
    public static final int View_rotationX = 55;
    public static final int View_rotationY = 56;
    public static final int View_saveEnabled = 37;
    public static final int View_scaleX = 57;
    public static final int View_scaleY = 58;
    public static final int View_scrollX = 2;
    public static final int View_scrollY = 3;
    public static final int View_scrollbarAlwaysDrawHorizontalTrack = 25;
    public static final int View_scrollbarAlwaysDrawVerticalTrack = 26;
    public static final int View_scrollbarDefaultDelayBeforeFade = 19;
    public static final int View_scrollbarFadeDuration = 18;
    public static final int View_scrollbarSize = 20;
    public static final int View_scrollbarStyle = 15;
    public static final int View_scrollbarThumbHorizontal = 21;
    public static final int View_scrollbarThumbVertical = 22;
    public static final int View_scrollbarTrackHorizontal = 23;
    public static final int View_scrollbarTrackVertical = 24;
    public static final int View_scrollbars = 14;
    public static final int View_soundEffectsEnabled = 44;
    public static final int View_tag = 1;
    public static final int View_textAlignment = 63;
    public static final int View_textDirection = 62;
    public static final int View_transformPivotX = 52;
    public static final int View_transformPivotY = 53;
    public static final int View_translationX = 50;
    public static final int View_translationY = 51;
    public static final int View_verticalScrollbarPosition = 59;
    /**
     * Ten values, 2130772192 to 2130772201, directly after View's last value; these are the
     * highest values in the file.
     */
    public static final int[] ViewGroup = {
            2130772192,
            2130772193,
            2130772194,
            2130772195,
            2130772196,
            2130772197,
            2130772198,
            2130772199,
            2130772200,
            2130772201
    };
    /**
     * Indices run from 0 to 9: animateLayoutChanges at 0 selects 2130772192 and splitMotionEvents
     * at 9 selects 2130772201.
     */
    public static final int ViewGroup_addStatesFromChildren = 7;
    public static final int ViewGroup_alwaysDrawnWithCache = 6;
    public static final int ViewGroup_animateLayoutChanges = 0;
    public static final int ViewGroup_animationCache = 4;
    public static final int ViewGroup_clipChildren = 1;
    public static final int ViewGroup_clipToPadding = 2;
    public static final int ViewGroup_descendantFocusability = 8;
    public static final int ViewGroup_layoutAnimation = 3;
    public static final int ViewGroup_persistentDrawingCache = 5;
    public static final int ViewGroup_splitMotionEvents = 9;
}
