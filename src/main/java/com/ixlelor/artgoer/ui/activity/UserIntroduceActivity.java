/*
 * Shows a user's profile introduction. When the text is empty it shows a hint, and it offers an
 * edit button when the user's id matches UserInfoModel's. The user comes from the application's
 * extras in onCreate, and updateProfileView picks which of the hint, text and edit views is
 * visible. saveProfile posts new text and passes the reply to UserIntroduceResponseHandler.
 * initEditButton and initSendButton swap the title bar's right button between edit and send, each
 * with a listener built with this activity.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlelor.artgoer.common.EmojiFilter;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.EmojiFilter.TextChangedListener;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;

public class UserIntroduceActivity extends BaseArtActivity {

    TextView introHint, introText;
    EditText introEdit;
    String introduction;
    public UserModel user;

    void saveProfile(String introduction) {
        ApiRequestParams params = new ApiRequestParams();
        // The introduction is handed to the URL builder. The reply goes to
        // UserIntroduceResponseHandler.
        String url = params.getUpdatePersonalProfileUrl(introduction);
        HttpHelper.getClient().post(url, params, new UserIntroduceResponseHandler(this));
    }

    private void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("简介");
        titleBar.setLeftButton(R.drawable.btn_back, new UserIntroduceBackClickListener(this));
    }

    private void initViews() {
        introHint = (TextView) findViewById(R.id.jianjiehint);
        introText = (TextView) findViewById(R.id.myinfo);
        introEdit = (EditText) findViewById(R.id.editinfo);
        introEdit.setSingleLine(false);
        // The edit field allows multiple lines and runs emoji filtering on its text changes.
        new EmojiFilter.TextChangedListener(this).attachTo(introEdit);
    }

    private boolean isSelf(){
        // Compares this screen's user id with the id held by UserInfoModel.
        return user.getId() == UserInfoModel.getInstance().getId();
    }

    // 初始化用户简介视图
    final void updateProfileView() {
        // A null profile and an empty profile both count as empty, and the hint text then depends
        // on isSelf. The edit field is hidden in both branches.
        if (user.getPersonalProfile() == null || user.getPersonalProfile().length() == 0) {
            introHint.setText(isSelf() ? "填写简介，让更多人了解你~" : "这是一位神秘的艺术家~");
            introHint.setVisibility(View.VISIBLE);
            introText.setVisibility(View.GONE);
            introEdit.setVisibility(View.GONE);
        } else {
            introHint.setVisibility(View.GONE);
            introText.setVisibility(View.VISIBLE);
            introText.setText(user.getPersonalProfile());
            introEdit.setVisibility(View.GONE);
        }

        // Only the matching user gets the edit button.
        if(isSelf())initEditButton();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A UserModel must be stored under toUserIntroduce before this screen opens, because
        // updateProfileView reads it right after setup.
        user = (UserModel) ArtGoerApplication.getInstance().getExtra("toUserIntroduce");
        setContentView(R.layout.act_user_introduce);
        // initTitleBar must run before updateProfileView, which can call initEditButton on
        // titleBar.
        initTitleBar();
        initViews();
        updateProfileView();
    }

    public void initSendButton(){
        // Replaces the right button with send, wired to the save listener.
        titleBar.setRightButton(R.drawable.btn_send, new UserIntroduceSaveClickListener(this));
    }

    public void initEditButton(){
        titleBar.setTitle("简介");
        titleBar.setRightButton(R.drawable.btn_edit, new UserIntroduceEditClickListener(this));
    }
}
