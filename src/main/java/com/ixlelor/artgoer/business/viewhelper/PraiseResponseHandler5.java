/*
 * Response handler for a like or unlike request started from a WorkCardHolder: both outcomes make
 * the like icon clickable again, and a failure also shows a short toast.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class PraiseResponseHandler5 extends AsyncHttpResponseHandler {
    /**
     * WorkLikeClickListener passes 1 for a like and -1 for an unlike.
     */
    private int praiseFlag ;
    final WorkCardHolder holder;

    public PraiseResponseHandler5(WorkCardHolder workCardHolder, View view, int i) {
        holder = workCardHolder;
        this.praiseFlag = i;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Pairs with setClickable(false) in WorkLikeClickListener, which blocks repeat taps while
        // the request is in flight.
        holder.likeIcon.setClickable(true);
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The toast uses the holder's context, so the holder must still hold it when the reply
        // arrives.
        ToastUtil.showToast(holder.context, "网络不给力哦");
        holder.likeIcon.setClickable(true);
    }
}
