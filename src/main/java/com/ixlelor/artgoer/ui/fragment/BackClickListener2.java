package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

/**
 * The back button finishes the host activity.
 */
class BackClickListener2 implements View.OnClickListener {
	final LikeListFragment f;

	BackClickListener2(LikeListFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		f.getActivity().finish();
	}
}
