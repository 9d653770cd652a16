/*
 * Closes the login flow by giving the fragment's host activity result code 1100 with no data and
 * then finishing it.
 */
package com.ixlelor.artgoer.business.accout;

import android.view.View;

class LoginCloseClickListener implements View.OnClickListener {
	final LoginEntranceFragment fragment;

	LoginCloseClickListener(LoginEntranceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.hostActivity.setResult(1100, null);
		fragment.hostActivity.finish();
	}
}
