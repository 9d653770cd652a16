/*
 * Handles the reply to a submitted return request. A network failure shows the activity's error
 * state; a reply is parsed with Gson into a Response2 of String and its status decides the
 * outcome.
 */
package com.ixlelor.artgoer.business.store;

import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ReturnSubmitCallback extends AsyncHttpResponseHandler {
  final ReasonReturnActivity activity;

  ReturnSubmitCallback(final ReasonReturnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    activity.showNetworkError();
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    activity.hideEmptyLayout();

    String s = new String(responseBody);

    Logger.verbose("退货：" + s);

    Type type = new SubmitResultTypeToken(this).getType();

    Response2<String> response2 = new Gson().fromJson(s, type);

    // Status is compared as a string: "200" calls openArtistAuthQAWithType with type "return" and
    // closes this screen, "20014" shows the quantity-exceeded toast, and any other or missing
    // status shows the generic failure toast.
    if ("200".equals(response2.getStatus())) {
      ActivityNavigator.openArtistAuthQAWithType(activity, "return");
      activity.finish();

    } else if("20014".equals(response2.getStatus())) {
      Toast.makeText(activity, "退货数量超过购买数量", Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(activity, "申请退货失败", Toast.LENGTH_SHORT).show();
    }
  }
}
