/*
 * Updates the activity's count view on every text change; only onTextChanged does any work, and
 * the other two callbacks are empty.
 */
package com.ixlelor.artgoer.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the "n/300" counter under the answer input in step with the text length.
 */
class AnswerTextWatcher implements TextWatcher {
    final AnswerActivity activity;

    AnswerTextWatcher(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s.length() counts UTF-16 chars, so an emoji stored as a surrogate pair adds 2; the 300
        // is written into the label here.
        activity.countView.setText(s.length() + "/300");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
