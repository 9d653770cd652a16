/*
 * Handles taps on the send-topic media grid, whose list mixes String placeholder entries with
 * PublishIamgeBean items. A String entry opens the choose dialog. A video bean opens the player,
 * preferring the uploaded remote MP4 and falling back to the local file while no remote path is
 * set. Any other bean opens the local image viewer at the tapped position.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.data.LiveUserPlayLine;
import com.ixlelor.artgoer.data.PublishIamgeBean;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.StringUtils;

class ImageGridItemClickListener implements AdapterView.OnItemClickListener {

	final SendTopicActivity activity;
	
	ImageGridItemClickListener(SendTopicActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.selectedItems.get(position) instanceof String) {
			
			activity.showChooseDialog();
			
		} else if (((PublishIamgeBean) activity.selectedItems.get(position)).isVideo()) {
			
			LiveUserPlayLine line = new LiveUserPlayLine();
			// An empty remote path means the upload has not filled it in yet, so the local MP4 is
			// played instead.
			if (StringUtils.isEmpty(((PublishIamgeBean) activity.selectedItems.get(position)).getMp4RemotePath())) {
				line.origUrl = ((PublishIamgeBean) activity.selectedItems.get(position)).getMp4LocalPath();
			} else {
				line.origUrl = ((PublishIamgeBean) activity.selectedItems.get(position)).getMp4RemotePath();
			}
			line.fileName = "";
			line.isDetele = true;
			ActivityNavigator.openLivePlay(activity, line);
			
		} else {
			
			// drop the "add" placeholder entry before previewing the images
			activity.selectedItems.remove("添加");
			// The removal changes selectedItems itself, and the tapped position is passed on
			// unchanged.
			ActivityNavigator.openLocalImages(activity, activity.selectedItems, position);
		}
	}
	
}
