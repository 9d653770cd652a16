/*
 * Lets a user request artist verification or see where a request stands. onCreate builds the title
 * bar with a submit button, wires the name, phone and email fields, then lays out the screen from
 * the cached UserInfoModel and requests fresh base info through ArtistAuthSubmitHandler.
 * updateVerifyView switches between the form and a hint panel based on verifySrc and verifyStatus.
 * validateAndSubmit checks the fields and submitAuth posts them with an ArtistAuthResponseHandler.
 * A loading animation runs from initViews until onDestroy.
 */
package com.ixlelor.artgoer.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.EmojiFilter;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.frame.util.ToastUtil;

/**
 * 艺术家认证
 * 
 */
public class ArtistAuthActivity extends BaseArtActivity {

    UserInfoModel userInfo;

    private View againButton;

    /**
     * 姓名
     */
    private EditText nameEdit;

    /**
     * 手机号
     */
    private EditText phoneEdit;

    /**
     * 邮箱
     */
    private EditText emailEdit;

    private TextView hintText;

    private View contentView;

    private View verifyHintView;

    private AnimationDrawable loadingAnimation;

    private ImageView loadingImage;

    /**
     * Assigned from the title bar's right text button. It starts hidden, and updateVerifyView
     * decides whether to show it.
     */
    View submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_artist_auth);

        // Both init methods must run before updateVerifyView, which uses submitButton from the
        // title bar and the views found in initViews.
        initTitleBar();

        initViews();

        userInfo = UserInfoModel.getInstance();
        updateVerifyView();

        loadVerifyInfo();
    }

    final void updateVerifyView() {

		int verifyStatus = userInfo.getVerifyStatus();
        // A verifySrc of 1 or less shows the form regardless of verifyStatus.
        boolean isUserListVerifySource = userInfo.getVerifySrc() <= 1;

        if (isUserListVerifySource) {
            showAuthForm();

        } else {
            // A status outside 0 to 3 reaches only this line and leaves every view's visibility
            // unchanged.
            verifyHintView.setClickable(false);
            if (verifyStatus == 0) {
                showAuthForm();
            } else if (verifyStatus == 1) {
                submitButton.setVisibility(View.GONE);
                hintText.setText(R.string.hint_verify_success);
                contentView.setVisibility(View.GONE);
                verifyHintView.setVisibility(View.VISIBLE);
                againButton.setVisibility(View.GONE);
            } else if (verifyStatus == 3) {
            	submitButton.setVisibility(View.GONE);
                hintText.setText(R.string.hint_verifying);
                contentView.setVisibility(View.GONE);
                verifyHintView.setVisibility(View.VISIBLE);
                againButton.setVisibility(View.GONE);
            } else if (verifyStatus == 2) {
                contentView.setVisibility(View.GONE);
                verifyHintView.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.GONE);
                hintText.setText(R.string.hint_verify_failure);
                // The server remarks follow the failure text in the scrollable hint, and tapping
                // the hint panel goes to ArtistAuthSubmitClickListener.
                hintText.append(userInfo.getRemarks());
                againButton.setVisibility(View.VISIBLE);
                verifyHintView.setClickable(true);
                verifyHintView.setOnClickListener(new ArtistAuthSubmitClickListener(this));
            
            }
        }
    }

    final void showAuthForm() {
        contentView.setVisibility(View.VISIBLE);
        verifyHintView.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
        againButton.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the start in initViews.
        loadingAnimation.stop();
    }

    private void initViews() {
        nameEdit = (EditText) findViewById(R.id.name);
        phoneEdit = (EditText) findViewById(R.id.phone);
        emailEdit = (EditText) findViewById(R.id.email);

        verifyHintView = findViewById(R.id.verify_hint);
        contentView = findViewById(R.id.sv_page);
        hintText = (TextView) findViewById(R.id.txthint);
        hintText.setMovementMethod(ScrollingMovementMethod.getInstance());
        againButton = findViewById(R.id.btn_again);

        loadingImage = (ImageView) findViewById(R.id.amin_artgoer);
        // Start the loading animation.
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        loadingAnimation.start();
        
        // One listener instance filters emoji in both the name and email fields; the phone field
        // has no filter.
        EmojiFilter.TextChangedListener emojiListener = new EmojiFilter.TextChangedListener(this);
        emojiListener.attach(nameEdit);
        emojiListener.attach(emailEdit);
    }

    private void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("艺术家认证");
        titleBar.setLeftButton(R.drawable.btn_back, new ArtistAuthFinishListener(this));
        titleBar.setRightText("提交", new ArtistAuthSubmitListener(this));
        submitButton = titleBar.getRightTextButton();
        submitButton.setVisibility(View.GONE);
    }

    private void submitAuth(String nameStr, String phoneStr, String emailStr) {
    	// Disabled before posting so that repeated taps cannot send the request twice.
    	submitButton.setClickable(false);
        Toast.makeText(getApplicationContext(), "正在提交认证请求……", Toast.LENGTH_SHORT).show();
        
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getVerifyArtistUrl(nameStr, phoneStr, emailStr);
		Logger.verbose("提交认证：" + ":" + url + "?" + params.toString());
		
		ArtistAuthResponseHandler handler = new ArtistAuthResponseHandler(this);
		HttpHelper.getClient().post(url, params, handler);
    }

    final void validateAndSubmit() {
        String nameStr = nameEdit.getText().toString();
        // Checks run in order and stop at the first failure: a name of at least 2 characters, then
        // a phone of exactly 11 characters (a 10-digit entry is rejected), then the email.
        if (nameStr.length() < 2) {
            ToastUtil.showToast(ArtistAuthActivity.this, "请检查姓名是否正确");
        } else {
            String phoneStr = phoneEdit.getText().toString();
            
            if (phoneStr.length() != 11) {
                ToastUtil.showToast(ArtistAuthActivity.this, "请检查手机号是否正确");
            } else {
                String emailStr = emailEdit.getText().toString();
                // Email is optional: blank or whitespace-only passes, and anything else must pass
                // ToastUtil.isValidEmail. The untrimmed value is what gets sent.
                if (emailStr.trim().length() > 0 && !ToastUtil.isValidEmail(emailStr)) {
                    ToastUtil.showToast(ArtistAuthActivity.this, "邮箱格式不正确，请检查！");
                } else {
                    submitAuth(nameStr, phoneStr, emailStr);
                }
            }
        }
    }
    
    private void loadVerifyInfo() {
    	ApiRequestParams params = new ApiRequestParams();
		// Uses the id from the shared UserInfoModel instance, the same object that onCreate stored
		// in userInfo.
		String url = params.getBaseInfoUrl(UserInfoModel.getInstance().getId());
		
		ArtistAuthSubmitHandler handler = new ArtistAuthSubmitHandler(this);
		HttpHelper.getClient().get(url, params, handler);
    }
}
