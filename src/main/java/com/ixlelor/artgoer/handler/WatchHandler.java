package com.ixlelor.artgoer.handler;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;

/**
 * 
 *<p>Description: 关注处理类 </p>
 */
public class WatchHandler {

	/**
	 * Holds only static follow helpers, so the constructor is private to keep it from being
	 * instantiated.
	 */
	private WatchHandler(){}
	/**
	 * 关注前台用户
	 * @param _context
	 * @param wtachUserId 要关注的用户ID
	 * @param handler
	 */
	public static void watchUser(Context _context, int wtachUserId, AsyncHttpResponseHandler handler){
		// When the user is not logged in, no request is sent and the handler never fires; the
		// login screen opens instead.
		if(UserInfoModel.getInstance().isLogin()){
			ArtRequestParams params = new ArtRequestParams();
			String url = params.getWatchUse(wtachUserId);
			HttpUtil.getClient().post(url, params, handler);
		}else{
			ArtActivitesManager.toLogin(_context);
		}
	}
	/**
	 * 取消关注前台用户
	 * @param _context
	 * @param wtachUserId 要取消关注的用户
	 * @param handler
	 */
	public static void unWatchUser(Context _context, int wtachUserId, AsyncHttpResponseHandler handler){
		if(UserInfoModel.getInstance().isLogin()){
			ArtRequestParams params = new ArtRequestParams();
			// Follow and unfollow post to different URLs built from the same user ID, each with an
			// empty body.
			String url = params.getUnwatchUse(wtachUserId);
			HttpUtil.getClient().post(url, params, handler);
		}else{
			ArtActivitesManager.toLogin(_context);
		}
	}
	/**
	 * 关注画廊
	 * @param _context
	 * @param watchGalleryId 
	 * @param handler
	 */
	public static void watchGallery(Context _context, int watchGalleryId, AsyncHttpResponseHandler handler){
		if(UserInfoModel.getInstance().isLogin()){
			ArtRequestParams params = new ArtRequestParams();
			String url = params.getWatchGallery(watchGalleryId);
			HttpUtil.getClient().post(url, params, handler);
		}else{
			ArtActivitesManager.toLogin(_context);
		}
	}
	/**
	 * 取消画廊关注
	 * @param _context
	 * @param watchGalleryId
	 * @param handler
	 */
	public static void unWatchGallery(Context _context, int watchGalleryId, AsyncHttpResponseHandler handler){
		if(UserInfoModel.getInstance().isLogin()){
			ArtRequestParams params = new ArtRequestParams();
			String url = params.getUnWatchGallery(watchGalleryId);
			// Logs the built URL to standard output before posting; this is the only call in the
			// class that does so.
			System.out.println("取消画廊关注的url："+url);
			HttpUtil.getClient().post(url, params, handler);
		}else{
			ArtActivitesManager.toLogin(_context);
		}
	}
}
