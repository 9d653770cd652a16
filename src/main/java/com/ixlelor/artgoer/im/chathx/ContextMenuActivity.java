/*
 * Shows the copy/delete menu for a long-pressed chat message and returns the picked item as the
 * result code. Each button gets a ContextMenuItemClickListener carrying its code, and that
 * listener calls choose.
 */
package com.ixlelor.artgoer.im.chathx;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixlelor.artgoer.R;

/**
 * The menu of a long-pressed chat message: copy its text or delete it. The choice comes back as
 * the result code, with the message's "position" as it was passed in.
 */
public class ContextMenuActivity extends Activity {

	static final int RESULT_CODE_COPY = 1;
	static final int RESULT_CODE_DELETE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.context_menu_for_text);
		findViewById(R.id.copy).setOnClickListener(new ContextMenuItemClickListener(this, RESULT_CODE_COPY));
		findViewById(R.id.delete).setOnClickListener(new ContextMenuItemClickListener(this, RESULT_CODE_DELETE));
	}

	void choose(int resultCode) {
		// The starting intent is returned as the result data, so every extra the caller put in
		// comes back unchanged.
		setResult(resultCode, getIntent());
		finish();
	}
}
