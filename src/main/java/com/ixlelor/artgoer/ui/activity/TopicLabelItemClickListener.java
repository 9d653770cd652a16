/*
 * Receives item clicks from the topic label list but does nothing with them, so tapping a row has
 * no effect.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class TopicLabelItemClickListener implements AdapterView.OnItemClickListener {

	final TopicLabelByTuwenActivity activity;

	TopicLabelItemClickListener(TopicLabelByTuwenActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

}
