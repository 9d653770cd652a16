/*
 * Loads the organizations section of the attention screen. On success it parses a Response3 of
 * GalleryModel, clears the activity's items and position helpers, keeps at most five galleries
 * under a "机构" header, appends them, refreshes the adapter and then calls fetchFans. A login
 * failure shows the empty view instead, and a network failure shows the connection-fail message.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.HeaderInfoModel;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.Response3;

import org.apache.http.Header;

import java.util.ArrayList;

class AttentionActivityOrgHandler extends AsyncHttpResponseHandler {

    final AttentionActivity activity;

    AttentionActivityOrgHandler(AttentionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.hideEmptyLayout();
        activity.showNetworkError();
        activity.refreshList.onRefreshComplete();
        activity.setEmptyMessage(activity.getResources().getString(R.string.connect_fail));
        activity.showDefaultEmptyView();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.hideEmptyLayout();
        String json = new String(responseBody);
        Response3<GalleryModel> response = JSON.parseObject(
                json,
                new AttentionActivityOrgTypeReference(this)
        );

        if (!response.isLoginFailure(activity)) {
            // Clearing happens only when both lists exist; if either is null, neither is cleared.
            if (activity.items != null && activity.positionHelpers != null) {
                activity.positionHelpers.clear();
                activity.items.clear();
            }

            HeaderInfoModel headerInfoModel = new HeaderInfoModel();
            headerInfoModel.title = "机构";
            headerInfoModel.visible = true;
            headerInfoModel.moreClickListener = new AttentionOrganizationMoreClickListener(this);
            activity.galleries = response.getData();
            // A null data list becomes an empty one so size() and appendItems can still run.
            if (activity.galleries == null) {
                activity.galleries = new ArrayList<GalleryModel>();
            }
            // More than five galleries sets visible true and cuts the list to the first five, e.g.
            // eight galleries keep five; five or fewer keep all with visible false.
            int n = activity.galleries.size();
            if (n > 5) {
                headerInfoModel.visible = true;
                activity.galleries = activity.galleries.subList(0, 5);
            } else
                headerInfoModel.visible = false;

            activity.appendItems(activity.galleries, headerInfoModel);
            activity.refreshAdapter();
            activity.fetchFans();
        } else {
            activity.showDefaultEmptyView();
        }
    }
}
