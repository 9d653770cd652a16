/*
 * Closes the activity's shared delete-topic popup, reached through the delete click listener, and
 * deletes nothing.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MyTopicDeleteCancelListener implements View.OnClickListener
{
	final MyTopicDeleteClickListener	parent;
	
	
	
	MyTopicDeleteCancelListener(MyTopicDeleteClickListener parent)
	{
		this.parent = parent;
	}
	
	

	@Override
	public void onClick(View v)
	{
		parent.activity.popWindow.dismiss();
	}
}
