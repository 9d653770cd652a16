/*
 * Handles one page of a user's replays for LiveUserActivity: failure shows the network error
 * state, while success parses the JSON, fills the profile header for page 1 only, and passes the
 * replay list to the activity with the refreshMore flag given at construction.
 */
package com.ixlelor.artgoer.live.activity;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.LiveUserPlayModel;
import com.ixlelor.artgoer.data.Response2;

import org.apache.http.Header;

class LiveUserPlayResponseHandler extends AsyncHttpResponseHandler {
	final LiveUserActivity activity;
	final boolean refreshMore;
	LiveUserPlayResponseHandler(LiveUserActivity activity, boolean refreshMore) {
		this.activity = activity;
		this.refreshMore = refreshMore;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Both paths end the pull-to-refresh animation, so the indicator stops whether or not data
		// arrived.
		activity.hideEmptyLayout();
		activity.showNetworkError();
		activity.refreshList.onRefreshComplete();

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			activity.hideEmptyLayout();
			activity.refreshList.onRefreshComplete();
			String resultResponse = new String(responseBody);
			Logger.verbose("" + resultResponse);
			Response2<LiveUserPlayModel> liveList = JSON.parseObject(resultResponse, new LiveUserPlayTypeReference(this));
			LiveUserPlayModel userLiveOffer = liveList.getData();
			// A pull-down resets pageNo to 1, so a refresh redraws the header while later pages
			// only pass on recordList; userId receives recordShareUrl, which LiveUserShareListener
			// later hands to showSharePopup.
			if (activity.pageNo == 1) {
				activity.user = userLiveOffer.user;
				activity.userId = userLiveOffer.recordShareUrl;
				activity.updateAttention(activity.user.isWatch());
				activity.showHeadImage(activity.user.getHeadPic());
				activity.titleText.setText(activity.user.getUserName() + "");
				activity.nameText.setText(activity.user.getUserName());
				activity.showBackground(userLiveOffer.picUrl);
			}
			activity.onReplaysLoaded(userLiveOffer.recordList, refreshMore);
		} catch (Exception ex) {
			ex.printStackTrace();
		}


	}
}
