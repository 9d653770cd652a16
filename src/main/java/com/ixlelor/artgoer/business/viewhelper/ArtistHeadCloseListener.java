/*
 * On tap, opens the user page for the model's id and then finishes the current screen. The finish
 * step casts the helper's context to Activity, so the context must be one.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.view.View;

import com.ixlelor.artgoer.data.ArtistVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ArtistHeadCloseListener implements View.OnClickListener {
	final ArtistHeadItemHelper helper;
	final ArtistVoModel model;

	ArtistHeadCloseListener(ArtistHeadItemHelper helper, ArtistVoModel model) {
		this.helper = helper;
		this.model = model;
	}

	@Override
	public void onClick(View v) {

		ActivityNavigator.openArtgoerUser(helper.context, model.id);
		((Activity) helper.context).finish();
	}

}
