/*
 * Collects feedback text and posts it to the feedback endpoint. The input has an emoji filter
 * attached. On submit, empty text only shows a toast. Otherwise the text is sent together with a
 * suffix that describes the app version and the device, and FeedbackResponseHandler receives the
 * reply.
 */
package com.ixlelor.artgoer.business.me;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.EmojiFilter;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.frame.util.ToastUtil;

/**
 * 用户反馈
 */
public class FeedbookActivity extends BaseArtActivity{
	private EditText feedbackInput;
	private Button submitButton;
	
	private void initViews() {
		feedbackInput = (EditText)findViewById(R.id.tv_4);
		new EmojiFilter.TextChangedListener(this).attach(feedbackInput);
		submitButton = (Button) findViewById(R.id.btn_feedback);
		submitButton.setOnClickListener(new FeedbackSubmitClickListener(this));
	}

	/**
	 * Returns null when the package lookup throws, and in that case the device suffix contains
	 * "null" in place of the version.
	 */
	private String getVersionName(){
		String versionName = null;
		try{
			versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		}catch(Exception e){
			e.printStackTrace();
		}
		return versionName;
	}
	
	/**
	 * The result has the shape (艺术狗:version;安卓:model,sdkInt,release). A device with model M, SDK
	 * 23 and release 6.0 gives (艺术狗:version;安卓:M,23,6.0).
	 */
	private String buildDeviceInfo(){
		StringBuffer consumerDeviceInfo = new StringBuffer();
		consumerDeviceInfo.append("(艺术狗:").append(getVersionName());
		consumerDeviceInfo.append(";安卓:").append(Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE).append(")");
		return consumerDeviceInfo.toString();
	}
	
	/**
	 * 提交用户反馈
	 */
	final void submitFeedback(){
		//~ 只做是否为空的判断
		if(feedbackInput.getText().toString() == null || feedbackInput.getText().toString().equals("")){
			ToastUtil.show(this, "请输入反馈信息");
		}else{
			String content = feedbackInput.getText().toString();
			ApiRequestParams params = new ApiRequestParams();
			// The suffix is appended directly after the user's text with no separator, and both
			// travel in the single content parameter.
			params.put("content", content + buildDeviceInfo());
			String url = params.getSubmitFeedbackUrl();
			Logger.info("反馈地址:" + url + "?" + params.toString());
			HttpHelper.getClient().post(url, params, new FeedbackResponseHandler(this));
		}
	}
	
	public void initTitlebar(){
		String title = getResources().getString(R.string.setting_feedback);
		BaseTitlebar titlebar = (BaseTitlebar) findViewById(R.id.title_bar);
		titlebar.setTitle(title);
		titlebar.setLeftButton(R.drawable.btn_back, new FeedbackBackClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_feedbook);
		initTitlebar();
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
