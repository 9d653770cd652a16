/*
 * Shows the current state of the user's artist verification. When started with the intent extra
 * type "return", it only swaps in a back-listener title bar and shows a fixed success message.
 * Otherwise it reads the shared UserInfoModel, draws the cached state at once with refreshStatus
 * and requests fresh base info through ArtistAuthQAHandler. refreshStatus chooses between the form
 * page and a hint panel whose label, error text and action button depend on the status.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.UserInfoModel;

public class ArtistAuthQAActivity extends BaseArtActivity {

    private TextView hintTextView;

    private View scrollView;

    private View hintView;

    /**
     * Assigned only outside "return" mode, so in that mode it stays null and refreshStatus is
     * never called.
     */
    UserInfoModel userInfo;

    private TextView errorLabel;
    private TextView errorInfo;
    /**
     * 重新编辑信息按钮
     */
    private View againButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_artist_auth_qa);
        initTitleBar();
        initViews();
        // Calling equals on the literal keeps a missing extra from throwing; a missing extra falls
        // into the status branch.
        if ("return".equals(getIntent().getStringExtra("type")))
        {
            // Replaces the title and back action set up just before by initTitleBar.
            initReturnTitleBar();
            hintTextView.setText("申请成功，工作人员会在1-2个工作日内处理");
        }
        else {

            userInfo = UserInfoModel.getInstance();
            refreshStatus();
            // The cached status is drawn before the network request, so the page is not blank
            // while the request is in flight.
            loadAuthStatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 关闭页面
     */
    private class ArtistAuthQACloseListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            ArtistAuthQAActivity.this.finish();
        }
    }

    private void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("认证");
        titleBar.setLeftButton(R.drawable.btn_back, new ArtistAuthQACloseListener());
    }

    private void initReturnTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("");
        titleBar.setLeftButton(R.drawable.btn_back, new ArtistAuthQABackListener(this));
    }



    private void initViews() {
        hintView=findViewById(R.id.verify_hint);

        scrollView=findViewById(R.id.sv_page);
        hintTextView=(TextView)findViewById(R.id.txthint);
        hintTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        againButton = findViewById(R.id.btn_again);
        errorLabel=(TextView)findViewById(R.id.err_label);
        errorInfo=(TextView)findViewById(R.id.err_info);
        // btn_again_ is a different view from againButton (btn_again), and it always gets the
        // confirm listener here.
        View btnAgain = findViewById(R.id.btn_again_);
        btnAgain.setOnClickListener(new ArtistAuthQAConfirmListener(this));
    }

    /**
     * 加载认证信息
     */
    private void loadAuthStatus()
    {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getBaseInfoUrl(UserInfoModel.getInstance().getId());
        ArtistAuthQAHandler handler = new ArtistAuthQAHandler(this);
        HttpHelper.getClient().get(url, params, handler);
    }

    /**
     * 根据认证状态刷新页面
     */
    final void refreshStatus() {
        // verifySrc 0 or 1 means public mode and shows the form. Any larger value, such as the 2
        // that the edit screen sets after a successful submit, goes on to the status codes.
        boolean isPublicMode = userInfo.getVerifySrc() <= 1;
        /**
         * 认证状态
         * 0：未认证
         * 1：认证通过
         * 2：认证未通过
         * 3：审核中
         */
        if (isPublicMode) {//公示模式，显示信息页
            showForm();
        } else {
            // A status outside 0 to 3 matches no branch below and leaves every view as it was.
            int authState = userInfo.getVerifyStatus();

            hintView.setClickable(false);
            if (authState == 0) {
                // 未认证时不显示等待，直接显示信息页
                showForm();
            } else if (authState == 1) {

                hintTextView.setText(R.string.hint_verify_success);
                scrollView.setVisibility(View.GONE);
                hintView.setVisibility(View.VISIBLE);
                errorLabel.setVisibility(View.INVISIBLE);
                errorInfo.setVisibility(View.INVISIBLE);
                againButton.setVisibility(View.VISIBLE);
                ((TextView)againButton).setText("开启艺术家主页");
                // Replaces any listener set earlier, so the button opens the artist home page in
                // this state.
                againButton.setOnClickListener(new ArtistAuthQAHomeListener(this));
            } else if (authState == 3) {
                hintTextView.setText("审核中...");
                scrollView.setVisibility(View.GONE);
                hintView.setVisibility(View.VISIBLE);
                againButton.setVisibility(View.GONE);
                errorLabel.setVisibility(View.INVISIBLE);
                errorInfo.setVisibility(View.INVISIBLE);
            } else if (authState == 2) {
                scrollView.setVisibility(View.GONE);
                hintView.setVisibility(View.VISIBLE);
                errorLabel.setVisibility(View.VISIBLE);
                errorInfo.setVisibility(View.VISIBLE);
                hintTextView.setText("抱歉，审核未通过");
                // The server remarks fill the error area and explain the rejection.
                errorInfo.setText(userInfo.getRemarks());
                againButton.setVisibility(View.VISIBLE);
                ((TextView)againButton).setText("重新编辑信息");
                // In the rejected state the same button is relabelled and reused for editing the
                // application again.
                againButton.setOnClickListener(new ArtistAuthQAOkListener(this));
            }
        }
    }

    /**
     * Resets the page to the form: INVISIBLE on the error views keeps their layout space, while
     * GONE on the hint panel and button removes theirs.
     */
    final void showForm() {
        scrollView.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
        againButton.setVisibility(View.GONE);
        errorLabel.setVisibility(View.INVISIBLE);
        errorInfo.setVisibility(View.INVISIBLE);
    }


}
