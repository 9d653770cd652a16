/*
 * Renders a user profile header: avatar, name, visit count and counters for likes, comments, fans,
 * watches, display and collection, each wired to a listener. The constructor requires an Activity
 * context, because initViews reads the "GalleryInfoBundle" extra from its intent. bind sets the
 * content and listeners for one UserModel, then chooses between the viewer's own profile (with the
 * publish button) and another user's profile (with follow and message buttons). Verify status 1
 * with verify source 2, 4 or 5 counts as verified, and this controls the name suffix, the intro
 * link and which counters are shown.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;

public class UserInfoViewHelper extends BaseViewHelper {

	private TextView nameView; // 用户名
	private TextView myInfoView; // 个人简介
	private TextView myCollectionView; // 收藏
	private TextView myFansView; // 粉丝
	private TextView myWatchView; // 关注
	private TextView myLikeView; // 喜欢
	private TextView myDisplayView; // 展板
	private TextView pageLabelView; // 页面标签
	private TextView myCommentView; // 评论
	private ImageView headerLogoView; // 头像

	/**
	 * FollowResponseHandler2 changes this button's image after a follow or unfollow request.
	 */
	public ImageView watchButton;
	public ImageView sendButton;
	public ImageView publishWorkButton; // 发布作品
	public View personWorkLine;

	private int state = 0;

	/**
	 * This is null when the intent has no such extra. FollowResponseHandler2 writes follow states
	 * into it.
	 */
	public Bundle galleryInfoBundle;

	public String bundleKey = "GalleryInfoBundle";

	/**
	 * This shows the visit count text.
	 */
	public TextView textOne;

	/**
	 * ctx must be an Activity, because initViews casts it to read the intent.
	 */
	public UserInfoViewHelper(Context ctx, View view) {
		this.context = ctx;
		initViews(view);
	}

	/**
	 * The check uses the logged-in user, not the profile shown, and the listener is attached only
	 * when the button is visible.
	 */
	private void showPublishButton() {

		if (isVerified(UserInfoModel.getInstance())) {
			publishWorkButton.setVisibility(View.VISIBLE);
			publishWorkButton
					.setOnClickListener(new PublishClickListener(this));
		} else {
			publishWorkButton.setVisibility(View.GONE);
		}
	}

	private void bindCommentClick(int commentNum, int targetId) {
		CommentClickListener commentClickListener = new CommentClickListener(
				this, targetId);
		this.myCommentView.setOnClickListener(commentClickListener);
	}

	/**
	 * A non-zero like count hides the line. A zero count shows it for an unverified model and
	 * leaves it unchanged for a verified one.
	 */
	private void bindLikeClick(int likeNum, final UserModel model) {
		if (likeNum != 0) {
			this.personWorkLine.setVisibility(View.GONE);
		} else {
			if (!isVerified(model)) {
				this.personWorkLine.setVisibility(View.VISIBLE);
			}
		}

		LikeClickListener likeClickListener = new LikeClickListener(this, model);
		this.myLikeView.setOnClickListener(likeClickListener);
	}

	private void initViews(View view) {

		// The extra may be missing, and then the bundle stays null.
		galleryInfoBundle = ((Activity) context).getIntent().getBundleExtra(
				bundleKey);

		// With a null view every view field stays null, so bind needs a non-null view here.
		if (null != view) {
			this.headerLogoView = (ImageView) view
					.findViewById(R.id.header_logo);
			this.nameView = (TextView) view.findViewById(R.id.name);
			this.myInfoView = (TextView) view.findViewById(R.id.myinfo);
			this.myCollectionView = (TextView) view
					.findViewById(R.id.myshoucang);
			this.myFansView = (TextView) view.findViewById(R.id.myfans);
			this.myCommentView = (TextView) view.findViewById(R.id.mycomment);
			this.myWatchView = (TextView) view.findViewById(R.id.mywacth);
			this.myLikeView = (TextView) view.findViewById(R.id.mylike);
			this.myDisplayView = (TextView) view.findViewById(R.id.mydisplay);
			this.pageLabelView = (TextView) view.findViewById(R.id.pagelabel);
			this.watchButton = (ImageView) view.findViewById(R.id.watchBtn);
			this.sendButton = (ImageView) view.findViewById(R.id.sendBtn);
			this.publishWorkButton = (ImageView) view
					.findViewById(R.id.publish_work);
			this.personWorkLine = view
					.findViewById(R.id.person_work_line);
			this.textOne = (TextView) view.findViewById(R.id.text_one);

		}
	}

	private void loadHeaderImage(String imageUrl) {
		// A null URL loads no image and attaches no click listener.
		if (imageUrl != null) {
			// The thumbnail request adds a resize query (200 by 200, quality 80), while the click
			// listener gets the plain URL for the full image.
			ImageLoader.getInstance().displayImage(imageUrl + "?imageView2/2/w/200/h/200/q/80", 
					headerLogoView, ArtGoerApplication.getRgbDisplayOptions(), null);
			this.headerLogoView.setOnClickListener(new HeaderImageClickListener(
					this, imageUrl));
		}
	}

	private void bindFansClick(int fansNum, int targetId) {
		FansClickListener fansClickListener = new FansClickListener(this,
				targetId);
		this.myFansView.setOnClickListener(fansClickListener);
	}

	private void bindWatchClick(int watchNum, int targetId) {
		WatchListClickListener watchListClickListener = new WatchListClickListener(
				this, targetId);
		this.myWatchView.setOnClickListener(watchListClickListener);
	}

	/**
	 * Every branch sets the text again, so the first setText is always replaced. For example, the
	 * name "A" with status 1 and source 5 becomes "A的私人美术馆", and sources 2 and 4 use the same
	 * suffix.
	 */
	private void bindName(UserModel model) {

		this.nameView.setText(model.getUserName());
		boolean verifyStatus = model.getVerifyStatus() == 1;
		int verifySrc = model.getVerifySrc();
		if (verifyStatus && verifySrc == 2) {
			this.nameView.setText(model.getUserName() + "的线上展厅");
		} else if (verifyStatus && verifySrc == 5) {
			this.nameView.setText(model.getUserName() + "的私人美术馆");
		} else if (verifyStatus && verifySrc == 4) {
			this.nameView.setText(model.getUserName() + "的线上展厅");
		} else {
			this.nameView.setText(model.getUserName());
		}
	}

	/**
	 * The intro view is shown only when verified. The listener is attached in every case, but a
	 * GONE view cannot be clicked.
	 */
	private void bindInfo(UserModel model) {
		boolean verifyStatus = model.getVerifyStatus() == 1;
		int verifySrc = model.getVerifySrc();
		if (verifyStatus && verifySrc == 2) {
			this.myInfoView.setVisibility(View.VISIBLE);
		} else if (verifyStatus && verifySrc == 5) {
			this.myInfoView.setVisibility(View.VISIBLE);
		} else if (verifyStatus && verifySrc == 4) {
			this.myInfoView.setVisibility(View.VISIBLE);
		} else {
			this.myInfoView.setVisibility(View.GONE);
		}

		// 设置我的简介
		this.myInfoView.setOnClickListener(new IntroduceClickListener(this, model));
	}


	// 设置介绍文字
	private void setDescText(String text) {
		// Null and empty text hide the view instead of showing a blank line.
		if ( null == text || text.length() == 0) {
			this.textOne.setVisibility(View.GONE);
		} else {
			this.textOne.setText(text);
			this.textOne.setVisibility(View.VISIBLE);
		}
	}

	private void bindDisplayClick(final UserModel model) {
		DisplayClickListener clickListener = new DisplayClickListener(
				this, model);
		this.myDisplayView.setOnClickListener(clickListener);
	}

	/**
	 * The label starts as the published-works text. Source 5 hides only the display counter, and
	 * an unverified model switches the label and hides both the display and like counters.
	 */
	private void bindPageLabel(UserModel model) {
		boolean verifyStatus = model.getVerifyStatus() == 1;
		int verifySrc = model.getVerifySrc();
		this.pageLabelView.setText("发布的作品");
		if (verifyStatus && verifySrc == 2) {
			this.myDisplayView.setVisibility(View.VISIBLE);
			this.myLikeView.setVisibility(View.VISIBLE);
		} else if (verifyStatus && verifySrc == 5) {
			this.myDisplayView.setVisibility(View.GONE);
			this.myLikeView.setVisibility(View.VISIBLE);
		} else if (verifyStatus && verifySrc == 4) {
			this.myDisplayView.setVisibility(View.VISIBLE);
			this.myLikeView.setVisibility(View.VISIBLE);
		} else {
			this.pageLabelView.setText("喜欢的作品");
			this.myLikeView.setVisibility(View.GONE);
			this.myDisplayView.setVisibility(View.GONE);
		}
	}

	/**
	 * The icon follows the model's current watch state. A click on the follow button toggles that
	 * state through WatchClickListener.
	 */
	private void bindWatchButtons(UserModel model) {
		int stateDrawableId = model.isWatch()
				? R.drawable.btn_following
				: R.drawable.btn_follow;
		this.watchButton.setImageResource(stateDrawableId);

		WatchClickListener watchClickListener = new WatchClickListener(
				this, model);

		MessageClickListener sendClickListener = new MessageClickListener(this, model);

		this.watchButton.setOnClickListener(watchClickListener);

		this.sendButton.setOnClickListener(sendClickListener);
	}

	/**
	 * Each call builds new listeners, so rebinding with another model replaces the earlier ones.
	 */
	public void bind(UserModel model) {
		// 设置用户头像
		loadHeaderImage(model.getHeadPic());

		// 设置用户名
		bindName(model);

		// bindLikeClick
		bindLikeClick(model.getLikeNum(), model);

		// bind commentClick
		bindCommentClick(model.getCommentNum(), model.getId());

		// bind pageLabel
		bindPageLabel(model);

		// 设置文字
		setDescText(model.getViewerNum() + " 访问量");

		// bindDisplayClick
		bindDisplayClick(model);

		// bindFansClick
		bindFansClick(model.getFansNum(), model.getId());

		bindWatchClick(model.getWatchNum(), model.getId());

		// The profile shown is compared with the logged-in user, to decide which buttons to show.
		int selfUserId = UserInfoModel.getInstance().getId();

		// The buttons' parent is made visible in both branches. On the viewer's own profile the
		// follow and message buttons are hidden.
		if (model.getId() == selfUserId) {
			((View) this.watchButton.getParent()).setVisibility(View.VISIBLE);
			this.watchButton.setVisibility(View.GONE);
			this.sendButton.setVisibility(View.GONE);
			this.showPublishButton();
		} else {
			((View) this.watchButton.getParent()).setVisibility(View.VISIBLE);
			bindWatchButtons(model);
		}

		// bindInfo
		bindInfo(model);

		// 我的收藏点击
		myCollectionView.setOnClickListener(new CollectionClickListener(this, model));
	}

	/**
	 * Returns true only when verify status is 1 and the source is 2, 4 or 5. For example, status 1
	 * with source 3 gives false, and status 0 with source 2 gives false.
	 */
	public boolean isVerified(UserModel model) {
		boolean verifyStatus = model.getVerifyStatus() == 1;
		int verifySrc = model.getVerifySrc();
		boolean verify = verifyStatus && verifySrc == 2;
		boolean verify2 = verifyStatus && verifySrc == 5;
		boolean verify4 = verifyStatus && verifySrc == 4;
		return verifyStatus && (verify || verify2 || verify4);

	}

}
