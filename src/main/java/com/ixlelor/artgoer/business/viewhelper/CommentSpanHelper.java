/*
 * Builds a comment line from the user name, an optional reply part, ": " and the body, attaches a
 * clickable span to each of these parts, and shows the result in the given TextView. The spans
 * read the listeners held here at tap time, so listeners set after building still take effect.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.ixlelor.artgoer.R;

public class CommentSpanHelper extends BaseViewHelper {
	public TextView textView;
	UserClickListener2 userListener;
	ReplyClickListener2 replyListener;
	ContentClickListener contentListener;

	public CommentSpanHelper(Context context, TextView textView) {
		this.context = context;
		this.textView = textView;
		this.textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void setContentSpan(SpannableStringBuilder builder, String word) {
		builder.setSpan(new CommentContentSpan(this, word), builder.length()
				- word.length(), builder.length(), 0);
	}

	private void setReplySpan(SpannableStringBuilder builder, String name1,
			String name2) {
		// The range comes only from the two name lengths: for user "Ann" and reply "Bo" it runs
		// from 5 to 8, whatever the reply resource inserts between them.
		builder.setSpan(new ReplyNameSpan(this, name2), name1.length() + 2,
				name1.length() + name2.length() + 3, 0);
	}

	private void setUserSpan(SpannableStringBuilder builder, String name) {
		builder.setSpan(new UserNameSpan(this, name), 0, name.length(), 0);
	}

	public SpannableStringBuilder buildCommentText(String user, String reply,
			String text) {
		SpannableStringBuilder style = new SpannableStringBuilder(user);
		// Tabs and line breaks are stripped before appending so that text.length() equals the
		// appended tail, which setContentSpan uses to place the body span; a null text throws
		// here.
		text = text.replaceAll("[\\t\\n\\r]", "");
		if (reply != null && reply.length() > 0) {
			style.append(context.getString(R.string.reply)).append(reply);
		}

		style.append(": ").append(text);
		setUserSpan(style, user);
		if (reply != null && reply.length() > 0) {
			setReplySpan(style, user, reply);
		}

		setContentSpan(style, text);

		this.textView.setText(style, TextView.BufferType.SPANNABLE);
		return style;
	}

	public void setReplyListener(ReplyClickListener2 listener) {
		this.replyListener = listener;
	}

	public void setUserListener(UserClickListener2 listener) {
		this.userListener = listener;
	}
}
