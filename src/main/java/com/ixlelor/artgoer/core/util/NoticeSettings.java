/*
 * Stores small settings in SharedPreferences through the application context: a timestamp in the
 * version_time file, a message id in the into_app file, and an on/off switch per NoticeType in a
 * file named after the current user's id. That file's name is rebuilt on every call, so reads and
 * writes follow whichever user UserInfoModel reports at that moment. toNoticeType maps numeric
 * tags onto the enum the switches use.
 */
package com.ixlelor.artgoer.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.data.UserInfoModel;

@SuppressLint("WorldWriteableFiles")
public class NoticeSettings 
{
	private static String versionPrefsName = "version_time";
	private static String intoAppPrefsName = "into_app";

	public static void setDateTime(long millis) {

		SharedPreferences prefs = ArtGoerApplication.getInstance().getSharedPreferences(
				versionPrefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("date_time", millis);
		// commit writes synchronously, so the value is stored before this method returns.
		editor.commit();
	}

	public static long getDateTime() {

		SharedPreferences prefs = ArtGoerApplication.getInstance().getSharedPreferences(
				versionPrefsName, Context.MODE_PRIVATE);
		// 0 means no time has been stored yet.
		return prefs.getLong("date_time", 0);
	}
	

	
	public static String getIntoMsgId()
	{

		SharedPreferences prefs = ArtGoerApplication.getInstance().getSharedPreferences(
				intoAppPrefsName, Context.MODE_PRIVATE);
		// Empty string when no id has been stored.
		return prefs.getString("into_msgId", "");
	}
	
	public static void setIntoMsgId(String msgId) {

		SharedPreferences prefs = ArtGoerApplication.getInstance().getSharedPreferences(
				intoAppPrefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("into_msgId", msgId); 
		editor.commit();
	}
	
	/**
	 * Each switch reads as enabled until set otherwise; a null type makes the switch throw
	 * NullPointerException.
	 */
	public static boolean isNoticeEnabled(final NoticeType type) {

		SharedPreferences prefs = ArtGoerApplication.getInstance().getSharedPreferences(getNoticeFileName(),
				Context.MODE_MULTI_PROCESS);
		boolean isEnabled = false;
		
		switch (type) {
		case notice_chat:
			isEnabled = prefs.getBoolean("notice_chat", true);
			break;
		case notice_attent:
			isEnabled = prefs.getBoolean("notice_attent", true);
			break;
		case notice_praise:
			isEnabled = prefs.getBoolean("notice_praise", true);
			break;
		case notice_reply:
			isEnabled = prefs.getBoolean("notice_reply", true);
			break;
		case umeng_push:
			isEnabled = prefs.getBoolean("umeng_push", true);
			break;
		default:
			break;
		}
		return isEnabled;
	}
	
	
	/**
	 * Writes only the key for the given type; other switches keep their stored values.
	 */
	public static void setNoticeEnabled(NoticeType type,boolean isOpen) {

		SharedPreferences prefs = ArtGoerApplication.getInstance().getSharedPreferences(getNoticeFileName(),
				Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = prefs.edit();
		
		switch (type) {
		case notice_chat:
			 editor.putBoolean("notice_chat", isOpen); 
			break;
		case notice_attent:
			editor.putBoolean("notice_attent", isOpen); 
			break;
			
		case notice_praise:
			editor.putBoolean("notice_praise", isOpen); 
			break;
		
		case notice_reply:
			editor.putBoolean("notice_reply", isOpen); 
			break;
		case umeng_push:
			editor.putBoolean("umeng_push", isOpen); 
			break;
		default:
			break;
		}
		
		editor.commit();
	}
	
	private static String getNoticeFileName(){
		// User id 42 gives the file notice_file42, so each user keeps separate switches.
		return "notice_file"+UserInfoModel.getInstance().getId();
	}
	
	public static NoticeType toNoticeType(int tag)
	{
		// Tags 0, 20, 21, 22 and 1000 map to a type; any other tag returns null, which the switch
		// methods cannot take.
		NoticeType type = null;
		switch (tag) {
		case 0:
			type = NoticeType.notice_chat;
			break;
		case 20:
			type = NoticeType.notice_attent;
			break;
		case 21:
			type = NoticeType.notice_praise;
			break;
		case 22:
			type = NoticeType.notice_reply;
			break;
		case 1000:
			type = NoticeType.umeng_push;
			break;
		default:
			break;
		}
		return type;
	}

}
