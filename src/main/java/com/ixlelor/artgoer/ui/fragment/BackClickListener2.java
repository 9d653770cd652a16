/*
 * Back-button handler for LikeListFragment's title bar that finishes the activity hosting the
 * fragment.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
	final LikeListFragment fragment;

	BackClickListener2(LikeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}
}
