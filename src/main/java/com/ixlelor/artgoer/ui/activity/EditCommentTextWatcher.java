/*
 * Rejects input that EmojiFilter flags and keeps a length counter up to date. beforeTextChanged
 * saves the text and cursor, and onTextChanged checks the inserted characters and puts the saved
 * copy back if they fail. The activity's isSubmitting flag marks that restore, so the nested
 * callbacks fired by setText neither overwrite the saved copy nor check it again.
 */
package com.ixlelor.artgoer.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixlelor.artgoer.common.EmojiFilter;
import com.ixlelor.frame.util.ToastUtil;

class EditCommentTextWatcher implements TextWatcher {
    final EditCommentActivity activity;

    EditCommentTextWatcher(EditCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.textLength = s.length();
        if (!activity.isSubmitting) {
            // Only insertions are checked; a pure deletion has count 0 and is never filtered.
            if (count != 0) {

                System.out.println(count);
                CharSequence newChar = null;
                try {
                    // If this range cannot be taken, newChar stays null and the input is accepted
                    // without a check.
                    newChar = s.subSequence(start, start + count);
                } catch (Exception e) {
                }
                // Rejected input: restore the text saved before the change
                if (newChar != null && !EmojiFilter.isEmojiFree(newChar.toString())) {
                    // setText below fires this watcher again synchronously; the flag sends that
                    // nested onTextChanged into the else branch, which clears it.
                    activity.isSubmitting = true;
                    activity.editText.setText(activity.savedText);
                    activity.editText.invalidate();
                    //设置新的光标所在位置
                    activity.editText.setSelection(activity.pendingCount);
                    ToastUtil.show(activity, "");
                    activity.textLength = activity.savedText.length();
                }
            }
        } else {
            activity.isSubmitting = false;
        }

        // For example, twelve characters make the counter show "12", and an empty field hides it.
        if (activity.textLength == 0) {
            activity.countText.setVisibility(View.GONE);
        } else {
            activity.countText.setVisibility(View.VISIBLE);
        }


        activity.countText.setText(activity.textLength + "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        if (!activity.isSubmitting) {
            activity.pendingCount = activity.editText.getSelectionEnd();
            activity.savedText = s.toString();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
