/*
 * Mirrors a ViewPager as a row of equal-width text tabs inside a horizontal scroll view.
 * setViewPager must come before notifyDataSetChanged, which reads the pager's adapter to rebuild
 * the tabs. TabClickListener turns the pager on a tab click, and TabPageChangeListener calls
 * selectTab on page changes. currentPosition drives both the tab text colours in updateTabStyles
 * and the indicator bar drawn in onDraw.
 */
package com.ixlelor.artgoer.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 分页标签条：每页一个标签（标题来自适配器），点击标签翻页，选中的标签换色并在下方画指示线
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private final LinearLayout tabsContainer;
	private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	ViewPager pager;
	OnPageSelectedListener pageListener;
	/**
	 * Index of the marked tab; if it is past the last tab, no tab is coloured as selected and no
	 * indicator is drawn.
	 */
	int currentPosition;
	private int textColor = 0xFF949494;
	private int selectedTextColor = 0xFF000000;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		// HorizontalScrollView is a ViewGroup, which skips onDraw by default; without this the
		// indicator is never drawn.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicatorPaint.setColor(selectedTextColor);
	}

	public void setTextColorResource(int resId) {
		textColor = getResources().getColor(resId);
		updateTabStyles();
	}

	public void setSelectedTextColorResource(int resId) {
		selectedTextColor = getResources().getColor(resId);
		indicatorPaint.setColor(selectedTextColor);
		updateTabStyles();
	}

	public void setViewPagerStateListener(OnPageSelectedListener listener) {
		this.pageListener = listener;
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.addOnPageChangeListener(new TabPageChangeListener(this));
		notifyDataSetChanged();
	}

	public void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			CharSequence title = adapter.getPageTitle(i);
			tab.setText(title == null ? "" : title);
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(15);
			tab.setOnClickListener(new TabClickListener(this, i));
			// Width 0 with weight 1 gives every tab the same share of the row.
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
		// Marks the pager's current page here, since adding the listener fires no page change for
		// it.
		currentPosition = pager.getCurrentItem();
		updateTabStyles();
	}

	void selectTab(int position) {
		currentPosition = position;
		updateTabStyles();
		invalidate();
	}

	private void updateTabStyles() {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			((TextView) tabsContainer.getChildAt(i)).setTextColor(i == currentPosition ? selectedTextColor : textColor);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		View tab = tabsContainer.getChildAt(currentPosition);
		if (tab != null) {
			// The bar is 2 dp tall along the bottom edge, e.g. 6 px at density 3, and spans the
			// marked tab from its left to its right.
			float h = 2 * getResources().getDisplayMetrics().density;
			canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), indicatorPaint);
		}
	}
}
