/*
 * Collects the data for an artist verification request and sends it to the server. onCreate takes
 * the shared UserInfoModel, builds the title bar and form, seeds joinExhibition, cityName and
 * labelIds from that model, makes a 60-second countdown and requests the user's base info. Picker
 * screens opened with request codes 10011, 10012 and 10013 hand their string back through
 * onActivityResult into those three fields. submitAuth posts them together with the four typed
 * inputs. Sending a code disables the code button until the countdown ends. Submitting disables
 * the submit button until the response arrives, and a success switches the page to the
 * waiting-for-review layout.
 */
package com.ixlelor.artgoer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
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
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

/**
 * 艺术家认证信息编辑页
 */
public class ArtistAuthEditActivity extends BaseArtActivity {

    /**
     * 用户信息
     */
    UserInfoModel userInfo;

    /**
     * 提交按钮
     */
    View submitButton;

    /**
     * 姓名
     */
    private EditText nameInput;
    /**
     * 手机号码
     */
    private EditText phoneInput;

    /**
     * 院校/专业
     */
    private EditText schoolInput;

    /**
     * 验证码
     */
    private EditText phoneCodeInput;

    /**
     * 创作类型
     */
    private View careerTypeView;

    /**
     * 所在城市
     */
    private View cityView;

    /**
     * 上传作品
     */
    private View publishWorkView;
    String joinExhibition;//参展经历
    String cityName;//城市
    /**
     * Seeded from the user model in initViews and replaced by the create-type picker result
     * (request 10013); submitVerify refuses to submit while it is null or empty.
     */
    String labelIds;
    /**
     * Its text is rewritten by the countdown as "重发(n)", and it stays unclickable from a
     * successful send until the countdown finishes.
     */
    TextView codeButton;

    private View userInfoView;

    /**
     * 审核提示
     */
    private View verifyHint;

    /**
     * 信息页
     */
    private View svPage;

    /**
     * 提示信息
     */
    private TextView hintText;
    /**
     * Created once in onCreate and started only by ArtistAuthEditCodeHandler after the server
     * accepts a code request.
     */
    ArtistAuthEditCountDownTimer verifyTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initTitleBar and initViews, because both look up views by
        // id.
        setContentView(R.layout.act_artist_auth_edit);

        // 获取当前用户信息,用户修改后点提交时传递给服务器
        userInfo = UserInfoModel.getInstance();

