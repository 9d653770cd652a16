/*
 * Decodes the server's reply to a new work comment into Response2<ExhibitWorkCommentModel> through
 * CommentSubmitTypeToken. It then either stops on a login failure or stores the result and closes
 * the write screen. Both outcomes re-enable the title bar's right button first, so the user can
 * send again after a failure.
 */
package com.ixlelor.artgoer.business.comment;

import java.lang.reflect.Type;

import org.apache.http.Header;

import com.google.gson.Gson;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.frame.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * After a new work comment is sent: the send button is enabled again; on success the comment is
 * left in the application extras for the work screen to scroll to (request 2), and the write
 * screen closes.
 */
class CommentSubmitHandler extends AsyncHttpResponseHandler {

	final WriteCommentFragment	owner;

	CommentSubmitHandler(WriteCommentFragment writeCommentFragment){
		owner = writeCommentFragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		// Re-enabled before the toast so that a failed send can be retried at once.
		owner.titleBar.getRightTitleButton().setEnabled(true);
		ToastUtil.show(owner.activity, "点评失败");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		owner.titleBar.getRightTitleButton().setEnabled(true);
		Type type = new CommentSubmitTypeToken(this).getType();
		Response2<ExhibitWorkCommentModel> response = new Gson().fromJson(new String(responseBody), type);
		// On a login failure nothing is stored and the write screen stays open.
		if (response.isLoginFailure(owner.activity)) {
			return;
		}
		// Stored before finish() so that the value is already in place when the previous screen
		// comes back.
		ArtGoerApplication.getInstance().putExtra("ExhibitWorkCommentModel", response.getResult());
		owner.activity.finish();
		ToastUtil.show(owner.activity, "提交完成，自动定位您的点评！");
	}
}
