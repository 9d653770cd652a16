/*
 * Switches the activity's view pager to its first page when the tab view is clicked.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MyProjectTab0ClickListener implements View.OnClickListener
{
	final MyProjectActivity	activity;
	
	
	
	MyProjectTab0ClickListener(MyProjectActivity activity)
	{
		this.activity = activity;
	}
	
	

	@Override
	public void onClick(View v)
	{
		activity.viewPager.setCurrentItem(0);
	}
}
