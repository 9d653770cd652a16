/*
 * Runs on a background thread to get an upload URL for one picked return image from its local
 * file, then posts the URL, the request params and the image bean to the activity's handler8 in a
 * Bundle. The keys url, req and bean match the ones UiHandler reads back on its own thread.
 */
package com.ixlelor.artgoer.business.store;

import android.os.Bundle;
import android.os.Message;

import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.PublishIamgeBean;

import java.io.File;

class ImageUploadThread extends Thread {
  final ReasonReturnActivity activity;
  final ApiRequestParams params;
  final PublishIamgeBean bean;

  ImageUploadThread(final ReasonReturnActivity activity,
                    final ApiRequestParams params,
                    final PublishIamgeBean bean) {
    this.activity = activity;
    this.params = params;
    this.bean = bean;
  }

  @Override
  public void run() {

    String  url   = params.getArtistUploadImgUrl(new File(bean.getLocalPath()));

    Message message = Message.obtain();
    Bundle  data    = new Bundle();
    data.putString("url", url);
    data.putSerializable("req", params);
    data.putSerializable("bean", bean);
    message.setData(data);
    activity.handler8.sendMessage(message);
  }

}
