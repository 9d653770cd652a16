/*
 * Broadcast receiver registered by ResetPasswordActivity after a code request. It reads each PDU
 * of an incoming SMS, extracts text with EmoticonUtil.getArtDogPrefix and writes any non-empty
 * result into the activity's code field.
 */
package com.ixlelor.artgoer.business.accout;

import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.ixlelor.artgoer.ArtBroadcastReceiver;
import com.ixlelor.artgoer.core.util.EmoticonUtil;

class SmsReceiver extends ArtBroadcastReceiver {
	final ResetPasswordActivity activity;

	SmsReceiver(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		init(context, intent);
		if (isSmsReceivedAction()) {
			Object[] objs = (Object[]) intent.getExtras().get("pdus");
			// Each PDU of a multi-part message is checked on its own, and a later non-empty match
			// overwrites an earlier one in the field.
			for (Object obj : objs) {
				byte[] pdu = (byte[]) obj;
				SmsMessage sms = SmsMessage.createFromPdu(pdu);
				String message = sms.getMessageBody();
				String body = EmoticonUtil.getArtDogPrefix(message);
				if (body != null && !body.equals("")) {
					activity.codeInput.setText(body);
				}
			}
		}

	}
}
