/*
 * Item click listener for the organization home page list. Its handler has no body, so tapping a
 * row does nothing.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class HomePageItemClickListener implements AdapterView.OnItemClickListener {
	
	HomePageItemClickListener(OrganizationHomePageActivity activity) {
		this.activity = activity;
	}
	
	final OrganizationHomePageActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
