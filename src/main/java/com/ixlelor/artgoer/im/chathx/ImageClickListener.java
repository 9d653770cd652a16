/*
 * Opens ShowBigImage for a tapped chat image, passing either the local file URI or the secret and
 * remote path for download, and first sends a read acknowledgement for received one-to-one images.
 */
package com.ixlelor.artgoer.im.chathx;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;

import java.io.File;

class ImageClickListener implements View.OnClickListener {

    ImageClickListener(ChatAdapter adapter, String localPath, EMMessage message, String remotePath) {
        this.adapter = adapter;
        this.localPath = localPath;
        this.message = message;
        this.remotePath = remotePath;
    }

    final ChatAdapter adapter;
    final String localPath;
    final EMMessage message;
    final String remotePath;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ShowBigImage.class);
        File file = new File(localPath);
        // A local copy is preferred; the secret and remotepath extras are sent only when no file
        // exists at localPath.
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            intent.putExtra("uri", uri);

        } else {
            intent.putExtra("secret", ((ImageMessageBody) message.getBody()).getSecret());
            intent.putExtra("remotepath", remotePath);

        }
        // Acks go only for received messages not yet acked, and never for group chats or chat
        // rooms.
        if (message != null && message.direct == EMMessage.Direct.RECEIVE && !message.isAcked
                && message.getChatType() != EMMessage.ChatType.GroupChat && message.getChatType() != EMMessage.ChatType.ChatRoom) {
            try {
                EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                // isAcked is set only after ackMessageRead returns, so a failed ack is attempted
                // again on the next tap.
                message.isAcked = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        adapter.activity.startActivity(intent);
    }

}
