/*
 * Marks the replied-to name in a reply line. A tap forwards the name to the helper's reply-user
 * listener when one is set, and the span draws in a fixed colour, not bold, with no underline.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class ReplyUserSpan extends ClickableSpan {
    final ReplyTextViewHelper owner;
    final String text;

    ReplyUserSpan(ReplyTextViewHelper owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        if (owner.replyUserListener != null) {
            owner.replyUserListener.onSpanClick(view, this.text);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(0xFFA6ABB9);
        ds.setFakeBoldText(false);
        ds.setUnderlineText(false);
    }
}
