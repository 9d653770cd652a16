/*
 * Edits a work's description before publishing. The text field is filtered by an EmojiFilter
 * listener. The confirm button stores the text in the shared PublishWorksHelper.worksInfo and
 * closes the screen, and onResume refills the field from that shared value. The text reaches the
 * caller through worksInfo, since no result intent is set.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.PublishWorksHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.EmojiFilter;
import com.ixlelor.frame.util.ToastUtil;

/**
 * 作品描述编辑页
 */
public class WorksDescActivity extends BaseArtActivity {
    private EditText descInput;

    final void confirmDesc() {
        final String text = descInput.getText().toString();
        // Only an empty string is rejected; text made only of spaces is stored as it is.
        if (text.length() == 0) {
            ToastUtil.show(getApplicationContext(), "请输入作品描述");
        } else {
            PublishWorksHelper.worksInfo.workDesc = text;
            this.finish();
        }
    }

    private void initEditText() {
        descInput = (EditText) findViewById(R.id.work_desc);
        EmojiFilter.TextChangedListener changedListener = new EmojiFilter.TextChangedListener(this);
        changedListener.attachTo(descInput);
    }

    public void initTitleBar() {
        BaseTitlebar titlebar = (BaseTitlebar) this.findViewById(R.id.title_bar);
        titlebar.setTitle("作品描述");
        titlebar.setBackButton(R.drawable.btn_back,
            new WorksDescBackClickListener(this));
        titlebar.setRightText("确定",
            new WorksDescClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_works_desc);
        this.initTitleBar();
        this.initEditText();
    }

    @Override
    protected void onResume() {
        super.onResume();
        final String text = PublishWorksHelper.worksInfo.workDesc;
        // Restores any saved description on resume while the field is still empty.
        if (text != null && text.length() != 0 && descInput.length() == 0) descInput.setText(text);
    }
}
