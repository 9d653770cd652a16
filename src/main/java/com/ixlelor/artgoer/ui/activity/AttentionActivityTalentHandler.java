/*
 * Loads the talents section of the attention screen. On success it ends the pull refresh, parses a
 * Response3 of UserModel, keeps at most five users under a "达人" header, appends them and refreshes
 * the adapter. Unlike the organization handler, it clears no existing items and calls nothing
 * afterward. A login failure shows the empty view, and a network failure shows the connection-fail
 * message.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.HeaderInfoModel;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

import org.apache.http.Header;

import java.util.ArrayList;

class AttentionActivityTalentHandler extends AsyncHttpResponseHandler {

    final AttentionActivity activity;

    AttentionActivityTalentHandler(AttentionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.hideEmptyLayout();
        activity.refreshList.onRefreshComplete();
        activity.setEmptyMessage(activity.getResources().getString(R.string.connect_fail));
        activity.showDefaultEmptyView();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String json = new String(responseBody);
        activity.refreshList.onRefreshComplete();
        // 获取当前关注大师列表用户数据
        Response3<UserModel> response = JSON.parseObject(
                json,
                new AttentionActivityTalentTypeReference(this)
        );
        if (!response.isLoginFailure(activity)) {
            HeaderInfoModel headerInfoModel = new HeaderInfoModel();
            headerInfoModel.title = "达人";
            headerInfoModel.visible = true;
            headerInfoModel.moreClickListener = new AttentionTalentMoreClickListener(this);
            activity.users = response.getData();
            // A null data list is replaced by an empty one so the size check and append can run.
            if (activity.users == null) {
                activity.users = new ArrayList<UserModel>();
            }
            // This is the same five-row cap as the organization section: seven users keep the
            // first five with visible true, while three users keep all three with visible false.
            int n = activity.users.size();
            if (n > 5) {
                headerInfoModel.visible = true;
                activity.users = activity.users.subList(0, 5);
            } else {
                headerInfoModel.visible = false;
            }
            activity.appendItems(activity.users, headerInfoModel);
            activity.refreshAdapter();
        } else {
            activity.showDefaultEmptyView();
        }
    }
}
