/*
 * Binds one comment row. Its child views are found once in init; bind then fills avatar, name,
 * date, text, praise and reply count from an ExhibitWorkCommentModel and wires click listeners
 * that keep a reference back to this helper. Rows whose model is a WorkCommentItem get a reduced
 * layout, with praise, reply count and replies hidden. Reply lines are inflated again on every
 * bind into replyLayout and styled by CommentSpanHelper. The listeners read context, praiseView,
 * scaleAnim, fragment, itemListener and the two colours straight from this helper, so those fields
 * stay package-visible.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.support.v4.app.Fragment;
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
import com.ixlelor.artgoer.adapter.CommentReplyAdapter;
import com.ixlelor.artgoer.adapter.ItemClickCallback;
import com.ixlelor.art.album.utils.NoScrollGridView;
import com.ixlelor.artgoer.data.ExhibitCommentReplyVoModel;
import com.ixlelor.artgoer.data.ExhibitCommentVoModel;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.TrendVoModel;
import com.ixlelor.artgoer.ui.fragment.WorkCommentItem;
import com.ixlelor.frame.util.DatePatterns;
import com.ixlelor.frame.util.DateUtils2;
import com.ixlelor.frame.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 评论布局
 * 
 */
public class CommentViewHelper extends BaseViewHelper {

	/**
	 * 用户头像
	 */
	public ImageView avatarView;

	/**
	 * 用户名称
	 */
	public TextView nameView;

	/**
	 * 标注
	 */
	public TextView labelView;

	/**
	 * 评论日期
	 */
	public TextView dateView;

	/**
	 * 评论内容
	 */
	public TextView contentView;

	/**
	 * 点赞数量
	 */
	public TextView praiseView;

	/**
	 * 回复数量
	 */
	public TextView replyCountView;

	/**
	 * 回复内容
	 */
	public NoScrollGridView replyGrid;

	/***
	 * 评论回复的容器
	 */
	private LinearLayout replyLayout;

	/**
	 * 回复列表的适配器
	 */
	private CommentReplyAdapter replyAdapter;

	/**
	 * 点赞后变为的颜色
	 */
	int praiseColor = 0xffea5520;
	/**
	 * 正常状态下的颜色
	 */
	int normalColor = 0xff666666;

	/**
	 * item点击监听
	 */
	ItemClickCallback itemListener;
	/**
	 * Holds the vUid constructor argument; bindReply's position parameter shadows it.
	 */
	protected int position = 0;
	/**
	 * Loaded once in init, then replayed on praiseView by CommentPraiseClickListener after each
	 * toggle.
	 */
	Animation scaleAnim;
	/**
	 * Null when the Context constructor is used; getExhibitId and CommentReplyClickListener's
	 * navigation both depend on it.
	 */
	Fragment fragment;

	/**
	 * For callers without a fragment. Reply clicks then do not navigate, and a comment without its
	 * own exhibitId cannot be bound, because getExhibitId needs the fragment.
	 */
	public CommentViewHelper(Context context, View mRoot, int vUid) {
		init(context, mRoot, vUid);
	}

	public CommentViewHelper(Fragment fragment, View mRoot, int vUid) {
		this.fragment = fragment;
		init(fragment.getActivity(), mRoot, vUid);
	}

	/**
	 * 评论该应的展览id
	 * 
	 * @return
	 */
	private int getExhibitId() {
		// Reads the hosting activity's intent and falls back to 0 when there is no exhibitId
		// extra.
		return this.fragment.getActivity().getIntent()
				.getIntExtra("exhibitId", 0);
	}

	/**
	 * 回复数量
	 * 
	 * @param replyTimes
	 */
	private void showReplyCount(int replyTimes) {
		// Counts of zero or below clear the text, so only the icon shows.
		if (replyTimes > 0) {
			replyCountView.setText(replyTimes + "");
		} else {
			replyCountView.setText(null);
		}
	}

	/**
	 * 点赞数量
	 * 
	 * @param goodTimes
	 * @param praised
	 */
	private void showPraise(int goodTimes, boolean praised) {
		// For example, goodTimes 3 shows "3", while 0 leaves the view blank beside the icon.
		if (goodTimes > 0) {
			praiseView.setText(goodTimes + "");
		} else {
			praiseView.setText(null);
		}
		// The praised state gets the pressed icon and praiseColor; otherwise the plain icon and
		// the grey normalColor.
		if (praised) {
			ToastUtil.setDrawable(context, praiseView, R.drawable.btn_support_press);
			praiseView.setTextColor(praiseColor);
		} else {
			praiseView.setTextColor(normalColor);
			ToastUtil.setDrawable(context, praiseView, R.drawable.btn_support);
		}
	}

