/*
 * A multi-line text editor screen. It shows the text_content extra under the title from the title
 * extra, and whenever it closes it returns the current text as the result extra.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.EmojiFilter;

public class EditTextActivity extends BaseArtActivity {

    private EditText editText;

    /**
     * 0 equals Activity.RESULT_CANCELED, so a caller that checks for RESULT_OK ignores the text
     * unless this value is changed before finish.
     */
    int resultCode = 0;

    public void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        String title = getIntent().getStringExtra("title");
        titleBar.setTitle(title);
        titleBar.setLeftButton(R.drawable.btn_back, new EditTextBackListener(EditTextActivity.this));
        titleBar.setRightText("确定", new EditTextCancelListener(EditTextActivity.this));
    }

    @Override
    public void finish() {
        // finish packs the text on every close, whether by back or confirm; the caller can tell
        // exits apart only by resultCode.
        String text = editText.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("result", text);
        setResult(resultCode, intent);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edit_text);
        initTitleBar();
        editText = (EditText) findViewById(R.id.editText);
        // The emoji listener is attached before setText, so it is already in place when the
        // starting text goes in.
        EmojiFilter.TextChangedListener textChangedListener = new EmojiFilter.TextChangedListener(this);
        textChangedListener.attachTo(editText);
        String content = getIntent().getStringExtra("text_content");
        editText.setText(content);
    }
}
