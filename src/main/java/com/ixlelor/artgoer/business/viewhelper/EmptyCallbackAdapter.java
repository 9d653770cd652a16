/*
 * Share callback that ignores both success and failure; it only holds the topic view holder it was
 * made for.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.ixlelor.frame.util.ShareActionListener;

class EmptyCallbackAdapter implements ShareActionListener{
	final TopicViewHolder owner;
	EmptyCallbackAdapter(TopicViewHolder owner){
		this.owner = owner;
	}

	@Override
	public void onShareSuccess() {
	}

	@Override
	public void onShareFailure() {
	}

}
