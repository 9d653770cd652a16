/*
 * Binds one row of the member-center comment list to a UserCommentVoModel, choosing content and
 * click targets by comment type. Types 1 and 2 show an exhibit, 3 and 4 a work, and 5 and 6 a
 * topic. Odd types show the comment itself; even types show the parent comment as "name:text" with
 * the comment's own text in the reply line. Each clickable part gets a listener that keeps this
 * holder and calls back into it, and the delete paths end in deleteComment or deleteTopicComment.
 * These post the request with a handler that is given the tapped view. bind may run again on the
 * same holder for another comment.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.ExhibitVoModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.frame.util.DatePatterns;
import com.ixlelor.frame.util.DateUtils2;
import com.ixlelor.frame.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 会员中心-评论类型 - item
 */
public class CommentItemHolder extends BaseViewHelper {

	private View itemView;

	private TextView timeText;

	private TextView typeNameText;

	private ImageView deleteButton;

	private TextView commentText;

	private TextView replyText;

	private ImageView workImage;

	private TextView workTitleText;

	private TextView workContentText;

	ViewClickCallback callback;

	/**
	 * Kept so the reply listeners can open screens from this fragment.
	 */
	Fragment fragment;

	public CommentItemHolder(Fragment fragment, View parent) {
		this.fragment = fragment;
		this.itemView = parent;
		// The fragment must already be attached, since its activity becomes the context used for
		// resources and dialogs.
		context = fragment.getActivity();
		timeText = (TextView) parent.findViewById(R.id.time);
		typeNameText = (TextView) parent.findViewById(R.id.typename);
		deleteButton = (ImageView) parent.findViewById(R.id.delBtn);
		commentText = (TextView) parent.findViewById(R.id.comment_text);
		replyText = (TextView) parent.findViewById(R.id.reply_text);
		workImage = (ImageView) parent.findViewById(R.id.worksImg);
		workTitleText = (TextView) parent.findViewById(R.id.workstitle);
		workContentText = (TextView) parent.findViewById(R.id.workscontent);
	}

	private void setTypeName(int type) {
		// Type 0 shows "0"; any other type picks entry type - 1 from the comment type name array,
		// so type 3 uses index 2.
		typeNameText.setText("0");
		if (type != 0) {
			String[] typeNames = context.getResources().getStringArray(R.array.personal_comment_type_name);
			typeNameText.setText(typeNames[type - 1]);
		}
	}

	private void setExhibitInfo(ExhibitVoModel exhibit) {
		// Without a city the content line is not touched. Otherwise it reads city | period |
		// count件, with the period formatted by ToastUtil.formatPeriod.
		if (exhibit.exhibitCity != null) {
			StringBuffer buffer = new StringBuffer(exhibit.exhibitCity);
			buffer.append(" | ").append(ToastUtil.formatPeriod(exhibit.exhibitStartDate, exhibit.exhibitEndDate));
			buffer.append(" | ").append(exhibit.exhibitNum).append("件");
			workContentText.setText(buffer);
		}
	}

	private void bindWork(ExhibitWorkVoModel work) {
		setWorkImage(work.worksPic);
		setWorkTitle(work.workName);
		setWorkContent(work.author);
		// The click target is the image's parent, so a tap anywhere in the preview block opens the
		// work.
		View view = (View) workImage.getParent();
		view.setOnClickListener(new ExhibitWorkClickListener3(this, work));
	}

	private void setReplyClick(UserCommentVoModel comment, int exhibitId, int workId, int type) {
		// The reply line opens the reply screen for the given comment. Type 1 selects the exhibit
		// path in ReplyCommentClickListener; any other value selects the work path.
		replyText.setOnClickListener(new ReplyCommentClickListener(this, comment, type, exhibitId, workId));
	}

