package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * 图片列表项点击处理器
 *
 */
class SendImageItemClickListener implements AdapterView.OnItemClickListener {

	final SendCrowdfundingActivity activity;
	SendImageItemClickListener(SendCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A String entry is the "add" placeholder cell; any other entry is a chosen image that
		// opens in the viewer.
		if(activity.imageList.get(position) instanceof String){
			activity.showChooseImageDialog();
		}
		else {
			// the viewer pages images only: the add cell is put back on return (onResume)
			activity.imageList.remove("添加");
			ActivityNavigator.openLocalImages(activity, activity.imageList, position);
		}
	}
}
