package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * Opens the full-size image at the original URL, without the resize suffix added for the
 * thumbnail.
 */
class HeaderImageClickListener implements View.OnClickListener {
	
	final UserInfoViewHelper helper;
	final String url;
	HeaderImageClickListener(UserInfoViewHelper _helper, String imageUrl) {
		this.helper = _helper;
		this.url = imageUrl;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openSingleBigImage(helper.context,url);
	}

}
