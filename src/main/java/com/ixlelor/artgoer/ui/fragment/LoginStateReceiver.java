/*
 * HumanPageFragment registers it for these three actions while its view exists. A match calls
 * reload, which re-reads the user id from the intent or from the signed-in user.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.content.Context;
import android.content.Intent;

import com.ixlelor.artgoer.ArtBroadcastReceiver;
import com.ixlelor.artgoer.core.util.ArtAction;

/**
 * Tells the Me page of a sign-in, a sign-out or an edited profile, so it shows the new user or
 * profile or its signed-out state.
 */
class LoginStateReceiver extends ArtBroadcastReceiver {

	final HumanPageFragment owner;

	LoginStateReceiver(HumanPageFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		init(context, intent);
		if (isLoginIn() || isLoginOut() || ArtAction.edit_user_info.equals(action)) {
			owner.reload();
		}
	}
}
