/*
 * Calls reload on the fragment given at construction for every click of the view it is attached
 * to.
 */
package com.ixlelor.artgoer.common;

import android.view.View;

/**
 * Click on the error or empty layout: the fragment loads again.
 */
class ReloadClickListener implements View.OnClickListener {
	BaseFragment fragment;

	ReloadClickListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.reload();
	}
}
