/*
 * Draws each conversation row from that conversation's last message. The name comes from push data
 * parsed out of that message when there is any, and otherwise from the conversation's user name.
 * The message text is the MessageUtils summary and the time is the message's timestamp.
 */
package com.ixlelor.artgoer.im.chathx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.DateUtils;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.MessageUtils;
import com.ixlelor.artgoer.data.PushMessage;

import java.util.Date;
import java.util.List;

/**
 * Rows of the conversation list: the peer's name, a summary of the last message and its time.
 * The peer is the sender of a received last message, the receiver of a sent one.
 */
public class ConversationAdapter extends ArrayAdapter<EMConversation> {

    private final LayoutInflater inflater;

    public ConversationAdapter(Context context, int textViewResourceId, List<EMConversation> objects) {
        super(context, textViewResourceId, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are looked up on every call with no holder; only the inflated row is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_conversation, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_name);
        TextView message = (TextView) convertView.findViewById(R.id.tv_message);
        TextView time = (TextView) convertView.findViewById(R.id.tv_time);

        EMConversation conversation = getItem(position);
        EMMessage lastMessage = conversation.getLastMessage();
        // A conversation with no messages shows only its user name; the other two fields are
        // cleared because a recycled row may still hold another conversation's text.
        if (lastMessage == null) {
            name.setText(conversation.getUserName());
            message.setText("");
            time.setText("");
            return convertView;
        }
        PushMessage pushMessage = MessageUtils.parsePushMessage(lastMessage);
        // Worked: with push data, a last message received from user A shows A's name
        // (getUserName), and one sent to user B shows B's (getReceiveUserName).
        if (pushMessage == null) {
            name.setText(conversation.getUserName());
        } else if (lastMessage.direct == EMMessage.Direct.RECEIVE) {
            name.setText(pushMessage.getUserName());
        } else {
            name.setText(pushMessage.getReceiveUserName());
        }
        message.setText(MessageUtils.getMessageSummary(lastMessage, getContext()));
        time.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
        return convertView;
    }
}
