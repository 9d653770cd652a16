/*
 * Click listener that forwards each click to the owning TopicViewHolder's share method.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class DelegatingClickListener2 implements View.OnClickListener {
	final TopicViewHolder owner;

	DelegatingClickListener2(TopicViewHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.share();
	}
}
