/*
 * Handles the topic page list request. Success fades out the empty layout and parses a Response2
 * of TopicInfoListModel with Gson. Unless isLoginFailure reports a failure, it passes
 * exhibitCommentVos to updateComments and topicVos to showRecommend; a login failure closes the
 * screen. A request failure shows the connect-fail message in the default empty view.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.TopicInfoListModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

class TopicListHandler extends AsyncHttpResponseHandler {

    final RichTextCommentActivity activity;

    /**
     * Set at construction and passed unchanged to both updateComments and showRecommend.
     */
    final boolean refresh;

    TopicListHandler(RichTextCommentActivity act, boolean rf) {

        activity = act;
        refresh = rf;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        try {
            activity.hideEmptyLayout();
            activity.setEmptyMessage(activity.getString(R.string.connect_fail));
            activity.showDefaultEmptyView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        activity.fadeOutEmptyLayout(100);
        String json = new String(responseBody);
        Gson gson = new Gson();
        Type type = new TopicListTypeToken(this).getType();
        Response2<TopicInfoListModel> res = gson.fromJson(json, type);
        if (!res.isLoginFailure(activity)) {
            // 数据获取成功(登录成功)
            activity.updateComments(res.getResult().exhibitCommentVos, refresh);
            // 推荐一部分展开推荐阅读
            activity.showRecommend(res.getResult().topicVos, refresh);
        } else {
            activity.finish();
        }
    }
}
