/*
 * Fills a topic header from either an article or a topic model: avatar thumbnail, title,
 * description, author name and an optional count. It then makes the whole root view clickable.
 * Articles navigate to their topic through ArticleClickListener; topics navigate through
 * TopicJoinClickListener, which also logs analytics according to the from value. Views are found
 * once in the constructor, each bind overwrites them, and null models are ignored.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.view.CircleImageView2;
import com.ixlelor.artgoer.data.ArtcleVoModel;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.frame.util.StringUtils;

/**
 * 话题头部信息
 * 
 */
public class TopicViewHelper extends BaseViewHelper {

	/**
	 * 话题头像
	 */
	private CircleImageView2 avatarView;

	/**
	 * 话题名称
	 */
	private TextView titleView;

	/**
	 * 浏览量
	 */
	private TextView viewNumView;

	/**
	 * 话题简介
	 */
	private TextView descView;

	/**
	 * 用户名称
	 */
	private TextView nameView;

	/**
	 * 根布局
	 */
	private View rootView;

	/**
	 * Public for callers; the constructor uses it only to get the activity as context.
	 */
	public Fragment fragment;

	public TopicViewHelper(Fragment fragment, View mRoot) {
		this.rootView = mRoot;
		this.fragment = fragment;
		this.context = fragment.getActivity();
		findViews(mRoot);
	}

	/**
	 * 话题标题
	 * 
	 * @param topicName
	 */
	private void showTitle(String topicName) {
		titleView.setText(topicName);
	}

	/**
	 * 加载话题头像
	 * 
	 * @param topicPic 图片url
	 * @param userId  用户id
	 */
	private void loadAvatar(String topicPic, int userId) {
		// A null or empty picture skips both the image and the click, so no profile listener is
		// attached here.
		if (topicPic != null && !topicPic.equals("")) {
			ImageLoader.getInstance().displayImage(
					ArtGoerApplication.buildThumbnailUrl(topicPic, 300, 300),
					avatarView, ArtGoerApplication.getRgbDisplayOptions(),
					null);
			avatarView.setOnClickListener(new UserClickListener(this,userId));
		}
	}

	/**
	 * 话题浏览量
	 * 
	 * @param show 是否显示
	 * @param viewNum 数量
	 */
	private void showViewNum(boolean show, int viewNum) {
		if (show) {
			viewNumView.setVisibility(View.VISIBLE);
			// Shown as plain digits; callers pass viewerNumBase for articles and joinNum for
			// topics.
			viewNumView.setText(viewNum+"");
		} else {
			viewNumView.setVisibility(View.GONE);
		}
	}

	/**
	 * 话题简介
	 * 
	 * @param topicDesc
	 */
	private void showDesc(String topicDesc) {
		if (!StringUtils.isEmpty(topicDesc)) {
			descView.setVisibility(View.VISIBLE);
			descView.setText(topicDesc);
		} else {
			descView.setVisibility(View.GONE);
		}
	}

	/**
	 * 用户名称
	 * 
	 * @param userName
	 */
	private void showUserName(String userName) {
		// An empty name leaves the previous text in place instead of clearing it.
		if (!StringUtils.isEmpty(userName)) {
			nameView.setText(userName);
		}
	}

	/**
	 * 绑定时间
	 * 
	 * @param createTime
	 */
	private void showCreateTime(String createTime) {
		if (!StringUtils.isEmpty(createTime)) {
			// 暂不显示创建时间
		}
	}

	public void findViews(View mRoot) {
		descView = (TextView) mRoot.findViewById(R.id.tv_topic_desc);
		nameView = (TextView) mRoot.findViewById(R.id.tv_topic_name);
		titleView = (TextView) mRoot.findViewById(R.id.tv_title);
		viewNumView = (TextView) mRoot.findViewById(R.id.tv_viewNum);
		avatarView = (CircleImageView2) mRoot.findViewById(R.id.image_topic_work);
	}
	
	public void bindArticle(ArtcleVoModel articleVo, boolean includeViewNum) {
		if (articleVo != null) {
			loadAvatar(articleVo.headPic, articleVo.userId);
			showTitle(articleVo.topicName);
			showDesc(articleVo.topicDesc);
			showUserName(articleVo.userName);
			showViewNum(includeViewNum, articleVo.viewerNumBase);
			// The whole header opens the article's topic, not the article itself.
			rootView.setOnClickListener(new ArticleClickListener(this,articleVo));
		}
	}

	public void bindTopic(TopicVoModel topicVo, boolean includeViewNum, int from) {

		if (topicVo != null) {
			loadAvatar(topicVo.headPic, topicVo.userId);
			showTitle(topicVo.topicName);
			showDesc(topicVo.topicDesc);
			showUserName(topicVo.userName);
			showViewNum(includeViewNum, topicVo.joinNum);
			// from becomes the listener's type and selects which analytics event is logged.
			rootView.setOnClickListener(new TopicJoinClickListener(this,from,topicVo));
		}
	}

	public void bindTopicWithTime(TopicVoModel topicVo, boolean includeCreateTime, int from) {

		if (topicVo != null) {
			// The count is always shown here; includeCreateTime only reaches showCreateTime, which
			// changes no view.
			bindTopic(topicVo, true, from);
			if (includeCreateTime) {
				showCreateTime(topicVo.createAt);
			}
		}
	}
}
