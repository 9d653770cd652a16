package com.ixlelor.artgoer.ui.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.MessageUtils;
import com.ixlelor.artgoer.core.util.UpdatePrefs;
import com.ixlelor.artgoer.data.NoReadMessage;
import com.ixlelor.artgoer.data.PushMessage;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.im.chathx.ConversationAdapter;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class MyMeassageActivity extends BaseArtActivity {
    private TextView attentionLabel,commendLabel,commentLabel,artgoerLabel;
    private TextView attentionCount,commendCount,commentCount,artgoerCount;
    private ListView messageList;
    private List<EMConversation> conversations = new ArrayList<EMConversation>();
    private ConversationAdapter conversationAdapter;
    NoReadMessage noReadMessage;

    void openChat(final int position) {
        try {
            EMConversation conversation = conversationAdapter.getItem(position - 1);
            EMMessage lastMessage = conversation.getLastMessage();
            PushMessage pushMessage = MessageUtils.parsePushMessage(lastMessage);
            if(lastMessage.direct == EMMessage.Direct.RECEIVE){
                ActivityNavigator.openChat(this,Integer.valueOf(lastMessage.getFrom()),
                        pushMessage.getUserName(),pushMessage.getHeadPic());
            }else{
                ActivityNavigator.openChat(this,Integer.valueOf(lastMessage.getTo()),
                        pushMessage.getReceiveUserName(),pushMessage.getReceiveUserPic());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindTabClick(View target, final int option, final String title) {
        target.setOnClickListener(new MessageMenuClickListener(this,option));
    }

    private void sortConversations(List<EMConversation> conversationList) {
        Collections.sort(conversationList, new ConversationTimeComparator(MyMeassageActivity.this));
    }

    private void initViews() {
        messageList = (ListView) findViewById(R.id.list);
        View header = LayoutInflater.from(MyMeassageActivity.this).inflate(R.layout.item_user_list, null);
        attentionLabel = (TextView) header.findViewById(R.id.tv_attention);
        commendLabel = (TextView) header.findViewById(R.id.tv_commend);
        commentLabel = (TextView) header.findViewById(R.id.tv_comment);
        artgoerLabel = (TextView)header.findViewById(R.id.tv_artgoer);
        attentionCount = (TextView) header.findViewById(R.id.tv_attention_count);
        commendCount = (TextView) header.findViewById(R.id.tv_commend_count);
        commentCount = (TextView)header.findViewById(R.id.tv_comment_count);
        artgoerCount = (TextView)header.findViewById(R.id.tv_artgoer_count);

        messageList.addHeaderView(header, null, false);
    }

    private void bindTabClicks() {
        bindTabClick((View) attentionLabel.getParent(),20,"关注");
        bindTabClick((View) commendLabel.getParent(),21,"点赞");
        bindTabClick((View) commentLabel.getParent(),22,"回复");
        ((View) artgoerLabel.getParent()).setOnClickListener(new SysMsgClickListener(this));
    }


    private void setupList() {
        conversationAdapter = new ConversationAdapter(this,1, conversations);
        messageList.setAdapter(conversationAdapter);
        messageList.setOnItemClickListener(new MessageItemClickListener(this));
        messageList.setOnTouchListener(new MessageTouchListener(this));

    }

    private List<EMConversation> loadConversations() {

        EMChatManager.getInstance().loadAllConversations();
        Hashtable<String, EMConversation> conversationsHashtable = EMChatManager.getInstance().getAllConversations();
        List<EMConversation> list = new ArrayList<EMConversation>();
        Iterator<EMConversation> iterator = conversationsHashtable.values().iterator();
        while(iterator.hasNext()) {
            EMConversation conversation =  iterator.next();
            if (conversation.getAllMessages().size()!=0)
                list.add(conversation);
        }
        sortConversations(list);

        return list;
    }


    void setArtgoerCountVisibility(int visibilty){
        if(visibilty==0){
            artgoerCount.setVisibility(View.VISIBLE);
        } else {
            artgoerCount.setVisibility(View.GONE);
        }
    }

    private void fetchUnreadMessages() {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getUnreadMessagesPushNumUrl();
        HttpHelper.getClient().get(url , params, new NoReadMessageHandler(this));
    }

    final void updateCountLabels() {
        if(noReadMessage.getPraiseNum()==0) {
            commendCount.setVisibility(View.GONE);
        } else {
            commendCount.setVisibility(View.VISIBLE);
            if(noReadMessage.getPraiseNum()>99) {
                commendCount.setText("99+");
            } else {
                commendCount.setText(""+noReadMessage.getPraiseNum());
            }
        }
        if(noReadMessage.getReplyNum()==0) {
            commentCount.setVisibility(View.GONE);
        } else {
            commentCount.setVisibility(View.VISIBLE);
            if(noReadMessage.getReplyNum()>99) {
                commentCount.setText("99+");
            } else {
                commentCount.setText(""+noReadMessage.getReplyNum());
            }
        }
        if(noReadMessage.getWatchNum()==0) {
            attentionCount.setVisibility(View.GONE);
        } else {
            attentionCount.setVisibility(View.VISIBLE);
            if(noReadMessage.getWatchNum()>99) {
                attentionCount.setText("99+");
            } else {
                attentionCount.setText(""+noReadMessage.getWatchNum());
            }
        }
    }

    final void fetchUserStats() {
        if(UserInfoModel.getInstance().isLogin()){
            ApiRequestParams params = new ApiRequestParams();
            String url = params.getCheckUserMessageStatusUrl();

            HttpHelper.getClient().get(url, params, new UnreadCountHandler(this));
        }
    }

    public void refreshConversations() {
        if (conversationAdapter != null && conversations != null) {
            conversations.clear();
            conversations.addAll(loadConversations());
            conversationAdapter.notifyDataSetChanged();
        }
    }

    private BroadcastReceiver pushReceiver = new MessageBroadcastReceiver(this);


    public void refreshUnreadMessages(){
      if(attentionLabel != null){
          fetchUnreadMessages();
      }
    }

    public void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle(getResources().getString(R.string.mx_message));
        titleBar.setLeftButton(R.drawable.btn_back, new MessageBackClickListener(this));
    }

    protected void registerPushReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ixlelor.umeng_to_push");
        registerReceiver(pushReceiver, intentFilter);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_conversation_history);
        if(!UpdatePrefs.isArtGoerUpdated()){
            EMChatManager.getInstance().deleteAllConversation();
            UpdatePrefs.setArtGoerUpdated(true);
        }
        registerPushReceiver();
        initTitleBar();
        initViews();
        bindTabClicks();
        setupList();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(pushReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshConversations();
        MainActivity.refreshUnreadCount();
        fetchUnreadMessages();
    }

}
