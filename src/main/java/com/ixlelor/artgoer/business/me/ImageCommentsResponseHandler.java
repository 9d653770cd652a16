/*
 * Receives the comment-list response for ImageCommentsFragment and ends the refresh indicator on
 * both outcomes. On success it parses the body as a Response3 of UserCommentVoModel and passes the
 * list to onDataLoaded.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserCommentVoModel;

import java.util.List;

import org.apache.http.Header;

class ImageCommentsResponseHandler extends AsyncHttpResponseHandler {
	final ImageCommentsFragment owner;

	ImageCommentsResponseHandler(ImageCommentsFragment owner) {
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
			Logger.verbose("图文评论" + data);
			// fastjson reads the generic type from the ImageCommentsTypeReference subclass, so the
			// items are built as UserCommentVoModel objects.
			Response3<UserCommentVoModel> response = JSON.parseObject(data, new ImageCommentsTypeReference(this));
			List<UserCommentVoModel> arts = response.getData();
			owner.onDataLoaded(arts);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
