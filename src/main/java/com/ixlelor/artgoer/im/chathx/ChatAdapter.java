/*
 * Feeds a chat ListView from one EMConversation. It asks the conversation for its messages on
 * every call, so rows always follow the conversation's current contents. getView picks the
 * received or sent layout by direction and caches the row's views in a MessageViewHolder. It then
 * hands image and text messages to bindImage and bindText, which show progress or failure and
 * start sends or downloads as the message's state requires. Send and download callbacks receive
 * this adapter and the row's holder, and updateMessageStatus moves their results onto the UI
 * thread. The downloading set is shared by all rows, so a received image is fetched at most once
 * per adapter.
 */
package com.ixlelor.artgoer.im.chathx;

import android.net.Uri;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.DateUtils;
import com.easemob.util.PathUtil;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.EmoticonUtil;
import com.ixlelor.artgoer.core.util.ImageLoader2;
import com.ixlelor.artgoer.core.util.MessageUtils;
import com.ixlelor.artgoer.core.view.CircleImageView2;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

/**
 * Rows of one conversation, oldest first: received messages on the left, sent ones on the right.
 * A sent message that has not gone out yet (status CREATE) is sent when its row is first shown.
 */
public class ChatAdapter extends BaseAdapter {

	/** A time is shown above a message sent more than this long after the one before it. */
	private static final long TIME_GAP = 5 * 60 * 1000;

	/**
	 * The two view types mean ListView only hands back a row inflated for the same direction, so a
	 * recycled convertView always has the layout getView expects.
	 */
	private static final int VIEW_TYPE_RECEIVED = 0;
	private static final int VIEW_TYPE_SENT = 1;

	/**
	 * Read by the listeners and callbacks this adapter creates; it also supplies the peer's name
	 * and picture and the list whose position notifyMoreLoaded sets.
	 */
	final ChatActivity activity;
	private final EMConversation conversation;
	private final LayoutInflater inflater;
	/** Received images whose download has been started, by message id. */
	private final Set<String> downloading = new HashSet<String>();

	public ChatAdapter(ChatActivity activity, EMConversation conversation) {
		this.activity = activity;
		this.conversation = conversation;
		this.inflater = LayoutInflater.from(activity);
	}

	/**
	 * The message list is fetched on each call, so new messages show after notifyDataSetChanged
	 * with no local copy to keep in step.
	 */
	@Override
	public int getCount() {
		return conversation.getAllMessages().size();
	}

