/*
 * Clickable span over the reply target's name in a comment line. A tap hands that name to the
 * helper's reply listener if one is set, and the span draws in the same colour as user names,
 * without underline.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class ReplyNameSpan extends ClickableSpan {
	final CommentSpanHelper owner;
	final String text;

	ReplyNameSpan(CommentSpanHelper owner, String text1) {
		this.owner = owner;
		text = text1;
	}

	@Override
	public void onClick(View widget) {

		if (owner.replyListener != null)
			owner.replyListener.onItemClick(widget, text);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(0xffa6abb9);
		ds.setFakeBoldText(false);
		ds.setUnderlineText(false);
	}
}