	private void setItemClick(UserCommentVoModel innerComment, int exhibitId, int workId, int type,
			UserCommentVoModel outerComment) {
		// One listener serves both the comment text and the whole row. It receives the comment
		// shown (the parent, for replies) and the row's own comment.
		UserCommentClickListener clickListener = new UserCommentClickListener(this, innerComment, type, exhibitId, outerComment, workId);
		commentText.setOnClickListener(clickListener);
		itemView.setOnClickListener(clickListener);
	}

	/**
	 * 展览下的评论
	 * 
	 * @param exhibit
	 */
	private void bindExhibit(ExhibitVoModel exhibit) {
		setWorkImage(exhibit.exhibitPic);
		setWorkTitle(exhibit.name);
		setExhibitInfo(exhibit);
		View view = (View) workImage.getParent();
		view.setOnClickListener(new ExhibitClickListener(this, exhibit));
	}

	private void bindTopic(UserCommentVoModel userComment) {
		setWorkImage(userComment.topicPic);
		setWorkTitle(userComment.topicName);
		// Topics have no content line, so it is cleared rather than left holding an earlier row's
		// text.
		workContentText.setText("");
		// Topic rows route comment and row taps to ReplyClickListener3 instead of going through
		// setItemClick.
		setTopicClick(userComment);
		View view = (View) workImage.getParent();
		view.setOnClickListener(new TopicClickListener5(this, userComment));
	}

	private void setTopicClick(UserCommentVoModel userComment) {
		ReplyClickListener3 clickListener = new ReplyClickListener3(this, userComment);
		commentText.setOnClickListener(clickListener);
		itemView.setOnClickListener(clickListener);
	}

	private void setTime(String text) {
		// createAt is parsed with the shared date-time pattern and shown as relative time through
		// DateUtils2.toRelativeTime.
		Date date = DateUtils2.parseDate(text, DatePatterns.dateTimeFormat);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		timeText.setText(DateUtils2.toRelativeTime(c.getTimeInMillis()));
	}

	private void setCommentText(String text) {
		commentText.setText(text);
	}

	public void setReplyText(String text) {
		replyText.setText(text);
		// A null text hides the reply line. Odd-type rows pass null so that a reply from an
		// earlier bind does not stay visible.
		replyText.setVisibility(text == null ? View.GONE : View.VISIBLE);
	}

	private void setWorkImage(String url) {
		ImageLoader.getInstance().displayImage(url + "?imageView2/2/w/200/h/200/q/80", workImage, ArtGoerApplication.getRgbDisplayOptions(), null);
	}

	private void setWorkTitle(String text) {
		workTitleText.setText(text);
	}

	private void setWorkContent(String text) {
		workContentText.setText(text);
	}

	public void setCallback(ViewClickCallback callback) {
		this.callback = callback;
	}