	/**
	 * Any lookup returns null if the inflated layout lacks that id; only replyGrid is checked for
	 * null here.
	 */
	private void init(Context context, View mRoot, int vUid) {
		this.position = vUid;
		this.context = context;
		scaleAnim = AnimationUtils.loadAnimation(this.context, R.anim.scale);
		avatarView = (ImageView) mRoot.findViewById(R.id.header_logo1);
		nameView = (TextView) mRoot.findViewById(R.id.comment_name);
		dateView = (TextView) mRoot.findViewById(R.id.comment_date);
		contentView = (TextView) mRoot.findViewById(R.id.comment_text);
		praiseView = (TextView) mRoot.findViewById(R.id.goodTimes);
		replyCountView = (TextView) mRoot.findViewById(R.id.replyTimes);
		labelView = (TextView) mRoot.findViewById(R.id.label);

		replyGrid = (NoScrollGridView) mRoot.findViewById(R.id.comment_reply_arr);
		// The grid and its adapter exist only when the layout contains comment_reply_arr; bind
		// renders replies into replyLayout rather than this grid.
		if (replyGrid != null) {
			replyGrid.setFocusable(true);
			replyAdapter = new CommentReplyAdapter(this.context);
			replyGrid.setAdapter(replyAdapter);
		}

		replyLayout = (LinearLayout) mRoot.findViewById(R.id.comment_reply_layout);
	}

	/**
	 * 每一个回复item
	 */
	@SuppressWarnings({ "deprecation", "rawtypes" })
	private void bindReply(CommentSpanHelper span, int position, Object info) {

		// Picks the reply at index position from the comment's list. Both supported model types
		// expose the same replies field; any other type leaves the line unbound.
		List<ExhibitCommentReplyVoModel> replies = null;
		if (info instanceof ExhibitCommentVoModel)
			replies = ((ExhibitCommentVoModel) info).replies;
		else if (info instanceof ExhibitWorkCommentModel)
			replies = ((ExhibitWorkCommentModel) info).replies;
		if (replies != null) {
			ExhibitCommentReplyVoModel reply = replies.get(position);

			// A missing replyUserName is replaced by a fixed placeholder name, so the span is
			// never built with null.
			String replay = reply.replyUserName == null ? "无名氏"
					: reply.replyUserName;
			String comment = reply.replyText;
			span.buildCommentText(replay, reply.userName, comment);

			// The user link opens replyUserId's profile, and the reply link opens userId's
			// profile.
			span.setUserListener(new ReplyUserLinkListener(this,reply.replyUserId));
			span.setReplyListener(new CommentUserLinkListener(this,reply.userId));

			// A click elsewhere on the line reports the reply index and the whole comment to
			// itemListener.
			span.textView.setOnClickListener(new CommentItemClickListener(this,position, info));
		}
	}

	/**
	 * The second argument becomes the listener's position field and is passed on to the praise
	 * requests.
	 */
	private void bindPraiseClick(ExhibitWorkCommentModel comment, int exhibitId) {
		praiseView.setOnClickListener(new CommentPraiseClickListener(this,comment, exhibitId));
	}

	/**
	 * 回复列表
	 * 
	 * @param info
	 */
	@SuppressWarnings({ "deprecation", "rawtypes" })
	private void showReplies(Object info, int replyTimes, View.OnClickListener listener) {

		List replies = null;
		if (info instanceof ExhibitCommentVoModel)
			replies = ((ExhibitCommentVoModel) info).replies;
		else if (info instanceof ExhibitWorkCommentModel)
			replies = ((ExhibitWorkCommentModel) info).replies;
		// A null or empty reply list hides the whole container.
		if (ToastUtil.isEmpty(replies)) {
			replyLayout.setVisibility(View.GONE);
		} else {
			// Lines from the previous bind are removed first; without this they would pile up
			// across calls.
			replyLayout.removeAllViews();

			for (int i = 0; i < replies.size(); i++) {
				// Each reply gets its own newly inflated TextView, with no parent at inflate time.
				TextView item = (TextView) LayoutInflater.from(context).inflate(
						R.layout.display_reply, null, false);
				bindReply(new CommentSpanHelper(context, item), i, info);
				replyLayout.addView(item);
			}

			replyLayout.setVisibility(View.VISIBLE);
			// When the server reports more replies than were delivered, a trailing line offers the
			// rest. For example, replyTimes 7 with 3 replies shows a line for the other 4, and
			// clicking it opens the reply screen.
			if (replyTimes > replies.size()) {
				TextView seeMore = (TextView) LayoutInflater.from(context)
						.inflate(R.layout.display_reply, null, false);
				seeMore.setText("查看其余" + (replyTimes - replies.size()) + "条评论");
				seeMore.setTextColor(0xff333333);
				seeMore.setOnClickListener(listener);
				replyLayout.addView(seeMore);
			}
		}

	}

