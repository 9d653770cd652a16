/*
 * Holds four strings with plain getters and setters: a user name and head picture, plus a
 * receiving user's name and picture. No method checks or converts a value, so nulls pass straight
 * through.
 */
package com.ixlelor.artgoer.data;

/**
 * 用户发送消息传递的body
 */
public class UserSendMessageBody {
	private String headPic;
	private String receiveUserName;
	public String getHeadPic() {
		return headPic;
	}
	public String getReceiveUserName() {
		return receiveUserName;
	}
	public String getReceiveUserPic() {
		return receiveUserPic;
	}
	public String getUserName() {
		return userName;
	}
	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}
	public void setReceiveUserName(String receiveUserName) {
		this.receiveUserName = receiveUserName;
	}
	public void setReceiveUserPic(String receiveUserPic) {
		this.receiveUserPic = receiveUserPic;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	private String receiveUserPic;
	private String userName;
}
