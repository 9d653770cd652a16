/*
 * Handles the reply to a praise toggle sent by TopicViewHolder4.togglePraise. Only when the JSON
 * status is "200" does it flip the model's praise flag, adjust its count and refresh the holder's
 * praise view.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class PraiseResponseHandler8 extends AsyncHttpResponseHandler {
    final TopicViewHolder4 outer;
    final TopicSecondModel model;

    PraiseResponseHandler8(TopicViewHolder4 outer, TopicSecondModel model) {
        this.outer=outer;
        this.model=model;
    }

    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        // Failures are only logged, so the model and view keep their previous state.
        Logger.err("添加喜欢失败" + (responseBody == null ? "" : new String(responseBody)));
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String response = new String(responseBody);
            Logger.debug("添加和取消" + response);
            // A body that is not JSON, or that has no status key, throws JSONException; it is
            // caught below and the row stays unchanged.
            JSONObject json = new JSONObject(response);
            String status = json.getString("status");

            if(status.equals("200")){
                // Example: isTopicParise 0 with praiseNum 7 becomes 1 and 8, and a second success
                // returns them to 0 and 7.
                model.isTopicParise = model.isTopicParise == 1 ? 0 : 1;
                if (model.isTopicParise == 1) {
                    model.praiseNum = model.praiseNum + 1;

                } else {
                    model.praiseNum = model.praiseNum - 1;
                }
                outer.praiseView.setText(model.praiseNum + "");
                outer.updatePraise(model.isTopicParise);
            }else if(status.equals("1001")) {
                ActivityNavigator.openLogin(outer.context);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
