/*
 * Shows each rich-text reply as one TextView whose text and name spans come from a fresh
 * ReplyTextViewHelper on every bind; the whole row also takes a tap with the reply's position.
 * setItems keeps the caller's list and refreshes right away; a null list shows nothing.
 */
package com.ixlelor.artgoer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlelor.artgoer.business.viewhelper.ReplyTextViewHelper;
import com.ixlelor.artgoer.data.RichTextReplyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文评论下的回复列表："用户 回复 被回复者: 内容"，用户名可点
 */
public class RichTextCommentReplyAdapter extends BaseAdapter {

	Context context;
	ItemClickCallback listener;
	List<RichTextReplyModel> items = new ArrayList<RichTextReplyModel>();

	public RichTextCommentReplyAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<RichTextReplyModel> items) {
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
		// Reused TextViews get new listeners below, replacing those of their last row.
		TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		RichTextReplyModel reply = items.get(position);
		ReplyTextViewHelper helper = new ReplyTextViewHelper(context, textView);
		// The replying user's id goes to the user-name listener and the replied-to user's id to
		// the other; a null id becomes 0 so unboxing never throws.
		helper.setUserNameListener(new RichTextReplyListener(this, reply.userId == null ? 0 : reply.userId));
		helper.setReplyUserListener(new RichTextReplyTextListener(this, reply.replyUserId == null ? 0 : reply.replyUserId));
		helper.buildReplyText(reply.userName, reply.replyUserName, reply.replyText == null ? "" : reply.replyText);
		textView.setOnClickListener(new RichTextReplyClickListener(this, position));
		return textView;
	}
}
