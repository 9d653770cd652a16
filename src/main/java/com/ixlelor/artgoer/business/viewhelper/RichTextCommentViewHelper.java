/*
 * Binds one comment model to a list item view: avatar, name, relative time, text, like counter,
 * reply counter, inline replies and a picture grid. The constructor finds the child views once,
 * and bind() is then called for each model. It creates new click listeners each time so they hold
 * the current model. The listener classes read this helper's package fields, such as context,
 * commentType, likeAnimation, the colours and goodTimesText, which is how the like and reply paths
 * share state. The two flags take effect on the next bind.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.CollectPictureAdapter;
import com.ixlelor.artgoer.adapter.ItemClickCallback;
import com.ixlelor.art.album.utils.NoScrollGridView;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.artgoer.data.RichTextReplyModel;
import com.ixlelor.frame.util.DatePatterns;
import com.ixlelor.frame.util.DateUtils2;
import com.ixlelor.frame.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RichTextCommentViewHelper extends BaseViewHelper {
	public ImageView avatarView;
	public TextView nameText;
	public TextView dateText;
	public TextView contentText;
	public TextView goodTimesText;
	public TextView replyTimesText;
	public NoScrollGridView pictureGrid;
	private LinearLayout replyLayout;
	ItemClickCallback replyListener;
	/**
	 * Set again on each bind. The like listener compares it with 7 and 8 to choose its request.
	 */
	int commentType = 5;
	Animation likeAnimation;
	/**
	 * Shared with PraiseResponseHandler7, so binding and a like response use the same two colours.
	 */
	int likedColor = 0xFFEA5520;
	int unlikedColor = 0xFF949494;
	/**
	 * When true, every loaded reply is listed and the reply counter is hidden; otherwise at most
	 * three replies show.
	 */
	private boolean showAllReplies = false;
	/**
	 * When false, bind empties the model's reply list before drawing, so no inline replies appear.
	 */
	private boolean keepReplies = true;
	private CollectPictureAdapter pictureAdapter;
	private View itemView;


	public TextView labelText;

	public RichTextCommentViewHelper(Context context, View view) {
		this.context = context;
		// Loaded once and reused for every like tap on this item.
		this.likeAnimation = AnimationUtils.loadAnimation(this.context, R.anim.scale);
		this.itemView = view;
		initViews();
	}

	/**
	 * Any id missing from the item layout leaves its field null; bind checks only replyTimesText
	 * for that.
	 */
	private void initViews(){
		this.avatarView = (ImageView)itemView.findViewById(R.id.header_logo1);
		this.nameText = (TextView)itemView.findViewById(R.id.comment_name);
		this.dateText = (TextView)itemView.findViewById(R.id.comment_date);
		this.contentText = (TextView)itemView.findViewById(R.id.comment_text);
		this.goodTimesText = (TextView)itemView.findViewById(R.id.goodTimes);
		this.replyTimesText = (TextView)itemView.findViewById(R.id.replyTimes);
		this.labelText = (TextView) itemView.findViewById(R.id.label);
		this.pictureGrid = (NoScrollGridView) itemView.findViewById(R.id.comment_reply_arr);
		this.replyLayout = (LinearLayout)itemView.findViewById(R.id.comment_reply_layout);
	}

	public void setReplyListener(ItemClickCallback replyListener) {
		this.replyListener = replyListener;
	}
	
	/**
	 * Zero or negative counts show empty text instead of "0".
	 */
	private void setReplyCount(int replyCount) {
		if (replyCount > 0) {
			this.replyTimesText.setText(replyCount + "");
		}
		else {
			this.replyTimesText.setText(null);
		}
	}

	/**
	 * An empty counter stands for zero, which PraiseResponseHandler7 relies on when it adds its
	 * delta to the shown text.
	 */
	private void setGoodTimes(int praiseCount, boolean praised) {
		if (praiseCount > 0) {
			this.goodTimesText.setText(praiseCount + "");
		}
		else {
			this.goodTimesText.setText(null);
		}
		
		if (praised) {
			ToastUtil.setTextDrawable(context, goodTimesText, R.drawable.btn_support_press);
			this.goodTimesText.setTextColor(likedColor);
		}
		else {
			ToastUtil.setTextDrawable(context, goodTimesText, R.drawable.btn_support);
			this.goodTimesText.setTextColor(unlikedColor);
		}
	}

	/**
	 * The names are crossed: the reply's replyUserName is shown first and linked to replyUserId,
	 * while userName follows the label and links to userId. A null first name falls back to a
	 * fixed placeholder.
	 */
	private void bindReply(ReplyTextViewHelper replyViewHelper, final int index, final RichTextCommentModel commentModel) {
		RichTextReplyModel replyModel = commentModel.replies.get(index);
		String replyUserName = replyModel.replyUserName;
		if (null == replyUserName) {
			replyUserName = "无名氏";
		}
		replyViewHelper.buildReplyText(replyUserName, replyModel.userName, replyModel.replyText);
		final int userId = replyModel.replyUserId;
		replyViewHelper.setUserNameListener(new UserNameClickListener2(this, userId));
		final int replyUserId = replyModel.userId;
		replyViewHelper.setReplyUserListener(new ReplyUserClickListener(this, replyUserId));
		// A tap elsewhere on the line reports the reply's index and its comment to replyListener.
		replyViewHelper.textView.setOnClickListener(new ReplyItemClickListener(this, index, commentModel));
	}

	/**
	 * A new adapter is made on each bind that has pictures. With no pictures the grid is hidden,
	 * so a reused item shows no earlier images.
	 */
	private void bindPictures(final RichTextCommentModel commentModel){
		pictureGrid.setOnItemClickListener(new PictureItemClickListener2(this, commentModel));
		if(pictureGrid != null && commentModel.pictures !=null && commentModel.pictures.size()>0){
				pictureGrid.setVisibility(View.VISIBLE);
				pictureGrid.setFocusable(true);
				pictureAdapter = new CollectPictureAdapter(context, commentModel.pictures);
				pictureGrid.setAdapter(pictureAdapter);
		}else{
			pictureGrid.setVisibility(View.GONE);
		}
	}
	
	/**
	 * At most three replies show unless showAllReplies is set. When replyCount exceeds the number
	 * shown, a trailing line gives the rest and opens the detail screen; for example, replyCount 5
	 * with 3 shown gives 2.
	 */
	private void bindReplies(final RichTextCommentModel commentModel, int replyCount, View.OnClickListener replyClickListener) {
		List<RichTextReplyModel> replies = commentModel.replies;
		// Clearing changes the model's own list, so a later bind of the same model also finds it
		// empty.
		if (!keepReplies && null != replies) {
			replies.clear();
		}
		if (ToastUtil.isEmpty(replies)) {
			this.replyLayout.setVisibility(View.GONE);
		}
		else {
			// Earlier reply views are removed first, because the item view may already hold lines
			// from another comment.
			this.replyLayout.removeAllViews();
			int replyCountShow = replies.size() > 3 ? 3 : replies.size();
			if (showAllReplies) {
				replyCountShow = replies.size();
			}
			for (int i = 0; i < replyCountShow; i++) {
				TextView replyView = (TextView)LayoutInflater.from(context).inflate(R.layout.display_reply, null,false);
				// Each line gets its own helper, because its spans and listeners point back to
				// that helper.
				ReplyTextViewHelper replyViewHelper = new ReplyTextViewHelper(context, replyView);
				bindReply(replyViewHelper, i, commentModel);
				this.replyLayout.addView(replyView);
			}
			this.replyLayout.setVisibility(View.VISIBLE);
			
			if (replyCount > replyCountShow) {
				TextView replyView = (TextView)LayoutInflater.from(context).inflate(R.layout.display_reply, null,false);
				replyView.setText("查看其余" + (replyCount - replyCountShow) + "条评论");
				replyView.setTextColor(0xFF333333);
				replyView.setOnClickListener(replyClickListener);
				this.replyLayout.addView(replyView);
			}
		}
	}
	
	/**
	 * Parses createTime with the shared date-time pattern and shows it as a time relative to now.
	 */
	private void setCreateTime(String createTime) {
		Date date = DateUtils2.parseDate(createTime, DatePatterns.dateTimeFormat);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		this.dateText.setText(DateUtils2
				.toRelativeTime(cal.getTimeInMillis()));
	}

	private void bindAvatar(String avatarUrl, final Integer userId) {
		// A null URL clears the image the recycled view already shows.
		if (null != avatarUrl) {
			ImageLoader.getInstance().displayImage(avatarUrl, this.avatarView, ArtGoerApplication.getRgbDisplayOptions(), null);
		}
		else {
			ImageLoader.getInstance().cancelDisplayTask(this.avatarView);
			this.avatarView.setImageDrawable(null);
		}
		// A new listener on each bind makes the avatar follow the current comment's user.
		this.avatarView.setOnClickListener(new AvatarClickListener(this, userId));
	}
	
	private void bindPraiseClick(RichTextCommentModel commentModel) {
		this.goodTimesText.setOnClickListener(new PraiseClickListener5(this, commentModel));
	}
	
	private void bindName(String name, final Integer userId) {
		this.nameText.setText(name);
		this.nameText.setOnClickListener(new NameClickListener(this, userId));
	}
	
	private void setContent(String content) {
		this.contentText.setText(content);
	}

	/**
	 * commentType is stored first so the like listener and the response handlers read the current
	 * type. One ReplyClickListener4 serves the reply counter, the comment text and the
	 * more-replies line.
	 */
	public void bind(final RichTextCommentModel commentModel, int commentType) {
		this.commentType = commentType;
		bindAvatar(commentModel.userPic, commentModel.userId);
		bindName(commentModel.userName, commentModel.userId);
		setCreateTime(commentModel.createAt);
		setContent(commentModel.commentTxt);
		setGoodTimes(commentModel.goodTimes, commentModel.praise);
		bindPraiseClick(commentModel);
		ReplyClickListener4 replyClickListener = new ReplyClickListener4(this, commentModel, commentType);
		if (null != this.replyTimesText) {
			// With all replies shown the counter is hidden, but it still gets the click listener
			// below.
			if (showAllReplies) {
				this.replyTimesText.setVisibility(View.GONE);
			}
			else {
				this.replyTimesText.setVisibility(View.VISIBLE);
				setReplyCount(commentModel.replyNum);
			}
			this.replyTimesText.setOnClickListener(replyClickListener);
		}
		this.contentText.setOnClickListener(replyClickListener);
		// Passes the server's replyNum rather than the list size, so the more-replies line counts
		// replies not loaded.
		bindReplies(commentModel, commentModel.replyNum, replyClickListener);

		bindPictures(commentModel);
	}

	public void setShowAllReplies(boolean showAllReplies) {
		this.showAllReplies = showAllReplies;
	}
	
	public void setKeepReplies(boolean keepReplies) {
		this.keepReplies = keepReplies;
	}
}
