/*
 * Receives the result of the comment-delete POST sent by WorkCommentFragment.deleteComment. On
 * failure it shows an error toast; on success it lets the fragment finish with its delete result,
 * then shows a confirmation toast.
 */
package com.ixlelor.artgoer.business.comment;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class CommentDeleteHandler extends AsyncHttpResponseHandler {
	final WorkCommentFragment	owner;

	CommentDeleteHandler(WorkCommentFragment workCommentFragment){
		owner = workCommentFragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		ToastUtil.show(owner.activity, "删除失败，请稍候再试");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// Success is judged only by the HTTP status; the response body is not parsed here.
		owner.onCommentDeleted();
		ToastUtil.show(owner.activity, "删除成功");
	}
}
