/*
 * Handles the work-comment detail GET started by WorkCommentFragment.loadComment. Both outcomes
 * hide progress, and failure shows a toast with the HTTP status code. Success parses the body with
 * fastjson into a Response4 of ExhibitWorkCommentModel and stores its data as the fragment's
 * workComment. Unless a login failure is reported, it then reveals the title bar's more-menu
 * button and redraws the content.
 */
package com.ixlelor.artgoer.business.comment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.Response4;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class WorkCommentDetailHandler extends AsyncHttpResponseHandler {
	final WorkCommentFragment	owner;

	WorkCommentDetailHandler(WorkCommentFragment workCommentFragment){
		owner = workCommentFragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		owner.hideProgress();
		ToastUtil.show(owner.activity, "作品点评详情获取失败，code:" + statusCode);
	}

	@Override
	public void onSuccess(int i, Header[] headers, byte[] responseBody) {
		owner.hideProgress();

		String str = new String(responseBody);
		System.out.println("评论数据详情:" + str);
		Response4<ExhibitWorkCommentModel> response= JSON.parseObject(str, new WorkCommentDetailTypeReference(this));
		// This assignment happens before the login check, so workComment is replaced even when the
		// handler returns early.
		owner.workComment = response.getData();
		
		if(response.isLoginFailure(owner.activity)){
			return;
		}

		// initTitleBar starts this button hidden; it is shown here once a comment has loaded,
		// because the menu reads workComment.
		owner.titleBar.getRightTitleButton().setVisibility(View.VISIBLE);
		owner.refreshContent();
	}
}
