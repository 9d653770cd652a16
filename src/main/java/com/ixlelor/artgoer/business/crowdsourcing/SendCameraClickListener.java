/*
 * Starts the camera app so it writes a photo into a new file under an artgoer folder on external
 * storage. It records the file name in cameraPath and the full path in photoPath on the activity,
 * so result handling can locate the picture.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

class SendCameraClickListener implements android.view.View.OnClickListener
{

	SendCameraClickListener(SendCrowdsourcingActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		try
		{
			// Only a "mounted" storage state goes on; any other state makes the tap do nothing.
			if(Environment.getExternalStorageState().equals("mounted"))
			{
				File directory = new File((new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()))).append("/artgoer").toString());
				if(!directory.exists())
					directory.mkdir();
				File file;
				Uri uri;
				Intent intent;
				// The name is the current time in milliseconds plus .jpg, e.g. 12345.jpg, so each
				// tap gets its own file unless two taps fall in the same millisecond.
				activity.cameraPath = (new StringBuilder(String.valueOf(System.currentTimeMillis()))).append(".jpg").toString();
				activity.photoPath = (new StringBuilder(String.valueOf(directory.getAbsolutePath()))).append("/").append(activity.cameraPath).toString();
				file = new File(activity.photoPath);
				if(directory.exists() && !file.exists())
					file.createNewFile();
				uri = Uri.fromFile(file);
				intent = new Intent("android.media.action.IMAGE_CAPTURE");
				// The "output" extra asks the camera app to store the image at this file URI; the
				// result returns under request code 10015.
				intent.putExtra("output", uri);
				activity.startActivityForResult(intent, 10015);
			}
		}
		catch(Exception e)
		{
			// A failure to create the file or launch the camera is only printed, and the tap has
			// no other effect.
			e.printStackTrace();
		}
	}

	final SendCrowdsourcingActivity activity;
}
