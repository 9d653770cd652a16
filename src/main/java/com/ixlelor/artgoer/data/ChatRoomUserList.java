/*
 * Plain chat room member record, not Serializable, with its own String id.
 */
package com.ixlelor.artgoer.data;

public class ChatRoomUserList  {
	public String channelId;
	public String id;
	public String chatRoomId;
	public String userId;
	public String headPic;
}
