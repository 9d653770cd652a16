/*
 * Builds one clickable reply line, "name", then the reply label and replied-to name, then ":
 * text", in a TextView. It attaches up to three spans: the leading name, the replied-to name and
 * the body. Each span calls back through this helper's listener fields at tap time, so listeners
 * can be set after the text is built. Every span offset depends on the exact append order in
 * buildReplyText.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.ixlelor.artgoer.R;

public class ReplyTextViewHelper extends BaseViewHelper {
    OnUserNameClickListener userNameListener;
    OnReplyUserClickListener replyUserListener;
    OnContentClickListener contentListener;
    public TextView textView;

    public ReplyTextViewHelper(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
        // LinkMovementMethod routes touches to ClickableSpan.onClick; without it the spans draw
        // but never respond.
        this.textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void addContentSpan(SpannableStringBuilder builder,
                                String contentString) {
        // The body is always appended last, so its span runs from the length minus the body length
        // to the end.
        builder.setSpan(new ContentSpan(this, contentString),
                builder.length() - contentString.length(),
                builder.length(),
                0);
    }

    // covers the replied user's name that follows the reply label
    private void addReplyUserSpan(SpannableStringBuilder builder,
                                  String userName,
                                  String replyUserName) {
        // Offsets assume a two-character reply label. For a userName of "ab" and a replyUserName
        // of "cd" the span covers 4 to 7, which is the name plus the colon after it.
        builder.setSpan(new ReplyUserSpan(this, replyUserName),
                userName.length() + 2,
                userName.length() + replyUserName.length() + 3,
                0);
    }

    private void addUserNameSpan(SpannableStringBuilder builder,
                                 String replyUserName) {
        // Starts at index 0. The argument here is the leading name passed in as userName, despite
        // the parameter's name.
        builder.setSpan(new UserNameSpan2(this, replyUserName),
                0,
                replyUserName.length(),
                0);
    }

    public SpannableStringBuilder buildReplyText(String userName,
                                                 String replyUserName,
                                                 String replyText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(userName);
        // replyText must not be null. Tabs and line breaks are stripped so the reply stays on one
        // line, and the body span uses this stripped text so its length matches what was appended.
        String text = replyText.replaceAll("[\\t\\n\\r]", "");
        // With no replied-to name the label is skipped, giving "name: text", and no reply-user
        // span is added.
        if (replyUserName != null && replyUserName.length() > 0) {
            builder.append(this.context.getString(R.string.reply)).append(replyUserName);
        }
        builder.append(": ").append(text);
        addUserNameSpan(builder, userName);
        if (replyUserName != null && replyUserName.length() > 0) {
            addReplyUserSpan(builder, userName, replyUserName);
        }
        addContentSpan(builder, text);
        // Returns the same builder that was set on the view.
        this.textView.setText(builder, TextView.BufferType.SPANNABLE);
        return builder;
    }

    public void setReplyUserListener(OnReplyUserClickListener listener) {
        this.replyUserListener = listener;
    }

    public void setUserNameListener(OnUserNameClickListener listener) {
        this.userNameListener = listener;
    }
}
