/*
 * Builds a tel: URI from the trimmed number and opens the dialer; a null or empty number does
 * nothing.
 */
package com.ixlelor.frame.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开拨号界面，号码已填好（不直接拨出）
 */
public class PhoneDialer {

	public static void dial(Context context, String phone) {
		if (StringUtils.isEmpty(phone)) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
		// NEW_TASK lets a Context that is not an Activity start it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
