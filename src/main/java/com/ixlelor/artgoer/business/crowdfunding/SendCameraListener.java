/*
 * Starts the camera to take a photo for the send-crowdfunding form. The photo is written to a
 * timestamp-named JPEG under an artgoer folder on external storage, and that path is recorded on
 * the activity.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * 拍照点击监听器
 *
 */
class SendCameraListener implements View.OnClickListener {

	final SendCrowdfundingActivity activity;
	
	SendCameraListener(SendCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		try{
			// Nothing happens when external storage is not mounted.
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
		    	File f = new File(Environment.getExternalStorageDirectory() + "/artgoer");
		        if(!f.exists()) {
		        	f.mkdir();
		        }
		        // The millisecond timestamp gives each shot a distinct file name, and both the
		        // bare name and the full path are kept on the activity for when the result comes
		        // back.
		        activity.pendingCameraPath = System.currentTimeMillis() + ".jpg";
		        activity.cameraPath = f.getAbsolutePath() + "/" +activity.pendingCameraPath;
		        File f1 = new File(activity.cameraPath);
		        if(f.exists() && !f1.exists()){
		              f1.createNewFile();  
		        }
		        Uri u = Uri.fromFile(f1);
		        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		        i.putExtra(MediaStore.EXTRA_OUTPUT, u);
		        // The photo result reaches the activity's onActivityResult under request code
		        // 10015.
		        activity.startActivityForResult(i, 10015);
			}
		} catch(Exception e) {
			// Any failure while creating the folder, the file or the intent is printed, and the
			// click has no further effect.
			e.printStackTrace();
		}
	}
}
