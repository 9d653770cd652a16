/*
 * Switches the activity's view pager to its third page when the tab view is clicked.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MyProjectTab2ClickListener implements View.OnClickListener
{
	final MyProjectActivity	activity;
	
	
	
	MyProjectTab2ClickListener(MyProjectActivity activity)
	{
		this.activity = activity;
	}
	
	

	@Override
	public void onClick(View v)
	{
		activity.viewPager.setCurrentItem(2);
	}
}
