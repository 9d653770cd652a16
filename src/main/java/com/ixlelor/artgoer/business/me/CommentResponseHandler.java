/*
 * Receives the HTTP reply for one page of comments and passes the parsed list to
 * UserCommentListFragment.showComments. The loading and refresh indicators are stopped whether the
 * request succeeds or fails.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserCommentVoModel;

class CommentResponseHandler extends AsyncHttpResponseHandler {

    final UserCommentListFragment fragment;

    CommentResponseHandler(UserCommentListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On failure the error view is shown, and a failed pull-up gives its page back, so the
        // next pull-up asks for it again.
        fragment.hideLoading();
        fragment.showErrorView();
        fragment.refreshListView.onRefreshComplete();
        if (fragment.page > 1)
            fragment.page--;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            fragment.hideLoading();
            fragment.refreshListView.onRefreshComplete();
            // Decodes the body with the platform default charset before fastjson parses it.
            String data = new String(responseBody);
            Logger.verbose("话题评论"+data);
            // The type reference keeps the Response3 generic argument, so getData yields
            // UserCommentVoModel items.
            Response3<UserCommentVoModel> response = JSON.parseObject(data,new CommentTypeReference(this));
            List<UserCommentVoModel> list = response.getData();
            fragment.showComments(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
