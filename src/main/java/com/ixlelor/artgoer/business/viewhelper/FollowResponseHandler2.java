/*
 * Applies the result of a follow or unfollow request to the shared UserModel and to the watch
 * button. delta is the change in fan count, and on failure only a network toast is shown.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class FollowResponseHandler2 extends AsyncHttpResponseHandler {
	private UserModel model;
	final UserInfoViewHelper helper;
	/**
	 * The value is +1 after a follow request and -1 after an unfollow request, as
	 * WatchClickListener sets it.
	 */
	private int delta;

	public FollowResponseHandler2(UserInfoViewHelper _helper, UserModel model,
			int delta) {
		this.helper = _helper;
		this.model = model;
		this.delta = delta;

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
		ToastUtil.show(helper.context, "网络不给力哦");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// The watch flag is toggled locally rather than read from the response, so it reflects the
		// action that was requested.
		this.model.setWatch(!this.model.isWatch());
		this.model.setFansNum(this.model.getFansNum() + delta);
		int stateDrawableId = this.model.isWatch() ? R.drawable.btn_following
				: R.drawable.btn_follow;

		// The new state is recorded under "UserId_" plus the id; for example, user 42 gives the
		// key "UserId_42". This happens only when the intent carried the gallery bundle.
		if (this.helper.galleryInfoBundle != null) {
			this.helper.galleryInfoBundle.putBoolean("UserId_"
					+ this.model.getId(), this.model.isWatch());
		}

		// The icon is chosen from the flag after the toggle, so following shows btn_following.
		this.helper.watchButton.setImageResource(stateDrawableId);
	}

}
