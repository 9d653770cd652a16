package com.ixlelor.artgoer.data;

/**
 * A push or IM notice kept in the local message list: its push type, read status (0 unread,
 * 1 read), sender and message id.
 */
public class InviteMessage {
	private String pushType;
	private int status;
	private String userId;
	private String msgId;

	public String getPushType() {
		return pushType;
	}

	public void setPushType(String pushType) {
		this.pushType = pushType;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}
}
