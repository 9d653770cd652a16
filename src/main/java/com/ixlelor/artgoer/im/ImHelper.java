package com.ixlelor.artgoer.im;

/**
 * Holds the user id the chat (Easemob) session belongs to; "0" once nobody is signed in to chat.
 */
public class ImHelper {

	private static ImHelper instance;

	private String userId = "0";

	public static synchronized ImHelper getInstance() {
		if (instance == null) {
			instance = new ImHelper();
		}
		return instance;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
