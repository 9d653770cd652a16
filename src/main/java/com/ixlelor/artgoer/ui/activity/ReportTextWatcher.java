/*
 * Keeps emoji out of the report text box and updates the "n/300" character counter. Before each
 * edit it saves the text and the cursor, and restores them if the inserted characters contain
 * emoji. The anonymous flag marks that restore: setText calls both callbacks again, and on that
 * pass they skip the snapshot and the check and clear the flag.
 */
package com.ixlelor.artgoer.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.ixlelor.artgoer.common.EmojiFilter;

class ReportTextWatcher implements TextWatcher {

    final ReportActivity activity;

    ReportTextWatcher(ReportActivity reportActivity) {

        this.activity = reportActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        if (!activity.anonymous) {
            // Cursor position and full text are saved here as the restore point in case the coming
            // insertion is rejected.
            activity.reportUserId = activity.reportEdit.getSelectionEnd();
            activity.reportTypeName = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        activity.reportTypeIndex = s.length();

        if (!activity.anonymous) {
            if (count != 0) {
                System.out.println(count);
                CharSequence sChar = null;
                try {
                    // The inserted chars are the count from start.
                    sChar = s.subSequence(start, start + count);
                } catch (Exception e) {
                    // 光标越界时忽略
                }
                if (sChar != null && !EmojiFilter.isEmojiFree(sChar.toString())) {
                    activity.anonymous = true;
                    activity.reportEdit.setText(activity.reportTypeName);
                    activity.reportEdit.invalidate();
                    activity.reportEdit.setSelection(activity.reportUserId);
                    Toast.makeText(activity, "不支持表情输入", Toast.LENGTH_SHORT).show();
                    // After a restore the counter shows the saved text's length: 12 saved
                    // characters plus a 2-character emoji shows 12, not 14.
                    activity.reportTypeIndex = activity.reportTypeName.length();
                }
            }
        } else {
            activity.anonymous = false;
        }

        activity.textCount.setText(activity.reportTypeIndex + "/" + 300);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
