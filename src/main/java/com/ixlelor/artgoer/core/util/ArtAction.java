/*
 * Constant action strings used to tag intents, grouped into nested classes for follow changes and
 * work paging; senders and receivers must share the exact value.
 */
package com.ixlelor.artgoer.core.util;

/**
 * intent常用的action
 */
public class ArtAction {

	/**
	 * 手机接收到短信
	 */
	public final static String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
	
	/**
	 * 发布作品成功
	 */
	public final static String check_publish_works = "com.ixlelor.check.publish.works";
	
	/**
	 * 			登录成功
	 * 			注销
	 */
	
	public final static String login_in = "com.ixlelor.login.in";
	/**
	 * Actions are matched by exact text, so changing a value breaks any receiver still filtering
	 * on the old string.
	 */
	public final static String search_found = "com.ixlelor.search.found";
	public final static String login_out = "com.ixlelor.login.out";
	public final static String login_to_login="com.ixlelor.login.to.login";
	public final static String edit_user_info="com.ixlelor.edit.user.info";
	
	public final static String notify_push = "com.ixlelor.notify.push"; // 透传消息
	public final static String big_image_roll = "com.ixlelor.big.image.roll";
	public final static String work_comment_changed = "com.ixlelor.work.comment.changed";
	
//  关注相关
	public static final class attention {
		/** 用户关注发生改变 */
		public final static String user = "com.ixlelor.attention.user";
		/** 美术馆关注发生改变 */
		public final static String gallery = "com.ixlelor.attention.gallery";

	}
	
	/** 作品相關 */
	public static final class work {
		/**
		 * These two values differ only by the trailing back segment, so a filter on one does not
		 * match the other.
		 */
		public final static String load_next = "com.ixlelor.load.next.works";
		public final static String load_next_back = "com.ixlelor.load.next.works.back";
	}
}
