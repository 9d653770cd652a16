/*
 * Shows the store home screen: a pull-to-refresh list whose header is a banner slider, under a
 * title bar with a cart button and count. onCreateView builds the views, then posts
 * StoreHomeDelayedLoad. Its loadData call sends a GET that StoreHomeResponseHandler answers by
 * resetting the countdown clock, rebuilding rows in fillData and rebuilding sliders in showBanner.
 * Each onResume also requests the cart count, which CartCountResponseHandler writes to the title
 * bar. Helper classes reach into package-visible fields such as pullRefreshList, cache and
 * titleBar, so those must be set before any reply arrives.
 */
package com.ixlelor.artgoer.business.store;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.haarman.listviewanimations.itemmanipulation.OnDismissCallback;
import com.haarman.listviewanimations.itemmanipulation.SwipeDismissAdapter;
import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.HomeFeedAdapter;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsSpecialTopicsModel;
import com.ixlelor.artgoer.data.StoreVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreHomeFragment extends BaseFragment implements BaseSliderView.OnSliderClickListener, OnDismissCallback {
	private Runnable refreshTask = new StoreHomeDelayedLoad(this);
	protected PullToRefreshListView pullRefreshList;
	protected ListView listView;
	protected SliderLayout sliderLayout;
	/**
	 * Countdown clock from CountdownManager.getInstance(); the response handler sets it to the
	 * server's time with a zero offset, and onDestroyView stops it.
	 */
	CountdownManager cache;
	protected View bannerHeader;
	private HomeFeedAdapter adapter;
	/**
	 * Rows for HomeFeedAdapter, each a one-entry map whose Integer key tells which section piece
	 * the row is and whose value is its payload; it is created once in setupAdapter and afterwards
	 * only cleared or appended to.
	 */
	private List<HashMap<Integer, Object>> dataList;
	/**
	 * Replaced by showBanner; onSliderClick looks topics up here by slider position.
	 */
	protected List<GoodsSpecialTopicsModel> topicList = new ArrayList<GoodsSpecialTopicsModel>();

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflated without a parent, like the banner header, which becomes the list header in
		// setupAdapter.
		rootView = inflater.inflate(R.layout.fm_store_home, null, false);
		bannerHeader = inflater.inflate(R.layout.banner_layout, null, false);
		// Order matters: initListView needs bannerHeader to find the slider, and setupAdapter
		// needs the listView that initListView sets.
		initListView();
		initTitleBar();
		setupAdapter();
		showLoading();
		// The first load waits 500 ms behind the loading view and calls loadData(false), so
		// showBanner also configures the slider indicator that first time.
		handler.postDelayed(refreshTask, 500);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stops the countdown clock obtained in initListView when the view goes away.
		cache.stop();
	}

	private void initListView() {
		cache = CountdownManager.getInstance();
		pullRefreshList = (PullToRefreshListView) rootView.findViewById(R.id.itemlist);
		listView = pullRefreshList.getRefreshableView();
		// A zero-height divider plus a fully transparent selector color (alpha 0) hide both the
		// row separators and the press highlight.
		listView.setDivider(new ColorDrawable(Color.WHITE));
		listView.setDividerHeight(0);
		listView.setSelector(new ColorDrawable(0x00FFFFFF));
		// Only pull-down refresh is enabled; pull-up and scroll loading stay off.
		pullRefreshList.setPullLoadEnabled(false);
		pullRefreshList.setPullRefreshEnabled(true);
		pullRefreshList.setScrollLoadEnabled(false);
		StoreHomeRefreshListener refreshListener = new StoreHomeRefreshListener(this);
		pullRefreshList.setOnRefreshListener(refreshListener);
		sliderLayout = (SliderLayout) bannerHeader.findViewById(R.id.slider);
	}

	private void initTitleBar() {
		titleBar = (BaseTitlebar) rootView.findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.store_titlebar);
		titleBar.setRightButton(R.drawable.shopping_cart, new StoreHomeCartClickListener(this));
	}

	void loadData(boolean isRefresh) {
		ApiRequestParams params = new ApiRequestParams();
		// The URL and query come from ApiRequestParams, and the full request with its query is
		// logged before the GET.
		String url = params.getStoreHomeUrl();
		Logger.verbose("商城首页：" + url + "?" + params.toString());
		// isRefresh rides on the handler so the reply can tell fillData whether to clear existing
		// rows and showBanner whether to skip one-time setup.
		StoreHomeResponseHandler handler_ = new StoreHomeResponseHandler(this, isRefresh);
		HttpHelper.getClient().get(url, params, handler_);
	}

	private void loadCartCount() {
		ApiRequestParams params = new ApiRequestParams();
		// Sent on every onResume, so the cart badge is updated after returning from the cart or
		// login screens.
		String url = params.getCartsShowNumUrl();
		Logger.verbose("购物车数量：" + url + "?" + params.toString());
		CartCountResponseHandler handler = new CartCountResponseHandler(this);
		HttpHelper.getClient().get(url, params, handler);
	}

	private void setupAdapter() {
		// The banner header is added before setAdapter, since older ListView versions reject
		// headers added after an adapter is set.
		listView.addHeaderView(bannerHeader);
		dataList = new ArrayList<HashMap<Integer, Object>>();
		adapter = new HomeFeedAdapter(context, dataList);
		// HomeFeedAdapter is wrapped for swipe-dismiss, which calls back onDismiss, and then for
		// bottom-in animation, which needs setAbsListView before the list uses it.
		SwipeDismissAdapter swipeAdapter = new SwipeDismissAdapter(adapter, this);
		SwingBottomInAnimationAdapter animationAdapter = new SwingBottomInAnimationAdapter(swipeAdapter);
		animationAdapter.setAbsListView(listView);
		listView.setAdapter(animationAdapter);
	}

	protected void showBanner(List<GoodsSpecialTopicsModel> banner, boolean isRefresh) {
		// The full list is kept even when only the first nine become sliders, so click positions
		// map straight into it.
		this.topicList = banner;
		sliderLayout.removeAllSliders();
		// at most 9 banners are shown
		int size = 0;
		// Example: 12 topics give size 9 and sliders with extras 0 to 8; 4 topics give size 4.
		if (banner.size() > 9) {
			size = 9;
		} else {
			size = banner.size();
		}
		for (int i = 0; i < size; i++) {
			TextSliderView sliderView = new TextSliderView(context);
			sliderView.description(banner.get(i).name).image(ArtGoerApplication.buildThumbnailUrl(banner.get(i).picUrl, 750, 400)).setScaleType(BaseSliderView.ScaleType.CenterCrop).setOnSliderClickListener(this);
			// Each slider carries its index under extra, which onSliderClick reads back to pick
			// the topic.
			sliderView.bundle(new Bundle());
			sliderView.getBundle().putInt("extra", i);
			sliderLayout.addSlider(sliderView);
		}
		// The transformer, indicator style and custom indicator are set only on the first,
		// non-refresh load; a refresh just swaps the sliders.
		if (!isRefresh) {
			Logger.verbose("设置Banner");
			sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
			sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
			sliderLayout.setCustomIndicator((PagerIndicator) bannerHeader.findViewById(R.id.custom_indicator));
			sliderLayout.getPagerIndicator().setIndicatorStyleResource(R.drawable.selected_point, R.drawable.selectedun_point);
		}
		// With no topics the slider collapses to zero height; the else branch restores the height,
		// so the banner reappears when a later load brings topics.
		if (size == 0) {
			ViewGroup.LayoutParams layoutParams = sliderLayout.getLayoutParams();
			layoutParams.height = 0;
			sliderLayout.setLayoutParams(layoutParams);
		} else {
			if (!isRefresh) {
				sliderLayout.setCurrentPosition(0);
				sliderLayout.setDuration(8000);
			}
			ViewGroup.LayoutParams layoutParams = sliderLayout.getLayoutParams();
			// Height keeps an 8:15 ratio to screen width: on a 1080 px screen, 1080 * 8 = 8640 and
			// 8640 / 15 = 576 px. Multiplying first matters, since 8 / 15 alone is 0 in integer
			// math.
			layoutParams.height = DisplayUtil.getScreenWidth(context) * 8 / 15;
			sliderLayout.setLayoutParams(layoutParams);
		}
	}

	@Override
	public void onDismiss(AbsListView listView, int[] reverseSortedPositions) {
	}

	void fillData(StoreVoModel model, boolean isRefresh) {
		// A refresh starts from an empty list; otherwise rows are appended after whatever is
		// already there.
		if (isRefresh) {
			dataList.clear();
		}
		// 服务器当前时间
		Logger.verbose("当前时间" + model.now);
		// Categories get one row whenever the list is non-null, even if it is empty, unlike the
		// sections below, which also require items.
		if (model.GoodsCategoriesList != null) {
			HashMap<Integer, Object> map0 = new HashMap<Integer, Object>();
			map0.put(0, model.GoodsCategoriesList);
			dataList.add(map0);
		}
		// 促销商品
		if (model.salePromotionList != null && model.salePromotionList.size() > 0) {
			// title
			HashMap<Integer, Object> map0 = new HashMap<Integer, Object>();
			map0.put(1, "");
			dataList.add(map0);
			// The loop runs once, so only the promotion item at index 0 becomes a row after the
			// heading.
			for (int i = 0; i < 1; i++) {
				HashMap<Integer, Object> map01 = new HashMap<Integer, Object>();
				map01.put(2, model.salePromotionList.get(i));
				dataList.add(map01);
			}
		}
		// 艺术衍生
		if (model.derivativeList != null && model.derivativeList.size() > 0) {
			// This section and the customize one each add three rows: a heading, one row holding
			// the whole list, and a closing row keyed 9.
			HashMap<Integer, Object> map0 = new HashMap<Integer, Object>();
			map0.put(3, "");
			dataList.add(map0);
			HashMap<Integer, Object> map0_briving = new HashMap<Integer, Object>();
			map0_briving.put(4, model.derivativeList);
			dataList.add(map0_briving);
			HashMap<Integer, Object> map0_briving1 = new HashMap<Integer, Object>();
			map0_briving1.put(9, "");
			dataList.add(map0_briving1);
		}

		// 艺术狗定制
		if (model.customizeList != null && model.customizeList.size() > 0) {
			HashMap<Integer, Object> map1 = new HashMap<Integer, Object>();
			map1.put(5, "");
			dataList.add(map1);
			HashMap<Integer, Object> map1_briving = new HashMap<Integer, Object>();
			map1_briving.put(6, model.customizeList);
			dataList.add(map1_briving);
			HashMap<Integer, Object> map1_briving1 = new HashMap<Integer, Object>();
			map1_briving1.put(9, "");
			dataList.add(map1_briving1);
		}
		// 艺术品
		if (model.artList != null && model.artList.size() > 0) {
			HashMap<Integer, Object> map2 = new HashMap<Integer, Object>();
			map2.put(7, "");
			dataList.add(map2);
			// Art items get a row each, so three artworks add four rows counting the heading.
			for (int i = 0; i < model.artList.size(); i++) {
				HashMap<Integer, Object> map01 = new HashMap<Integer, Object>();
				map01.put(8, model.artList.get(i));
				dataList.add(map01);
			}
		}
		// dataList was changed in place, so the adapter only needs notifying, not replacing.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsUtil.onPageStart(context, "商城");
		if (sliderLayout != null) {
			// Auto-cycling resumes here and is stopped in onStop and again in onDetach.
			sliderLayout.startAutoCycle();
		}
		loadCartCount();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (sliderLayout != null) {
			sliderLayout.stopAutoCycle();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		AnalyticsUtil.onPageEnd(context, "商城");
		ArtGoerApplication.changePlayMode(1);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (sliderLayout != null)
			sliderLayout.stopAutoCycle();
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
		AnalyticsUtil.onEventByResIds(context, R.string.um4_0_baidu_click_2, R.string.um4_0_baidu_click_2_str);
		// The index stored by showBanner selects the topic, whose id and name open the
		// special-topic page.
		int extra = slider.getBundle().getInt("extra");
		GoodsSpecialTopicsModel itemModel = topicList.get(extra);
		int specialId = itemModel.id;
		String specialTitle = itemModel.name;
		ActivityNavigator.openSpecial(getActivity(), specialId, specialTitle);
	}
}
