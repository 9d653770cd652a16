/*
 * Handles the upload reply for one return image bean: success stores the server path from the
 * reply on the bean, failure removes the bean from the activity's selected items; both refresh the
 * grid adapter.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.PublishIamgeBean;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class SubmitReturnCallback extends AsyncHttpResponseHandler {
  final ReasonReturnActivity activity;
  final PublishIamgeBean bean;

  SubmitReturnCallback(final ReasonReturnActivity activity, final PublishIamgeBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    // Any exception while removing or refreshing is printed and ignored.
    try {
      activity.selectedItems.remove(bean);
      activity.adapter.notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    String strs = new String(responseBody);

    Logger.verbose("上传退货图片str: " + strs);

    Type type = new PicturePathTypeToken(this).getType();

    Response2<String> response2 = new Gson().fromJson(strs, type);

    // The path is read from the reply's result field.
    bean.setRemotePath(response2.getResult());

    activity.adapter.notifyDataSetChanged();
  }
}
