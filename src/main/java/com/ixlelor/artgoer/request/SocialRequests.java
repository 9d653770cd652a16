/*
 * Sends watch and unwatch requests for an object id when a user is logged in. When no user is
 * logged in, each method opens the login screen instead, so no request is sent and the handler
 * gets no callback. The methods differ only in which ApiRequestParams URL builder they call before
 * posting the params through the shared HttpHelper client.
 */
package com.ixlelor.artgoer.request;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

public class SocialRequests {

	public static void loadDetail(Context context, int objectId,
			AsyncHttpResponseHandler handler) {
		if (UserInfoModel.getInstance().isLogin()) {
			ApiRequestParams params = new ApiRequestParams();
			String url = params.getWatchUrl(objectId);
			HttpHelper.getClient().post(url, params, handler);
		} else {

			ActivityNavigator.openLogin(context);
		}
	}

	public static void loadStore(Context context, int objectId,
			AsyncHttpResponseHandler handler) {
		if (UserInfoModel.getInstance().isLogin()) {
			ApiRequestParams params = new ApiRequestParams();
			// Calls getUnWatchUrl here, where loadDetail calls getWatchUrl, with the same
			// objectId.
			String url = params.getUnWatchUrl(objectId);
			HttpHelper.getClient().post(url, params, handler);
		} else {

			ActivityNavigator.openLogin(context);
		}
	}

	public static void loadCollection(Context context, int objectId,
			AsyncHttpResponseHandler handler) {
		if (UserInfoModel.getInstance().isLogin()) {
			ApiRequestParams params = new ApiRequestParams();
			// This is the gallery variant: the URL comes from getGalleryWatchUrl.
			String url = params.getGalleryWatchUrl(objectId);
			HttpHelper.getClient().post(url, params, handler);
		} else {

			ActivityNavigator.openLogin(context);
		}
	}

	public static void cancelFollow(Context context, int objectId,
			AsyncHttpResponseHandler handler) {
		if (UserInfoModel.getInstance().isLogin()) {
			ApiRequestParams params = new ApiRequestParams();
			String url = params.getGalleryUnWatchUrl(objectId);
			// Prints the URL to standard output rather than through the Logger.
			System.out.println("取消画廊关注的url：" + url);
			HttpHelper.getClient().post(url, params, handler);
		} else {

			ActivityNavigator.openLogin(context);
		}

	}
}
