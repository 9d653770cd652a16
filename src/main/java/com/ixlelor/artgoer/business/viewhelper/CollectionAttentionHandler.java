package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

/**
 * Applies a follow or unfollow only after the server succeeds. On failure the model and the button
 * stay as they were.
 */
class CollectionAttentionHandler extends AsyncHttpResponseHandler {

    final CollectionHelper owner;

    private GalleryModel model;

    private int delta;

    public CollectionAttentionHandler(CollectionHelper owner, GalleryModel model, int delta) {
        this.owner = owner;
        this.model = model;
        this.delta = delta;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
        // Flipping the flag, rather than setting it from the delta, assumes the model still shows
        // the state the request was built from.
        model.attention = !model.attention;
        owner.attentionState = (model.attention ? 1 : 2);
        // The delta is +1 for a follow and -1 for an unfollow. For example, 12 followers become 13
        // after a follow.
        model.attentionTimes += delta;
        owner.setWatchCount(model.attentionTimes + "人");
        int res = model.attention ? R.string.attention_press : R.string.attention;
        owner.attentionButton.setText(res);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
        ToastUtil.show(owner.context, "网络不给力哦");
    }
}
