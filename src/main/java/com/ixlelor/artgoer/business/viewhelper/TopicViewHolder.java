/*
 * Binds a topic to a list row: its cover image as a 600 by 600 thumbnail, name, description, view
 * count, reply count and collected state. It also attaches click listeners for the image, share
 * icon and collect icon. bind keeps the topic, and share, addCollect and cancelCollect later read
 * its id and share fields. Collect changes are posted to the server with CollectResponseHandler or
 * CancelCollectionHandler.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.ui.popwindow.ShareDialog;
import com.ixlelor.frame.util.StringUtils;

/**
 * 专题
 */
public class TopicViewHolder extends BaseViewHelper {
	
	public LinearLayout bottomLine;
	private TextView specialNameText;
	private TextView specialDescText;
	private TextView replyCountText;
	/** 浏览数 */
	private TextView viewNumText;
	private ImageView specialImage;
	private ImageView collectIcon;
	private ImageView shareIcon;
	/**
	 * Replaced by a new dialog on every share call.
	 */
	private ShareDialog sharePopup;
	/**
	 * Set only by bind with a non-null topic; share and the collect requests dereference it, so
	 * they need a prior bind.
	 */
	TopicVoModel topic;
	
	public TopicViewHolder(Context context, View convertView) {
		super();
		this.context = context;
		initViews(convertView);
	}

	private void setViewNum(String viewerNum) {
		viewNumText.setText(viewerNum);
	}

	void setCollectIcon(boolean collection) {
		collectIcon.setImageResource(collection ? R.drawable.icon_favorite_press : R.drawable.icon_collect_gray);
	}
	
	final void cancelCollect() {
		final ApiRequestParams params = new ApiRequestParams();
		// Both collect requests are POSTs, and each logs its URL together with the params for
		// tracing.
		String url = params.getDeleteLikesTopicAndExhibitUrl(topic.id, 0);
		Logger.warn("取消收藏:" + url + "?" + params.toString());
		HttpHelper.getClient().post(url, params, new CancelCollectionHandler(this));
	}

	final void addCollect() {
		final ApiRequestParams params = new ApiRequestParams();
		String url = params.getAddLikesTopicAndExhibitUrl(topic.id, 0);
		Logger.verbose("添加收藏:" + url + "?" + params.toString());
		HttpHelper.getClient().post(url, params, new CollectResponseHandler(this));
	}
	
	private void setReplyCount(String joinNum) {
		replyCountText.setText(joinNum);
	}
	
	private void loadSpecialImage(String url) {
		ImageLoader.getInstance().displayImage(ArtGoerApplication.buildThumbnailUrl(url, 600, 600), specialImage, ArtGoerApplication.getRgbDisplayOptions(), null);
	}
	
	private void setSpecialName(String topicName) {
		// Names that StringUtils.isEmpty reports as empty hide the view; setSpecialDesc follows
		// the same rule.
		if (!StringUtils.isEmpty(topicName)) {
			specialNameText.setVisibility(View.VISIBLE);
			specialNameText.setText(topicName);
		} else {
			specialNameText.setVisibility(View.GONE);
		}
	}
	
	private void setSpecialDesc(String topicDesc) {
		if (!StringUtils.isEmpty(topicDesc)) {
			specialDescText.setVisibility(View.VISIBLE);
			specialDescText.setText(topicDesc);
		} else {
			specialDescText.setVisibility(View.GONE);
		}
	}

	public void share() {
		// A fresh ShareDialog is built on each call and anchored to the share icon.
		sharePopup = ShareDialog.create(context);
		// Each setter takes the matching topic share field: content, title, link and picture.
		sharePopup.setContent(topic.shareContent);
		sharePopup.setTitle(topic.shareTitle);
		sharePopup.setUrl(topic.shareUrl);// 分享的链接
		sharePopup.setImageUrl(topic.sharePic);
		sharePopup.setShareCallback(new EmptyCallbackAdapter(TopicViewHolder.this));
		sharePopup.show(shareIcon);
	}
	
	/**
	 * Public and also called from the constructor, so calling it again looks up every view anew in
	 * the given row.
	 */
	public void initViews(View convertView) {
		viewNumText = (TextView) convertView.findViewById(R.id.viewNum);
		bottomLine= (LinearLayout) convertView.findViewById(R.id.line_bottom);
		replyCountText = (TextView) convertView.findViewById(R.id.replyTimes);
		specialDescText = (TextView) convertView.findViewById(R.id.tv_special_desc);
		specialNameText = (TextView) convertView.findViewById(R.id.tv_special_name);
		specialImage = (ImageView) convertView.findViewById(R.id.image_special_work);
		collectIcon = (ImageView) convertView.findViewById(R.id.image_collect);
		shareIcon = (ImageView) convertView.findViewById(R.id.image_share);
	}
	
	public void bind(TopicVoModel topic) {
		// A null topic changes nothing, leaving the previous topic and views in place.
		if (topic != null) {
			this.topic = topic;
			loadSpecialImage(topic.curiosityPicUrl);
			setSpecialName(topic.topicName);
			setSpecialDesc(topic.topicDesc);
			setViewNum(topic.viewerNum+"");
			// A negative joinNum skips the update, so the reply text keeps what it showed before,
			// e.g. a count from an earlier topic on a reused row.
			if (topic.joinNum >= 0) {
				setReplyCount(topic.joinNum+"");
			}
			setCollectIcon(topic.collection);
			specialImage.setOnClickListener(new TopicClickListener4(this, topic));
			shareIcon.setOnClickListener(new DelegatingClickListener2(this));
			collectIcon.setOnClickListener(new TopicCollectClickListener(this, topic));
		}
	}
}
