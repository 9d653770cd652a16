/*
 * Clickable span over the comment body, attached by CommentSpanHelper. A tap passes the body text
 * to the helper's content listener when one is set, and the span draws in a fixed colour without
 * underline.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class CommentContentSpan extends ClickableSpan {

	final String text;
	final CommentSpanHelper owner;

	CommentContentSpan(CommentSpanHelper owner, String text1) {
		this.owner = owner;
		text = text1;
	}

	@Override
	public void onClick(View widget) {

		if (owner.contentListener != null)
			owner.contentListener.onItemClick(widget, text);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(0xff666666);
		ds.setUnderlineText(false);
	}
}
