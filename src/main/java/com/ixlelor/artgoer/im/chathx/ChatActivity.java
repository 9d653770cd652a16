package com.ixlelor.artgoer.im.chathx;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.MessageUtils;
import com.ixlelor.frame.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 私信聊天：和一个用户的文字和图片消息。会话按对方的用户 id 存在聊天 SDK 里，每条消息的
 * "pushBody" 带着双方的名字和头像。
 */
public class ChatActivity extends ChatBaseActivity {

	/** The panel of camera and picture buttons is open. */
	static final int INPUT_MODE_MORE = 1;
	/** Typing: the panel is closed. */
	static final int INPUT_MODE_TEXT = 4;

	/** A peer whose app is older than this can get text but no pictures. */
	static final String IMAGE_MIN_VERSION = "1.0";

	static final int REQUEST_CODE_CONTEXT_MENU = 3;
	static final int REQUEST_CODE_RESEND = 5;
	static final int REQUEST_CODE_CAMERA = 18;

	int userId;
	String userName;
	String userPic;
	/** The peer's chat name: the user id as text. */
	String chatUserName;

	EMConversation conversation;
	ChatAdapter adapter;
	ListView messageList;
	SwipeRefreshLayout refreshLayout;
	EditText inputEditText;
	TextView sendButton;
	View morePanel;
	int inputMode = INPUT_MODE_TEXT;

	boolean isLoading;
	boolean hasMoreMessages = true;
	/** Until the peer's version is known, the peer is taken to get messages and pictures. */
	boolean peerVersionSupported = true;
	boolean peerImageSupported = true;

	File cameraFile;
	List<String> selectedImages = new ArrayList<String>();

	private ChatEventListener eventListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		userId = getIntent().getIntExtra("userId", 0);
		userName = getIntent().getStringExtra("userName");
		userPic = getIntent().getStringExtra("userPic");
		chatUserName = String.valueOf(userId);

		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle(userName);
		titleBar.setLeftButton(R.drawable.btn_back, new BackClickListener(this));

		messageList = (ListView) findViewById(R.id.list);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.chat_swipe_layout);
		inputEditText = (EditText) findViewById(R.id.et_sendmessage);
		sendButton = (TextView) findViewById(R.id.btn_send);
		morePanel = findViewById(R.id.more);

		refreshLayout.setOnRefreshListener(new ChatRefreshListener(this));
		sendButton.setOnClickListener(new ChatSendClickListener(this));
		inputEditText.setOnClickListener(new ClearAndResetClickListener(this));
		findViewById(R.id.btn_more).setOnClickListener(new MorePanelClickListener(this));
		findViewById(R.id.btn_take_picture).setOnClickListener(new CameraCaptureClickListener(this));
		findViewById(R.id.btn_picture).setOnClickListener(new ImageSendClickListener(this));

		conversation = EMChatManager.getInstance().getConversation(chatUserName);
		conversation.markAllMessagesAsRead();
		adapter = new ChatAdapter(this, conversation);
		messageList.setAdapter(adapter);
		messageList.setSelection(adapter.getCount() - 1);
		eventListener = new ChatEventListener(this);

		loadPeerVersion();
	}

	@Override
	protected void onResume() {
		super.onResume();
		EMChatManager.getInstance().registerEventListener(eventListener, new EMNotifierEvent.Event[] {
				EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventDeliveryAck });
		refreshMessages();
	}

	@Override
	protected void onPause() {
		EMChatManager.getInstance().unregisterEventListener(eventListener);
		super.onPause();
	}

	/** Asks the server for the peer's app version; UserVersionResponseHandler takes the reply. */
	private void loadPeerVersion() {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getUserVersion(chatUserName);
		HttpHelper.getClient().get(url, params, new UserVersionResponseHandler(this));
	}

	/**
	 * data is the peer's app version, for example "1.2"; an empty one means the peer's app is too
	 * old to report it, and so to get messages.
	 */
	void onPeerVersionLoaded(String data) {
		peerVersionSupported = !TextUtils.isEmpty(data) && !"null".equals(data);
		peerImageSupported = peerVersionSupported && compareVersion(data, IMAGE_MIN_VERSION) >= 0;
		if (peerVersionSupported) {
			inputEditText.setHint("写消息");
			sendButton.setTextColor(getResources().getColor(R.color.black));
			sendButton.setEnabled(true);
		} else {
			inputEditText.setHint("对方应用版本过低，暂无法收到私信!");
			sendButton.setTextColor(getResources().getColor(R.color.graycolor));
			sendButton.setEnabled(false);
		}
	}

	/** Compares dotted versions part by part as numbers; a part that is missing or no number counts 0. */
	static int compareVersion(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = versionPart(x, i) - versionPart(y, i);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int versionPart(String[] parts, int i) {
		try {
			return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	void setInputMode(int mode) {
		inputMode = mode;
		if (mode == INPUT_MODE_MORE) {
			hideSoftKeyboard();
			morePanel.setVisibility(View.VISIBLE);
		} else {
			morePanel.setVisibility(View.GONE);
		}
	}

	/** Sends the typed text; blank input is refused with a toast. */
	void sendText() {
		String content = inputEditText.getText().toString();
		if (content.trim().length() == 0) {
			ToastUtil.show(this, "请输入你要说的话");
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(content));
		send(message);
		inputEditText.setText("");
	}

	/** Picks pictures to send; the picker answers under requestCodeSelect. */
	void sendImage() {
		startImageSelector(9);
	}

	private void sendPicture(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
		message.addBody(new ImageMessageBody(file));
		send(message);
	}

	/**
	 * Puts the message into the conversation; the adapter sends it when its row is shown.
	 */
	private void send(EMMessage message) {
		message.setReceipt(chatUserName);
		message.setAttribute("pushType", 0);
		message.setAttribute("pushBody", MessageUtils.buildReceiverJson(userName, userPic));
		conversation.addMessage(message);
		refreshMessages();
	}

	/** Redraws the list and shows the newest message. */
	void refreshMessages() {
		adapter.notifyDataSetChanged();
		messageList.setSelection(adapter.getCount() - 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_CONTEXT_MENU && data != null) {
			int position = data.getIntExtra("position", -1);
			if (position < 0 || position >= adapter.getCount()) {
				return;
			}
			EMMessage message = adapter.getItem(position);
			if (resultCode == ContextMenuActivity.RESULT_CODE_COPY && message.getType() == EMMessage.Type.TXT) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				clipboard.setText(((TextMessageBody) message.getBody()).getMessage());
			} else if (resultCode == ContextMenuActivity.RESULT_CODE_DELETE) {
				conversation.removeMessage(message.getMsgId());
				adapter.notifyDataSetChanged();
			}
			return;
		}
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_CODE_RESEND && data != null) {
			// The message goes back to CREATE, so the adapter sends it again.
			int position = data.getIntExtra("position", -1);
			if (position >= 0 && position < adapter.getCount()) {
				adapter.getItem(position).status = EMMessage.Status.CREATE;
				refreshMessages();
			}
		} else if (requestCode == REQUEST_CODE_CAMERA) {
			if (cameraFile != null && cameraFile.exists()) {
				sendPicture(cameraFile.getAbsolutePath());
			}
		} else if (requestCode == requestCodeSelect && data != null) {
			List<String> paths = data.getStringArrayListExtra("select_result");
			if (paths != null) {
				selectedImages.addAll(paths);
			}
			for (String path : selectedImages) {
				sendPicture(path);
			}
			selectedImages.clear();
			setInputMode(INPUT_MODE_TEXT);
		}
	}
}
