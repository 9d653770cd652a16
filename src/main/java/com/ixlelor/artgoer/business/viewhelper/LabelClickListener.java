/*
 * Opens the topic group home for the label currently bound to the holder. Clicks made before
 * bindLabel has stored a label do nothing.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.LableVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class LabelClickListener implements View.OnClickListener {
	final LabelViewHolder holder;

	LabelClickListener(LabelViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {

		if (holder.label != null) {
			ActivityNavigator
					.openTopicGroupHomeDefault(holder.context2,
							holder.label.id);
		}
	}

}
