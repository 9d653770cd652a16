/*
 * Completes a profile after registration when the "type" extra is 0, or edits an existing profile
 * when it is 1. In edit mode, onCreate fetches base info through RegisterNextResponseHandler, and
 * fillForm fills the form from the user field. A head picture is picked through ChooseImgDialog
 * and cropped with the shared cropParams. onPhotoCropped decodes it into the static
 * croppedHeadBitmap. On submit, buildRegisterParams is posted to the perfect-info URL for userId.
 * saveUserInfo and broadcastResult write the result into UserInfoModel and announce it with a
 * local broadcast.
 */
package com.ixlelor.artgoer.business.accout;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.loopj.android.http.AsyncHttpClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.ChooseImgDialog;
import com.ixlelor.artgoer.common.EmojiFilter;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.view.CircleImageView2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

import java.io.ByteArrayOutputStream;

import org.hybridsquad.android.library.CropHelper;
import org.hybridsquad.android.library.CropParams;

public class RegisterNextActivity extends BasePhotoCropActivity implements
		View.OnClickListener {
	EditText messageEdit;
	protected UserModel user;
	private EditText nameEdit;
	private RadioGroup genderGroup;
	private LinearLayout headLayout;
	private LinearLayout introLayout;
	private ImageView cameraImage;
	private RadioButton manButton;
	private RadioButton womanButton;
	private Button submitButton;
	private int userId;
	private String token;
	private CircleImageView2 headImage;
	private String userPic;
	private String userName;
	/**
	 * Defaults to 1. fillForm treats 2 as woman and any other value as man.
	 */
	int sex = 1;
	int userType;

	/**
	 * Static, so it outlives any one instance; onCreate clears it so an earlier crop never carries
	 * into a new screen. onClick and buildRegisterParams treat null as "no new picture".
	 */
	public static Bitmap croppedHeadBitmap;

	/**
	 * Static and shared by all instances. onPhotoCropped decodes from its uri.
	 */
	static CropParams cropParams = new CropParams();

	/**
	 * Does nothing for null. In edit mode (type 1) only the listed fields are copied into the
	 * singleton. Any other type copies the whole model. sync() runs after either path.
	 */
	void saveUserInfo(UserModel user) {
		if (user != null) {
			UserInfoModel userInfo = UserInfoModel.getInstance();
			if (userType == 1) {
				userInfo.setId(user.getId());
				userInfo.setThirdType(user.getThirdType());
				userInfo.setSelfDesc(user.getSelfDesc());
				userInfo.setUserName(user.getUserName());
				userInfo.setToken(user.getToken());
				userInfo.setSex(user.getSex());
				userInfo.setHeadPic(user.getHeadPic());
				userInfo.setRemarks(user.getRemarks());
				userInfo.setVerifySrc(user.getVerifySrc());
				userInfo.setVerifyStatus(user.getVerifyStatus());
			} else {
				userInfo.copy(user);
			}
			userInfo.sync();
		}
	}

	/**
	 * Missing int extras fall back to 0, so an intent without "type" takes the registration path.
	 */
	private void readIntentExtras() {
		userId = getIntent().getIntExtra("userId", 0);
		userType = getIntent().getIntExtra("type", 0);
		token = getIntent().getStringExtra("token");
		userPic = getIntent().getStringExtra("userPic");
		userName = getIntent().getStringExtra("userName");
	}

	/**
	 * Does nothing until user is set. The selection puts the cursor at the end of the pre-filled
	 * name, for example index 4 for a four-character name.
	 */
	final void fillForm() {
		if (user != null) {
			if (user.getSex() == 2) {
				womanButton.setChecked(true);

			} else {
				manButton.setChecked(true);
			}
			if (user.getUserName() != null) {
				nameEdit.setText(user.getUserName());
				nameEdit.setSelection(user.getUserName().length());
			}
			if (user.getSelfDesc() != null) {
				messageEdit.setText(user.getSelfDesc());
			}
			if (user.getHeadPic() != null) {
				ImageLoader.getInstance().displayImage(user.getHeadPic(),
						headImage, ArtGoerApplication.getRgbDisplayOptions(),
						null);
			}
			if (user.getVerifySrc() > 1 && user.getVerifyStatus() == 1) {
				nameEdit.setEnabled(true);

			} else {
				nameEdit.setEnabled(true);
			}

		}
	}

	private void initViews() {
		messageEdit = (EditText) findViewById(R.id.edit_message);
		manButton = (RadioButton) findViewById(R.id.radioMan);
		womanButton = (RadioButton) findViewById(R.id.radioWoman);
		genderGroup = (RadioGroup) findViewById(R.id.radioGroup);
		cameraImage = (ImageView) findViewById(R.id.image_camara);
		nameEdit = (EditText) findViewById(R.id.input_name);
		submitButton = (Button) findViewById(R.id.register_btn);
		introLayout = (LinearLayout) findViewById(R.id.show_intro);
		headLayout = (LinearLayout) findViewById(R.id.show_head);
		headImage = (CircleImageView2) findViewById(R.id.image_head);
		cameraImage.setOnClickListener(this);
		headLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		EmojiFilter.TextChangedListener emojiFilter = new EmojiFilter.TextChangedListener(
				this);
		emojiFilter.attach(messageEdit);
		emojiFilter.attach(nameEdit);

		genderGroup.setOnCheckedChangeListener(new RegisterGenderListener(this));
		messageEdit.setOnKeyListener(new KeyboardHideListener(this));
	}

	/**
	 * In edit mode without a new crop, picChangeStatus is 1 and the existing headPic is sent, so
	 * user must already be loaded. With a crop, picChangeStatus is 0 and the picture is sent as
	 * Base64. Registration always encodes croppedHeadBitmap, which onClick guarantees is set for
	 * type 0.
	 */
	private ApiRequestParams buildRegisterParams() {
		ApiRequestParams params = new ApiRequestParams();
		params.put("token", token);
		params.put("userName", nameEdit.getText().toString());
		params.put("sex", sex);
		if (userType == 1) {
			params.put("selfDesc", messageEdit.getText().toString());
			if (croppedHeadBitmap == null) {
				params.put("picChangeStatus", 1);
				params.put("headPic", user.getHeadPic());
			} else {
				params.put("picChangeStatus", 0);
				params.put("headPic", encodeBitmap(croppedHeadBitmap));
			}
			params.put("type", 1);
		} else {
			params.put("headPic", encodeBitmap(croppedHeadBitmap));
			params.put("type", 0);
		}
		return params;
	}

	/**
	 * Loading is shown first. Any exception while building or posting is only printed, and no
	 * request is sent.
	 */
	private void submitUser() {
		try {
			showLoading(this);
			ApiRequestParams params = buildRegisterParams();
			String url = params.getPerfectInfoUrl(userId);
			Logger.info("用户注册完成:" + url);
			AsyncHttpClient client = HttpHelper.getClient();
			client.setTimeout(30000);
			client.post(url, params, new RegisterResponseHandler(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Type 0 sends the login action and type 1 the edit-user action. Any other type returns
	 * without broadcasting.
	 */
	final void broadcastResult() {
		Intent intent = new Intent();
		if (userType == 0) {
			intent.setAction("com.ixlelor.login.in");
		} else if (userType == 1) {
			intent.setAction("com.ixlelor.edit.user.info");
		} else {
			return;
		}
		sendLocalBroadcast(intent);
	}

	private void showChooseImgDialog() {
		ChooseImgDialog.Builder builder = new ChooseImgDialog.Builder(this);

		builder.setPhotoListener(new PhotoSelectClickListener(this));

		builder.setCameraListener(new CameraCaptureClickListener(this));

		Dialog dialog = builder.create();
		dialog.show();
	}

	final void fetchClientConfig() {
		ApiRequestParams params = new ApiRequestParams();
		params.put("clientType", 1);
		String url = params.getSetClientTypeUrl() + "?" + params.toString();
		AsyncHttpClient client = HttpHelper.getClient();
		client.setTimeout(30000);
		client.post(url, new EmptyJsonResponseHandler(this));
	}

	private void showHeadPreview() {
		headLayout.setVisibility(View.VISIBLE);
		if (croppedHeadBitmap != null) {
			headImage.setImageBitmap(croppedHeadBitmap);
		}
	}

	/**
	 * Compresses to JPEG at quality 90, then Base64 with DEFAULT flags, which breaks the output
	 * into lines.
	 */
	public String encodeBitmap(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
		byte[] appicon = baos.toByteArray();// 转为byte数组
		return Base64.encodeToString(appicon, Base64.DEFAULT);
	}

	protected void loadUserInfo(Integer userId) {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getBaseInfoUrl(userId);
		HttpHelper.get(url, params, new RegisterNextResponseHandler(this));
	}

	
	public  void initTitleBar() {
		BaseTitlebar titlebar = (BaseTitlebar) findViewById(R.id.title_bar);
		if (userType==0) {
			titlebar.setTitle(getString(R.string.regist_finish));
		}else{
			titlebar.setTitle(getString(R.string.setting_amend_user));
		}
		titlebar.setLeftButton(R.drawable.btn_back,
				new RegisterNextCloseClickListener(this));
	}
	
	

	@Override
	public CropParams getCropParams() {
		return cropParams;
	}

	/**
	 * Reopens login and finishes without setting a result code.
	 */
	@Override
	public void onBackPressed() {
		ActivityNavigator.openLogin(RegisterNextActivity.this);
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.show_head:
			showChooseImgDialog();
			break;
		case R.id.image_camara:
			showChooseImgDialog();
			break;
		case R.id.register_btn:
			// A picture is required only when registering. A name is required in both modes.
			if (croppedHeadBitmap == null && userType == 0) {
				ToastUtil.showToast(this, "请上传用户头像");
				return;
			}

			if (nameEdit.getText().toString().equals("")) {
				ToastUtil.showToast(this, "请输入用户名");
				return;
			}

			submitUser();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fm_register_next);
		// Cleared before anything else runs, so a bitmap from an earlier instance of the screen is
		// not reused.
		croppedHeadBitmap = null;
		readIntentExtras();
		ActivityNavigator.pushActivity(this);
		initTitleBar();
		initViews();
		// Edit mode shows the head and intro sections, relabels the button to save, and loads the
		// current profile.
		if (userType == 1) {
			headLayout.setVisibility(View.VISIBLE);
			submitButton.setText(getString(R.string.save));
			introLayout.setVisibility(View.VISIBLE);
			loadUserInfo(userId);
		} else {
			// A non-empty userPic extra is loaded through AvatarLoadingListener, and the name is
			// pre-filled alongside it. Without one, the camera placeholder is shown.
			if (userPic != null && !userPic.equals("")) {
				if (userName != null && !userPic.equals("")) {
					nameEdit.setText(userName);
				}
				ImageLoader.getInstance().displayImage(userPic, headImage,
						ArtGoerApplication.getRgbDisplayOptions(),
						new AvatarLoadingListener(this));
			} else {
				headImage.setImageResource(R.drawable.sign_in_camara);
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPhotoCropped(Uri croppedUri) {
		// Decodes from cropParams.uri, not from the croppedUri argument, then shows the preview.
		croppedHeadBitmap = CropHelper.decodeUriAsBitmap(this, cropParams.uri);
		showHeadPreview();

	}

}
