/*
 * Holds one message with its type code, sender name and picture, content, date and owning user id.
 */
package com.ixlelor.artgoer.data;

/**
 * 消息model
 * 
 *
 */
public class UserMessageModel extends BaseModel {
	private static final long serialVersionUID = 1L;

	/***
	 * 0  系统消息
	 * 1  站内消息
	 * */
	public int messageType;
	public String createName;
	public String createDate;
	public String headPic;
	public String messageContent;
	/**
	 * Integer, so it can be null when the source gives no user.
	 */
	public Integer userId;
}
