/*
 * Switches a TopicBottomBar between reply mode and its normal buttons as the reply input gains or
 * loses focus. The typed text is kept as a draft in between.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class ReplyFocusListener implements View.OnFocusChangeListener {
    final TopicBottomBar bottomBar;

    ReplyFocusListener(TopicBottomBar instance) {
        bottomBar = instance;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // focusReply reads this flag to decide whether it has anything to do.
        bottomBar.replyFocused = hasFocus;
        if (hasFocus) {
            // On focus the saved draft is restored. A null draft, as before the first blur, shows
            // an empty field.
            bottomBar.replyInput.setText(bottomBar.draftReply);
            bottomBar.commentButton.setVisibility(View.GONE);
            bottomBar.collectButton.setVisibility(View.GONE);
            bottomBar.shareButton.setVisibility(View.GONE);
            bottomBar.commentCount.setVisibility(View.GONE);
            bottomBar.sendButton.setVisibility(View.VISIBLE);
        } else {
            // The text is saved before the field is cleared, so the draft survives the blur while
            // the field shows empty.
            bottomBar.draftReply = bottomBar.replyInput.getText().toString();
            bottomBar.replyInput.setText("");
            bottomBar.commentButton.setVisibility(View.VISIBLE);
            bottomBar.collectButton.setVisibility(View.VISIBLE);
            bottomBar.shareButton.setVisibility(View.VISIBLE);
            bottomBar.sendButton.setVisibility(View.GONE);
            bottomBar.commentCount.setVisibility(View.VISIBLE);
        }
    };
}
