/*
 * Lets the user submit a photographic work for an activity topic. onCreate reads the serialized
 * PhotographyInfoParams extra named params and takes the topic from its model before any view
 * work. fillData then shows the work image and topic name and pre-fills name and phone from the
 * UserInfoModel singleton, locking the name field. checkAndSubmit validates the name and hands the
 * fields to submitWorks, which posts them with the image URL and activity id through HttpHelper to
 * a SubmitCallback.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.frame.util.ToastUtil;

public class PhotographyInfoActivity extends BaseArtActivity {

	private PhotographyInfoParams params;
	private TopicVoModel topic;
	private ImageView activityImageView;
	private TextView titleView;
	private EditText nameEdit, phoneEdit, worknameEdit;

	/**
	 * The form fields travel as POST params together with the image URL from params and the
	 * topic's activityId; address is always the literal "un".
	 */
	private void submitWorks(String authorName, String mobileNo, String workName) {
		ApiRequestParams reqParams = new ApiRequestParams();
		reqParams.put("userName", authorName);
		reqParams.put("mobile", mobileNo);
		reqParams.put("worksName", workName);
		reqParams.put("worksPicUrl", params.imgUrl);
		reqParams.put("activityId", topic.activityId);
		reqParams.put("address", "un");

		String url = reqParams.getInsertWorksInfoUrl();
		String getUrl = url + "?" + reqParams.toString();
		SubmitCallback responseHandler = new SubmitCallback(this);
		HttpHelper.getClient().post(url, reqParams, responseHandler);

	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		activityImageView = (ImageView) findViewById(R.id.huodong_image);
		nameEdit = (EditText) findViewById(R.id.name);
		phoneEdit = (EditText) findViewById(R.id.phone);
		worknameEdit = (EditText) findViewById(R.id.workname);
	}

	private void fillData() {
		// The image URL gets a fixed query suffix before loading; the null listener means no load
		// callbacks.
		ImageLoader.getInstance().displayImage(params.imgUrl + "?imageView2/1/w/170/h/170", activityImageView, ArtGoerApplication.getRgbDisplayOptions(), null);
		titleView.setText(topic.topicName);

		UserInfoModel userModel = UserInfoModel.getInstance();
		nameEdit.setText(userModel.getUserName());
		// Disabling focus and input keeps the stored user name as the value checkAndSubmit later
		// reads.
		nameEdit.setFocusable(false);
		nameEdit.setEnabled(false);
		phoneEdit.setText(userModel.getMobileNo());
	}

	final void checkAndSubmit() {
		String nameString = nameEdit.getText().toString().trim();
		// The name is trimmed, so whitespace-only input is rejected and refocused; the phone is
		// trimmed and the work name is passed as typed, both without a check.
		if (nameString.length() < 1) {
			ToastUtil.showToast(this, "请输入有效的姓名");
			nameEdit.requestFocus();
			return;
		}
		String phoneString = phoneEdit.getText().toString().trim();
		String worknameString = worknameEdit.getText().toString();
		submitWorks(nameString, phoneString, worknameString);
	}

	public void initTitleBar() {
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle("");
		titleBar.setLeftImageButton(R.drawable.btn_back, new PhotoBackListener(this));
		titleBar.setRightImageButton(R.drawable.btn_send, new PhotoSendListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// params must be present: a missing extra yields null and the next line throws before any
		// view is set.
		params = (PhotographyInfoParams) getIntent().getSerializableExtra("params");
		topic = params.model;
		setContentView(R.layout.act_photography_info);
		initTitleBar();
		initViews();
		fillData();
	}
}