	public void bind(UserCommentVoModel userCommentVoModel) {
		setTime(userCommentVoModel.createAt);
		setTypeName(userCommentVoModel.type);
		// Delete is offered only when the comment's user id equals the logged-in user's id.
		boolean isSelf = userCommentVoModel.userId == UserInfoModel.getInstance().getId();
		// Cleared on every bind because the holder can be rebound to another comment; types 1 and
		// 2 never turn it back on.
		deleteButton.setVisibility(View.GONE);
		deleteButton.setOnClickListener(null);
		// A type outside 1 to 6 matches no case and leaves the image, title, comment and reply
		// from any previous bind.
		switch (userCommentVoModel.type) {
		case 1:
			bindExhibit(userCommentVoModel.exhibit);
			setCommentText(userCommentVoModel.commentTxt);
			// Exhibit rows pass work id 0 and listener type 1.
			setItemClick(userCommentVoModel, userCommentVoModel.exhibitId, 0, 1, userCommentVoModel);
			setReplyText(null);
			break;
		case 2:
			bindExhibit(userCommentVoModel.exhibit);
			// Reply types read parentComment, so it must be set for types 2, 4 and 6.
			setCommentText(userCommentVoModel.parentComment.userName + ":" + userCommentVoModel.parentComment.commentTxt);
			setItemClick(userCommentVoModel.parentComment, userCommentVoModel.exhibitId, 0, 1, userCommentVoModel);
			setReplyClick(userCommentVoModel.parentComment, userCommentVoModel.exhibitId, 0, 1);
			setReplyText(userCommentVoModel.commentTxt);
			break;
		case 3:
			bindWork(userCommentVoModel.exhibitWork);
			setCommentText(userCommentVoModel.commentTxt);
			// Work comments use listener type 2 with the work's id, and are deleted through the
			// top-level comment endpoint.
			setItemClick(userCommentVoModel, userCommentVoModel.exhibitId, userCommentVoModel.exhibitWork.id, 2, userCommentVoModel);
			setReplyText(null);
			showTopicDeleteButton(isSelf, userCommentVoModel);
			break;
		case 4:
			bindWork(userCommentVoModel.exhibitWork);
			setCommentText(userCommentVoModel.parentComment.userName + ":" + userCommentVoModel.parentComment.commentTxt);
			setItemClick(userCommentVoModel.parentComment, userCommentVoModel.exhibitId, userCommentVoModel.exhibitWork.id, 2, userCommentVoModel);
			setReplyClick(userCommentVoModel.parentComment, userCommentVoModel.exhibitId, userCommentVoModel.exhibitWork.id, 2);
			setReplyText(userCommentVoModel.commentTxt);
			// Work replies delete through the reply endpoint, which also takes the parent comment
			// id.
			showDeleteButton(isSelf, userCommentVoModel);
			break;
		case 5:
			bindTopic(userCommentVoModel);
			setCommentText(userCommentVoModel.commentTxt);
			setReplyText(null);
			showTopicDeleteButton(isSelf, userCommentVoModel);
			break;
		case 6:
			bindTopic(userCommentVoModel);
			setCommentText(userCommentVoModel.parentComment.userName + ":" + userCommentVoModel.parentComment.commentTxt);
			setReplyText(userCommentVoModel.commentTxt);
			showDeleteButton(isSelf, userCommentVoModel);
			break;
		}
	}

	/**
	 * 评论回复的删除按钮
	 * 
	 * @param outerComment
	 */
	private void showDeleteButton(boolean isSelf, final UserCommentVoModel outerComment) {
		// The delete button is hidden at the start of bind and only made visible here.
		if (isSelf) {
			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.setOnClickListener(new DeleteCommentClickListener(this, outerComment));
		}
	}

	/**
	 * Builds the reply-delete URL from the exhibit id, work id, parent comment id and the reply's
	 * own id, then posts it. DeleteCommentResponseHandler receives this holder and the tapped
	 * view. A comment without an exhibitWork, such as a topic reply, sends work id 0.
	 */
	void deleteComment(final UserCommentVoModel outerComment, final View view) {
		ApiRequestParams params = new ApiRequestParams();
		final int workId = outerComment.exhibitWork == null ? 0 : outerComment.exhibitWork.id;
		String url = params.getDelReplyUrl(outerComment.exhibitId, workId, outerComment.parentCommentId, outerComment.id);
		HttpHelper.getClient().post(url, params, new DeleteCommentResponseHandler(this, view));
	}

	private void showTopicDeleteButton(boolean isSelf, final UserCommentVoModel userComment) {
		// Used for top-level work and topic comments (types 3 and 5); its dialog ends in
		// deleteTopicComment.
		if (isSelf) {
			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.setOnClickListener(new DeleteTopicClickListener(this, userComment));
		}
	}

	/**
	 * Works like deleteComment but for top-level comments, so no parent id goes into the URL. A
	 * comment on work 42 sends 42; one without a work sends 0.
	 */
	void deleteTopicComment(final UserCommentVoModel comment, final View view) {
		ApiRequestParams params = new ApiRequestParams();
		final int workId = comment.exhibitWork == null ? 0 : comment.exhibitWork.id;
		String url = params.getDelCommentUrl(comment.exhibitId, workId, comment.id);
		HttpHelper.getClient().post(url, params, new DeleteTopicResponseHandler(this, view));
	}
}
