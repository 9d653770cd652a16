/*
 * Reports a comment delete request back to whichever of the two holders built it. The constructor
 * used decides which one of owner and itemOwner is non-null, and every callback checks itemOwner
 * first.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

/**
 * Handles the result of deleting a comment of a CommentViewHolder, or a reply of a
 * CommentItemHolder (itemOwner). The view that was disabled while the request ran is enabled again
 * in both outcomes.
 */
class DeleteCommentResponseHandler extends AsyncHttpResponseHandler {
    final CommentViewHolder owner;
    /**
     * Null when built for a CommentViewHolder; a non-null value selects the item branch in both
     * callbacks.
     */
    final CommentItemHolder itemOwner;
    final View view;

    DeleteCommentResponseHandler(final CommentViewHolder owner, final View view) {
        this.owner = owner;
        this.itemOwner = null;
        this.view = view;
    }

    DeleteCommentResponseHandler(CommentItemHolder owner, View view) {
        super();
        this.owner = null;
        this.itemOwner = owner;
        this.view = view;
    }

    @Override
    public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody,
                          final Throwable error) {
        view.setEnabled(true);
        // The item path shows the toast without logging. The holder path logs the body, which may
        // be null on failure, then shows the same toast.
        if (itemOwner != null) {
            ToastUtil.show(itemOwner.context, "网络不给力哦");
            return;
        }
        Logger.verbose(responseBody == null ? "" : new String(responseBody));
        ToastUtil.show(owner.context, "网络不给力哦");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          final byte[] responseBody) {
        // On the item path, success is reported through callback.onViewClick with the same view,
        // followed by re-enabling and a success toast.
        if (itemOwner != null) {
            if (itemOwner.callback != null) {
                itemOwner.callback.onViewClick(view);
            }
            view.setEnabled(true);
            ToastUtil.show(itemOwner.context, "删除成功");
            return;
        }
        // The holder path reports the bound position so the list can drop that row. Exceptions
        // thrown inside, including from the listener, are printed and not rethrown.
        try {
            Logger.verbose(responseBody == null ? "" : new String(responseBody));
            view.setEnabled(true);
            if (owner.callback != null) {
                owner.callback.onDeleted(owner.position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
