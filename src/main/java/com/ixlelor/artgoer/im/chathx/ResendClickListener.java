/*
 * Click handler for a chat row that, for text messages only, asks the user to confirm a resend and
 * hands the row position to ResendConfirmListener through an Intent extra.
 */
package com.ixlelor.artgoer.im.chathx;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.ixlelor.artgoer.R;

class ResendClickListener implements View.OnClickListener {

    final ChatAdapter adapter;
    final int position;
    final EMMessage message;

    ResendClickListener(ChatAdapter chatAdapter, int position_, EMMessage message_) {
        adapter = chatAdapter;
        position = position_;
        message = message_;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent();
        intent.putExtra("position", position);
        // Clicks on any other message type do nothing; the Intent is built either way but used
        // only in this branch.
        if (message.getType() == EMMessage.Type.TXT)
            new AlertDialog.Builder(adapter.activity).setTitle(R.string.resend)
                    .setMessage(R.string.confirm_resend)
                    .setPositiveButton(R.string.sure, new ResendConfirmListener(adapter.activity, intent))
                    .setNegativeButton("取消", null).show();

    }
}
