/*
 * Orders conversations by the time of their last message, newest first.
 */
package com.ixlelor.artgoer.ui.activity;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.Comparator;

class ConversationTimeComparator implements Comparator<EMConversation> {
	
	ConversationTimeComparator(MyMeassageActivity activity) {
		this.activity = activity;
	}
	
	final MyMeassageActivity activity;

	// 按最后一条消息时间倒序排列
	@Override
	public int compare(EMConversation emConversation1, EMConversation emConversation2) {
		EMMessage con2LastMsg = emConversation2.getLastMessage();
		EMMessage con1LastMsg = emConversation1.getLastMessage();

		// Returning 1 when the second conversation is newer puts it first. Last-message times of
		// 100 and 200 give 1, so the one at 200 sorts ahead; equal times give 0.
		if (con2LastMsg.getMsgTime() == con1LastMsg.getMsgTime()) {
			return 0;
		} else if (con2LastMsg.getMsgTime() > con1LastMsg.getMsgTime()) {
			return 1;
		} else {
			return -1;
		}
	}
}
