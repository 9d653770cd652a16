/*
 * Response handler for one like or unlike request from GalleryCardHelper. It touches only
 * owner.likeCountView and owner.context, and the count changes only on success.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

/**
 * Applies delta (+1 or -1) to the gallery's shown like count once the server answers, and lets
 * the like button be tapped again (LikeClickListener2 disables it while the request runs).
 */
class LikeResponseHandler extends AsyncHttpResponseHandler
{
    final GalleryCardHelper owner;

    final View view;

    private int delta;

    LikeResponseHandler(GalleryCardHelper owner, View view, int delta)
    {
        this.owner = owner;
        this.view = view;
        this.delta = delta;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        // On failure the count stays as it was; the button is only made clickable again and a
        // toast is shown.
        owner.likeCountView.setClickable(true);
        ToastUtil.showToast(owner.context, "网络不给力哦");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        owner.likeCountView.setClickable(true);
        // A blank label means zero, so +1 shows "1" and -1 leaves it blank.
        String shown = owner.likeCountView.getText().toString();
        int count = (shown.length() == 0 ? 0 : Integer.valueOf(shown)) + delta;
        // A result of zero or below clears the label instead of showing 0; for example, "1" with
        // delta -1 gives 0 and a blank label.
        owner.likeCountView.setText(count > 0 ? count + "" : null);
    }
}
