/*
 * Hosts one personal home-page fragment and returns a Bundle to the caller on back press. onCreate
 * creates that Bundle, puts it into its own intent under GalleryInfoBundle and then adds or
 * reattaches the fragment. onBackPressed sends the field back with result code 1102 and finishes.
 * onActivityResult forwards results to the share service's SSO handler for the request code.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.umeng.socialize.sso.UMSsoHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.FragmentTags;
import com.ixlelor.artgoer.ui.fragment.PersonalHomeFragment;
import com.ixlelor.frame.util.ShareHelper;

public class PersonalHomePageActivity extends BaseArtActivity {

	protected Bundle galleryInfoBundle;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A request code with no SSO handler gets no further handling here beyond the base class
		// call.
		UMSsoHandler mSsoHandler = ShareHelper.shareService.getConfig().getSsoHandler(requestCode);
		if (mSsoHandler != null) {
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Reuses a fragment already tagged in the manager by detaching it and attaching it again, so only
	 * one copy stays under the tag.
	 */
	private void showHomeFragment() {
		PersonalHomeFragment fragment = (PersonalHomeFragment) getSupportFragmentManager()
				.findFragmentByTag(FragmentTags.personal_homepage);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

		if (fragment != null) {
			ft.detach(fragment);
			ft.attach(fragment);
		} else {
			fragment = new PersonalHomeFragment();
			ft.add(R.id.tab_content, fragment, FragmentTags.personal_homepage);
		}

		ft.commit();
	}

	@Override
	public void onBackPressed() {
		Intent data = new Intent();
		data.putExtra("GalleryInfoBundle", galleryInfoBundle);
		// Back always ends with code 1102 rather than RESULT_OK or RESULT_CANCELED.
		setResult(1102, data);
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_display);
		// Created before showHomeFragment, so the intent already carries the Bundle when the
		// fragment is added.
		galleryInfoBundle = new Bundle();
		getIntent().putExtra("GalleryInfoBundle", galleryInfoBundle);
		showHomeFragment();
	}
}
