/*
 * Disables the clicked delete view, closes the popup, then has the activity delete the topic held
 * by the parent listener.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MyTopicDeleteConfirmListener implements View.OnClickListener
{
	final MyTopicDeleteClickListener	parent;
	final View							view;



	MyTopicDeleteConfirmListener(MyTopicDeleteClickListener parent, View view)
	{
		this.parent = parent;
		this.view = view;
	}

	

	@Override
	public void onClick(View v)
	{
		view.setEnabled(false);
		parent.activity.popWindow.dismiss();
		parent.activity.deleteTopic(view, parent.model);
	}
}
