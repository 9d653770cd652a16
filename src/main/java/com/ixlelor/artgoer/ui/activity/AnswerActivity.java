/*
 * Composes a comment or answer and posts it to the server. onCreate reads the target id and send
 * type from the launching intent, builds the title bar whose send button leads to onSendClicked,
 * and wires up the input box. onSendClicked checks the text and calls submitComment, which
 * disables the send button and posts with an AnswerResponseHandler. saveRichTextAndFinish hands a
 * result model over through the application object and closes the screen.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.EmojiFilter;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.frame.util.ToastUtil;

/**
 * 评论、回答界面
 * 
 */
public class AnswerActivity extends BaseArtActivity {

    /**
     * readSendType uses this when the intent carries no sendType extra, so a launch without that
     * extra sends type 4.
     */
    public static int DEFAULT_SEND_TYPE = 4;

    public static int INITIAL_SEND_TYPE = 5;

    private EditText inputEdit;

    /**
     * INITIAL_SEND_TYPE only holds until readSendType runs in onCreate, which always overwrites it
     * with either the extra or DEFAULT_SEND_TYPE.
     */
    private int sendType = INITIAL_SEND_TYPE;

    private int commentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent without an id extra yields 0, and that value is passed unchanged into the
        // add-comment URL.
        commentId = getIntent().getIntExtra("id", 0);

        setContentView(R.layout.act_answer);
        initTitleBar();
        readSendType();
        initInput();
    }

    /**
     * Stores the model in the application-wide extras under a fixed key, so any screen reading it
     * must use that same key. The input is cleared and the keyboard hidden before the activity
     * finishes.
     */
    void saveRichTextAndFinish(RichTextCommentModel model) {
        ArtGoerApplication.getInstance().putExtra("AnswerActivity.RichTextCommentModel", model);
        inputEdit.setText("");
        hideSoftKeyboard();
        finish();
    }

    /**
     * 发送评论、回答
     */
    private void submitComment(String content) {
    	// The button is disabled before the request, so repeated taps while it is in flight cannot
    	// post the same text again.
    	titleBar.getRightTitleButton().setClickable(false);
    	
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getTopicAddCommentUrl(commentId, content, sendType);
		Logger.verbose("添加评论：" + url + "?" + params.toString());
		
		HttpHelper.getClient().post(url, params, new AnswerResponseHandler(this));
    }

    private void readSendType() {
        sendType = getIntent().getIntExtra("sendType", DEFAULT_SEND_TYPE);
    }

    TextView countView;
    private void initInput() {
        inputEdit = (EditText) findViewById(R.id.inputContent);
        inputEdit.setSingleLine(false);
        countView=(TextView)findViewById(R.id.textcount);
        countView.setText("0/300");
         
        // The emoji filter is registered before AnswerTextWatcher, so both listen to the same
        // EditText in that order.
        new EmojiFilter.TextChangedListener(this).attach(inputEdit);
        inputEdit.addTextChangedListener(new AnswerTextWatcher(this));
    }
    
    final void onSendClicked() {
        String content = inputEdit.getText().toString();
        // Whitespace-only input is rejected, but accepted text is sent untrimmed, e.g. "  hi "
        // goes out with its spaces.
        if (content.trim().length() > 0) {
            submitComment(content);
        } else {
            ToastUtil.showToast(this, "请输入你要说的话");
        }
    }

    public void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("发言");
        titleBar.setLeftButton(R.drawable.btn_back, new AnswerCloseListener(this));
        titleBar.setRightButton(R.drawable.btn_send, new AnswerClickListener(this));
    }
}