	/**
	 * 作品评论
	 * 
	 * @param comment
	 */
	@SuppressWarnings("deprecation")
	public void bind(ExhibitWorkCommentModel comment) {

		// A WorkCommentItem gets the reduced layout: avatar and name open the organisation page
		// through WorkCommentClickListener, and no date, praise or replies are shown.
		if (comment instanceof WorkCommentItem) {
			loadAvatar(comment.userPic);
			showName(comment.userName);
			showContent(comment.commentTxt);
			WorkCommentClickListener listener = new WorkCommentClickListener(this,
					comment);
			avatarView.setOnClickListener(listener);
			nameView.setOnClickListener(listener);

			replyCountView.setVisibility(View.GONE);
			replyLayout.setVisibility(View.GONE);
			praiseView.setVisibility(View.GONE);
			ToastUtil.setDrawable(context, praiseView, 0);// 清除设置的背景图片
			return;
		}
		// The full layout shows the views again, because an earlier bind of the WorkCommentItem
		// kind may have hidden them.
		ToastUtil.setDrawable(context, praiseView, R.drawable.btn_reply);
		replyCountView.setVisibility(View.VISIBLE);
		praiseView.setVisibility(View.VISIBLE);

		bindAvatar(comment.userPic, comment.userId);
		bindName(comment.userName, comment.userId);
		showDate(comment.createAt);
		showContent(comment.commentTxt);
		showPraise(comment.goodTimes, comment.praise);

		// The comment's own exhibitId wins; the intent is read only when that is null.
		int exhibitId = comment.exhibitId == null ? getExhibitId() : comment.exhibitId;
		bindPraiseClick(comment, exhibitId);

		showReplyCount(comment.replyNum);

		// One listener serves the reply count, the comment text and the see-more line, so all
		// three open the same reply screen.
		CommentReplyClickListener listener = new CommentReplyClickListener(this,comment, exhibitId);
		replyCountView.setOnClickListener(listener);
		contentView.setOnClickListener(listener);
		showReplies(comment, comment.replyNum, listener);
	}

	/**
	 * 加载头像
	 * 
	 * @param avatarUrl
	 */
	private void loadAvatar(String avatarUrl) {
		// A null URL leaves whatever image the view already shows.
		if (avatarUrl == null)
			return;

		ImageLoader.getInstance().displayImage(
				avatarUrl,
				avatarView, ArtGoerApplication.getRgbDisplayOptions(),
				null);
	}

	private void bindAvatar(String avatarUrl, Integer userId) {

		// The image loads only for a non-null URL, but the profile click below is attached either
		// way.
		if (avatarUrl != null && avatarView != null) {
			ImageLoader.getInstance().displayImage(
					avatarUrl,
					avatarView, ArtGoerApplication.getRgbDisplayOptions(),
					null);
		}
		avatarView.setOnClickListener(new CommentUserClickListener(this,userId));
	}// end bindAvatar

	/**
	 * Mirrors a praise toggle into the models other screens keep in the application extras, adding
	 * +1 or -1 to each goodTimes. For example, praised=true turns goodTimes 4 into 5. Models
	 * missing from the extras are skipped.
	 */
	void updatePraiseState(boolean praised) {

		// 更新作品评论的点赞状态
		ExhibitWorkCommentModel workCommentVo = (ExhibitWorkCommentModel) ArtGoerApplication
				.getInstance().getExtra("ExhibitWorkCommentModel");
		int count = praised ? 1 : -1;
		if (workCommentVo != null) {
			workCommentVo.praise = praised;
			workCommentVo.goodTimes += count;
		}

		// 更新展览评论的点赞状态
		ExhibitCommentVoModel exhibitCommentVo = (ExhibitCommentVoModel) ArtGoerApplication
				.getInstance().getExtra("ExhibitCommentVoModel");
		if (exhibitCommentVo != null) {
			exhibitCommentVo.praise = praised;
			exhibitCommentVo.goodTimes += count;
		}

		// 更新idea评论的点赞状态
		TrendVoModel trendVo = (TrendVoModel) ArtGoerApplication.getInstance()
				.getExtra("TrendVoModel");
		// A trend is updated only when it carries a comment.
		if (trendVo != null && trendVo.comment != null) {
			trendVo.comment.praise = praised;
			trendVo.comment.goodTimes += count;
		}
	}

	private void bindName(String name, Integer userId) {
		nameView.setText(name);
		nameView.setOnClickListener(new CommentNameClickListener(this,userId));
	}

	private void showName(String name) {
		nameView.setText(name);
	}

	private void showDate(String date) {
		// The createAt string is parsed with the shared date-time pattern, then shown as a time
		// relative to now.
		Date createTime = DateUtils2.parseDate(date, DatePatterns.dateTimeFormat);
		Calendar c = Calendar.getInstance();
		c.setTime(createTime);

		dateView.setText(DateUtils2.toRelativeTime(c.getTimeInMillis()));
	}

	private void showContent(String content) {
		contentView.setText(content);
	}

	/**
	 * CommentItemClickListener reads this field at click time, so setting it after bind still
	 * takes effect.
	 */
	public void setItemListener(ItemClickCallback itemListener) {
		this.itemListener = itemListener;
	}

}
