/*
 * Completes a like or unlike request from PraiseClickListener4 by making the like icon clickable
 * again; failure also shows a network toast. The model and icon keep the state set before the
 * request.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class PraiseResponseHandler6 extends AsyncHttpResponseHandler {
    final WorkListCardHolder holder;

    private int position;

    public PraiseResponseHandler6(WorkListCardHolder holder, View view, int position) {
        this.holder = holder;
        this.position = position;
    }

    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        ToastUtil.showToast(holder.context, "网络不给力哦");
        holder.likeIcon.setClickable(true);
    }

    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        holder.likeIcon.setClickable(true);
    }
}
