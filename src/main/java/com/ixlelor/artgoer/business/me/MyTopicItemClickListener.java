/*
 * Opens the topic home screen for the tapped row, looking up the topic id by position in the
 * activity's topics list.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class MyTopicItemClickListener implements AdapterView.OnItemClickListener
{
	final MyTopicActivity	activity;
	
	
	
	MyTopicItemClickListener(MyTopicActivity activity)
	{
		this.activity = activity;
	}
	
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		ActivityNavigator.openHuatiHomeDefault(activity, activity.topics.get(position).id);
	}
}
