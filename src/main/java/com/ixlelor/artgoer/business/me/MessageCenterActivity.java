/*
 * Shows one category of conversations (follows, likes or replies), chosen by the pushType int in
 * the launching intent's "bundle" extra, using the shared static lists on MyMeassageFm as its
 * data. onCreate reads that type and the title. Each onResume rebuilds the adapter over the
 * matching list and, for follows, asks the server which senders are already followed and hands
 * those flags to the adapter. Tapping a row opens the screen built by
 * CommonUtils.pushCenterIntentView, and the context menu deletes a conversation from the shared
 * list, the invite-message table and the chat store. Pausing the follow screen marks all follow
 * messages read.
 */
package com.ixlelor.artgoer.business.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.MessageCenterAdapter;
import com.ixlelor.artgoer.common.BaseActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.core.util.CommonUtils;
import com.ixlelor.artgoer.data.PushMessage;
import com.ixlelor.artgoer.im.chathx.MyMeassageFm;
import com.ixlelor.artgoer.im.db.InviteMessgeDao;
import com.ixlelor.frame.util.ArtUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息记录中 关注+赞+回复集合
 */
public class MessageCenterActivity extends BaseActivity {
	private MessageCenterAdapter adapter;
	private ListView listView;
	/**
	 * Each row tap records 1, 4 or 5 here for follow, like or reply; likes use 4 here while
	 * pushType uses 2.
	 */
	private int onclickType = 0; // 1关注 4赞 5回复
	private int onclickPostion = -1;
	private List<Integer> unReadComment;// 回复
	private List<Integer> unReadAttent;// 关注
	private List<Integer> unReadcommend;// 赞
	/**
	 * Follow-status flags, one per entry of conversationAttention in the same order, filled by
	 * loadTalentsData and handed to the adapter; follow deletions remove the matching entry so the
	 * indexes stay aligned.
	 */
	private List<Boolean> booleans;
	/**
	 * Set in initTitleBar before any other use; every branch below switches on 1, 2 or 5, and any
	 * other value leaves the list without an adapter.
	 */
	private int pushType; // 1关注 2 赞 5回复

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_conversation_history);
		// initTitleBar must run before onResume because it sets pushType, which every refresh and
		// click branch reads.
		initTitleBar();
		findViews();
		// Created once here, cleared on each onRefresh and passed to the adapter as the unread
		// list for the matching type.
		unReadComment = new ArrayList<Integer>();
		unReadAttent = new ArrayList<Integer>();
		unReadcommend = new ArrayList<Integer>();
		initView();
	}

	private void findViews() {
		listView = (ListView) findViewById(R.id.list);
		booleans = new ArrayList<Boolean>();
	}

	private void initView() {
		registerForContextMenu(listView);
		// Any touch on the list hides the keyboard; returning false lets the list still handle
		// scrolling and clicks.
		listView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideSoftKeyboard();
				return false;
			}
		});
	}

	/**
	 * A new adapter is built on every call, which happens on every onResume, so the list reflects
	 * the current shared conversation list; an empty list hides the ListView and shows showMessage
	 * through dataEmpty, but the adapter is still attached.
	 */
	private void initAdapter(List<EMConversation> list, List<Integer> unReadList, String showMessage) {
		adapter = new MessageCenterAdapter(this, 1, list, unReadList);
		if (list.size() == 0) {
			listView.setVisibility(View.GONE);
			dataEmpty(showMessage);
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int postion, long id) {
				try {
					onclickPostion = postion;
					EMMessage message = null;
					EMConversation conversation = null;
					InviteMessgeDao dao = new InviteMessgeDao(
							MessageCenterActivity.this);
					// The tapped position indexes the same static list the adapter was built on,
					// so that list's order must not change underneath the adapter; only follow
					// taps mark the sender's messages read here, with type "1".
					if (pushType == 1) {
						onclickType = 1;
						conversation = MyMeassageFm.conversationAttention.get(postion);
						message = conversation.getLastMessage();
						dao.setMessageRead(message.getFrom(), "1");
						onEvent(R.string.um_action_mymessage_attent); //关注
					} else if (pushType == 2) {
						onclickType = 4;
						conversation = MyMeassageFm.conversationCommend.get(postion);
						message = conversation.getLastMessage();
						onEvent(R.string.um_action_mymessage_praise); //赞
					} else if (pushType == 5) {
						onclickType = 5;
						conversation = MyMeassageFm.conversationComment.get(postion);
						message = conversation.getLastMessage();
						onEvent(R.string.um_action_mymessage_reply); //回复
					}
					// Routing uses the message's own pushType attribute rather than the screen's;
					// a null intent means there is no target screen and the tap does nothing.
					int pustType = message
							.getIntAttribute("pushType");
					PushMessage pushMessage = CommonUtils.generatePushMessage(message);
					Intent intent = CommonUtils.pushCenterIntentView(
							MessageCenterActivity.this, message, pustType,pushMessage, conversation);
					if (intent != null) {
						startActivity(intent);
					}
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Sends a Umeng analytics event whose id is the text of the given string resource.
	 */
	private void onEvent(int strId){
		MobclickAgent.onEvent(this, getString(strId));
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The menu position indexes the same static list: the conversation is looked up by user
		// name in the chat store, then removed from the shared list; booleans is trimmed only for
		// follows, where it is kept in step.
		if (item.getItemId() == R.id.delete_message) {
			EMConversation tobeDeleteCons = null;
			if (pushType == 1) {
				tobeDeleteCons = EMChatManager.getInstance()
						.getConversation(
								MyMeassageFm.conversationAttention.get(
										((AdapterContextMenuInfo) item
												.getMenuInfo()).position)
										.getUserName());
				MyMeassageFm.conversationAttention
						.remove(((AdapterContextMenuInfo) item.getMenuInfo()).position);
				if (((AdapterContextMenuInfo) item.getMenuInfo()).position < booleans.size()) {
					booleans.remove(((AdapterContextMenuInfo) item.getMenuInfo()).position);
				}
			} else if (pushType == 2) {
				tobeDeleteCons = EMChatManager.getInstance()
						.getConversation(
								MyMeassageFm.conversationCommend.get(
										((AdapterContextMenuInfo) item
												.getMenuInfo()).position)
										.getUserName());
				MyMeassageFm.conversationCommend
						.remove(((AdapterContextMenuInfo) item.getMenuInfo()).position);
			} else if (pushType == 5) {
				tobeDeleteCons = EMChatManager.getInstance()
						.getConversation(
								MyMeassageFm.conversationComment.get(
										((AdapterContextMenuInfo) item
												.getMenuInfo()).position)
										.getUserName());
				MyMeassageFm.conversationComment
						.remove(((AdapterContextMenuInfo) item.getMenuInfo()).position);
			}
			// Each screen type clears its rows in the invite-message table: follows use type "1",
			// likes "2" and "4", replies "3" and "5".
			InviteMessgeDao deFm = new InviteMessgeDao(this);
			if (pushType == 1) {
				deFm.deleteMessage(tobeDeleteCons.getUserName(), "1");
			} else if (pushType == 2) {
				deFm.deleteMessage(tobeDeleteCons.getUserName(), "2");
				deFm.deleteMessage(tobeDeleteCons.getUserName(), "4");
			} else if (pushType == 5) {
				deFm.deleteMessage(tobeDeleteCons.getUserName(), "3");
				deFm.deleteMessage(tobeDeleteCons.getUserName(), "5");
			}

			// 从最后一条开始逐条删除会话中的消息
			int i = 0;
			// Each pass re-reads the count and removes the last message: with 2 messages it
			// removes index 1, then index 0, then reads a count of 0 and i becomes -1, ending the
			// loop.
			while (i >= 0) {
				i = tobeDeleteCons.getMsgCount();
				if (i > 0) {
					String messId = tobeDeleteCons.getMessage(i - 1).getMsgId();
					tobeDeleteCons.removeMessage(messId);
				}
				i--;
			}

			// The static list was already shortened above, so refreshing the adapter drops the
			// deleted row.
			adapter.notifyDataSetChanged();
			return true;
		}
		return super.onContextItemSelected(item);
	}

	/**
	 * 刷新页面
	 */
	public void refresh() {
		// Only the follow screen with at least one conversation fetches follow status; the other
		// types show just the adapter built in onRefresh.
		if (adapter != null) {
			int size = MyMeassageFm.conversationAttention.size();
			if (pushType == 1 && size > 0) {
				ArrayList<String> attentsList = getAttentList(MyMeassageFm.conversationAttention);
				String attentAllList = getAttentAllList(attentsList);
				loadTalentsData(attentsList, attentAllList);
			}
		}
	}

	/**
	 * Collects each conversation's last-message sender in list order, so index i matches row i and
	 * booleans entry i.
	 */
	private ArrayList<String> getAttentList(List<EMConversation> list) {
		ArrayList<String> arrayList = new ArrayList<String>();
		for (int i = 0; i < list.size(); i++) {
			EMMessage emv = list.get(i).getLastMessage();
			arrayList.add(emv.getFrom());
		}
		return arrayList;
	}

	/**
	 * Joins with commas and drops the trailing one: ["a", "b"] gives "a,b"; an empty list gives an
	 * empty string.
	 */
	private String getAttentAllList(List<String> list) {
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			stringBuffer.append(list.get(i) + ",");
		}
		return stringBuffer.length() > 0 ? stringBuffer.substring(0,
				stringBuffer.length() - 1) : "";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebuilding on every resume picks up changes made to the shared lists while another
		// screen was in front.
		onRefresh();
	}

	/**
	 * 刷新数据
	 * 
	 */
	private void onRefresh() {
		unReadComment.clear();
		unReadAttent.clear();
		unReadcommend.clear();
		if (pushType == 1) {
			initAdapter(MyMeassageFm.conversationAttention, unReadAttent, "没有关注信息");
		} else if (pushType == 2) {
			initAdapter(MyMeassageFm.conversationCommend, unReadcommend, "没有点赞信息");
		} else if (pushType == 5) {
			initAdapter(MyMeassageFm.conversationComment, unReadComment, "没有回复信息");
		}
		this.refresh();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (pushType == 1) {
			InviteMessgeDao db = new InviteMessgeDao(
					MessageCenterActivity.this);
			// Leaving the follow screen marks every follow message read under type "1" (pushType +
			// "").
			db.setAllAttentMessageRead(pushType + "");
		}
	}

	public void initTitleBar() {
		// Throws if the launching intent has no "bundle" extra; a missing "pushType" key defaults
		// to the follow screen (1).
		Bundle b = getIntent().getBundleExtra("bundle");
		pushType = b.getInt("pushType", 1);
		BaseTitlebar mTitleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		mTitleBar.setTitle(b.getString("title"));
		mTitleBar.setBackButton(R.drawable.btn_back, new OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	/**
	 * 加载达人关注状态
	 */
	private void loadTalentsData(final List<String> attentsList, String attents) {
		showLoading();
		ArtRequestParams req = new ArtRequestParams();
		// The comma-joined sender ids go into the watch-status URL built by ArtRequestParams.
		String url = req.getWatchStatus(attents);
		HttpUtil.getClient().get(url, req, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hideLoading();
				// Flags are rebuilt from scratch in attentsList order; a sender missing from the
				// "data" object counts as not followed, so a full parse gives one flag per
				// requested sender.
				booleans.clear();
				String response = new String(responseBody);
				try {
					JSONObject jsonObject = new JSONObject(response);
					JSONObject dataJson = jsonObject.getJSONObject("data");
					for (int i = 0; i < attentsList.size(); i++) {
						if (dataJson.has(attentsList.get(i))) {
							booleans.add(dataJson.getBoolean(attentsList.get(i)));
						} else {
							booleans.add(false);
						}
					}
					adapter.setUserModel(booleans);
					adapter.notifyDataSetChanged();
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				hideLoading();
				// On failure the previous flags stay in place and an error message is shown.
				ArtUtils.showMsg(getContext(),"达人获取失败");
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
