/*
 * Clickable span over the commenter's name at the start of a comment line. A tap passes the name
 * to the helper's user listener when one is set, and the span draws in a fixed colour without
 * underline.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class UserNameSpan extends ClickableSpan {
	final CommentSpanHelper owner;
	final String text;

	UserNameSpan(CommentSpanHelper owner, String text1) {
		this.owner = owner;
		text = text1;
	}

	@Override
	public void onClick(View widget) {

		if (owner.userListener != null)
			owner.userListener.onItemClick(widget, text);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(0xffa6abb9);
		ds.setFakeBoldText(false);
		ds.setUnderlineText(false);
	}
}
