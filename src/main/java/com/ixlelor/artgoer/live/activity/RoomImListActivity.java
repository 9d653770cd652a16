/*
 * Base activity for live screens that joins an EaseMob chat room and lists its messages. onCreate
 * reads the room, live id and live data from the intent, builds the adapter over the messages list
 * and registers for chat events; loadHistoryMessages then attaches the conversation and
 * setAdapterAndRefresh binds the list. Sent messages, incoming events and command notices all end
 * in refresh requests posted to the handler or the UI thread. Join and exit notices go to the
 * server, and listeners are removed when the room is left or the screen is destroyed.
 */
package com.ixlelor.artgoer.live.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.EmoticonUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.util.MessageUtils;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.frame.util.StringUtils;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class RoomImListActivity extends Activity implements EMEventListener, ItemViewFactory {
	/**
	 * Values of the pushType message attribute: getItemView renders 1 (typed text) and 2 (notices
	 * from sendPushMessage or command messages); 3 is not rendered there.
	 */
	private int textPushType = 1;
	int customPushType = 2;
	private int systemPushType = 3;
	/**
	 * userType values matched in command messages; a notice body is built only for these two.
	 */
	private String[] userTypes = {"1", "2"};
	EmptyViewListAdapter adapter;
	/**
	 * Backs the adapter and is created in onCreate; loadHistoryMessages declares a local list of
	 * the same name.
	 */
	List<EMMessage> messages = null;
	protected String roomId;
	protected EMChatRoom chatRoom;
	protected String liveId;
	protected LiveOnfferLine liveData;
	
	protected boolean joined = false; 
	protected ListView listView;

	private ChatRoomChangeListener roomListener;

	private void registerChatRoomListener() {
		roomListener = new ChatRoomChangeListener(this);
		EMChatManager.getInstance().addChatRoomChangeListener(roomListener);
	}
	
	

	boolean historyLoaded = false;
	
	/**
	 * Builds a chat room text message tagged with pushType and the current user's JSON, adds it to
	 * the local conversation so it shows at once, sends it and refreshes; conversation must
	 * already be set by loadHistoryMessages.
	 */
	void sendPushMessage(int pushType) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.setChatType(EMMessage.ChatType.ChatRoom);
		TextMessageBody txtBody = new TextMessageBody(pushType == customPushType ? UserInfoModel.getInstance().getUserName() + "" : UserInfoModel.getInstance().getUserName() + "");
		message.setAttribute("pushType", pushType);
		message.setAttribute("pushBody", MessageUtils.buildUserJson());
		message.addBody(txtBody);
		message.setReceipt(roomId);
		conversation.addMessage(message);
		EMChatManager.getInstance().sendMessage(message, new ImLoginCallback(this));
		refreshUi();
	}
	
	protected void sendTextMessage(String str, EditText editText) {
		// Before loadHistoryMessages has attached the conversation, nothing is sent and a failure
		// toast is shown.
		if (conversation == null) {
			ToastUtil.show(this, "消息发送失败");
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.setChatType(EMMessage.ChatType.ChatRoom);
		
		TextMessageBody txtBody = new TextMessageBody(str);
		message.setAttribute("pushType", textPushType);
		message.setAttribute("pushBody", MessageUtils.buildUserJson());
		message.addBody(txtBody);
		message.setReceipt(roomId);
		// Adding to the conversation before sending makes the message appear immediately;
		// ChatSendCallback gets the outcome along with the input field.
		conversation.addMessage(message);
		EMChatManager.getInstance().sendMessage(message, new ChatSendCallback(this, editText));
		refreshUi();
	}
	/**
	 * Both refresh helpers do nothing until the adapter exists and post their task to the UI
	 * thread, since list views may only be changed there.
	 */
	private void refreshListOnUi() {
		if (adapter != null) {
			runOnUiThread(new RefreshRoomTask(this));
		}
	}
	private void refreshListWithMessage() {
		if (adapter != null) {
			runOnUiThread(new LoadRoomTask(this));
		} 
	}
	
	protected abstract void setLiveData(LiveOnfferLine data);
	
	void notifyMemberJoin() {
		ApiRequestParams params = new ApiRequestParams();
		// Without liveData an empty user id is sent; the query string is appended by hand because
		// the post call passes no params object.
		String url = params.getJoinLiveVideoUrl(liveData != null ? liveData.userId : "", roomId, liveId);
		url = url + "?" + params.toString();
		Logger.verbose("直播成员加入:" + url);
		HttpHelper.getClient().post(url, new LiveJoinResponseHandler(this));
	}
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
		// Rows are recycled: a new item_play_tv_message view is inflated only when no convertView
		// is offered.
		if (convertView == null) {
			convertView = LayoutInflater.from(this).inflate(R.layout.item_play_tv_message, null, false);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.tv_message);
		try {
			// Types 1 and 2 render identically with emoticons expanded, other types keep the
			// recycled row's old text, and any exception from the attribute or body cast is
			// printed.
			int type = messages.get(position).getIntAttribute("pushType");
			if (type == textPushType) {
				textView.setText(EmoticonUtil.buildSpannable(this, ((TextMessageBody) messages.get(position).getBody()).getMessage()), TextView.BufferType.SPANNABLE);   		
			} else if (type == customPushType) {
				textView.setText(EmoticonUtil.buildSpannable(this, ((TextMessageBody) messages.get(position).getBody()).getMessage()), TextView.BufferType.SPANNABLE);   		
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return convertView;
	}
	
	
	/**
	 * Attaches the room conversation, marks it read and loads up to pageSize older messages from
	 * the local store before an anchor message.
	 */
	protected void loadHistoryMessages() {
		conversation = EMChatManager.getInstance().getConversationByType(roomId, EMConversation.EMConversationType.ChatRoom);
		conversation.markAllMessagesAsRead();
				
		List<EMMessage> messages = conversation.getAllMessages();
		int msgCount = messages != null ? messages.size() : 0;
		// With 1 to 50 messages the anchor is the oldest; with more it is pageSize from the end,
		// so 120 messages anchor at index 70. An empty conversation loads nothing.
		if (msgCount > 0 && msgCount <= pageSize) {
			String msgId = null;
			if (messages != null && messages.size() > 0) {
				msgId = messages.get(0).getMsgId();
				
			}
			conversation.loadMoreGroupMsgFromDB(msgId, pageSize);
		} else if (msgCount > 0 && msgCount > pageSize) {
			String	msgId = null;
			if (messages != null && messages.size() > 0) {
				msgId = messages.get(msgCount - pageSize).getMsgId();
				
			}
			conversation.loadMoreGroupMsgFromDB(msgId, pageSize);
		}
		
		
	}
	/**
	 * Null until loadHistoryMessages runs.
	 */
	EMConversation conversation = null;
	protected void joinChatRoom2() {
		Logger.verbose("" + roomId);
		EMChatManager.getInstance().joinChatRoom(roomId, new ChatRoomJoinCallback(this));
	}
	
	/**
	 * listView must be set before this, as NEVideoPlayerActivity does in setupPanels.
	 */
	protected void setAdapterAndRefresh() {
		listView.setAdapter(adapter);
		historyLoaded = true;
		refreshUi();
	}
	
	public String getRoomId() {
		return roomId;
	}
	
	protected void leaveRoom() {
		// Unregistering first stops room events while leaving; errors are printed and ignored so
		// callers can go on.
		try {
			EMChatManager.getInstance().unregisterEventListener(this);
			EMChatManager.getInstance().leaveChatRoom(roomId);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	protected void showRoomClosedDialog() {
		// With setCancelable(false) the back key cannot close it; only the positive button,
		// handled by FinishOnClickListener, dismisses it.
		new AlertDialog.Builder(this)
		.setTitle("")
		.setMessage("直播已离开房间")
		.setPositiveButton("", new FinishOnClickListener(this))
		.setCancelable(false)
		.show();
	}
	
	/**
	 * Tells the server this user left the room and live session; NEVideoPlayerActivity calls it
	 * from onDestroy.
	 */
	protected void notifyExitRoom() {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getOutLiveVideoUrl(roomId, liveId);
		url = url + "?" + params.toString();
		Logger.verbose("退出房间数据:" + url);
		HttpHelper.getClient().post(url, new LiveExitResponseHandler(this));
	}
	
	protected Handler handler = new ChatMessageHandler(this);
	public void scheduleRefresh() {
		// Skips posting when a code 0 message is already queued, so a burst of events yields one
		// refresh.
		if(!handler.hasMessages(0)){
			Message msg = handler.obtainMessage(0);
			handler.sendMessage(msg);
       	}
	}
	public void refreshUi() {
		// Unlike scheduleRefresh, both codes are always posted, even when some are already queued.
		handler.sendMessage(handler.obtainMessage(0));
		handler.sendMessage(handler.obtainMessage(1));
	}
    protected final int pageSize = 50;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		roomId = getIntent().getStringExtra("roomId");
		liveId = getIntent().getStringExtra("liveId");
		liveData = (LiveOnfferLine) getIntent().getSerializableExtra("liveData");
		messages = new ArrayList<EMMessage>();
		adapter = new EmptyViewListAdapter(this, messages, this);
		// The five events handled in onEvent; registration ties this activity to the shared chat
		// manager until leaveRoom or onDestroy unregisters it.
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck, EMNotifierEvent.Event.EventNewCMDMessage });
		registerChatRoomListener();
	}

	
	@Override
	protected void onDestroy() {
		// The chat manager outlives the screen: both listeners go with it.
		EMChatManager.getInstance().unregisterEventListener(this);
		EMChatManager.getInstance().removeChatRoomChangeListener(roomListener);
		super.onDestroy();
	}
	
	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
			case EventNewMessage: {
				// 获取到message
				EMMessage message = (EMMessage) event.getData();
				
				Logger.verbose("");
				// Only messages addressed to this room refresh the list; other rooms' traffic is
				// ignored.
				if (message.getTo().equals(getRoomId())) {
					refreshListWithMessage();
				}
				break;
			}
			case EventDeliveryAck: {
				refreshListOnUi();
				break;
			}
			
			case EventReadAck: {
				refreshListOnUi();
				break;
			}
			
			case EventOfflineMessage: {
				refreshListOnUi();
				break;
			}
			
			case EventNewCMDMessage: {
				try {
					Logger.verbose("收到透传信息:");
					EMMessage cmdMessage = (EMMessage) event.getData();
					CmdMessageBody cmdMessageBody = (CmdMessageBody) cmdMessage.getBody();
					String action = cmdMessageBody.action;
					// Command messages with action userBody become local notices; time is a
					// millisecond timestamp, so one 100,000 ms old is shown while one 130,000 ms
					// old is dropped.
					if (action != null && action.equals("userBody")) {
						String time = cmdMessage.getStringAttribute("time");
						if (!StringUtils.isEmpty(time)) {
							long t = Long.valueOf(time);
							// only notices from the last two minutes are shown
							if (t > System.currentTimeMillis() - 120000L) {
								String userType = cmdMessage.getStringAttribute("userType");
								String userName = cmdMessage.getStringAttribute("userName");
								// The notice is added to the local conversation only and is never
								// sent.
								EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
								message.setChatType(EMMessage.ChatType.ChatRoom);
								message.setAttribute("pushType", customPushType);
								TextMessageBody txtBody = null;
								
								if (userType.equals(userTypes[0])) {
									txtBody = new TextMessageBody( userName + "");
								} else if (userType.equals(userTypes[1])) {
									txtBody = new TextMessageBody( userName + "");
								}
								message.addBody(txtBody);
								conversation.addMessage(message);
								refreshUi();
							}
							
						}
					}
				} catch (Exception ex) {
					// A time Long.valueOf cannot parse, or any other error, is printed and the
					// event dropped.
					ex.printStackTrace();
				}
				
			}
		}
	}

	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	};
	protected void onStop() {
		super.onStop();
	};
	
}
