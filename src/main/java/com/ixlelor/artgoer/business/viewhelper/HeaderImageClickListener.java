package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * Opens the full-size image at the original URL, without the resize suffix added for the
 * thumbnail: a user's header image (helper) or a gallery's header logo (owner), whose url is taken
 * as given, without the thumbnail suffix that loadHeaderLogo adds.
 */
class HeaderImageClickListener implements View.OnClickListener {
	
	final UserInfoViewHelper helper;
	final CollectionHelper owner;
	final String url;
	HeaderImageClickListener(UserInfoViewHelper _helper, String imageUrl) {
		this.helper = _helper;
		this.owner = null;
		this.url = imageUrl;
	}

	HeaderImageClickListener(CollectionHelper instance, String url) {
		this.helper = null;
		this.owner = instance;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openSingleBigImage(owner != null ? owner.context : helper.context, url);
	}

}
