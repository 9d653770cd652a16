/*
 * Binds a list of push-notification messages to rows, showing the newest message at the top of the
 * list. getView reads each message's integer "pushType" attribute, turns the message into a
 * PushMessage, and looks up its read flag in InviteMessgeDao. It then hands each row view to small
 * helpers that choose text, visibility, colours and click targets for type 5 and type 4 messages.
 * Both click handlers mark an unread message as read before starting the activity whose Intent
 * CommonUtils fills in.
 */
package com.ixlelor.artgoer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.CommonUtils;
import com.ixlelor.artgoer.data.ExhibitCommentReplyVoModel;
import com.ixlelor.artgoer.data.ExhibitCommentVoModel;
import com.ixlelor.artgoer.data.PushMessage;
import com.ixlelor.artgoer.im.db.InviteMessgeDao;
import com.ixlelor.frame.util.TimeUtil;

import java.util.List;

public class MessageDetailCenterAdapter extends ArrayAdapter<EMMessage> {

	private List<EMMessage> conversationList;
    private LayoutInflater inflater;

	private Context context;
	public MessageDetailCenterAdapter(Context context, int textViewResourceId,
			List<EMMessage> objects) {
		super(context, textViewResourceId, objects);
		// The adapter keeps the same list it gives to ArrayAdapter, so conversationList.size() and
		// getItem() always refer to one list.
		this.conversationList = objects;
		this.context=context;
		inflater=LayoutInflater.from(context);
	}
	
