/*
 * Marks the leading name of a reply line. A tap forwards the name to the helper's user-name
 * listener when one is set, and the span draws in a fixed colour, not bold, with no underline.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class UserNameSpan2 extends ClickableSpan {
    final ReplyTextViewHelper owner;
    final String text;

    UserNameSpan2(ReplyTextViewHelper owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        if (owner.userNameListener != null) {
            owner.userNameListener.onSpanClick(view, this.text);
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
