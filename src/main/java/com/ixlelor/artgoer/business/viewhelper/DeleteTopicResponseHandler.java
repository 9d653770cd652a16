/*
 * Reports a topic delete request to the holder that sent it: a CommentViewHolder through owner, or
 * a CommentItemHolder through itemOwner. The constructor used decides which one is non-null.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

/**
 * Handles the result of deleting a topic of a CommentViewHolder, or a top-level comment of a
 * CommentItemHolder (itemOwner). The disabled view is enabled again in both outcomes.
 */
class DeleteTopicResponseHandler extends AsyncHttpResponseHandler {

    final CommentViewHolder owner;
    final CommentItemHolder itemOwner;
    final View view;

    DeleteTopicResponseHandler(final CommentViewHolder owner, final View view) {
        this.owner = owner;
        this.itemOwner = null;
        this.view = view;
    }

    DeleteTopicResponseHandler(CommentItemHolder owner, View view) {
        super();
        this.owner = null;
        this.itemOwner = owner;
        this.view = view;
    }

    @Override
    public void onFailure(final int statusCode, final Header[] headers,
                               final byte[] responseBody, final Throwable error) {
        view.setEnabled(true);
        if (itemOwner != null) {
            // The item path uses its own failure message and skips logging. The holder path logs
            // any body and shows the network toast.
            ToastUtil.show(itemOwner.context, "删除失败，请稍候再试");
            return;
        }
        Logger.verbose(responseBody == null ? "" : new String(responseBody));
        ToastUtil.show(owner.context, "网络不给力哦");
    }

    @Override
    public void onSuccess(
            final int statusCode, final Header[] headers, final byte[] responseBody
    ) {
        if (itemOwner != null) {
            if (itemOwner.callback != null) {
                // Item holders learn of success through onViewClick on the deleted view; the view
                // is then enabled and a success toast is shown.
                itemOwner.callback.onViewClick(view);
            }
            view.setEnabled(true);
            ToastUtil.show(itemOwner.context, "删除成功");
            return;
        }
        try {
            // Logging, re-enabling and the onDeleted call share one try block, so an exception in
            // any step is printed and the remaining steps are skipped.
            Logger.verbose(new String(responseBody));
            view.setEnabled(true);
            if (owner.callback != null) {
                owner.callback.onDeleted(owner.position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
