package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

/**
 * Handles the result of deleting a reply. The view that was disabled while the request ran is
 * enabled again in both outcomes.
 */
class DeleteCommentResponseHandler extends AsyncHttpResponseHandler {

    final CommentItemHolder owner;

    final View view;

    DeleteCommentResponseHandler(CommentItemHolder owner, View view) {
        super();
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
        // The callback is optional. When set, it is what removes the item from the list.
        if (owner.callback != null) {
            owner.callback.onViewClick(view);
        }
        view.setEnabled(true);
        ToastUtil.show(owner.context, "删除成功");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
        view.setEnabled(true);
        ToastUtil.show(owner.context, "网络不给力哦");
    }
}
