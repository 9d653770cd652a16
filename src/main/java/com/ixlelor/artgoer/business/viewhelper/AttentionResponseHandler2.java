/*
 * Receives the result of a follow request made from a gallery list row. A failure only shows a
 * toast and leaves the model unfollowed.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class AttentionResponseHandler2 extends AsyncHttpResponseHandler {
	final GalleryItemHolder holder;
	final GalleryModel model;
	AttentionResponseHandler2(GalleryItemHolder holder, GalleryModel model){
		this.holder = holder;
		this.model = model;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
						  Throwable error) {
		ToastUtil.show(holder.context, "网络不给力哦");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		holder.attentionButton.setImageResource(R.drawable.arrow_right);
		// The AttentionClickListener already on the button reads this flag at tap time, so the
		// next tap opens the gallery instead of following again.
		model.attention = true;
	}
}
