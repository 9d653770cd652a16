package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

/**
 * Handles the follow request; on success it switches the icon and marks the model as followed.
 */
class AttentionResponseHandler extends AsyncHttpResponseHandler {

	final UserRankViewHolder owner;
	final UserModel model;

	AttentionResponseHandler(UserRankViewHolder owner, UserModel model) {
		this.owner = owner;
		this.model = model;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Any failure shows a generic network message, and the watch state stays unchanged.
		ToastUtil.showToast(owner.context, "网络不给力哦");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		owner.attentionButton.setImageResource(R.drawable.arrow_right);
		model.setWatch(true);
	}
}