	@Override
	public EMMessage getItem(int position) {
		return conversation.getAllMessages().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).direct == EMMessage.Direct.RECEIVE ? VIEW_TYPE_RECEIVED : VIEW_TYPE_SENT;
	}

	/**
	 * After older messages were put in front, keeps the row that was first in view: count is the
	 * number of messages loaded.
	 */
	public void notifyMoreLoaded(int count) {
		// Worked: with count 20 the loaded messages take rows 0 to 19, and selecting 19 puts the
		// last of them at the top, just above the row that was first before.
		activity.messageList.setSelection(count - 1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EMMessage message = getItem(position);
		MessageViewHolder holder;
		// A view is inflated only when none is recycled; a recycled one always comes from the same
		// view type, so the holder's views match its layout.
		if (convertView == null) {
			convertView = inflater.inflate(message.direct == EMMessage.Direct.RECEIVE
					? R.layout.row_received_message : R.layout.row_sent_message, parent, false);
			holder = new MessageViewHolder();
			holder.avatar = (CircleImageView2) convertView.findViewById(R.id.iv_userhead);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.iv_sendPicture);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_chatcontent);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
			holder.failIcon = (ImageView) convertView.findViewById(R.id.msg_status);
			holder.progressText = (TextView) convertView.findViewById(R.id.percentage);
			holder.timeText = (TextView) convertView.findViewById(R.id.timestamp);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_userid);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		// Worked: a previous message at 10:00:00 and this one at 10:05:00 differ by exactly 300000
		// ms, which is not more than TIME_GAP, so no time is shown; one second later it would
		// show. Position 0 always shows its time.
		if (position == 0 || message.getMsgTime() - getItem(position - 1).getMsgTime() > TIME_GAP) {
			holder.timeText.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
			holder.timeText.setVisibility(View.VISIBLE);
		} else {
			holder.timeText.setVisibility(View.GONE);
		}
		if (message.direct == EMMessage.Direct.RECEIVE) {
			ImageLoader2.loadImage(activity, activity.userPic, holder.avatar);
			holder.nameText.setText(activity.userName);
		} else {
			ImageLoader2.loadImage(activity, UserInfoModel.getInstance().getHeadPic(), holder.avatar);
			holder.nameText.setText(UserInfoModel.getInstance().getUserName());
		}
		// A recycled row may still show another message's spinner, percent or fail icon, so all
		// three are hidden first and the bind methods reveal only what this message needs.
		holder.progressBar.setVisibility(View.GONE);
		holder.progressText.setVisibility(View.GONE);
		holder.failIcon.setVisibility(View.GONE);

		// The type is looked up in EMMessageSwitchMap's table: entry 1 is drawn as an image, entry
		// 2 as text, and anything else as a one-line summary.
		switch (EMMessageSwitchMap.$SwitchMap$com$easemob$chat$EMMessage$Type[message.getType().ordinal()]) {
			case 1:
				bindImage(message, holder, position);
				break;
			case 2:
				bindText(message, holder, position);
				break;
			default:
				// Other types are shown as their summary, for example "[视频]".
				holder.thumbnail.setVisibility(View.GONE);
				holder.contentText.setVisibility(View.VISIBLE);
				holder.contentText.setText(MessageUtils.getMessageSummary(message, activity));
				break;
		}
		return convertView;
	}

	private void bindText(EMMessage message, MessageViewHolder holder, int position) {
		holder.thumbnail.setVisibility(View.GONE);
		holder.contentText.setVisibility(View.VISIBLE);
		Spannable span = EmoticonUtil.buildSpannable(activity, ((TextMessageBody) message.getBody()).getMessage());
		// Set as a spannable buffer so the spans built by EmoticonUtil.buildSpannable are kept.
		holder.contentText.setText(span, TextView.BufferType.SPANNABLE);
		// The listener is given this row's position and is set anew on each bind, so a reused row
		// never keeps another message's position.
		holder.contentText.setOnLongClickListener(new ContextMenuLongClickListener(this, position));
		if (message.direct == EMMessage.Direct.SEND) {
			// Only sent messages show status. A status mapped to 1 shows nothing more, 2 shows the
			// fail icon with a resend listener, and 3 shows the spinner. Any other status shows
			// the spinner and calls sendMessage with a SendCallback that holds this row's holder.
			switch (EMMessageSwitchMap.$SwitchMap$com$easemob$chat$EMMessage$Status[message.status.ordinal()]) {
				case 1:
					break;
				case 2:
					holder.failIcon.setVisibility(View.VISIBLE);
					holder.failIcon.setOnClickListener(new ResendClickListener(this, position, message));
					break;
				case 3:
					holder.progressBar.setVisibility(View.VISIBLE);
					break;
				default:
					holder.progressBar.setVisibility(View.VISIBLE);
					EMChatManager.getInstance().sendMessage(message, new SendCallback(this, message, holder));
					break;
			}
		}
	}

	private void bindImage(EMMessage message, MessageViewHolder holder, int position) {
		holder.contentText.setVisibility(View.GONE);
		holder.thumbnail.setVisibility(View.VISIBLE);
		ImageMessageBody body = (ImageMessageBody) message.getBody();
		String remotePath = body.getRemoteUrl();
		// The body's local path wins; otherwise the chat image folder plus the remote file name is
		// used. The path is null only when both the local path and the remote URL are null.
		String localPath = body.getLocalUrl() != null ? body.getLocalUrl() : localPathOf(remotePath);
		File file = localPath == null ? null : new File(localPath);
		if (file != null && file.exists()) {
			ImageLoader2.loadImage(activity, Uri.fromFile(file).toString(), holder.thumbnail);
		} else {
			// While the file is missing, the row shows the default_bg placeholder in place of the
			// image.
			holder.thumbnail.setImageResource(R.drawable.default_bg);
		}
		// String.valueOf turns a null local path into the text "null" rather than passing null on.
		holder.thumbnail.setOnClickListener(new ImageClickListener(this, String.valueOf(localPath), message, remotePath));
		holder.thumbnail.setOnLongClickListener(new ContextMenuLongClickListener(this, position));

		if (message.direct == EMMessage.Direct.RECEIVE) {
			// A received image not on this device yet is fetched once; its row shows the percent.
			if ((file == null || !file.exists()) && remotePath != null && downloading.add(message.getMsgId())) {
				holder.progressBar.setVisibility(View.VISIBLE);
				holder.progressText.setVisibility(View.VISIBLE);
				Map<String, String> headers = new HashMap<String, String>();
				// The share-secret header is only added when the body carries a secret.
				if (body.getSecret() != null) {
					headers.put("share-secret", body.getSecret());
				}
				EMChatManager.getInstance().downloadFile(remotePath, localPath, headers,
						new ImageMessageCallback(this, message, holder));
			}
			// Received images stop here; the status switch below applies only to sent images.
			return;
		}
		// Same status cases as sent text, except that 3 polls progress and the default shows the
		// percent text from "0%" and sends with SendMessageCallback.
		switch (EMMessageSwitchMap.$SwitchMap$com$easemob$chat$EMMessage$Status[message.status.ordinal()]) {
			case 1:
				break;
			case 2:
				holder.failIcon.setVisibility(View.VISIBLE);
				holder.failIcon.setOnClickListener(new ResendClickListener(this, position, message));
				break;
			case 3:
				// Still being sent: its progress is polled until it ends.
				Timer timer = new Timer();
				// The task first runs at once (delay 0) and then every 500 ms; it is given its own
				// Timer. A new Timer is made each time a row in this state is bound.
				timer.schedule(new SendProgressTask(this, holder, message, timer), 0, 500);
				break;
			default:
				holder.progressBar.setVisibility(View.VISIBLE);
				holder.progressText.setVisibility(View.VISIBLE);
				holder.progressText.setText("0%");
				EMChatManager.getInstance().sendMessage(message, new SendMessageCallback(this, holder));
				break;
		}
	}

	/** Where a received image is kept on this device: the chat image folder, under its file name. */
	private static String localPathOf(String remotePath) {
		// Worked: a remote "a/b/abc.jpg" gives the image folder path plus "/abc.jpg". With no
		// slash, lastIndexOf returns -1 and substring(0) keeps the whole string.
		if (remotePath == null) {
			return null;
		}
		return PathUtil.getInstance().getImagePath().getAbsolutePath() + "/"
				+ remotePath.substring(remotePath.lastIndexOf("/") + 1);
	}

	/** Shows the message's status once sending has ended; callable from any thread. */
	void updateMessageStatus(EMMessage message, MessageViewHolder holder) {
		// Views may only be changed on the UI thread, so the status update is posted there as a
		// SendStatusRunnable with this message and holder.
		activity.runOnUiThread(new SendStatusRunnable(this, message, holder));
	}
}
