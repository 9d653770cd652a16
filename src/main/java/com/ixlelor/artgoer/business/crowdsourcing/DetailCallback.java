/*
 * Turns one detail response into screen state. The parsed project is stored on the activity, both
 * helper views are bound, and the comment list shared with the adapter is rebuilt in place before
 * a single redraw. The list is cleared and refilled rather than replaced, so the adapter keeps its
 * reference to it.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdsourcingProjectsListVoModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Reads the project detail: binds the header and the action bar and fills the comment list from
 * the project's comments; with no comments the list shows one empty-state row.
 */
class DetailCallback extends AsyncHttpResponseHandler {

    final CrowdsourcingDeatailActivity activity;

    DetailCallback(CrowdsourcingDeatailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Unlike success, failure leaves the empty layout as it is and keeps the old content.
        activity.refreshList.onRefreshComplete();
        ToastUtil.showToast(activity, "网络不给力哦");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.hideEmptyLayout();
        try {
            // Stopped before parsing so that the pull indicator ends even if decoding throws
            // below.
            activity.refreshList.onRefreshComplete();
            String jsonStr = new String(responseBody);
            Logger.verbose("众包详情:" + jsonStr);
            Type type = new DetailTypeToken(this).getType();
            Response2<CrowdsourcingProjectsListVoModel> response = new Gson().fromJson(jsonStr, type);
            CrowdsourcingProjectsListVoModel project = response.getData();
            // With no project, the old header, bar and comments stay on screen.
            if (project == null) {
                return;
            }
            activity.project = project;
            activity.headerHelper.bind(project);
            activity.bottomHelper.bind(project);
            // The count comes from commentNum, not from the list size, so it can differ from the
            // rows shown.
            activity.bottomHelper.setCommentCount(project.commentNum);
            activity.comments.clear();
            // Example: a null or empty commentList gives hasComments false and leaves the list as
            // [null], a single row.
            activity.hasComments = project.commentList != null && !project.commentList.isEmpty();
            if (activity.hasComments) {
                activity.comments.addAll(project.commentList);
            } else {
                // One placeholder row that getItemView turns into the empty-state view.
                activity.comments.add(null);
            }
            activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Parse errors and binding errors alike are only logged.
            e.printStackTrace();
        }
    }
}
