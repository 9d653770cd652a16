/*
 * Sends like, unlike and list requests for the current user. Each method first checks login.
 * Without it, the method opens the login screen and sends nothing, so the handler is never called.
 * With it, the method builds an ApiRequestParams, asks that object for the endpoint URL from its
 * own type and id arguments, and posts the params there through the shared HttpHelper client,
 * leaving the response to the given handler.
 */
package com.ixlelor.artgoer.request;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

public class PraiseRequests {

	/** 喜欢在用户主页点喜欢 */
	public static void likeWithUser(Context context, int likeType, int objectId,
			int topicCommentType, int pId, AsyncHttpResponseHandler handler) {
		if (!UserInfoModel.getInstance().isLogin()) {
			ActivityNavigator.openLogin(context);
		} else {
			ApiRequestParams params = new ApiRequestParams();
			// This is the only method that adds a body value, the liked user's id under
			// "praisedUserId"; the URL comes from likeType, objectId and topicCommentType.
			params.put("praisedUserId",  pId);
			String Url = params.getPraiseSecondUrl(likeType, objectId,
					topicCommentType);
			HttpHelper.getClient().post(Url, params, handler);
		}
	}

	public static void loadPraises(Context context, int type, int objectId,
			int lastObjectId, AsyncHttpResponseHandler handler) {
		if (!UserInfoModel.getInstance().isLogin()) {
			ActivityNavigator.openLogin(context);
		} else {
			ApiRequestParams params = new ApiRequestParams();
			// The URL is built by getCancelPraiseUrl from type, objectId and lastObjectId; nothing
			// is added to the params here.
			String url = params.getCancelPraiseUrl(type, objectId, lastObjectId);
			HttpHelper.getClient().post(url, params, handler);
		}
	}

	public static void loadComments(Context context, int type, int objectId,
			AsyncHttpResponseHandler handler) {
		if (!UserInfoModel.getInstance().isLogin()) {
			ActivityNavigator.openLogin(context);
		} else {
			ApiRequestParams params = new ApiRequestParams();
			// Uses getPraiseUrl with type and objectId, and adds no fields to the params.
			String url = params.getPraiseUrl(type, objectId);
			HttpHelper.getClient().post(url, params, handler);
		}
	}

	public static void loadFollowers(Context context, int nId,
			AsyncHttpResponseHandler handler, boolean isFans) {
		if (!UserInfoModel.getInstance().isLogin()) {
			ActivityNavigator.openLogin(context);
		} else {
			ApiRequestParams params = new ApiRequestParams();
			// isFans picks the first argument of getColumnCollectionUrl: 1 for fans and 0
			// otherwise, with nId as the id and null as the third argument.
			String url = isFans ? params.getColumnCollectionUrl(1, nId, null)
					: params.getColumnCollectionUrl(0, nId, null);
			HttpHelper.getClient().post(url, params, handler);
		}
	}

	public static void loadCollects(Context context, int type, int objectId,
			AsyncHttpResponseHandler handler) {
		if (!UserInfoModel.getInstance().isLogin()) {
			ActivityNavigator.openLogin(context);
		} else {
			ApiRequestParams params = new ApiRequestParams();
			// Posts to the URL that getCancelExhibitPraiseUrl builds from type and objectId.
			String url = params.getCancelExhibitPraiseUrl(type, objectId);
			HttpHelper.getClient().post(url, params, handler);
		}
	}

	/***
	 * 话题点赞,文章详情取消赞
	 * 
	 * @param context
	 * @param topicType
	 *            文章：0，专场null，话题1，画廊2，话题评论3
	 * @param topicId
	 *            话题或文章的id
	 * */
	public static void cancelPraise(Context context, int topicType,
			int topicId, AsyncHttpResponseHandler reseponseHandler) {
		if (!UserInfoModel.getInstance().isLogin()) {
			ActivityNavigator.openLogin(context);
		} else {
			ApiRequestParams params = new ApiRequestParams();
			String url = params.getCancelTopicCommentPraiseUrl(topicType,
					topicId);
			// Logs the URL joined to the params text with "?", so the line shows the request as a
			// single address.
			Logger.verbose("点赞取消：" + url + "?" + params.toString());
			HttpHelper.getClient().post(url, params, reseponseHandler);
		}
	}

	/***
	 * 话题点赞
	 * 
	 * @param context
	 * @param topicType
	 *            文章：0，专场null，话题1，画廊2，话题评论3
	 * @param topicId
	 *            话题或文章的id
	 * */
	public static void praise(Context context, int topicType, int topicId,
			AsyncHttpResponseHandler reseponseHandler) {
		if (!UserInfoModel.getInstance().isLogin()) {
			ActivityNavigator.openLogin(context);
		} else {
			ApiRequestParams params = new ApiRequestParams();
			// Same flow as cancelPraise, but the URL comes from getTopicCommentPraiseUrl.
			String url = params.getTopicCommentPraiseUrl(topicType, topicId);
			Logger.verbose("点赞：" + url + "?" + params.toString());
			HttpHelper.getClient().post(url, params, reseponseHandler);
		}
	}

	/** 点赞信息流,文章 */
	public static void praiseItem(Context context, int tId, int tType,
			AsyncHttpResponseHandler handler) {
		if (!UserInfoModel.getInstance().isLogin()) {
			ActivityNavigator.openLogin(context);
		} else {
			ApiRequestParams params = new ApiRequestParams();
			// The argument order is tType first and tId second, the reverse of this method's
			// parameters.
			String url = params.getCommentLikeUrl(tType, tId);
			Logger.verbose("点赞：" + url + "?" + params.toString());
			HttpHelper.getClient().post(url, params, handler);
		}
	}

	/** 评论喜欢、喜欢文章 */
	public static void praiseComment(Context context, int cId, int cType,
			AsyncHttpResponseHandler handler) {
		if (!UserInfoModel.getInstance().isLogin()) {
			ActivityNavigator.openLogin(context);
		} else {
			ApiRequestParams params = new ApiRequestParams();
			// As in praiseItem, the type cType is passed before the id cId.
			String url = params.getLikeCommentUrl(cType, cId);
			Logger.verbose("点赞：" + url + "?" + params.toString());
			HttpHelper.getClient().post(url, params, handler);
		}
	}
}
