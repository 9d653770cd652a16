package com.ixlelor.artgoer.goods.tools;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import java.util.List;

/**
 * GListView's header: an image carousel as wide as the screen and as tall as wide. Pulling the
 * list down makes the header taller than the carousel; GListView springs it back.
 */
public class GListViewHeader extends LinearLayout {
	private CarouselView carousel;
	/** 0 while the header is no taller than the carousel, 1 once pulled past it. */
	private int state;

	public GListViewHeader(Context context) {
		super(context);
		int width = context.getResources().getDisplayMetrics().widthPixels;
		carousel = new CarouselView(context, null, width, false);
		addView(carousel, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, width));
	}

	public ViewPager getContent() {
		return carousel.getViewPager();
	}

	public int getVisiableHeight() {
		return carousel.getLayoutParams().height;
	}

	public void setVisiableHeight(int height) {
		if (height < 0) {
			height = 0;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) carousel.getLayoutParams();
		lp.height = height;
		carousel.setLayoutParams(lp);
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setAdViewPagerHandler(Handler handler) {
		carousel.setHandler(handler);
	}

	public void setImgUrls(List<String> urls) {
		carousel.setViewPagerViews(urls);
	}

	public void setOnClickItemImageListener(OnItemImageClickListener listener) {
		carousel.setOnClickItemImageListener(listener);
	}
}
