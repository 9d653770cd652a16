/*
 * Phone-and-password login screen. On creation it registers with ActivityNavigator, builds the
 * title bar and views, and pre-fills the mobile field from the UserInfoModel singleton. The login
 * button's listener leads to submitLogin, which posts the number and a password digest to
 * LoginPhoneResponseHandler. onDestroy pops the activity from the navigator.
 */
package com.ixlelor.artgoer.business.accout;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.Md5Helper;
import com.ixlelor.frame.util.ToastUtil;

public class LoginPhoneActivity extends BaseArtActivity{
	private EditText mobileInput;
	EditText passwordInput;
	private Button loginButton;
	
	/**
	 * Inflates the alert layout, writes the message into its closebtn view, and shows the dialog
	 * centred in the dialog style.
	 */
	void showMessageDialog(String message){
	View view = getLayoutInflater().inflate(R.layout.custom_alertdialog, null,false);
	final Dialog dialog = new Dialog(this, R.style.dialog);
	dialog.setContentView(view);
	TextView content = (TextView)view.findViewById(R.id.closebtn);
	content.setText(message);
	Window window = dialog.getWindow();
	window.setGravity(Gravity.CENTER);
	dialog.show();
}
	private void initViews() {
		loginButton = (Button)findViewById(R.id.login);
		mobileInput = (EditText)findViewById(R.id.loginName);
		passwordInput = (EditText)findViewById(R.id.loginPassword);
		// A stored number is copied only when it is non-null and non-empty; otherwise the field is
		// left untouched.
		if (UserInfoModel.getInstance().getMobileNo()!=null&&!UserInfoModel.getInstance().getMobileNo().equals("")) {
			mobileInput.setText(UserInfoModel.getInstance().getMobileNo());
		}
		View forget = findViewById(R.id.forget_password);
		forget.setOnClickListener(new PhoneLoginActivityClickListener(this));
		loginButton.setOnClickListener(new PasswordCheckClickListener(this));
	}
	
	/**
	 * The loading indicator is shown before the request is built, so it is visible while the post
	 * runs.
	 */
	final void submitLogin() {
		showLoading(this);
		ApiRequestParams params = new ApiRequestParams();
		// Removes any token entry, so the login post goes without one.
		params.remove("token");
		params.put("mobileNo",
				mobileInput.getText().toString());
		// The password goes out as an MD5 digest of its default-charset bytes, not as typed text.
		params.put("password", Md5Helper.getInstance()
				.digest(passwordInput.getText().toString().getBytes()));
		AsyncHttpClient client = HttpHelper.getClient();
		client.setTimeout(30000);
		client.post(params.getLoginUrl(), params, new LoginPhoneResponseHandler(this));

	}

	final void fetchClientConfig() {
		ApiRequestParams params = new ApiRequestParams();
		params.put("clientType", 1);
		// Here the parameters travel in the query string built by params.toString(), and the post
		// carries no body params.
		String url = params.getSetClientTypeUrl() + "?" + params.toString();
		AsyncHttpClient client = HttpHelper.getClient();
		client.setTimeout(30000);
		client.post(url, new JsonCheckResponseHandler(this));
	}
	
	/**
	 * Returns true only for non-empty input that ToastUtil.isMobileNumber accepts. Empty or
	 * rejected input shows the same message dialog and returns false.
	 */
	final boolean validatePhone(){
		if (mobileInput.getText().toString() != null&&!mobileInput.getText().toString().equals("")) {
			if (ToastUtil.isMobileNumber(mobileInput.getText().toString())) {
				return true;
			}else{
				showMessageDialog("输入11位有效的手机号");
				return false;
			}
		}else{
			showMessageDialog("输入11位有效的手机号");
			return false;
		}
	}
	
	public  void initTitleBar() {
		BaseTitlebar titlebar = (BaseTitlebar) findViewById(R.id.title_bar);
		titlebar.setTitle(getResources().getString(R.string.phone_login));
		titlebar.setLeftButton(R.drawable.btn_back,
				new LoginPhoneCloseClickListener(this));
	}
	
	@Override
	 protected void onActivityResult(int requestCode, int resultCode,
				Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// When a started activity returns 1100, that code is passed on to this screen's
			// caller, the login screen opens, and this one finishes.
			if (resultCode == 1100) {
				setResult(1100, null);
				ActivityNavigator.openLogin(LoginPhoneActivity.this);
				finish();
			}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_login_phone);
		ActivityNavigator.pushActivity(this);
		initTitleBar();
		initViews();
	}
	 @Override
		protected void onDestroy() {
		 super.onDestroy();
		 // Pairs with pushActivity in onCreate, so the navigator drops this instance once it is
		 // destroyed.
		 ActivityNavigator.popActivity(
					LoginPhoneActivity.this);
		 
	 }
	
}
