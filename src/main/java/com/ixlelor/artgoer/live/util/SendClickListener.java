/*
 * Validates and sends a chat message. With no listener set, nothing happens at all, not even
 * validation. Empty text or text longer than maxLength shows a toast instead.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;

import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.frame.util.StringUtils;
import com.ixlelor.frame.util.ToastUtil;

class SendClickListener implements View.OnClickListener {

	final LiveReplyPanel owner;

	SendClickListener(LiveReplyPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.listener != null) {
			if (StringUtils.isEmpty(owner.replyText.getText().toString())) {
				ToastUtil.show(owner.activity, "发言信息不能为空");
			} else if (owner.replyText.getText().toString().length() > owner.maxLength) {
				ToastUtil.show(owner.activity, "发言信息不能超过" + owner.maxLength + "个字");
			} else {
				// On success, the listener gets the current user's name, a colon and the text,
				// plus the EditText so it can clear it; the keyboard is hidden afterwards.
				owner.listener.onSendMessage(UserInfoModel.getInstance().getUserName() + ":"
						+ owner.replyText.getText().toString(), owner.replyText);
				owner.hideKeyboard();
			}
		}
	}
}
