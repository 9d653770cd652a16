/*
 * Handles the response to a reply submission from WorkCommentFragment.submitText. Failure shows a
 * toast. Success parses the body with Gson into a Response2 of ExhibitCommentReplyVoModel and
 * shows a success toast. Unless the response reports a login failure, it then adds the returned
 * reply to the fragment with a delta of 1, and finally hides the soft keyboard.
 */
package com.ixlelor.artgoer.business.comment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.ExhibitCommentReplyVoModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ReplySubmitHandler extends AsyncHttpResponseHandler {
	final WorkCommentFragment	owner;

	ReplySubmitHandler(WorkCommentFragment workCommentFragment){
		owner = workCommentFragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		ToastUtil.show(owner.activity, "点评失败");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		final String str = new String(responseBody);
		System.out.println("回复结果，str=" + str);
		Type type = new ReplySubmitTypeToken(this).getType();
		Gson gson=new Gson();
		Response2<ExhibitCommentReplyVoModel> response=gson.fromJson(str,type);
		ToastUtil.show(owner.activity, "回复成功");
		if(!response.isLoginFailure(owner.activity)){
			owner.addOrRemoveReply(response.getResult(), 1);
		}

		// The keyboard is hidden through the window token of the fragment's root view, whatever
		// the login check returned.
		InputMethodManager imm = (InputMethodManager) owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(owner.rootView.getWindowToken(), 0);
	}
}