	public void setUserModel(List<Boolean> list){
		
	}
	/**
	 * One holder field is shared by every getView call; it only ever points at the row currently
	 * being bound.
	 */
	private ViewHolder holder=null;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// Any exception while binding is printed and swallowed, so the row is returned bound only
		// up to the failing step.
		try {
		if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.row_deatail_message,
						parent, false);
				holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
				holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
				holder.tv_relay = (TextView) convertView.findViewById(R.id.tv_relay);
				holder.tv_relay_content = (TextView) convertView.findViewById(R.id.tv_relay_content);
				holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.image_work = (ImageView) convertView.findViewById(R.id.image_work);
				holder.line_work = (LinearLayout) convertView.findViewById(R.id.line_work);
				convertView.setTag(holder);
		} else {
				holder = (ViewHolder) convertView.getTag();
		} 
		// newest message first
		EMMessage message = getItem(conversationList.size()-(position+1));
		int pushType=message.getIntAttribute("pushType");
		final PushMessage pushmessage = CommonUtils.generatePushMessage(message);
		// A new DAO is created for each bind; the read flag is read once here and captured by both
		// click listeners, so it reflects the state at bind time.
		final InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getContext());
	    boolean isRead = inviteMessgeDao.getMessageRead(message.getMsgId());
		// createAt is parsed as a long of time and shown as relative "time ago" text.
		holder.tv_date.setText(TimeUtil.getTimeAgo(Long.valueOf(pushmessage.getCreateAt())));
		// Colours are applied before the content helpers, which only change text and visibility,
		// so a recycled row always gets colours matching its own read flag.
		setReadPushWork(holder.tv_date, holder.tv_content,
				        holder.tv_relay, holder.tv_relay_content,
						holder.tv_title, holder.tv_name,
						holder.image_work, isRead);
		setRelayContent(pushType, holder.tv_relay_content, pushmessage.getReply());
		setWorkContent(pushType,holder.tv_title ,pushmessage.getComment(),pushmessage.getExhibitWork().workName);
		setWorkAuthor(pushType, holder.tv_name,pushmessage.getComment(),pushmessage.getExhibitWork().author);
		setRelayClick(pushType,holder.tv_relay,message, pushmessage,isRead,inviteMessgeDao);
		setLineWorkClick(pushType,holder.line_work,message,pushmessage,isRead,inviteMessgeDao);
		setWorkTitle(pushType, holder.tv_content, pushmessage.getExhibitWork().workName);
		setWorkImage(holder.image_work,getImageUrl(pushmessage.getExhibitWork().worksPic));
	} catch (Exception e) {
		e.printStackTrace();
	}
		
		return convertView;
	}


	String getStrng(Context context, int resId) {
		return context.getResources().getString(resId);
	}
	
	// pushType 5: reply to comment, 4: praise of comment
	private void setWorkTitle(int pushType,TextView tv_content ,String title){
		if(pushType==5 ){
			tv_content.setText("回复了你对\""+title+"\"的点评");
		}else if(pushType==4){
			tv_content.setText("赞了你对\""+title+"\"的点评");
		}
		
	}
	/**
	 * For type 5 the reply text is shown only when it is non-null and non-empty; otherwise the
	 * view is hidden, as it always is for type 4.
	 */
	private void setRelayContent(int pushType,TextView tv_relay ,ExhibitCommentReplyVoModel relay_content){
		if(pushType==5 ){
			if(relay_content==null || relay_content.commentTxt==null || relay_content.commentTxt.equals("")){
				tv_relay.setVisibility(View.GONE);
			}else{
				tv_relay.setVisibility(View.VISIBLE);
				tv_relay.setText(relay_content.commentTxt);
			}
		}else if(pushType==4){
			tv_relay.setVisibility(View.GONE);
		}
	}
	/**
	 * Only type 5 gets a click listener, which also passes pushType to the started activity; type
	 * 4 hides the view.
	 */
	private void setRelayClick(int pushType,TextView tv_relay,
			final EMMessage emMessage , final PushMessage pushmessage,final boolean isRead,
			final InviteMessgeDao inviteMessgeDao){
		if(pushType==5 ){
			tv_relay.setVisibility(View.VISIBLE);
			tv_relay.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 if(isRead==false){
	                	  inviteMessgeDao.updateMessageRead(emMessage.getMsgId()); 
	                  }
					 Intent intent=new Intent();
					 CommonUtils.getCommmentIntent(context,pushmessage,emMessage,intent);
					 intent.putExtra("pushType", pushType);
					 context.startActivity(intent);
				}
			});
		}else if(pushType==4){
			tv_relay.setVisibility(View.GONE);
		}
	}
	/**
	 * Unlike the reply view, the work area gets a listener for every pushType.
	 */
	private void setLineWorkClick(int pushType, LinearLayout line_work,
			final EMMessage emMessage , final PushMessage pushmessage ,final boolean isRead,
			final InviteMessgeDao inviteMessgeDao){
		line_work.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 if(isRead==false){
	                	  inviteMessgeDao.updateMessageRead(emMessage.getMsgId()); 
	                  }
				 Intent intent=new Intent();
				 CommonUtils.getWrokIntent(context,pushmessage,emMessage,intent);
				 context.startActivity(intent);
			}
		});
	}
	/**
	 * Both branches behave the same: the comment text is shown when non-empty, otherwise the work
	 * name.
	 */
	private void setWorkContent(int pushType,TextView tv_title ,ExhibitCommentVoModel relay_content,String work_name){
		if(pushType==5 ){
			if(relay_content==null || relay_content.commentTxt==null || relay_content.commentTxt.equals("")){
				tv_title.setText(work_name);
			}else{
				tv_title.setText(relay_content.commentTxt);
			}
		}else if(pushType==4){
			if(relay_content==null || relay_content.commentTxt==null || relay_content.commentTxt.equals("")){
				tv_title.setText(work_name);
			}else{
				tv_title.setText(relay_content.commentTxt);
			}
		}
	}
	/**
	 * The author is shown only when there is no comment text, mirroring setWorkContent, which
	 * shows the work name in that same case.
	 */
	private void setWorkAuthor(int pushType,TextView tv_name ,ExhibitCommentVoModel relay_content,String work_author){
		if(pushType==5 ){
			if(relay_content==null || relay_content.commentTxt==null || relay_content.commentTxt.equals("")){
				tv_name.setVisibility(View.VISIBLE);
				tv_name.setText(work_author);
			}else{
				tv_name.setVisibility(View.GONE);
			}
		}else if(pushType==4){
			if(relay_content==null || relay_content.commentTxt==null || relay_content.commentTxt.equals("")){
				tv_name.setVisibility(View.VISIBLE);
				tv_name.setText(work_author);
			}else{
				tv_name.setVisibility(View.GONE);
			}
		}
	}
	
	private void setWorkImage(ImageView image_work,String image_pic){
		ImageLoader.getInstance().displayImage(image_pic,image_work);
	}
	
	/**
	 * Adds a fixed query suffix, so "a.jpg" becomes
	 * "a.jpg?imageMogr2/format/webp/thumbnail/100x100"; a null pic yields a string starting with
	 * "null".
	 */
	private String getImageUrl(String pic){
		String url = pic+"?imageMogr2/format/webp/thumbnail/"
				+ 100 + "x" + 100;
		return url;
	}
	
	
	/**
	 * Read rows use the push_text colour and a shadow background on the image; unread rows use
	 * tab_text_default and leave the image background unchanged.
	 */
	private void setReadPushWork(TextView tv_date, TextView tv_content, TextView tv_relay, TextView tv_relay_content,
			TextView tv_title, TextView tv_name, ImageView image_work, boolean isRead) {
		if (isRead == true) {
			tv_date.setTextColor(context.getResources().getColor(R.color.push_text));
			tv_content.setTextColor(context.getResources().getColor(R.color.push_text));
			tv_relay.setTextColor(context.getResources().getColor(R.color.push_text));
			tv_relay_content.setTextColor(context.getResources().getColor(R.color.push_text));
			tv_title.setTextColor(context.getResources().getColor(R.color.push_text));
			tv_name.setTextColor(context.getResources().getColor(R.color.push_text));
			image_work.setBackgroundResource(R.drawable.bg_banner_shadow);
		}else{

			tv_date.setTextColor(context.getResources().getColor(R.color.tab_text_default));
			tv_content.setTextColor(context.getResources().getColor(R.color.tab_text_default));
			tv_relay.setTextColor(context.getResources().getColor(R.color.tab_text_default));
			tv_relay_content.setTextColor(context.getResources().getColor(R.color.tab_text_default));
			tv_title.setTextColor(context.getResources().getColor(R.color.tab_text_default));
			tv_name.setTextColor(context.getResources().getColor(R.color.tab_text_default));
		}
	}


	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated.
	 */
	private static class ViewHolder {
		TextView tv_date;
		TextView tv_content;
		TextView tv_relay;
		TextView tv_relay_content;
		TextView tv_title;
		TextView tv_name;
		ImageView image_work;
		LinearLayout line_work;
	}
}
