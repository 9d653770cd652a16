/*
 * Asks for confirmation before deleting one topic. A click shows the activity's shared popup,
 * whose yes and no buttons are rebound to listeners that carry this topic and the clicked view.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.ui.popwindow.ScreenWidthDialog;

class MyTopicDeleteClickListener implements View.OnClickListener
{
	final MyTopicActivity	activity;
	final TopicSecondModel	model;



	MyTopicDeleteClickListener(MyTopicActivity activity, TopicSecondModel model)
	{
		this.activity = activity;
		this.model = model;
	}
	
	

	public void showDeleteDialog(View view)
	{
		// The popup and its text are created once per activity. The button listeners are replaced
		// on each click, so the topic deleted is always the one clicked last.
		if (activity.popWindow == null)
		{
			activity.popWindow = new ScreenWidthDialog(activity, R.layout.pop_delete_dialog);
			activity.popWindow.setTextById(R.id.textContent, "你确定需要删除这条话题？");
		}
		activity.popWindow.setClickListenerById(R.id.yesBtn, new MyTopicDeleteConfirmListener(this, view));
		activity.popWindow.setClickListenerById(R.id.noBtn, new MyTopicDeleteCancelListener(this));
		activity.popWindow.showAtCenter(view);
	}



	@Override
	public void onClick(View v)
	{
		showDeleteDialog(v);
	}
}