        initTitleBar();
        initViews();
        // 60000 ms in total with a tick about every 1000 ms, so the button counts down from
        // roughly 59 to 0 before onFinish restores it.
        verifyTimer = new ArtistAuthEditCountDownTimer(this, 60000, 1000);
        // Runs after initViews, so the response handler finds every view already bound.
        loadUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //更新修改后的内容
        if (Activity.RESULT_OK == resultCode) {

            // These request codes match the ones the click listeners pass to ActivityNavigator:
            // 10011 for exhibition history, 10012 for the city and 10013 for the creation labels.
            // Results are only read when the picker returned RESULT_OK.
            if (requestCode == 10011) {
                joinExhibition = data.getStringExtra("result");
            }

            if (requestCode == 10012) {
                cityName = data.getStringExtra("result");
            }

            if (requestCode == 10013) {
                labelIds = data.getStringExtra("result");

            }
        }
    }


    /**
     * 关闭页面
     */
    private class ArtistAuthEditCloseListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Closes without submitting, so all unsent edits are dropped.
            ArtistAuthEditActivity.this.finish();
        }
    }


    /**
     * 提交认证
     */
    private class ArtistAuthEditSaveClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            submitVerify();
        }
    }

    /**
     * 创作类型选择
     */
    private class ArtistAuthEditCropListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The current labelIds is handed to the picker, and the chosen value comes back
            // through onActivityResult under 10013.
            ActivityNavigator.openCreateTypeList(ArtistAuthEditActivity.this, labelIds, 10013);
        }
    }

    /**
     * 所在城市选择
     */
    private class ArtistAuthEditCameraListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The current cityName goes to the single-line editor, and its result returns under
            // 10012.
            ActivityNavigator.openEditTextSingle(ArtistAuthEditActivity.this, "", cityName, 10012);
        }
    }

    /**
     * 经历/院校选择
     */
    private class ArtistAuthEditGalleryListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The current joinExhibition goes to the multi-line editor, and its result returns
            // under 10011.
            ActivityNavigator.openEditText(ArtistAuthEditActivity.this, "", joinExhibition, 10011);
        }
    }

    /**
     * 作品预览选择
     */
    private class ArtistAuthEditPreviewListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Handles the response to the verification-code request sent by sendVerifyCode.
     */
    private class ArtistAuthEditCodeHandler extends BaseApiResponeHandler {
        /**
         * @param deliver 网络请求分发器
         */
        public ArtistAuthEditCodeHandler(ArtistAuthEditActivity deliver) {
            super(deliver);
        }

        /**
         * view绑定处理函数
         *
         * @param result view绑定网络请求的结果
         */
        @Override
        protected void onUpdateUI(RequestResult result) {
            if (result.isSuccess()) {
                // The button is locked before the timer starts, so repeated taps cannot send
                // another code until onFinish unlocks it.
                codeButton.setClickable(false);
                verifyTimer.start();
                ToastUtil.show(ArtistAuthEditActivity.this, "验证码已发送，请注意查收");
            } else {
                // On failure the button stays clickable and the timer is not started, so the user
                // can retry at once.
                ToastUtil.show(ArtistAuthEditActivity.this, result.getErrorMessage());
            }
        }
    }

    /**
     * 发送验证码
     */
    class ArtistAuthEditVerifyListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            sendVerifyCode();
        }
    }

    /**
     * Holds the activity it was built with, and onFinish reaches codeButton through that
     * reference. onTick uses the enclosing instance's codeButton, which is the same view because
     * onCreate passes this.
     */
    class ArtistAuthEditCountDownTimer extends CountDownTimer {
        private ArtistAuthEditActivity activity;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public ArtistAuthEditCountDownTimer(ArtistAuthEditActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time; for example, 45800 ms shows "重发(45)".
            String value = String.format("重发(%d)", millisUntilFinished / 1000);
            codeButton.setText(value);
        }

        @Override
        public void onFinish() {
            // The button is unclickable from the send until the countdown ends.
            activity.codeButton.setClickable(true);
            // The count is dropped from the label, leaving only the resend text.
            activity.codeButton.setText("重发");
        }
    }
    /**
     * 提交保存
     */
    private class ArtistAuthEditVerifyHandler extends BaseApiResponeHandler {
        /**
         * @param deliver 网络请求分发器
         */
        public ArtistAuthEditVerifyHandler(ArtistAuthEditActivity deliver) {
            super(deliver);
        }

        /**
         * view绑定处理函数
         *
         * @param result view绑定网络请求的结果
         */
        @Override
        protected void onUpdateUI(RequestResult result) {
            // Reverses the lock set in submitAuth on both success and failure, so a failed submit
            // can be sent again.
            submitButton.setClickable(true);
            if (result.isSuccess()) {
                //修改用户信息

                initTitleBar();
                // The instance updated here is the shared one returned by getInstance.
                // showVerifying then hides the submit button and the form and shows the review
                // hint.
                UserInfoModel user = UserInfoModel.getInstance();
                user.setVerifySrc(2);//待审核
                showVerifying();
            } else {
                ToastUtil.show(ArtistAuthEditActivity.this, result.getErrorMessage());
            }
        }
    }

    /**
     * 保存用户信息到服务器
     */
    final void submitVerify() {

        // 判断信息是否完善
        String name = nameInput.getText().toString();
        // The checks run in order and stop at the first failure with a toast. A name needs at
        // least two characters and is not trimmed, so "李" fails and "李四" passes.
        if (name.length() < 2) {
            ToastUtil.show(this, "请检查姓名是否正确");
            return;
        }
        String phone = phoneInput.getText().toString();
        // Only the length is checked, exactly 11 characters, and the characters are not checked to
        // be digits.
        if (phone.length() != 11) {
            ToastUtil.show(this, "请检查手机号是否正确");
            return;
        }
        String school = schoolInput.getText().toString();
        // Trimmed before the check, so input made only of spaces counts as empty.
        if (school.trim().length() <= 0) {
            ToastUtil.show(this, "院校必填");
            return;
        }
        String phoneCode = phoneCodeInput.getText().toString();
        if (phoneCode.trim().length() <= 0) {
            ToastUtil.show(this, "请输入验证码");
            return;
        }


        // labelIds comes from the user model or the picker; a user with none has it null.
        if (labelIds == null || labelIds.length() <= 0) {
            ToastUtil.show(this, "创作类别必填");
            return;
        }

        // cityName and joinExhibition are not validated and go to submitAuth as they are, null
        // included.
        Logger.verbose("phoneCode:" + phoneCode);
        // 上传数据
        submitAuth(name, phone, school, phoneCode);
    }

    /**
     * 请求获取验证码
     */
    final void sendVerifyCode() {
        // Repeats the 11-character phone rule from submitVerify, so a code can only be requested
        // for a number that would also pass submission.
        String phone = phoneInput.getText().toString();
        if (phone.length() != 11) {
            ToastUtil.show(this, "请检查手机号是否正确");
            return;
        }

        ApiRequestParams params = new ApiRequestParams();
        // The phone number becomes part of the URL built by getVerifyCodeUrl, and the same params
        // object goes with the GET request.
        String url = params.getVerifyCodeUrl(phone);
        Logger.verbose("提交认证：:" + url + "?" + params.toString());
        ArtistAuthEditCodeHandler handler = new ArtistAuthEditCodeHandler(this);
        HttpHelper.getClient().get(url, params, handler);
    }


    /**
     * 提交认证到服务器
     *
     * @param name
     * @param phone
     * @param school
     * @param phoneCode
     */
    private void submitAuth(String name, String phone, String school, String phoneCode) {
        // Stays unclickable until ArtistAuthEditVerifyHandler.onUpdateUI re-enables it, which
        // blocks duplicate submissions while a request is pending.
        submitButton.setClickable(false);
        Toast.makeText(getApplicationContext(), "正在提交认证请求……", Toast.LENGTH_SHORT).show();
        ApiRequestParams params = new ApiRequestParams();
        // labelIds, cityName and joinExhibition come from the activity fields rather than from the
        // arguments.
        String url = params.getVerifyApplyUrl(name, phone, school, labelIds, cityName, joinExhibition, phoneCode);
        Logger.verbose("提交认证：:" + url + "?" + params.toString());
        ArtistAuthEditVerifyHandler handler = new ArtistAuthEditVerifyHandler(this);
        HttpHelper.getClient().post(url, params, handler);
    }

    /**
     * Called from onCreate and again after a successful submission. Each call attaches new
     * listeners and reassigns submitButton.
     */
    private void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);

        titleBar.setTitle("艺术家认证");
        titleBar.setLeftButton(R.drawable.btn_back, new ArtistAuthEditCloseListener());
        titleBar.setRightText("提交", new ArtistAuthEditSaveClickListener());

        // This title-bar text view is locked by submitAuth, unlocked by the verify handler and
        // hidden by showVerifying.
        submitButton = titleBar.getRightTextButton();

    }

    /**
     * 初始化控件
     */
    private void initViews() {
        careerTypeView = findViewById(R.id.user_careat_type);

        cityView = findViewById(R.id.user_city);
        userInfoView = findViewById(R.id.user_info);
        publishWorkView = findViewById(R.id.publish_work);

        // Reads userInfo, so onCreate must assign it before calling initViews.
        joinExhibition = userInfo.getJoinExhibition();
        cityName = userInfo.getCityName();
        labelIds = userInfo.getLabelIds();

        careerTypeView.setOnClickListener(new ArtistAuthEditCropListener());
        cityView.setOnClickListener(new ArtistAuthEditCameraListener());
        userInfoView.setOnClickListener(new ArtistAuthEditGalleryListener());
        publishWorkView.setOnClickListener(new ArtistAuthEditPreviewListener());

        codeButton = (TextView) findViewById(R.id.btn_code);
        codeButton.setOnClickListener(new ArtistAuthEditVerifyListener());
        // 填写信息
        nameInput = (EditText) findViewById(R.id.name);
        phoneInput = (EditText) findViewById(R.id.phone);
        schoolInput = (EditText) findViewById(R.id.school);
        phoneCodeInput = (EditText) findViewById(R.id.phone_code);
        //审核提示
        verifyHint = findViewById(R.id.verify_hint);
        //信息页
        svPage = findViewById(R.id.sv_page);
        //提示文本
        hintText = (TextView) findViewById(R.id.txthint);
        // Lets long hint text scroll inside the TextView itself.
        hintText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The emoji filter is attached only to the name and school inputs; the phone and code
        // inputs are left without it.
        EmojiFilter.TextChangedListener listener = new EmojiFilter.TextChangedListener(this);
        listener.attachTo(nameInput);
        listener.attachTo(schoolInput);
    }


    /**
     * 加载用户信息
     */
    private void loadUserInfo() {

        ApiRequestParams params = new ApiRequestParams();
        // The request uses the id of the shared user model.
        String url = params.getBaseInfoUrl(UserInfoModel.getInstance().getId());
        ArtistAuthEditSaveHandler handler = new ArtistAuthEditSaveHandler(this);
        HttpHelper.getClient().get(url, params, handler);
    }

    /**
     * 显示等待审核中
     */
    final void showVerifying() {
        // Hides both the submit action and the form page and shows the review hint, so no further
        // edits can be submitted from this screen.
        submitButton.setVisibility(View.GONE);
        hintText.setText(R.string.hint_verifying);
        svPage.setVisibility(View.GONE);
        verifyHint.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
