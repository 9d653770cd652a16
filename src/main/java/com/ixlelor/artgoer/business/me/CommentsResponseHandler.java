/*
 * Receives the comment-list response for UserCommentsFragment and ends the refresh indicator on
 * both outcomes. On success it parses the body as a Response3 of UserCommentVoModel and passes the
 * list to the fragment's onDataLoaded.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserCommentVoModel;

import java.util.List;

import org.apache.http.Header;

class CommentsResponseHandler extends AsyncHttpResponseHandler {
    final UserCommentsFragment owner;
	CommentsResponseHandler(UserCommentsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		owner.hideLoading();
		owner.showNetworkError();
		// Stops the pull or load-more indicator so the list accepts the next gesture.
		owner.pullListView.onRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (owner.page > 1)
			owner.page--;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			owner.hideLoading();
			owner.pullListView.onRefreshComplete();
			// new String(byte[]) decodes with the platform default charset.
			String data = new String(responseBody);
			Logger.verbose("作品评论" + data);
			// fastjson reads the generic type from the CommentsTypeReference subclass, so the
			// items come back as UserCommentVoModel objects rather than generic maps.
			Response3<UserCommentVoModel> response = JSON.parseObject(data, new CommentsTypeReference(this));
			List<UserCommentVoModel> arts = response.getData();
			owner.onDataLoaded(arts);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
