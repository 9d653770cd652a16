/*
 * Reacts to the keyboard's search action. An empty box shows a short toast. Otherwise the text is
 * sent as a local broadcast with a fixed action string, stored under the extra "key".
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.inputmethod.EditorInfo;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SearchActivity activity;

	SearchEditorActionListener(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Other actions are ignored.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			String s = activity.searchEditText.getText().toString();
			if (s.length() <= 0) {
				Toast.makeText(activity, "请输入要搜索的内容", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent();
				intent.putExtra("key", s);
				intent.setAction("com.ixlelor.search.found");
				activity.sendLocalBroadcast(intent);
			}
		}
		// Returns false even after handling, so the event is not consumed and the IME can still
		// apply its default behaviour.
		return false;
	}
}
