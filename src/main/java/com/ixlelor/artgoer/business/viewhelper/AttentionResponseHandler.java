package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

/**
 * Handles the follow request; on success it switches the icon and marks the model as followed.
 * For a gallery of a CollectionHelper (galleryOwner) it applies a follow or unfollow only after
 * the server succeeds; on failure the model and the button stay as they were.
 */
class AttentionResponseHandler extends AsyncHttpResponseHandler {

	final UserRankViewHolder owner;
	final UserModel model;
	final CollectionHelper galleryOwner;
	private GalleryModel gallery;
	private int delta;

	AttentionResponseHandler(UserRankViewHolder owner, UserModel model) {
		this.owner = owner;
		this.model = model;
		this.galleryOwner = null;
	}

	public AttentionResponseHandler(CollectionHelper owner, GalleryModel model, int delta) {
		this.owner = null;
		this.model = null;
		this.galleryOwner = owner;
		this.gallery = model;
		this.delta = delta;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (galleryOwner != null) {
			ToastUtil.show(galleryOwner.context, "网络不给力哦");
			return;
		}
		// Any failure shows a generic network message, and the watch state stays unchanged.
		ToastUtil.showToast(owner.context, "网络不给力哦");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		if (galleryOwner != null) {
			// Flipping the flag, rather than setting it from the delta, assumes the model still
			// shows the state the request was built from.
			gallery.attention = !gallery.attention;
			galleryOwner.attentionState = (gallery.attention ? 1 : 2);
			// The delta is +1 for a follow and -1 for an unfollow. For example, 12 followers become
			// 13 after a follow.
			gallery.attentionTimes += delta;
			galleryOwner.setWatchCount(gallery.attentionTimes + "人");
			int res = gallery.attention ? R.string.attention_press : R.string.attention;
			galleryOwner.attentionButton.setText(res);
			return;
		}
		owner.attentionButton.setImageResource(R.drawable.arrow_right);
		model.setWatch(true);
	}
}
