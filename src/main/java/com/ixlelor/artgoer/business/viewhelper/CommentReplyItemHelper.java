/*
 * Builds the text of one reply row as a single spannable line of writer, reply separator,
 * replied-to name, colon and content. Each part becomes a ClickableSpan that forwards taps to an
 * optional listener. Listeners are read only when a span is tapped, so they can be set before or
 * after addClickablePart. The constructor installs LinkMovementMethod on the view, which is what
 * lets the spans receive taps.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ixlelor.artgoer.R;

/**
 * 展览评论回复ViewHelper
 */
public class CommentReplyItemHelper extends BaseHelper{

	public TextView mTextView;//回复所用的组件

	private OnClickReplyListener mOnClickReplyListener;//点击评论者listener
	private OnClickEarListener mOnClickEarListener;//点击被评论者listener
	private OnClickReplyTextListener mOnClickReplyTextListener;//点击评论内容listener

	
	public CommentReplyItemHelper(Context mContext, TextView mTextView) {
		super();
		this.mContext = mContext;
		this.mTextView = mTextView;
		// Without a link movement method, the ClickableSpans would still be drawn but would ignore
		// taps.
		mTextView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * 文客 回复 文客: 回复内容
	 * 
	 * @param talk 写回复用户名
	 * @param ear 被回复用户名
	 * @param content 回复内容
	 */
    public SpannableStringBuilder addClickablePart(String talk, String ear, final String content) {

    	SpannableStringBuilder styles = new SpannableStringBuilder(talk);

    	// Tabs and line breaks are stripped so the content stays on one line; the content span is
    	// measured from s, not from content.
    	String s = content.replaceAll("[\\t\\n\\r]", "");
    	// The separator and replied-to name are added only for a non-empty name, so a reply with
    	// no target reads as "writer: content".
    	if(ear!=null && ear.length()>0){
        	styles.append(mContext.getString(R.string.reply)).append(ear);
    	}
    	styles.append(": ").append(s); 

    	setTalkClick(styles, talk);
    	if(ear!=null && ear.length()>0){
    		setEarClick(styles, talk, ear);
    	}
    	// Example: talk "A", no ear and content "hi" give "A: hi" of length 5, so the content span
    	// covers positions 3 to 5.
    	setContentClick(styles, s);

    	mTextView.setText(styles, TextView.BufferType.SPANNABLE);
    	
    	return styles;
    }

	/**
	 * 点击回复评论内容
	 */
	private void setContentClick(SpannableStringBuilder styles, final String content) {
		ClickableSpan clickableSpan = new ClickableSpan() {
    		   
    		  @Override
    		  public void onClick(View widget) {
    			  if(mOnClickReplyTextListener!=null){
    				  mOnClickReplyTextListener.onClick(widget, content);
    			  }
    		  }

    		  @Override
    		  public void updateDrawState(TextPaint ds) {
    			  super.updateDrawState(ds);
    			  ds.setColor(0xff666666);//设置前景色
    			  ds.setUnderlineText(false);//去掉下划线
    		  }
	    }; //设置文本点击后的响应事件
	    
		// Content is always appended last, so its span is counted back from the end of the
		// builder.
		styles.setSpan(clickableSpan, styles.length()-content.length(), styles.length(), 0);
	}

	/**
	 * 点击被评论者用户名
	 */
	private void setEarClick(SpannableStringBuilder styles, String talk, final String ear) {

		ClickableSpan clickableSpan = new ClickableSpan() {
    		   
    		  @Override
    		  public void onClick(View widget) {

    			  if(mOnClickEarListener!=null){
    				  mOnClickEarListener.onClick(widget, ear);
    			  }
    		  }

    		  @Override
    		  public void updateDrawState(TextPaint ds) {
    			  super.updateDrawState(ds);
    			  ds.setColor(0xff333333);//设置前景色
    			  ds.setFakeBoldText(true);//设置字体为粗体
    			  ds.setUnderlineText(false);//去掉下划线
    		  }
	    }; //设置文本点击后的响应事件
		
		// Offsets come from the name lengths and the order built in addClickablePart (writer name,
		// separator, replied-to name), and they assume the separator string takes two characters.
		styles.setSpan(clickableSpan, talk.length()+2, talk.length()+ear.length()+3, 0);
	}

	/**
	 * 点击评论者用户名
	 */
	private void setTalkClick(SpannableStringBuilder styles, final String talk) {
		ClickableSpan clickableSpan = new ClickableSpan() {
    		   
    		  @Override
    		  public void onClick(View widget) {
    			  if(mOnClickReplyListener!=null){
    				  mOnClickReplyListener.onClick(widget, talk);
    			  }
    		  }

    		  @Override
    		  public void updateDrawState(TextPaint ds) {
    			  super.updateDrawState(ds);
    			  ds.setColor(0xff333333);//设置前景色
    			  ds.setFakeBoldText(true);//设置字体为粗体
    			  ds.setUnderlineText(false);//去掉下划线
    		  }
	    }; //设置文本点击后的响应事件
	    
		// The writer's name is the first text in the builder, so its span starts at 0.
		styles.setSpan(clickableSpan, 0, talk.length(), 0);
	}

	/**
	 * 点击评论者用户名监听
	 */
	public interface OnClickReplyListener{
		public void onClick(View widget, String talk);
	}
	
	/**
	 * 点击被评论者用户名监听
	 */
	public interface OnClickEarListener{
		public void onClick(View widget, String ear);
	}
	
	/**
	 * 点击评论内容监听
	 */
	public interface OnClickReplyTextListener{
		public void onClick(View widget, String content);
	}
	
	/**
	 * 设置点击评论者用户名监听
	 */
	public void setOnClickReplyListener(OnClickReplyListener l){
		mOnClickReplyListener = l;
	}
	
	/**
	 * 设置点击被评论者用户名监听
	 */
	public void setOnClickEarListener(OnClickEarListener l){
		mOnClickEarListener = l;
	}
	
	/**
	 * 设置点击评论内容监听
	 */
	public void setOnClickReplyTextListener(OnClickReplyTextListener l){
		mOnClickReplyTextListener = l;
	}
}
