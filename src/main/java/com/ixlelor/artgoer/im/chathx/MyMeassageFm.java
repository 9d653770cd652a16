package com.ixlelor.artgoer.im.chathx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.core.util.Constant;
import com.ixlelor.artgoer.ArtBroadcastReceiver;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.me.MessageCenterActivity;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.util.CommonUtils;
import com.ixlelor.artgoer.data.InviteMessage;
import com.ixlelor.artgoer.data.PushMessage;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.im.db.InviteMessgeDao;
import com.ixlelor.artgoer.managers.ArtActivitesManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

/**
 * 
 *<p>Description:会话历史列表 </p>
 */
public class MyMeassageFm extends ArtGoerCommonFragment{
	// 会话集合
	public static List<EMConversation> conversationIm = new ArrayList<EMConversation>();
	// 关注内容集合
	public static List<EMConversation> conversationAttention = new ArrayList<EMConversation>();
	// 评论内容集合
	public static List<EMConversation> conversationComment = new ArrayList<EMConversation>();
	// 喜欢内容集合
	public static List<EMConversation> conversationCommend = new ArrayList<EMConversation>();
	//会话集合
	private List<EMConversation> conversationList = new ArrayList<EMConversation>();
	private ListView listView;
	private ConversationAdapter adapter;
	private TextView	tvAttention, tvReply, tvCommend,
					tvAttentionCount, tvReplyCount, tvCommendCount;

