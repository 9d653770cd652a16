/*
 * Offers to delete a work on long press, but only when the activity reports it is showing the
 * user's own profile.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.ui.popwindow.ScreenWidthDialog;

class MySpecialItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final MySpecialActivity	activity;
	
	
	
	MySpecialItemLongClickListener(MySpecialActivity activity)
	{
		this.activity = activity;
	}
	
	

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id)
	{
		if (activity.isOwnProfile())
		{
			// The popup and its text are created once and then reused. Its buttons are rebound on
			// each long press so that the confirm listener carries the newly pressed position.
			if (activity.popWindow == null)
			{
				activity.popWindow = new ScreenWidthDialog(activity, R.layout.pop_delete_dialog);
				activity.popWindow.setTextById(R.id.textContent, "你确定需要删除该作品？");
			}
			activity.popWindow.setClickListenerById(R.id.yesBtn, new MySpecialDeleteConfirmListener(this, position));
			activity.popWindow.setClickListenerById(R.id.noBtn, new MySpecialDeleteCancelListener(this));
			activity.popWindow.showAtCenter(view);
			// Returning true consumes the long press. Returning false lets it be handled as usual.
			return true;
		}
		return false;
	}
}
