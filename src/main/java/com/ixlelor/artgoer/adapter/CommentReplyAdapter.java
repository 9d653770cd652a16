/*
 * Shows each reply as one TextView whose text and clickable name spans are built by a fresh
 * CommentSpanHelper on every bind; the row itself takes a tap with the reply's position. setItems
 * keeps the caller's list and refreshes at once.
 */
package com.ixlelor.artgoer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlelor.artgoer.business.viewhelper.CommentSpanHelper;
import com.ixlelor.artgoer.data.ExhibitCommentReplyVoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 点评下的回复列表："用户 回复 被回复者: 内容"，用户名可点
 */
public class CommentReplyAdapter extends BaseAdapter {

	Context context;
	ItemClickCallback listener;
	List<ExhibitCommentReplyVoModel> items = new ArrayList<ExhibitCommentReplyVoModel>();

	public CommentReplyAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<ExhibitCommentReplyVoModel> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void setListener(ItemClickCallback listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Any TextView handed back by the list is reused; its old listeners are overwritten below.
		TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		ExhibitCommentReplyVoModel reply = items.get(position);
		CommentSpanHelper helper = new CommentSpanHelper(context, textView);
		// Null user ids are passed as 0, so a reply without a replied-to user still gets a
		// listener instead of throwing on unboxing.
		helper.setReplyListener(new CommentReplyHeaderListener(this, reply.replyUserId == null ? 0 : reply.replyUserId));
		helper.setUserListener(new CommentReplyItemListener(this, reply.userId == null ? 0 : reply.userId));
		helper.buildCommentText(reply.userName, reply.replyUserName, reply.replyText == null ? "" : reply.replyText);
		textView.setOnClickListener(new CommentReplyClickListener(this, position));
		return textView;
	}
}
