/*
 * Receives upload messages on the thread whose Looper it was created on, reads back the request
 * params, URL and image bean stored under req, url and bean, and calls sendPost with them and the
 * fixed value 3.
 */
package com.ixlelor.artgoer.business.store;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.PublishIamgeBean;

class UiHandler extends Handler {
  final ReasonReturnActivity activity;

  UiHandler(final ReasonReturnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    Bundle data = msg.getData();

    if (data != null) {
      ApiRequestParams         req = (ApiRequestParams) data.getSerializable("req");
      String                   url = data.getString("url");
      PublishIamgeBean element     = (PublishIamgeBean) data.getSerializable("bean");

      activity.sendPost(req, url, element, 3);

      Logger.verbose("收到消息");
    }
  }
}
