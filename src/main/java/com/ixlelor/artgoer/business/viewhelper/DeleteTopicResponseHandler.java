package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class DeleteTopicResponseHandler extends AsyncHttpResponseHandler {

    final CommentViewHolder owner;
    final View view;

    DeleteTopicResponseHandler(final CommentViewHolder owner, final View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onFailure(final int statusCode, final Header[] headers,
                               final byte[] responseBody, final Throwable error) {
        view.setEnabled(true);
        Logger.verbose(responseBody == null ? "" : new String(responseBody));
        ToastUtil.show(owner.context, "网络不给力哦");
    }

    @Override
    public void onSuccess(
            final int statusCode, final Header[] headers, final byte[] responseBody
    ) {
        try {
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
