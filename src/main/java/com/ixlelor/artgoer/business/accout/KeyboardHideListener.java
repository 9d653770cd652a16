/*
 * Hides the soft keyboard when Enter is pressed, using the window token of RegisterNextActivity's
 * messageEdit field, and reports the key as consumed only in that case.
 */
package com.ixlelor.artgoer.business.accout;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardHideListener implements View.OnKeyListener {
	final RegisterNextActivity activity;

	KeyboardHideListener(RegisterNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		boolean flag = false;
				// Only the ACTION_DOWN event of Enter returns true, so the matching key-up and
				// every other key pass through to the view's default handling.
				if (KeyEvent.KEYCODE_ENTER == keyCode
						&& KeyEvent.ACTION_DOWN == event.getAction()) {
					// 隐藏键盘
					((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
							.hideSoftInputFromWindow(
									activity.messageEdit.getWindowToken(), 0);
					flag = true;
		}
		return flag;
	}
}