	/**
	 * 广播
	 */
	private BroadcastReceiver mBroadcastReceiver = new ArtBroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			// init reads the intent first, because isNotifyPush depends on it; calling it later
			// would test stale state.
			init(context, intent);
			if(isNotifyPush()){
				MyMeassageFm.this.refresh();
			}

		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so layout parameters from the container are not applied to
		// the root view.
		view = inflater.inflate(R.layout.fragment_conversation_history, null,false);
		registerBoradcastReceiver();
		initTitleBar();
		findViews();
		initListener();
		initAdapter();
		return view;
	}

	private void findViews(){
		listView = (ListView)view.findViewById(R.id.list);
		// This local view shadows the fragment's view field and is the header row, not the
		// fragment layout.
		View view = LayoutInflater.from(mFragmentActivity).inflate(R.layout.item_user_list, null);
		tvAttention = (TextView)view.findViewById(R.id.tv_attention);
		tvCommend = (TextView)view.findViewById(R.id.tv_commend);
		tvReply = (TextView)view.findViewById(R.id.tv_comment);
		tvAttentionCount = (TextView)view.findViewById(R.id.tv_attention_count);
		tvCommendCount = (TextView)view.findViewById(R.id.tv_commend_count);
		tvReplyCount = (TextView)view.findViewById(R.id.tv_comment_count);
		// The header is added as not selectable, so list positions are shifted by one; toChat
		// subtracts 1 to match the adapter.
		listView.addHeaderView(view,null,false);
	}

	private void setOnClickItem(View v, final int pushType, final String title){
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Push types 1, 2 and 5 match the header rows wired in initListener; any other
				// type skips the analytics event but still opens the message centre.
				if(pushType == Constant.PushType.user_attention){
					setOnEvent(R.string.um_message_to_watch);
				}else if(pushType == Constant.PushType.display_comment_support){
					setOnEvent(R.string.um_message_to_commend);
				}else if(pushType == Constant.PushType.works_reply){
					setOnEvent(R.string.um_message_to_reply);
				}
				
				intentView(pushType, title);
			}
		});
	}

	private void initListener(){
		// The click target is each label's parent, so the whole row reacts to taps and not just
		// the text.
		setOnClickItem((View)tvAttention.getParent(), 1, "关注");	// 关注
		setOnClickItem((View)tvCommend.getParent(), 2, "点赞");	// 点赞
		setOnClickItem((View)tvReply.getParent(), 5, "回复");	// 回复
	}

	private void initAdapter(){
		// conversationIm is static and shared by all instances; clearing it here drops data left
		// by an earlier fragment.
		conversationIm.clear();
		adapter = new ConversationAdapter(
							mFragmentActivity,
							1,
							conversationIm);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				toChat(position);
			}
		});

		listView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideSoftKeyboard();
				return false;
			}
		});
	}

	private void toChat(int position){
		try {
			// Position 0 is the header row, so position 1 maps to adapter item 0.
			EMConversation conversation = adapter.getItem(position-1);
			EMMessage lastReceived = null;
			// Scans from the newest message back to find the latest one received; if there is
			// none, the last message, which was sent by this user, is used.
			for(int i = conversation.getMsgCount(); i > 0; i--){
				if(conversation.getMessage(i-1).direct == EMMessage.Direct.RECEIVE){
					lastReceived = conversation.getMessage(i-1);
					break;
				}
			}
			
			if(lastReceived == null){
				lastReceived = conversation.getLastMessage();
			}
			
			PushMessage message = CommonUtils.generatePushMessage(lastReceived);
			String username = conversation.getUserName();
			
			// 设置该用户为已读
			InviteMessgeDao dao = new InviteMessgeDao(mFragmentActivity);
			// Marks the user as read before opening the chat, so the unread badge is cleared even
			// if the chat fails to open.
			dao.setMessageRead(username, "0");
			
			// If the chosen message was sent by this user, the partner's name and picture come
			// from the receiver fields.
			if(message.getUserName().equals(UserInfoModel.getInstance().getUserName())){
				ArtActivitesManager.toChat(
						mFragmentActivity,
						Integer.valueOf(username),
						message.getReceiveUserName(),
						message.getReceiveUserPic());
			}else{
				ArtActivitesManager.toChat(
						mFragmentActivity,
						Integer.valueOf(username),
						message.getUserName(),
						message.getHeadPic());
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 刷新
	 */
	public void refresh() {
		// All five lists are cleared before reloading, so no conversation shows up twice across
		// refreshes.
		conversationList.clear();
		conversationIm.clear();
		conversationAttention.clear();
		conversationComment.clear();
		conversationCommend.clear();
		
		conversationList.addAll(loadConversationsWithRecentChat());
		// Fills the static category lists and the count views from the sorted list; it runs before
		// showPushMessageCount, which then sets those count views again.
		CommonUtils.setImCommAttData(conversationList, mFragmentActivity,
				tvAttentionCount, tvCommendCount,
				tvReplyCount);
		showPushMessageCount();
		// refresh can run from a broadcast before the adapter exists, so the null check guards
		// that case.
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
		
		MainActivity.updateUnreadCount();
	}

	/**
	 * 获取所有会话
	 */
	private List<EMConversation> loadConversationsWithRecentChat() {
		EMChatManager.getInstance().loadAllConversations();
		Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
		List<EMConversation> list = new ArrayList<EMConversation>();
		for (EMConversation conversation : conversations.values()) {
			// Empty conversations are left out, so the comparator never meets a null last message
			// from them.
			if (conversation.getAllMessages().size() != 0)
				list.add(conversation);
		}
		// 排序
		sortConversationByLastChatTime(list);
		return list;
	}

	/**
	 * 根据最后一条消息的时间排序
	 * 
	 * @param conversationList
	 */
	private void sortConversationByLastChatTime(
			List<EMConversation> conversationList) {
		Collections.sort(conversationList, new Comparator<EMConversation>() {
			@Override
			public int compare(final EMConversation con1,
					final EMConversation con2) {

				EMMessage con2LastMessage = con2.getLastMessage();
				EMMessage con1LastMessage = con1.getLastMessage();
				// Sorts newest first: a later time on con2 returns 1, which places con2 ahead of
				// con1.
				if (con2LastMessage.getMsgTime() == con1LastMessage
						.getMsgTime()) {
					return 0;
				} else if (con2LastMessage.getMsgTime() > con1LastMessage
						.getMsgTime()) {
					return 1;
				} else {
					return -1;
				}
			}
		});
	}


	@Override
	public void onResume() {
		super.onResume();
		refresh();
		MobclickAgent.onPageStart("消息");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("消息");
	}


	public void initTitleBar() {
		mTitleBar = (BaseTitlebar)view.findViewById(R.id.title_bar);
		mTitleBar.setTitle(getResources().getString(R.string.mx_message));
	}


	private void showPushMessageCount(){
		// 更新小红点
		InviteMessgeDao dao = new InviteMessgeDao(mFragmentActivity);
		List<InviteMessage> list = dao.getMessagesList();
		int attention_count = 0;
		int commend_count = 0;
		int comment_count = 0;
		if(list != null && list.size() > 0){
			for(int i = 0; i < list.size(); i++){
				InviteMessage msg = list.get(i);
				// Only unread messages (status 0) are counted. Types 2 and 4 both add to the like
				// badge, and types 3 and 5 both add to the reply badge.
				if(msg.getPushType().equals("1") && msg.getStatus() == 0){	// 关注
					attention_count += 1;
				}else if(msg.getPushType().equals("2") && msg.getStatus() == 0){	// 点赞
					commend_count += 1;
				}else if(msg.getPushType().equals("3") && msg.getStatus() == 0){
					comment_count += 1;
				}else if(msg.getPushType().equals("4") && msg.getStatus() == 0){
					commend_count += 1;
				}else if(msg.getPushType().equals("5") && msg.getStatus() == 0){	// 回复
					comment_count += 1;
				}
			}

			if(attention_count != 0){
				tvAttentionCount.setVisibility(View.VISIBLE);
				tvAttentionCount.setText(attention_count + "");
			}else{
				tvAttentionCount.setVisibility(View.GONE);
			}

			if(commend_count != 0){
				tvCommendCount.setVisibility(View.VISIBLE);
				tvCommendCount.setText(commend_count + "");
			}else{
				tvCommendCount.setVisibility(View.GONE);
			}

			if(comment_count != 0){
				tvReplyCount.setVisibility(View.VISIBLE);
				tvReplyCount.setText(comment_count + "");
			}else{
				tvReplyCount.setVisibility(View.GONE);
			}

		}else{

			// An empty or null list hides all three badges, so old counts do not stay on screen.
			tvReplyCount.setVisibility(View.GONE);
			tvCommendCount.setVisibility(View.GONE);
			tvAttentionCount.setVisibility(View.GONE);
		}
	}

	private void intentView(int pushType, String title){

		Intent intent = new Intent(mFragmentActivity, MessageCenterActivity.class);
		Bundle bundle=new Bundle();

		// MessageCenterActivity reads pushType and title from the nested bundle stored under the
		// key "bundle".
		bundle.putInt("pushType", pushType);
		bundle.putString("title", title);

		intent.putExtra("bundle", bundle);
		startActivity(intent);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// The receiver registered in onCreateView is removed here, so broadcasts stop reaching a
		// detached fragment.
		unregisterArtReceiver(mBroadcastReceiver);
	}


	/**
	 * 注册广播接收者
	 */
	protected void registerBoradcastReceiver() {

		IntentFilter mIntentFilter = new IntentFilter();
		// Only this push action starts a refresh, and only when isNotifyPush is true.
		mIntentFilter.addAction("com.ixlelor.notify.push");

		unregisterArtReceiver(mBroadcastReceiver);
		registerArtReceiver(mBroadcastReceiver, mIntentFilter);
	}
}
