/*
 * Item click listener that the topic list fragment installs on its ListView, keeping that fragment
 * as its owner.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;
import android.widget.AdapterView;

class TopicItemClickListener2 implements AdapterView.OnItemClickListener {

	final TopicListFragment2 owner;
	
	TopicItemClickListener2(TopicListFragment2 owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

}
