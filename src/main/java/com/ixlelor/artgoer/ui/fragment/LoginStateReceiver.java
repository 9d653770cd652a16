package com.ixlelor.artgoer.ui.fragment;

import android.content.Context;
import android.content.Intent;

import com.ixlelor.artgoer.ArtBroadcastReceiver;

/**
 * Tells the Me page of a sign-in or sign-out, so it shows the new user or its signed-out state.
 */
class LoginStateReceiver extends ArtBroadcastReceiver {

	final HumanPageFragment owner;

	LoginStateReceiver(HumanPageFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		init(context, intent);
		if (isLoginIn() || isLoginOut()) {
			owner.reload();
		}
	}
}
