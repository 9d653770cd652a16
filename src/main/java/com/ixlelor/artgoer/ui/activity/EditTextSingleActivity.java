/*
 * A single-line text editor screen. It fills the field from the text_content extra, titles itself
 * from the title extra, and returns the field's text as the result extra each time it finishes.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.EmojiFilter;

/**
 * 单行文字编辑
 *
 */
public class EditTextSingleActivity extends BaseArtActivity {

    private EditText editText;

    /**
     * 0 equals Activity.RESULT_CANCELED; finish passes this value, so a caller waiting for
     * RESULT_OK sees the text only if the value is changed first.
     */
    int resultCode = 0;

    public void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        String title = getIntent().getStringExtra("title");
        titleBar.setTitle(title);
        titleBar.setLeftButton(R.drawable.btn_back, new EditTextSingleBackListener(EditTextSingleActivity.this));
        titleBar.setRightText("确定", new EditTextSingleCancelListener(EditTextSingleActivity.this));
    }

    @Override
    public void finish() {
        // The text is packed on every close, so back and confirm deliver the same extra and differ
        // only in resultCode.
        String text = editText.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("result", text);
        setResult(resultCode, intent);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edit_text_single);
        initTitleBar();
        editText = (EditText) findViewById(R.id.editText);
        String content = getIntent().getStringExtra("text_content");
        // The starting text is placed in the field before the emoji listener is attached.
        editText.setText(content);
        EmojiFilter.TextChangedListener textChangedListener = new EmojiFilter.TextChangedListener(EditTextSingleActivity.this);
        textChangedListener.attachTo(editText);
    }
}
