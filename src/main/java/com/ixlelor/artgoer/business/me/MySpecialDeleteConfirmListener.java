/*
 * Closes the delete popup, then asks the activity to delete the work at the position that was
 * captured when the item was long-pressed.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MySpecialDeleteConfirmListener implements View.OnClickListener
{
	final MySpecialItemLongClickListener	parent;
	final int								position;



	MySpecialDeleteConfirmListener(MySpecialItemLongClickListener parent, int position)
	{
		this.parent = parent;
		this.position = position;
	}
	
	

	@Override
	public void onClick(View v)
	{
		parent.activity.popWindow.dismiss();
		parent.activity.deleteWork(position);
	}
}
