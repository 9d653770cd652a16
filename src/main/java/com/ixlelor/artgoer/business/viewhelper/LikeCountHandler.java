/*
 * Applies a like-count change to a GalleryCardHelper's likeCountView when the like request
 * returns. The view is made clickable again whether the request succeeded or failed.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class LikeCountHandler extends AsyncHttpResponseHandler {

    final GalleryCardHelper owner;

    private int count;

    public LikeCountHandler(GalleryCardHelper owner, View view, int count) {
        this.owner = owner;
        this.count = count;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
        // An empty label stands for zero: a positive change is shown as is, and otherwise nothing
        // is shown. A non-empty label is parsed and the change added, so "3" with -1 gives "2",
        // and "1" with -1 gives an empty label.
        if (owner.likeCountView.getText().toString().length() == 0) {
            owner.likeCountView.setText((count > 0 ? "" + count : null));
        } else {
            int curCount = Integer.valueOf(owner.likeCountView.getText().toString()).intValue() + count;
            owner.likeCountView.setText((curCount == 0 ? "" : curCount + ""));
        }
        owner.likeCountView.setClickable(true);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
        // On failure the count is left unchanged and a network toast is shown.
        ToastUtil.show(owner.context, "网络不给力哦");
        owner.likeCountView.setClickable(true);
    }
}
