package com.ixlelor.artgoer.handler;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;

/**
 * 
 *<p>Description: 赞的处理类 </p>
 */
public class PraiseHandler {
	/**
	 * Holds only static request helpers, so the constructor is private to keep it from being
	 * instantiated.
	 */
	private PraiseHandler(){}
	/**
	 * 点赞评论
	 * @param _context
	 * @param exhibitId
	 * @param commid 评论ID
	 * @param handler
	 * @param touserid 点赞的用户ID
	 */
	public static void praiseDisplayComment(Context _context,int exhibitId, int commid,
			AsyncHttpResponseHandler handler,int touserid) {
		// When the user is not logged in, no request is sent and the handler is never called; the
		// login screen opens instead.
		if(UserInfoModel.getInstance().isLogin()){
			ArtRequestParams params = new ArtRequestParams();
			// The praised user's ID goes in the POST body, while the exhibit and comment IDs go
			// into the URL.
			params.put("praisedUserId", touserid);
			String url = params.getDisplayPraise(exhibitId, commid);
			HttpUtil.getClient().post(url, params, handler);
		}else{
			ArtActivitesManager.toLogin(_context);
		}
	}
	/**
	 * 取消点赞评论
	 * @param _context
	 * @param exhibitId
	 * @param removePraiseId
	 * @param handler
	 */
	public static void cancelPraiseDisplayComment(Context _context,int exhibitId, int removePraiseId,
			AsyncHttpResponseHandler handler) {
		if(UserInfoModel.getInstance().isLogin()){
			ArtRequestParams params = new ArtRequestParams();
			// Cancelling takes the praise record's ID, not the comment ID, so the caller must keep
			// the ID returned by the earlier praise.
			String url = params.getDisplayCancelPraise(exhibitId, removePraiseId);
			HttpUtil.getClient().post(url, params, handler);
		}else{
			ArtActivitesManager.toLogin(_context);
		}
	}
	/**
	 * 点赞作品
	 * @param _context
	 * @param galleryid
	 * @param worksid 点赞的作品ID
	 * @param handler
	 */
	public static void praiseWorks(Context _context,int galleryid, int worksid,
			AsyncHttpResponseHandler handler) {
		if(UserInfoModel.getInstance().isLogin()){
			ArtRequestParams params = new ArtRequestParams();
			// A work praise sends no body fields; the gallery and work IDs in the URL identify the
			// target.
			String url = params.getWorksPraise(galleryid, worksid);
			HttpUtil.getClient().post(url, params, handler);
		}else{
			ArtActivitesManager.toLogin(_context);
		}
	}
	/**
	 * 取消点赞作品
	 * @param _context
	 * @param galleryid
	 * @param removePraiseId
	 * @param handler
	 */
	public static void cancelPraiseWorks(Context _context,int galleryid, int removePraiseId,
			AsyncHttpResponseHandler handler) {
		if(UserInfoModel.getInstance().isLogin()){
			ArtRequestParams params = new ArtRequestParams();
			// As with comments, cancelling a work praise takes the praise record's ID and not the
			// work ID.
			String url = params.getWorksCancelPraise(galleryid, removePraiseId);
			HttpUtil.getClient().post(url, params, handler);
		}else{
			ArtActivitesManager.toLogin(_context);
		}
	}
	/**
	 * 点赞作品评论
	 * @param _context
	 * @param galleryid
	 * @param worksid 作品ID
	 * @param commid 评论ID
	 * @param touserid 点赞的用户ID
	 * @param handler
	 */
	public static void praiseWorksComment(Context _context,
			int galleryid, int worksid, int commid,int touserid,
			AsyncHttpResponseHandler handler) {
		if(UserInfoModel.getInstance().isLogin()){
			ArtRequestParams params = new ArtRequestParams();
			// Same body field as a display comment praise, so both endpoints get the praised
			// user's ID the same way.
			params.put("praisedUserId", touserid);
			String url = params.getWorksCommentPraise(galleryid, worksid, commid);
			HttpUtil.getClient().post(url, params, handler);
		}else{
			ArtActivitesManager.toLogin(_context);
		}
	}
	/**
	 * 取消点赞作品评论
	 * @param _context
	 * @param galleryid
	 * @param worksid 作品ID
	 * @param commid 评论ID
	 * @param handler
	 */
	public static void cancelPraiseWorksComment(Context _context,int galleryid,
			int worksid, int commid, AsyncHttpResponseHandler handler) {
		if(UserInfoModel.getInstance().isLogin()){
			ArtRequestParams params = new ArtRequestParams();
			// Unlike the other cancel calls, this one builds its URL from the comment ID and takes
			// no praise record ID.
			String url = params.getWorksCommentCancelPraise(galleryid, worksid, commid);
			HttpUtil.getClient().post(url, params, handler);
		}else{
			ArtActivitesManager.toLogin(_context);
		}
	}

}
