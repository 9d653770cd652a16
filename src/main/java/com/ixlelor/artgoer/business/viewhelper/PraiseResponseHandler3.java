/*
 * Applies a praise or unpraise result to the shared topic model and to the counter view of
 * TopicDetailViewHelper. The request carried the old flag, so on status "200" the handler flips
 * the flag and moves the count to match. Status "1001" opens the login screen instead.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class PraiseResponseHandler3 extends AsyncHttpResponseHandler {

    final TopicDetailViewHelper owner;
    final TopicSecondModel topic;

    PraiseResponseHandler3(TopicDetailViewHelper helper, TopicSecondModel model) {
        owner = helper;
        topic = model;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        try {
            String jsonDataStr = new String(bytes);
            Logger.verbose("添加和取消" + jsonDataStr);

            JSONObject jsonData = new JSONObject(jsonDataStr);
            String status = jsonData.getString("status");
            if (status.equals("200")) {
                // Example: flag 1 with count 10 becomes flag 0 with count 9, and flag 0 with count
                // 10 becomes 1 with 11. Any flag other than 1 becomes 1.
                topic.isTopicParise = topic.isTopicParise == 1 ? 0 : 1;
                if (topic.isTopicParise == 1) {
                    topic.praiseNum++;
                } else {
                    topic.praiseNum--;
                }
                // The count text is written directly, then updatePraiseState restyles the icon
                // from the new flag.
                owner.praiseView.setText(topic.praiseNum + "");
                owner.updatePraiseState(topic.isTopicParise);
            } else if (status.equals("1001")) {
                ActivityNavigator.openLogin(owner.context);
            }

        } catch (JSONException e) {
            // A body that is not JSON or has no status leaves both model and view unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        // Failure only logs, with a guard for a null body. The model keeps its old flag, so the
        // next tap sends the same toggle again.
        Logger.warn("添加喜欢失败" + (bytes != null ? new String(bytes) : ""));
    }
}
