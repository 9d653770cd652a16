/*
 * Closes the activity's shared delete popup, reached through the long-click listener, and deletes
 * nothing.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MySpecialDeleteCancelListener implements View.OnClickListener
{
	final MySpecialItemLongClickListener	parent;
	
	
	
	MySpecialDeleteCancelListener(MySpecialItemLongClickListener parent)
	{
		this.parent = parent;
	}
	
	

	@Override
	public void onClick(View v)
	{
		parent.activity.popWindow.dismiss();
	}
}
