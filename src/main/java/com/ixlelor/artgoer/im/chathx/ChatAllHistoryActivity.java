package com.ixlelor.artgoer.im.chathx;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.me.MessageCenterActivity;
import com.ixlelor.artgoer.common.BaseActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.util.CommonUtils;
import com.ixlelor.artgoer.data.InviteMessage;
import com.ixlelor.artgoer.im.db.InviteMessgeDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

public class ChatAllHistoryActivity extends BaseActivity {
	private ListView listView;
	private ConversationAdapter adapter;
	private TextView tv_attention;
	private TextView tv_commend;
	private TextView tv_comment;
	private TextView tv_attention_count;
	private TextView tv_commend_count;
	private TextView tv_comment_count;
	private List<EMConversation> conversationList = new ArrayList<EMConversation>();
	
	public static List<EMConversation> conversationIm = new ArrayList<EMConversation>();
	public static List<EMConversation> conversationAttention = new ArrayList<EMConversation>();
	public static List<EMConversation> conversationComment = new ArrayList<EMConversation>();
	public static List<EMConversation> conversationCommend = new ArrayList<EMConversation>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_conversation_history);
		initTitleBar();
        listView = (ListView) findViewById(R.id.list);
        View view = LayoutInflater.from(this).inflate(R.layout.item_user_list, null);
        tv_attention = (TextView) view.findViewById(R.id.tv_attention);
        tv_commend = (TextView) view.findViewById(R.id.tv_commend);
        tv_comment = (TextView) view.findViewById(R.id.tv_comment);
        tv_attention_count = (TextView) view.findViewById(R.id.tv_attention_count);
        tv_commend_count = (TextView) view.findViewById(R.id.tv_commend_count);
        tv_comment_count = (TextView) view.findViewById(R.id.tv_comment_count);
        listView.addHeaderView(view,null,false);
        
        adapter = new ConversationAdapter(this,1, conversationIm);
        // 设置adapter
        listView.setAdapter(adapter);
        ((View)tv_attention.getParent()).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				intentView(1,"关注");
			}
		});
        ((View)tv_commend.getParent()).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				intentView(2,"点赞");
			}
		});
        ((View)tv_comment.getParent()).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				intentView(5,"回复");
			}
		});
		registerForContextMenu(listView);
		
		listView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideSoftKeyboard();
				return false;
			}
		});
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.delete_message) {
			return true;
		}
		return super.onContextItemSelected(item);
	}

	public void refresh() {
		conversationList.clear();
		conversationIm.clear();
		conversationAttention.clear();
		conversationComment.clear();
		conversationCommend.clear();
		conversationList.addAll(loadConversationsWithRecentChat());
		
		CommonUtils.setImCommAttData(conversationList, this,tv_attention_count,tv_commend_count, tv_comment_count);
		showPushMessageCount();
	}

	/**
	 * 获取所有会话
	 * 
	 * @return
	 */
	private List<EMConversation> loadConversationsWithRecentChat() {
		// 获取所有会话
		EMChatManager.getInstance().loadAllConversations();
		Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
		// 过滤掉messages seize为0的conversation
		List<EMConversation> list = new ArrayList<EMConversation>();
		for (EMConversation conversation : conversations.values()) {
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
	private void sortConversationByLastChatTime(List<EMConversation> conversationList) {
		Collections.sort(conversationList, new Comparator<EMConversation>() {
			@Override
			public int compare(final EMConversation con1, final EMConversation con2) {

				EMMessage con2LastMessage = con2.getLastMessage();
				EMMessage con1LastMessage = con1.getLastMessage();
				if (con2LastMessage.getMsgTime() == con1LastMessage.getMsgTime()) {
					return 0;
				} else if (con2LastMessage.getMsgTime() > con1LastMessage.getMsgTime()) {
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
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * 初始化titlebar
	 */
	public void initTitleBar(){
		BaseTitlebar mTitleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		mTitleBar.setTitle(getResources().getString(R.string.mx_message));
		mTitleBar.setBackButton(R.drawable.btn_back, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * 显示推送消息数量
	 */
	private void showPushMessageCount(){
		InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(this);
		List<InviteMessage> messageList = inviteMessgeDao.getMessagesList();
		int attention_count = 0, commend_count = 0,comment_count = 0;
		if(messageList!=null && messageList.size()>0){
			for (int i = 0; i < messageList.size(); i++) {
				InviteMessage inviteMessage =messageList.get(i);
				if(inviteMessage.getPushType().equals("1") && inviteMessage.getStatus() == 0){//关注数
					attention_count ++;
				}else if(inviteMessage.getPushType().equals("2")  && inviteMessage.getStatus() == 0){//点赞数
					commend_count ++;
				}else if(inviteMessage.getPushType().equals("3")  && inviteMessage.getStatus() == 0){//评论数
					comment_count ++;
				}else if(inviteMessage.getPushType().equals("4")  && inviteMessage.getStatus() == 0){//创建评论的点赞
					commend_count ++;
				}else if(inviteMessage.getPushType().equals("5")  && inviteMessage.getStatus() == 0){//创建评论的回复
					comment_count ++;
				}
			}
			
			if(attention_count!=0){
				tv_attention_count.setVisibility(View.VISIBLE);
				tv_attention_count.setText(attention_count+"");
			}else{
				tv_attention_count.setVisibility(View.GONE);
			}
			
			
			if(commend_count!=0){
				tv_commend_count.setVisibility(View.VISIBLE);
				tv_commend_count.setText(commend_count+"");
			}else{
				tv_commend_count.setVisibility(View.GONE);
			}
			
			if(comment_count!=0){
				tv_comment_count.setVisibility(View.VISIBLE);
				tv_comment_count.setText(comment_count+"");
			}else{
				tv_comment_count.setVisibility(View.GONE);
			}
			
		}else{
			tv_comment_count.setVisibility(View.GONE);
			tv_commend_count.setVisibility(View.GONE);
			tv_attention_count.setVisibility(View.GONE);
		}

	}

	private void intentView(int pushType,String title) {
		Intent intent = new Intent(this,MessageCenterActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("pushType", pushType);
		bundle.putString("title", title);
		intent.putExtra("bundle", bundle);
		startActivity(intent);
	}
	
}
