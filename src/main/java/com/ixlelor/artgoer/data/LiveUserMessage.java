/*
 * Pairs a chat room's user count, held as a string, with its user list.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * 用户环信相关数据
 */
public class LiveUserMessage extends BaseModel {
	private static final long serialVersionUID = 1L;
	public String userNum;/**用户人数*/
	public List<ChatRoomUserList> chatRoomUserList;
}
