/*
 * Lets a touch-driven helper hide or show the title bar: the helper is built from the title bar
 * after the parent creates the view, and touch events from the main activity are passed to it.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.core.util.HideTitleManager;

public class ArtgoerRecommendHideTitleFm extends BaseArtgoerRecommendFm implements MainActivity.MyOnTouchListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mHideTitleManager = HideTitleManager.newInstant(mFragmentActivity, mTitleBar);
		return view;
	}

	private HideTitleManager mHideTitleManager;
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Returns false, leaving the touch unhandled, before onCreateView has made the helper.
		return mHideTitleManager == null ? false : mHideTitleManager.dispatchTouchEvent(ev);
	}
	
}
