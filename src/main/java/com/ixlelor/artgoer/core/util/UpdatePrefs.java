/*
 * Keeps a per-user flag in SharedPreferences, in a MODE_MULTI_PROCESS file whose name ends with
 * the current user id; isArtGoerUpdated returns false until setArtGoerUpdated stores true.
 */
package com.ixlelor.artgoer.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.data.UserInfoModel;

/**
 * 艺购更新
 *
 */
public class UpdatePrefs {
	public static void setArtGoerUpdated(boolean noticed) {

		SharedPreferences prefs = ArtGoerApplication.getInstance().getSharedPreferences(getUpdateVersionKey(),
				Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("updateArtGoer", noticed); // value to store
		editor.commit();
	}

	public static boolean isArtGoerUpdated() {

		SharedPreferences prefs = ArtGoerApplication.getInstance().getSharedPreferences(getUpdateVersionKey(),
				Context.MODE_MULTI_PROCESS);
		return prefs.getBoolean("updateArtGoer", false);
	}
	private static String getUpdateVersionKey(){
		// User id 42 maps to the file updateVersion42; the name is rebuilt on each call.
		return "updateVersion"+UserInfoModel.getInstance().getId();
	}
	
}
