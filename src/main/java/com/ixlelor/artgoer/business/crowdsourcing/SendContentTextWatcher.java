/*
 * Implements TextWatcher with three empty callbacks, so attaching it changes nothing about how the
 * box behaves.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the content box. The emoji filter attached to the same box already screens what is
 * typed and the text is read only on submit, so no screen state follows the text as it changes.
 */
class SendContentTextWatcher implements TextWatcher {
    /**
     * Kept from construction but not read by any callback.
     */
    final SendCrowdsourcingActivity activity;

    SendContentTextWatcher(SendCrowdsourcingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
