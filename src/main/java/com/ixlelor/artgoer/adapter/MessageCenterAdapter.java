/*
 * Binds each conversation to a row_message_center row, finding the four text views again on every
 * bind. The name comes from the push message parsed from the last message, the summary and time
 * from that message, and the read state from InviteMessgeDao by message id. Each bind of an unread
 * row records its position in the caller's unReadList.
 */
package com.ixlelor.artgoer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.DateUtils;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.MessageUtils;
import com.ixlelor.artgoer.data.PushMessage;
import com.ixlelor.artgoer.im.db.InviteMessgeDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows of the attention, praise and reply notices: the sender, a summary of the last notice and
 * its time, drawn grey once read. Positions of unread rows are collected in the list handed in;
 * on the attention list each row also tells whether the user follows the sender.
 */
public class MessageCenterAdapter extends ArrayAdapter<EMConversation> {

	private LayoutInflater inflater;
	private List<Integer> unReadList;
	/**
	 * Starts empty, so no row shows the follow state until setUserModel gives one; the setter does
	 * not refresh the list.
	 */
	private List<Boolean> attentList = new ArrayList<Boolean>();

	public MessageCenterAdapter(Activity context, int textViewResourceId,
			List<EMConversation> objects, List<Integer> unReadList) {
		super(context, textViewResourceId, objects);
		this.unReadList = unReadList;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * 设置关注状态，与列表顺序一致
	 */
	public void setUserModel(List<Boolean> list) {
		this.attentList = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_message_center, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.tv_name);
		TextView message = (TextView) convertView.findViewById(R.id.tv_message);
		TextView time = (TextView) convertView.findViewById(R.id.tv_time);
		TextView attent = (TextView) convertView.findViewById(R.id.tv_attention);

		EMConversation conversation = getItem(position);
		EMMessage lastMessage = conversation.getLastMessage();
		// Rows past the end of attentList hide the label; with three values, rows 0 to 2 show it
		// and rows from 3 on hide it.
		if (position < attentList.size()) {
			attent.setVisibility(View.VISIBLE);
			attent.setText(attentList.get(position) ? "已关注" : "未关注");
		} else {
			attent.setVisibility(View.GONE);
		}
		// A conversation without messages shows only its user name and skips the read check.
		if (lastMessage == null) {
			name.setText(conversation.getUserName());
			message.setText("");
			time.setText("");
			return convertView;
		}
		PushMessage pushMessage = MessageUtils.parsePushMessage(lastMessage);
		name.setText(pushMessage == null ? conversation.getUserName() : pushMessage.getUserName());
		message.setText(MessageUtils.getMessageSummary(lastMessage, getContext()));
		time.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));

		boolean isRead = new InviteMessgeDao(getContext()).getMessageRead(lastMessage.getMsgId());
		// contains keeps a row bound many times from being listed twice; positions are only ever
		// added here, never removed.
		if (!isRead && !unReadList.contains(position)) {
			unReadList.add(position);
		}
		// Read rows use push_text, unread ones tab_text_default.
		int color = getContext().getResources().getColor(isRead ? R.color.push_text : R.color.tab_text_default);
		name.setTextColor(color);
		message.setTextColor(color);
		return convertView;
	}
}
