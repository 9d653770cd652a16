/*
 * Screen for resetting a password with an SMS code. The get-code button validates the phone number
 * and sends a GET for a code. SendCodeResponseHandler then registers the SMS receiver and starts
 * the 60-second CodeCountDownTimer, and SmsReceiver fills the code field from incoming messages.
 * The reset button validates the phone, password and code, then posts the phone with Md5Helper
 * digests of code and password; ResetPasswordResponseHandler finishes the activity on success. The
 * activity is pushed onto ActivityNavigator in onCreate and popped in onDestroy, which also
 * unregisters the receiver if it was registered.
 */
package com.ixlelor.artgoer.business.accout;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.Md5Helper;
import com.ixlelor.frame.util.ToastUtil;

public class ResetPasswordActivity extends BaseArtActivity implements View.OnClickListener {


	private EditText phoneInput;
	private EditText passwordInput;
	/**
	 * SmsReceiver writes into this field directly, and validateAndSubmit and submitReset read it.
	 */
	EditText codeInput;
	private Button resetButton;
	/**
	 * CodeCountDownTimer and SendCodeResponseHandler change this button's label and clickability
	 * directly.
	 */
	Button getCodeButton;
	/**
	 * Built in onCreate and started by SendCodeResponseHandler after a successful code request.
	 */
	CodeCountDownTimer codeTimer = null;
	/**
	 * Total countdown length in ms. With the 1000 ms interval passed in onCreate, this gives the
	 * 60s shown by SendCodeResponseHandler's first label.
	 */
	private int countDownMillis = 60000;
	/**短信过滤器*/
	private IntentFilter smsFilter = null;
	/**
	 * Created with the activity but registered only when registerSmsReceiver runs. A non-null
	 * smsFilter serves as the registered flag.
	 */
	private BroadcastReceiver smsReceiver = new SmsReceiver(this);


	/**
	 * Shows the message in the layout's closebtn text view, in a dialog centered on screen;
	 * nothing here dismisses it.
	 */
	private void showMessageDialog(String mesage) {
		View dialogView = getLayoutInflater().inflate(R.layout.custom_alertdialog, null, false);
		final Dialog d = new Dialog(this, R.style.dialog);
		d.setContentView(dialogView);
		TextView closeButton = (TextView) dialogView.findViewById(R.id.closebtn);
		closeButton.setText(mesage);
		d.getWindow().setGravity(Gravity.CENTER);
		d.show();

	}
	/**
	 * Rejects an empty or invalid number with a dialog and returns false. With code true, a valid
	 * number also triggers requestCode, so the get-code path relies on that side effect and
	 * ignores the return value.
	 */
	private boolean checkPhone(boolean code){
		if(phoneInput.getText().toString()==null||phoneInput.getText().toString().equals("")){
			showMessageDialog("输入11位有效的手机号");
			return false;
		}
		if(!ToastUtil.isValidPhone(phoneInput.getText().toString())){
			showMessageDialog("输入11位有效的手机号");
			return false;
		}
		if(code){
			requestCode();
		}
		return true;
	}
	/**
	 * This method initializes the views.
	 */
	private void initViews() {
		// Only the get-code and reset buttons are wired, and onClick tells them apart by id.
		passwordInput =  (EditText) findViewById(R.id.inputPhonePassword);
		getCodeButton = (Button) findViewById(R.id.btnGetCode);
		phoneInput = (EditText) findViewById(R.id.inputPhone2);
		codeInput  = (EditText) findViewById(R.id.inputCode);
		resetButton = (Button) findViewById(R.id.reset_btn);
		getCodeButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);

	}

	/**
	 * Sends the password reset request
	 */
	private void submitReset() {
		// The phone number is sent as typed, while code and password are sent as Md5Helper digests
		// of their platform-default bytes. Any token entry is removed from the params first.
		ApiRequestParams params = new ApiRequestParams();
		showLoading(this);
		params.remove("token");
		params.put("mobileNo", phoneInput.getText().toString());
		params.put("code", Md5Helper.getInstance().digest(codeInput.getText().toString().getBytes()));
		params.put("password", Md5Helper.getInstance().digest(passwordInput.getText().toString().getBytes()));
		String requestUrl = params.getResetPwdUrl();
		Logger.info("重置密码:" + requestUrl);
		AsyncHttpClient client = HttpHelper.getClient();
		client.setTimeout(30000);
		client.post(requestUrl, params, new ResetPasswordResponseHandler(this));
	}


	/**
	 * Checks run in order and stop at the first failing one with a dialog. The password must be
	 * non-empty and at least 6 characters, so "abc12" is rejected for being 5 long. The code must
	 * then be non-empty before submitReset runs.
	 */
	private void validateAndSubmit(){
		if(passwordInput.getText().toString()==null||passwordInput.getText().toString().equals("")){
			showMessageDialog(getString(R.string.please_set_login_password));
			return;
		}
		if(passwordInput.getText().toString().length()<6){
			showMessageDialog(getString(R.string.please_set_login_password));
			return;
		}
		if(codeInput.getText().toString()==null||codeInput.getText().toString().equals("")){
			showMessageDialog(getString(R.string.register_code_hint));
			return;
		}
		if(codeInput.getText().toString().length()>=6){
			showMessageDialog(getString(R.string.please_enter_valid_verification_code));
			return;
		}
		submitReset();
	}
	/**
	 * Respond to button that send request for getting verification code
	 */
	private void requestCode() {
		// Sends the phone number in the query string of a GET. The loading indicator shown here is
		// hidden by SendCodeResponseHandler on either outcome.
		showLoading(this);
		ApiRequestParams params = new ApiRequestParams();
		params.remove("token");
		params.put("mobileNo", phoneInput.getText().toString());

		String requestUrl = params.getSendSmsUrl();
		String url = requestUrl + "?" + params.toString();

		Logger.verbose("获取验证码:" + url);
		AsyncHttpClient client = HttpHelper.getClient();
		client.setTimeout(30000);
		client.get(url, new SendCodeResponseHandler(this));
	}

	public void initTitleBar() {
		BaseTitlebar bar = (BaseTitlebar) findViewById(R.id.title_bar);
		bar.setTitle(getResources().getString(R.string.reset_password));
		bar.setLeftButton(R.drawable.btn_back, new TitleBarBackListener(this));
	}


	protected void registerSmsReceiver() {
		// The null check makes every call after the first do nothing, since this runs after each
		// successful code request.
		if (smsFilter == null) {
			smsFilter = new IntentFilter();
			smsFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
			registerReceiver(smsReceiver, smsFilter);
		}
	}

	@Override
	public void onClick(View view) {
		// Reset validates the phone number without requesting a code and then checks the other
		// fields; get-code relies on checkPhone(true) to send the request.
		switch (view.getId()) {
			case R.id.reset_btn:
				if(checkPhone(false)){
					validateAndSubmit();
				}
				break;
			case R.id.btnGetCode:
				checkPhone(true);
				break;
			default:
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_reset_password);
		ActivityNavigator.pushActivity(this);
		initTitleBar();
		initViews();
		// The timer is only built here, not started; the 1000 ms interval gives one onTick per
		// second.
		codeTimer = new CodeCountDownTimer(this,countDownMillis,1000);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with pushActivity in onCreate. Unregistering only when smsFilter exists avoids the
		// IllegalArgumentException unregisterReceiver throws for a receiver that was never
		// registered.
		ActivityNavigator.popActivity(this);
		if (smsFilter != null) {
			unregisterReceiver(smsReceiver);
		}
	}
}
