/*
 * Handles the reply to a comment post from RichTextActivity. Failure hides the empty layout and
 * shows a network error, and its finally makes the send button clickable again. Success fades the
 * empty layout, logs the body, thanks the user and clears the reply field. Its finally then
 * refocuses the reply field and hides the keyboard, even if an earlier step threw.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

/**
 * Submit comment result handling
 */
class CommentPostHandler2 extends AsyncHttpResponseHandler {

	final RichTextActivity activity;

	CommentPostHandler2(RichTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		try {
			activity.hideEmptyLayout();
			activity.showNetworkError();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activity.bottomBar.sendButton
					.setClickable(true);
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		try {
			activity.fadeOutEmptyLayout(100L);
			String resp = new String(responseBody);
			Logger.verbose("发起评论：" + resp);
			Toast.makeText(activity, "感谢您的精彩评论", Toast.LENGTH_SHORT).show();
			activity.bottomBar.clearReply();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activity.bottomBar.focusReply();
			activity.hideSoftKeyboard();
		}
	}

}
