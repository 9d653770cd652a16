/*
 * Calls the holder's close callback on tap, or does nothing when setOnCloseListener was never
 * given one.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;

/**
 * 关闭按钮：交给持有者的关闭回调
 */
class HolderCloseClickListener implements View.OnClickListener {

	final LiveInfoHolder owner;

	HolderCloseClickListener(LiveInfoHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.closeListener != null) {
			owner.closeListener.call();
		}
	}
}
