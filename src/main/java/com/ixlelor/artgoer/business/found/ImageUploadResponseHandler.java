/*
 * Handles the result of uploading one media bean. For type 1 the body is read with Gson and its
 * result string becomes the bean's remote path. Any other type reads data.videoUrl and
 * data.videoPicUrl into the bean and marks the activity as holding a video. On failure the bean is
 * removed from the selected items and hasVideo is cleared; both paths refresh the grid adapter.
 */
package com.ixlelor.artgoer.business.found;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.PublishIamgeBean;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;
import org.json.JSONObject;

class ImageUploadResponseHandler extends AsyncHttpResponseHandler {

	final SendTopicActivity activity;
	/**
	 * 1 means an image upload; any other value is handled as a video.
	 */
	final int type;
	final PublishIamgeBean bean;
	
	ImageUploadResponseHandler(SendTopicActivity activity, int type, PublishIamgeBean bean) {
		this.activity = activity;
		this.type = type;
		this.bean = bean;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		
		try {
			
			String str = new String(responseBody);
			Logger.verbose("上传图片: " + str);
			
			if (type == 1) {
				// From here the name type means the Gson type, shadowing the int field that the
				// check above already read.
				Type type = new UploadResponseTypeToken(this).getType();
				Response2<String> response = new Gson().fromJson(str, type);
				bean.setRemotePath(response.getResult());
			} else {
				JSONObject jb = new JSONObject(str);
				JSONObject info = jb.getJSONObject("data");
				bean.setMp4RemotePath(info.getString("videoUrl"));
				bean.setRemotePath(info.getString("videoPicUrl"));
				activity.hasVideo = true;
			}
			
			activity.imageAdapter.notifyDataSetChanged();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		try {
			activity.selectedItems.remove(bean);
			activity.imageAdapter.notifyDataSetChanged();
			activity.hasVideo = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
