/*
 * Binds one chat message row. It shows the parsed timestamp, hides the sending indicator, and
 * places the avatar and emoticon-rendered text on the left or right side according to the message
 * type. Views are looked up once in the constructor and reused by every later call to bind.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.easemob.util.DateUtils;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.EmoticonUtil;
import com.ixlelor.artgoer.core.util.ImageLoader2;
import com.ixlelor.artgoer.data.UserMessageModel;
import com.ixlelor.frame.util.DatePatterns;
import com.ixlelor.frame.util.DateUtils2;

import java.util.Date;

public class ChatMessageViewHolder extends BaseViewHelper {

	public View itemView;
	public ImageView avatarLeft;
	public ImageView avatarRight;
	public TextView contentLeft;
	public TextView contentRight;
	public TextView userIdView;
	private TextView timestampView;
	public ImageView statusIcon;
	public ProgressBar sendingBar;

	public ChatMessageViewHolder(Context context, View view) {
		this.context = context;
		this.itemView = view;
		bindViews();
	}
	/**
	 * Builds a spannable with emoticons for the text. Any exception is swallowed, which leaves the
	 * view's previous text in place.
	 */
	private void setMessageText(String messageText, TextView dstTextView, int length) {
		try {
			Spannable span = EmoticonUtil.buildSpannable(context, messageText);
			dstTextView.setText(span, BufferType.SPANNABLE);
		} catch (Exception e) {
			
		}
		
	}
	/**
	 * findViewById returns null rather than throwing for an id missing from the layout, so such
	 * fields stay null. Of these fields, only sendingBar is null-checked in bind.
	 */
	public void bindViews() {
		try {
			timestampView = (TextView)itemView.findViewById(R.id.timestamp);
			sendingBar = (ProgressBar)itemView.findViewById(R.id.pb_sending);
			statusIcon = (ImageView)itemView.findViewById(R.id.msg_status);
			
			avatarLeft = (ImageView)itemView.findViewById(R.id.iv_userhead);
			avatarRight = (ImageView)itemView.findViewById(R.id.iv_userhead2);
			contentLeft = (TextView)itemView.findViewById(R.id.tv_chatcontent);
			contentRight = (TextView)itemView.findViewById(R.id.tv_chatcontent2);
			userIdView = (TextView)itemView.findViewById(R.id.tv_userid);
		} catch (Exception e) {
			
		}
	}
	public void bind(UserMessageModel messageModel) {
		String createDate = messageModel.createDate;
		// createDate is parsed with the app's dateTimeFormat pattern, and the resulting Date is
		// turned into display text by the chat library's timestamp formatter.
		Date dateTimestamp = DateUtils2.parseDate(createDate, DatePatterns.dateTimeFormat);
        timestampView.setText(DateUtils.getTimestampString(dateTimestamp));
        timestampView.setVisibility(View.VISIBLE);
        if(sendingBar != null) sendingBar.setVisibility(View.GONE);
        
		// Type 1 uses the left avatar and bubble; every other value uses the right ones. Both
		// parents get a visibility each time, so a recycled row never shows both sides.
		if (messageModel.messageType == 1) {
			// The query appended to the head picture URL requests a 200 by 200 image at quality 80
			// instead of the full-size file.
			ImageLoader2.loadImage(context, messageModel.headPic + "?imageView2/2/w/200/h/200/q/80", avatarLeft);
			setMessageText(messageModel.messageContent, contentLeft, 0);
			((View)contentRight.getParent()).setVisibility(View.GONE);
			((View)contentLeft.getParent()).setVisibility(View.VISIBLE);
			
		} else {
			ImageLoader2.loadImage(context, messageModel.headPic + "?imageView2/2/w/200/h/200/q/80", avatarRight);
			setMessageText(messageModel.messageContent, contentRight, 0);
			((View)contentRight.getParent()).setVisibility(View.VISIBLE);
			((View)contentLeft.getParent()).setVisibility(View.GONE);
		}
	}
	
	
}
