package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.request.SocialRequests;

/**
 * Handles a tap on the follow button. For a GalleryItemHolder, which action runs depends on the
 * model's attention flag at the moment of the tap. For a CollectionHelper (owner) it toggles
 * following for the gallery; users who are not logged in are sent to the login screen and no
 * request is made.
 */
class AttentionClickListener implements View.OnClickListener{
	final GalleryItemHolder holder;
	final CollectionHelper owner;
	final GalleryModel model;
	AttentionClickListener(GalleryItemHolder holder,GalleryModel model){
		this.holder = holder;
		this.owner = null;
		this.model = model;
	}

	AttentionClickListener(CollectionHelper owner, GalleryModel model) {
		this.holder = null;
		this.owner = owner;
		this.model = model;
	}

	@Override
	public void onClick(View view) {
		if (owner != null) {
			if (UserInfoModel.getInstance().isLogin()) {
				// The delta passed here must match the direction of the change.
				// AttentionResponseHandler flips model.attention and adds the delta to attentionTimes
				// only when the request succeeds.
				if (model.attention) {
					SocialRequests.cancelFollow(owner.context, model.id, new AttentionResponseHandler(owner, model, -1));
				} else {
					SocialRequests.loadCollection(owner.context, model.id, new AttentionResponseHandler(owner, model, 1));
				}
			} else {
				ActivityNavigator.openLogin(owner.context);
			}
			return;
		}
		if (model.attention) {
			// if already attention open gallery home
			holder.openGalleryDetail(model.id);
		} else {
			// if not attention the attention it.
			holder.requestAttention(model);
		}
	}
}
