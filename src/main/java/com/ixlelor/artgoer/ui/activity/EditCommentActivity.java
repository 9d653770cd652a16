/*
 * Lets the user write a comment, or a reply when editType is not 0, and posts it. onCreate must
 * read the ActivityParams extra before initTitleBar and initViews, because both read params.
 * initViews seeds the field with params.editText and hooks a text watcher. submitComment checks
 * login and length, copies the text back into params, and posts it with the send button disabled.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

/**
 * 编辑点评
 */
public class EditCommentActivity extends BaseArtActivity implements View.OnKeyListener {

    /**
     * This subclass has no members of its own. getCommentParams casts to EditCommentParams, so an
     * extra of either type is read the same way.
     */
    public static class Params extends EditCommentParams {
        private static final long serialVersionUID = 1L;
    }

    public EditCommentParams params;
    EditText editText;
    TextView countText;
    String savedText;
    /**
     * Character count used for validation in submitComment. initViews sets it from the starting
     * text; submitComment checks this cached value, not the live field.
     */
    int textLength;
    int pendingCount;
    boolean isSubmitting;

    private void initViews() {
        editText = (EditText) findViewById(R.id.editText);
        editText.setOnKeyListener(this);
        countText = (TextView) findViewById(R.id.textcount);

        textLength = params.editText.length();
        editText.setText(params.editText);
        editText.setSelection(textLength);
        // The counter reads as the current length over a fixed 300, for example "12/300".
        countText.setText(textLength + "/" + String.valueOf(300));

        addTextWatcher();
    }

    final void submitComment() {
        if (!UserInfoModel.getInstance().isLogin()) {
            // 用户未登录
            ActivityNavigator.openLogin(getApplicationContext());
            return;
        }

        // 首先检验点评内容
        if (params.editType == 0) {
            // 用户已登陆则检查提交内容的有效性
            if (textLength < 1) {
                ToastUtil.show(getApplicationContext(), "点评不能少于1个字");
                return;
            }
        } else {
            if (textLength < 1) {
                ToastUtil.show(getApplicationContext(), "回复不能少于1个字");
                return;
            }
        }

        String editText = this.editText.getText().toString();
        params.editText = editText;

        // 提交点评
        ApiRequestParams requestParams = new ApiRequestParams();
        String url = requestParams.getCommentSubmitUrl(params.editType, params.exhibitId, params.worksId, params.commentId, params.replyId, editText);

        // Disabled before the post so repeated taps cannot send the same text twice. This method
        // does not turn it back on.
        titleBar.getRightTitleButton().setEnabled(false);

        EditCommentSubmitHandler handler = new EditCommentSubmitHandler(this);
        HttpHelper.getClient().post(url, requestParams, handler);
    }

    public void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle(params.editType == 0 ? "编辑点评" : "编辑回复");
        titleBar.setLeftButton(R.drawable.btn_back, new EditCommentBackListener(
                EditCommentActivity.this));
        titleBar.setRightButton(R.drawable.btn_send, new EditCommentSubmitListener(this));
    }

    public void addTextWatcher() {
        EditCommentTextWatcher textWatcher = new EditCommentTextWatcher(this);
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    public void finish() {

        // The keyboard is hidden using the edit field's window token, so finish relies on
        // initViews having run.
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        super.finish();

    }

    public EditCommentParams getCommentParams() {
        return (EditCommentParams) getIntent().getSerializableExtra("ActivityParams");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edit_comment);
        params = getCommentParams();
        initTitleBar();
        initViews();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        // Returns true for an Enter key-down only on replies, consuming it so a reply gets no line
        // break from Enter. For comments, Enter passes through unchanged.
        return keyCode == KeyEvent.KEYCODE_ENTER &&
                keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                params.editType != 0;
    }
}
