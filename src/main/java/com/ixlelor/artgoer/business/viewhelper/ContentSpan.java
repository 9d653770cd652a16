/*
 * Marks the body text of a reply line. A tap forwards that text to the helper's content listener,
 * which is read at click time and skipped when null. The span draws in a fixed grey with no
 * underline.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class ContentSpan extends ClickableSpan {
    final ReplyTextViewHelper owner;
    final String text;

    ContentSpan(ReplyTextViewHelper owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        if (owner.contentListener != null) {
            owner.contentListener.onSpanClick(view, this.text);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(0xFF666666);
        ds.setUnderlineText(false);
    }
}
