/*
 * Receives WeChat SDK callbacks for payments. onCreate and onNewIntent pass the launching intent
 * to the IWXAPI, and the API's onResp stores the response in the package-visible resp field that
 * PayResultRunnable reads. Each onResume posts a PayResultRunnable to run one second later, which
 * finishes the screen and reports resp. If no response has arrived by then, resp is still null and
 * nothing is reported.
 */
package com.ixlelor.artgoer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	BaseResp resp;
	
	protected Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, null);

		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent keeps getIntent() returning the newest intent when this instance is reused.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);
		
		this.resp = resp;
		
	}

	@Override
	protected void onResume() {
		Log.d("WXPayEntryActivity", "onPayFinish, onResume ");
		super.onResume();
		
		// Report the stored result after a short delay and close this screen.
		handler.postDelayed(new PayResultRunnable(this), 1000);
	}

}
