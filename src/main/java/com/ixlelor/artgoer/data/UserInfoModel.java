/*
 * Keeps one process-wide UserModel for the signed-in account and mirrors it into the private
 * "Login" SharedPreferences file. getInstance builds it lazily, and the private constructor loads
 * each field from that file. sync writes the same 25 fields back under the same keys, and clear
 * empties the file and resets those fields. Login state rests only on id, since isLogin is true
 * when id is above zero. Changes made through setters are not on disk until sync runs.
 */
package com.ixlelor.artgoer.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ixlelor.artgoer.ArtGoerApplication;

public class UserInfoModel extends UserModel {
	/**
	 * Null until the first getInstance call, or after setInstance(null); the next getInstance call
	 * then reloads it from the "Login" file.
	 */
	private static UserInfoModel instance;
	private static final long serialVersionUID = 1L;

	/**
	 * Synchronized, so callers racing on the first call share one instance; later calls return the
	 * cached object.
	 */
	public static synchronized UserInfoModel getInstance() {
		if (instance == null) {
			instance = new UserInfoModel();
		}
		return instance;
	}

	/**
	 * Replaces the shared object as given, and passing null makes the next getInstance call
	 * rebuild it from stored preferences.
	 */
	public static void setInstance(UserInfoModel instance) {
		UserInfoModel.instance = instance;
	}

	/**
	 * Removes every key in the "Login" file, not only the ones sync writes, then resets the same
	 * 25 persisted fields in memory. Afterwards isLogin returns false because id is 0. Fields
	 * outside that set, such as likeNum, commentNum and selfDesc, keep their values.
	 */
	public void clear() {
		SharedPreferences sp = ArtGoerApplication.getInstance().getSharedPreferences("Login", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.clear();
		// commit writes synchronously, and its boolean result is not checked.
		editor.commit();

		setId(0);
		setUserName(null);
		setSex(0);
		setMobileNo(null);
		setThirdType(0);
		setToken(null);
		setPassword(null);
		setHeadPic(null);
		setWatch(false);
		setWatchNum(0);
		setCreateAt(null);
		setFansNum(0);
		setVerifyMan(null);
		setVerifyStatus(0);
		setVerifySrc(0);
		setWorksNum(0);
		setUpdateAt(null);
		setUpdateMan(null);
		setEmail(null);
		setRemarks(null);
		setViewerNum(0);
		setCityName(null);
		setLabelIds(null);
		setJoinExhibition(null);
		setPersonalProfile(null);
	}

	/**
	 * For example, a missing "id" key loads as 0 and means logged out, while a stored id of 12
	 * means logged in; negative ids also count as logged out.
	 */
	public boolean isLogin() {
		return this.getId() > 0;
	}

	/**
	 * Reached only through getInstance. Each missing key falls back to 0, false or null, so an
	 * empty file yields a logged-out user. Some key names differ from field names (nickname for
	 * userName, userUrl for headPic), so a key renamed here must be renamed in sync too, or that
	 * value is not restored.
	 */
	private UserInfoModel() {
		Context context = ArtGoerApplication.getInstance();
		SharedPreferences sp = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
		this.setId(sp.getInt("id", 0));
		this.setUserName(sp.getString("nickname", null));
		this.setSex(sp.getInt("sex", 0));
		this.setMobileNo(sp.getString("mobileNo", null));
		this.setThirdType(sp.getInt("thirdType", 0));
		this.setToken(sp.getString("token", null));
		// Reads "userPassword", the same key that sync() writes.
		this.setPassword(sp.getString("userPassword", null));
		this.setHeadPic(sp.getString("userUrl", null));
		this.setWatch(sp.getBoolean("watch", false));
		this.setWatchNum(sp.getInt("watchNum", 0));
		this.setCreateAt(sp.getString("createAt", null));
		this.setFansNum(sp.getInt("fansNum", 0));
		this.setVerifyMan(sp.getString("verifyMan", null));
		this.setVerifyStatus(sp.getInt("verifyStatus", 0));
		this.setVerifySrc(sp.getInt("verifySrc", 0));
		this.setWorksNum(sp.getInt("worksNum", 0));
		this.setRemarks(sp.getString("remarks", null));
		// The key must match the one sync writes, character for character, or the email comes back
		// as null.
		this.setEmail(sp.getString("emial", null));
		this.setUpdateAt(sp.getString("updateAt", null));
		this.setUpdateMan(sp.getString("updateMan", null));
		this.setViewerNum(sp.getInt("viewerNum", 0));
		this.setCityName(sp.getString("cityName", null));
		this.setLabelIds(sp.getString("labelIds", null));
		this.setJoinExhibition(sp.getString("joinExhibition", null));
		this.setPersonalProfile(sp.getString("personalProfile", null));
	}

	/**
	 * Saves the 25 fields the constructor reads, using commit, which blocks until the write
	 * finishes. Fields not listed, such as likeNum, selfDesc, videoPermission and liveVideoId, are
	 * never saved, so a rebuilt instance has them at 0 or null.
	 */
	public void sync() {
		Context context = ArtGoerApplication.getInstance();
		SharedPreferences sp = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putInt("id", this.getId());
		// Stored under "nickname", the key the constructor reads back into userName.
		editor.putString("nickname", this.getUserName());
		editor.putString("mobileNo", this.getMobileNo());
		// Written under "userPassword", which the constructor reads back.
		editor.putString("userPassword", this.getPassword());
		editor.putString("token", this.getToken());
		editor.putString("userUrl", this.getHeadPic());
		editor.putInt("sex", this.getSex());
		editor.putInt("thirdType", this.getThirdType());
		editor.putBoolean("watch", this.isWatch());
		editor.putInt("watchNum", this.getWatchNum());
		editor.putString("createAt", this.getCreateAt());
		editor.putInt("fansNum", this.getFansNum());
		editor.putString("verifyMan", this.getVerifyMan());
		editor.putInt("verifyStatus", this.getVerifyStatus());
		editor.putInt("verifySrc", this.getVerifySrc());
		editor.putInt("worksNum", this.getWorksNum());
		editor.putString("remarks", this.getRemarks());
		editor.putString("emial", this.getEmail());
		editor.putString("updateAt", this.getUpdateAt());
		editor.putString("updateMan", this.getUpdateMan());
		editor.putInt("viewerNum", this.getViewerNum());
		editor.putString("cityName", this.getCityName());
		editor.putString("labelIds", this.getLabelIds());
		editor.putString("joinExhibition", this.getJoinExhibition());
		editor.putString("personalProfile", this.getPersonalProfile());
		editor.commit();
	}
}
