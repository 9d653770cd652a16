/*
 * Opens the default topic home screen for the topic this listener was built with, whichever view
 * was clicked.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class MyTopicDetailClickListener implements View.OnClickListener
{
	final MyTopicActivity	activity;
	final TopicSecondModel	model;
	
	
	
	MyTopicDetailClickListener(MyTopicActivity activity, TopicSecondModel model)
	{
		this.activity = activity;
		this.model = model;
	}
	
	

	@Override
	public void onClick(View v)
	{
		ActivityNavigator.openHuatiHomeDefault(activity, model.id);
	}
}
