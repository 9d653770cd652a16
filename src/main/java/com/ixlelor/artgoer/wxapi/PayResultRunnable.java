/*
 * Delivers the payment response that WXPayEntryActivity has stored, after that screen resumes. It
 * closes the screen. For payment responses it shows a toast and, if PayManager.wxPayCallback is
 * set, reports success only when errCode is 0.
 */
package com.ixlelor.artgoer.wxapi;

import android.widget.Toast;

import com.ixlelor.artgoer.core.util.PayManager;

class PayResultRunnable implements Runnable {
	final WXPayEntryActivity activity;

	PayResultRunnable(WXPayEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// finish() only schedules the close, so the activity can still serve as the toast context
		// below.
		activity.finish();  
		if(activity.resp != null){
			// 5 is the response type of a WeChat payment
			if(activity.resp.getType() == 5){
				if (activity.resp.errCode == 0) {
					Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
					if(PayManager.wxPayCallback != null){
						PayManager.wxPayCallback.onPayResult(true, activity.resp.errCode, activity.resp);
					}
				} else {
					Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
					if(PayManager.wxPayCallback != null){
						PayManager.wxPayCallback.onPayResult(false, activity.resp.errCode, activity.resp);
					}
				}
			}
		}
		
	}
}
