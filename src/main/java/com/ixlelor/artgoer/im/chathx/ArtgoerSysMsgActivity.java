/*
 * Shows the system-message conversation and lets the user post text replies. onCreate builds the
 * title bar, views and adapter in that order, then requests page `page` of the message list
 * through SysMessageResponseHandler; sends go through UserMessageResponseHandler. Both handlers
 * receive this activity. onMessagesLoaded and onUserMessageLoaded change `messages`, the list the
 * adapter reads, then call notifyDataSetChanged. The page field is shared by loadMessages and
 * onMessagesLoaded, which steps it back when a page comes back empty.
 */
package com.ixlelor.artgoer.im.chathx;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.ChatMessageViewHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.EmojiFilter;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.UserMessageModel;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 艺术狗聊天界面
 */
public class ArtgoerSysMsgActivity extends BaseArtActivity implements
		ItemViewFactory {

	private TextView sendButton;

	private EditText replyEditText;

	private ListView listView;

	private EmptyViewListAdapter adapter;
	
	SwipeRefreshLayout refreshLayout;
	
	/**
	 * Backing list shared with the adapter; it is created in initAdapter, so it is null until
	 * then.
	 */
	private List<UserMessageModel> messages;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_artgoer_sys_msg);
		initTitleBar();
		// initViews must run before initAdapter, because initAdapter sets the adapter on the
		// listView that initViews finds.
		initViews();
		initAdapter();
		loadMessages();
	}

	/**
	 * Appends one posted message at the bottom, clears the input and scrolls to the end so the new
	 * row is visible.
	 */
	void onUserMessageLoaded(UserMessageModel message) {
		messages.add(message);
		adapter.notifyDataSetChanged();
		replyEditText.setText("");
		hideSoftKeyboard();
		listView.setSelection(messages.size());
	}
	
	private void sendMessage(String msg){
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getSendMessageUrl(msg);
		HttpHelper.getClient().post(url, params, new UserMessageResponseHandler(this));
	}
	
	@SuppressLint("InlinedApi")
	private void initViews(){
		sendButton = (TextView) findViewById(R.id.btn_send);
		replyEditText = (EditText) findViewById(R.id.reply_text);
		refreshLayout = (SwipeRefreshLayout)findViewById(R.id.chat_swipe_layout);
		
		replyEditText.setSingleLine(false);
		new EmojiFilter.TextChangedListener(this).attach(replyEditText);
		
		listView = (ListView) findViewById(R.id.itemlist);
		listView.setDivider(null);
		listView.setSelector(R.color.list_color);
		listView.setFastScrollEnabled(false);
		listView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
	
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		refreshLayout.setOnRefreshListener(new SysMsgRefreshListener(this));
		
		sendButton.setOnClickListener(new LoginCheckClickListener(this));
	
		listView.setOnTouchListener(new HideKeyboardTouchListener(this));		
	}
	
	/**
	 * Sends the input only if it has non-whitespace text; blank or all-space input shows a prompt
	 * toast and makes no request. The untrimmed text is what gets sent.
	 */
	final void sendText(){
		String content = replyEditText.getText().toString();

		if (content.trim().length() > 0) {
			sendMessage(content);
		} else {
			ToastUtil.show(this, "请输入你要说的话");
		}
	}

	/**
	 * One-based page index for loadMessages; onMessagesLoaded lowers it after an empty result, but
	 * never below 1.
	 */
	int page = 1;
	
	final void loadMessages(){
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getSysMessageListUrl();
		params.normalizePageIndex(page);
		SysMessageResponseHandler handler = new SysMessageResponseHandler(this);
		HttpHelper.getClient().get(url, params, handler);
	}

	private void initAdapter(){
		messages = new ArrayList<UserMessageModel>();
		adapter = new EmptyViewListAdapter(this, messages, this);
		listView.setAdapter(adapter);
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
		UserMessageModel message = (UserMessageModel)item;
		ChatMessageViewHolder holder;
		// Reuses a recycled row and the holder stored in its tag; only a freshly inflated row gets
		// a new holder.
		if(convertView == null){
			convertView = getLayoutInflater().inflate(R.layout.item_artgoer_sys_message, null);
			holder = new ChatMessageViewHolder(this, convertView);
			convertView.setTag(holder);
		}else{
			holder = (ChatMessageViewHolder)convertView.getTag();
		}
		holder.bind(message);
		return convertView;
	}

	public void onMessagesLoaded(List<UserMessageModel> result){
		if(result != null){
			// Page 1 replaces the whole list, while later pages hold older messages and are
			// inserted at the top.
			if(page == 1){
				messages.clear();
			}
			messages.addAll(0, result);
			adapter.notifyDataSetChanged();
			if(page == 1){
				listView.setSelection(messages.size());	
			}else{
				// Selecting index result.size() keeps the former first row in view: with 20 rows
				// shown and 10 older ones added, index 10 is that row.
				listView.setSelection(result.size());		
			}
		}
		// A null or empty page undoes a page step, so page 3 becomes 2 while page 1 stays 1; an
		// empty, non-null page 1 still clears the list above.
		if(result == null || result.size() == 0){	
			page = page > 1 ? page - 1 : 1;
		}
	}
	
	public void initTitleBar(){
		titleBar = (BaseTitlebar)findViewById(R.id.title_bar);
		titleBar.setTitle("艺术狗");
		titleBar.setLeftButton(R.drawable.btn_back, new FinishClickListener(this));	
	}
	
}
