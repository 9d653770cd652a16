package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

/**
 * Handles the result of deleting a top-level comment. The disabled view is enabled again in both
 * outcomes.
 */
class DeleteTopicResponseHandler extends AsyncHttpResponseHandler {

    final CommentItemHolder owner;

    final View view;

    DeleteTopicResponseHandler(CommentItemHolder owner, View view) {
        super();
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
        // Without a callback, the item stays on screen even after a successful delete.
        if (owner.callback != null) {
            owner.callback.onViewClick(view);
        }
        view.setEnabled(true);
        ToastUtil.show(owner.context, "删除成功");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
        view.setEnabled(true);
        ToastUtil.show(owner.context, "删除失败，请稍候再试");
    }
}
