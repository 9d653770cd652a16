/*
 * A click calls UmengAttentListActivity.markAllRead; no list reload is started here.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

/** 标记全部已读 */
class UmengAttentRefreshListener implements View.OnClickListener {

	final UmengAttentListActivity activity;

	UmengAttentRefreshListener(UmengAttentListActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.markAllRead();
	}

}
