/*
 * Sets up the found screen's header. It measures the sticky view and caches its heights in static
 * fields, wires the search, back and class buttons to listener classes, and creates a city filter
 * dialog linked back to this fragment. Bundles delivered to onSelected are passed on to listener
 * when one is set.
 */
package com.ixlelor.artgoer.business.found;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.CustomViewPager;
import com.ixlelor.artgoer.common.PagerSlidingTabStrip;
import com.ixlelor.artgoer.core.intf.BundleListener;
import com.ixlelor.artgoer.ui.popwindow.CityFilterDialog;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class FoundFragment extends BaseFragment {
	private LinearLayout frameLayout;
	private CustomViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	private LinearLayout stickyView;
	private HostCallback adapter;
	BundleListener listener;
	private ImageView backButton;
	private View searchView;
	private ImageView classButton;
	CityFilterDialog popWindow;
	public List<Fragment> fragments;
	public static int stickyChildHeight = 0;
	public static int stickyHeight = 0;
	private Runnable refreshTask;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater
				.inflate(R.layout.fm_found_tabs, container, false);

		initViews();
		initSearchAndPopWindow();
		// Scrolls frameLayout's content by minus 40 dp, converted to pixels for the current
		// density, so that the content sits 40 dp lower in the frame.
		frameLayout.scrollBy(0, -DisplayUtil.dp2px(activity, 40.0F));
		return rootView;
	}

	private void initSearchAndPopWindow() {
		ShowPopupClickListener onClickLister = new ShowPopupClickListener(this);
		popWindow = CityFilterDialog.create(activity);
		popWindow.setFragment(this);
		classButton.setOnClickListener(onClickLister);
	}

	private void initViews() {
		fragments = new ArrayList<Fragment>();
		frameLayout = (LinearLayout) rootView.findViewById(R.id.frame);
		viewPager = (CustomViewPager) rootView.findViewById(R.id.viewpager);
		tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
		backButton = (ImageView) rootView.findViewById(R.id.btn_back);
		classButton = (ImageView) rootView.findViewById(R.id.btn_class);
		stickyView = (LinearLayout) rootView.findViewById(R.id.sticky_view);
		
		// measure(0, 0) passes an UNSPECIFIED MeasureSpec on both axes. The heights read below are
		// therefore the view's wanted sizes, not its laid-out sizes, and they are known before the
		// first layout pass.
		stickyView.measure(0, 0);
		searchView = rootView.findViewById(R.id.search);

		stickyHeight = stickyView.getMeasuredHeight();
		// Reads only the first child, so the sticky view must have at least one child.
		stickyChildHeight = stickyView.getChildAt(0).getMeasuredHeight();
		searchView.setOnClickListener(new ShareClickListener(this));
		backButton.setOnClickListener(new CloseClickListener(this));
		adapter = new FoundWorkHostCallback(this);
	}



	@Override
	public void onSelected(Bundle event) {
		super.onSelected(event);
		// With no listener set, the event goes only to the base class.
		if (listener != null) {
			listener.onBundleReady(event);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (fragments.size() == 0)
			handler.postDelayed(refreshTask, 400L);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		
	}

}
