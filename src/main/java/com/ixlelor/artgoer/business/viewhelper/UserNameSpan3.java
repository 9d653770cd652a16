/*
 * Styles the commenter name that starts each hot-comment line, drawing it in a fixed color with
 * the link underline removed.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class UserNameSpan3 extends ClickableSpan {
    final TopicViewHolder4 outer;

    UserNameSpan3(TopicViewHolder4 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link styling first, and the next two calls override it.
        super.updateDrawState(ds);
        ds.setColor(0xffa6abb9);
        ds.setUnderlineText(false);
    }
}
