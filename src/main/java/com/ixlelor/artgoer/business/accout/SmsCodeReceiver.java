/*
 * Watches incoming SMS for the registration screen and copies a message's digits into the code
 * input. Each PDU in the broadcast is decoded into a message body and reduced by
 * EmoticonUtil.digitsOnly. Each non-empty result overwrites the field, so with several parts the
 * last non-empty one wins.
 */
package com.ixlelor.artgoer.business.accout;

import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.ixlelor.artgoer.ArtBroadcastReceiver;
import com.ixlelor.artgoer.core.util.EmoticonUtil;

class SmsCodeReceiver extends ArtBroadcastReceiver {

    final LoginRegisterActivity activity;

    SmsCodeReceiver(LoginRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        init(context, intent);
        if (isSmsReceivedAction()) {
            Object[] pdusObj = (Object[]) intent.getExtras().get("pdus");
            for (Object p : pdusObj) {
                String message =
                        SmsMessage.createFromPdu((byte[]) p).getMessageBody();
                message = EmoticonUtil.digitsOnly(message);
                if (message != null && !message.equals("")) {
                    activity.codeInput.setText(message);
                }
            }
        }
    }

}
