/*
 * Lists the messages of one chat conversation, read from the public static conversation field, and
 * opens a target screen for a tapped message. onCreate wires the title bar, list and adapter, and
 * sets the title to the user name parsed from the last message. onResume only refreshes the
 * adapter. On pause the last message's sender is marked read in the invite-message table under
 * that message's own pushType.
 */
package com.ixlelor.artgoer.business.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.MessageDetailCenterAdapter;
import com.ixlelor.artgoer.common.BaseActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.util.CommonUtils;
import com.ixlelor.artgoer.data.PushMessage;
import com.ixlelor.artgoer.im.db.InviteMessgeDao;

/**
 * 消息详细记录
 * 
 */
public class MessageDeatailCenterActivity extends BaseActivity {
	
	private MessageDetailCenterAdapter adapter;
	private ListView listView;
	/**
	 * Read in onCreate, on row taps and in onPause; when it is null the list gets no adapter and
	 * setRead does nothing.
	 */
	public static EMConversation conversation;
	/**
	 * Last message, captured in initAdapter; setRead uses it to mark its sender read.
	 */
	private EMMessage emMessage = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_conversation_history);
		initTitleBar();
		findViews();
		initView();
		initAdapter();
	}

	private void findViews() {
		listView = (ListView) findViewById(R.id.list);
	}

	private void initView() {
		listView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideSoftKeyboard();
				return false;
			}
		});
	}

	private void initAdapter() {
		try {
			if(conversation !=null){
				emMessage = conversation.getLastMessage();
				PushMessage pushMessage = CommonUtils.generatePushMessage(emMessage);
				// mTitleBar is the field inherited from BaseActivity, assigned in initTitleBar,
				// which onCreate calls before this.
				mTitleBar.setTitle(pushMessage.getUserName()+"");
				adapter = new MessageDetailCenterAdapter(this, 1, conversation.getAllMessages());
				listView.setAdapter(adapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		listView.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int postion,long id) {
						try {
							// Rows are indexed from the end: with 5 messages, position 0 reads
							// message 4 and position 4 reads message 0.
							EMMessage lastMessage = conversation.getMessage(conversation.getAllMessages().size()-(postion+1));
							int pustType = lastMessage.getIntAttribute("pushType");
							PushMessage pushMessage = CommonUtils.generatePushMessage(lastMessage);
							// Routes through pushIntentView, which takes no conversation; a null
							// intent means there is no target and the tap does nothing.
							Intent intent = CommonUtils.pushIntentView(MessageDeatailCenterActivity.this,lastMessage, pustType,pushMessage);
							if(intent !=null){
								startActivity(intent);
							}
						} catch (Exception e) {}
					}
				});
	}
	
	/**
	 * 刷新页面
	 */
	public void refresh() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}
	
	public void initTitleBar() {
		mTitleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		mTitleBar.setBackButton(R.drawable.btn_back, new OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	private void setRead(){
		if(conversation !=null){
			try {
				if(emMessage !=null){
					// The read mark uses the message's own pushType attribute, so each type marks
					// only its own rows for that sender.
					int pushType = emMessage.getIntAttribute("pushType");
					InviteMessgeDao db = new InviteMessgeDao(MessageDeatailCenterActivity.this);
					db.setMessageRead(emMessage.getFrom(), pushType+"");
				}
			} catch (EaseMobException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		setRead();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
