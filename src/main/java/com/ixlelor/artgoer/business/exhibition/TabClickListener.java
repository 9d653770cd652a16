/*
 * Click handler that switches the search pager to its fixed tab index, after which the pager's
 * page-change callback checks the matching tab.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class TabClickListener implements View.OnClickListener {

	final SearchTabsFragment owner;

	final int tabIndex;

	TabClickListener(SearchTabsFragment owner, int tabIndex) {
		this.owner = owner;
		this.tabIndex = tabIndex;
	}

	@Override
	public void onClick(View v) {
		owner.pager.setCurrentItem(tabIndex);
	}

}
