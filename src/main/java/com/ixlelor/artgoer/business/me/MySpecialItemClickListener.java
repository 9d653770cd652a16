/*
 * Opens the works viewer at the tapped item. It passes the whole works list plus a WorksParams
 * that holds the tapped position and the total count.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.WorksParams;

class MySpecialItemClickListener implements AdapterView.OnItemClickListener
{
	final MySpecialActivity	activity;
	
	
	
	MySpecialItemClickListener(MySpecialActivity activity)
	{
		this.activity = activity;
	}
	
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		WorksParams parameters = new WorksParams();
		parameters.workCount = activity.works.size();
		parameters.position = position;
		ActivityNavigator.openWorksList(activity, activity.works, parameters);
	}
}
