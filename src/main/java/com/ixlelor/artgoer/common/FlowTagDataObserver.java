/*
 * Registered by FlowTagLayout.setAdapter; every onChanged from the adapter rebuilds all tag views
 * and their click listeners through reloadTags.
 */
package com.ixlelor.artgoer.common;

import android.database.DataSetObserver;

/**
 * The tag adapter's data changed: the layout builds its tag views again.
 */
class FlowTagDataObserver extends DataSetObserver {
	final FlowTagLayout layout;

	FlowTagDataObserver(FlowTagLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onChanged() {
		layout.reloadTags();
	}
}
