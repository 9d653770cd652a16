/*
 * Registration screen that collects a phone number, an SMS verification code and a password. The
 * get-code button validates the number and sends a GET for an SMS code. The next button validates
 * the number without requesting a code, then submitRegister checks the password and code before
 * registerUser posts the number with MD5 digests of both. An SmsCountDownTimer, a shared
 * RegisterInputWatcher and an SMS broadcast receiver all hold this activity. The receiver is
 * registered lazily and unregistered in onDestroy only if it was registered, and the activity is
 * pushed to ActivityNavigator on creation and popped on destruction.
 */
package com.ixlelor.artgoer.business.accout;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

public class LoginRegisterActivity extends BaseArtActivity implements View.OnClickListener {

	Button getCodeButton;
	Button nextButton;
	EditText passwordInput;
	EditText codeInput;
	EditText phoneInput;
	private TextView agreementText;
	/**
	 * Built in initViews with countdownMillis as the total and a 1000 ms interval, so the 60000 ms
	 * setting gives 60 one-second ticks.
	 */
	SmsCountDownTimer countDownTimer = null;
	private int countdownMillis = 60000;
	/**
	 * Stays null until registerSmsReceiver runs. Its non-null state is what tells onDestroy that
	 * the receiver must be unregistered.
	 */
	private IntentFilter smsFilter = null;
	private BroadcastReceiver smsReceiver = new SmsCodeReceiver(this);

	private void showToast2(String message) {
		Toast toast = Toast.makeText(getApplicationContext(), message,
				Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * The flag chooses the side effect. True, from the get-code button, also fires the SMS request
	 * once the number passes. False, from the next button, only checks. Empty or rejected input
	 * shows a centred toast and returns false in both cases.
	 */
	private boolean validatePhone(boolean requestCode) {
		if (phoneInput.getText().toString() != null
				&& !phoneInput.getText().toString().equals("")) {
			if (ToastUtil.isMobileNumber(phoneInput.getText().toString())) {
				if (requestCode) {
					requestSmsCode();
				}
				return true;
			} else {
				showToast2(getString(R.string.please_input_valid_phone_number));
				return false;
			}
		} else {
			showToast2(getString(R.string.please_input_valid_phone_number));
			return false;
		}
	}

	private void initViews() {
		agreementText = (TextView) findViewById(R.id.check_box);
		getCodeButton = (Button) findViewById(R.id.btnGetCode);
		nextButton = (Button) findViewById(R.id.btn_next);
		passwordInput = (EditText) findViewById(R.id.input_password);
		codeInput = (EditText) findViewById(R.id.inputCode);
		phoneInput = (EditText) findViewById(R.id.inputPhone2);

		View tologin = findViewById(R.id.tologin);
		tologin.setOnClickListener(new RegisterOptionClickListener(this));
		getCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		agreementText.setOnClickListener(new RegisterPageClickListener(this));
		countDownTimer = new SmsCountDownTimer(this, countdownMillis, 1000L);
		bindTextWatchers();
	}

	private void bindTextWatchers() {
		// One watcher instance listens on all three fields, so an edit to any of them reaches the
		// same object.
		RegisterInputWatcher registerWatcher = new RegisterInputWatcher(this);
		phoneInput.addTextChangedListener(registerWatcher);
		codeInput.addTextChangedListener(registerWatcher);
		passwordInput.addTextChangedListener(registerWatcher);
	}

	/**
	 * Checks run in a fixed order and stop at the first failure. For example, password abc12 (5
	 * characters) gets the password toast even when the code is empty. registerUser runs only when
	 * every branch above it passes.
	 */
	private void submitRegister() {
		if (passwordInput.getText().toString() == null
				|| passwordInput.getText().toString().equals("")) {
			showToast2("请输入6位以上的字母或数字作密码");
		} else if (passwordInput.getText().toString().length() < 6) {
			showToast2("请输入6位以上的字母或数字作密码");
		} else if (codeInput.getText().toString() == null
				|| codeInput.getText().toString().equals("")) {
			showToast2("请输入手机验证码");
		} else if (codeInput.getText().toString().length() >= 6) {
			showToast2(getString(R.string.please_enter_valid_verification_code));
		} else {
			registerUser();
		}
	}

	private void registerUser() {
		showLoading(this);
		ApiRequestParams params = new ApiRequestParams();
		params.remove("token");
		params.put("mobileNo",
				phoneInput.getText().toString());
		// Both the SMS code and the password are sent as MD5 digests of their default-charset
		// bytes. The token entry is removed beforehand, so the request goes without one.
		params.put("code", Md5Helper.getInstance()
				.digest(codeInput.getText().toString().getBytes()));
		params.put("password", Md5Helper.getInstance()
				.digest(passwordInput.getText().toString().getBytes()));
		Logger.info("注册地址:" + params.getRegistUrl());
		AsyncHttpClient client = HttpHelper.getClient();
		client.setTimeout(30000);
		client.post(params.getRegistUrl(), params, new RegisterResponseHandler2(this));
	}

	private void requestSmsCode() {
		showLoading(this);
		ApiRequestParams params = new ApiRequestParams();
		params.remove("token");
		params.put("mobileNo",
				phoneInput.getText().toString());
		String url = params.getSendSmsUrl();
		Logger.info("获取验证码:" + url);
		AsyncHttpClient client = HttpHelper.getClient();
		client.setTimeout(30000);
		// Unlike registration this is a GET, so AsyncHttpClient appends the params to the URL as a
		// query string. The reply goes to SmsCodeResponseHandler with this activity.
		client.get(url, params, new SmsCodeResponseHandler(this));

	}
	
	protected void registerSmsReceiver() {
		// The null check on the filter means the receiver is registered at most once per activity,
		// however often this method is called.
		if (smsFilter == null) {
			smsFilter = new IntentFilter();
			smsFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
			this.registerReceiver(smsReceiver, smsFilter);
		}
	}
	
	public  void initTitleBar() {
		BaseTitlebar titlebar = (BaseTitlebar) findViewById(R.id.title_bar);
		titlebar.setTitle(getResources().getString(R.string.register));
		titlebar.setLeftButton(R.drawable.btn_back,new RegisterCloseClickListener(this));
	}
	
	@Override
	 protected void onActivityResult(int requestCode, int resultCode,
				Intent data) {
			if (resultCode == 1100) {
				setResult(1100, null);
				ActivityNavigator.openLogin(LoginRegisterActivity.this);
				finish();
			}
	}

	@Override
	public void onClick(View view) {
		// Get-code validates and requests in one call; next validates without requesting and only
		// then runs the form checks.
		switch (view.getId()) {
		case R.id.btnGetCode:
			validatePhone(true);
			break;
		case R.id.btn_next:
			if (validatePhone(false)) {
				submitRegister();
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_login_register);
		ActivityNavigator.pushActivity(this);
		initTitleBar();
		initViews();
	}
	
	 @Override
		protected void onDestroy() {
		 super.onDestroy();
		 ActivityNavigator.popActivity(
					LoginRegisterActivity.this);
		 // Unregisters only when registerSmsReceiver ran, since unregistering a receiver that was
		 // never registered throws IllegalArgumentException.
		 if (smsFilter!=null) {
			 this.unregisterReceiver(smsReceiver);
			}
		 
	 }
}
