/*
 * Drives the action bar of a crowdfunding project item; the support, comment, collect and share
 * buttons all route to onClick here. bindProject stores the project that the actions read, and
 * sets the collect icon and the support button state from it. A collect tap posts a like or unlike
 * request, and its handler flips project.like and the icon on success, so the local flag decides
 * the next request.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdfundingVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.popwindow.ShareDialog;
import com.ixlelor.frame.util.StringUtils;

public class CrowdfundingActionHolder extends BaseViewHelper implements
		View.OnClickListener {

	public View itemView;

	public Button supportButton;
	public TextView commentCountView;
	public ImageView commentButton;
	public ImageView collectButton;
	public ImageView shareButton;

	ShareDialog sharePopup;
	/**
	 * Set only by bindProject and updated by the collect handlers. The collect and comment
	 * branches of onClick dereference it, so bindProject must run before those buttons are tapped.
	 */
	CrowdfundingVoModel project;

	public CrowdfundingActionHolder(Context context, View itemView) {
		this.context = context;
		this.itemView = itemView;
		initViews();

	}

	void updateCollectIcon(boolean collected) {
		int imageId = collected ? R.drawable.icon_favorite_press
				: R.drawable.icon_collect;
		collectButton.setImageResource(imageId);
	}

	private void cancelCollect() {
		ApiRequestParams params = new ApiRequestParams();
		int auctionId = project.id;
		// The two callers pass 1 as the second argument when cancelling and 0 when adding.
		String url = params.getProjectLikeUrl(auctionId, 1);
		Logger.verbose("取消收藏:" + url + "?" + params.toString());

		// The handler keeps a reference to this holder and writes project.like and the icon when
		// the reply arrives.
		HttpHelper.getClient().post(url, params, new CancelCollectHandler(this));

	}

	private void addCollect() {
		ApiRequestParams params = new ApiRequestParams();
		int auctionId = project.id;
		String url = params.getProjectLikeUrl(auctionId, 0);
		Logger.verbose("添加收藏:" + url + "?" + params.toString());

		HttpHelper.getClient().post(url, params, new AddCollectHandler(this));

	}

	public void initViews() {
		try {
			supportButton = (Button) itemView.findViewById(R.id.btn_support);
			commentCountView = (TextView) itemView
					.findViewById(R.id.comment_num);
			// The count stays hidden until setCommentNum receives a non-empty value.
			commentCountView.setVisibility(View.GONE);
			commentButton = (ImageView) itemView.findViewById(R.id.image_comment);
			collectButton = (ImageView) itemView.findViewById(R.id.image_collect);
			shareButton = (ImageView) itemView.findViewById(R.id.image_share);

			commentButton.setOnClickListener(this);
			collectButton.setOnClickListener(this);
			shareButton.setOnClickListener(this);
			supportButton.setOnClickListener(this);

		} catch (Exception e) {
		}
	}

	public void bindProject(CrowdfundingVoModel project) {
		this.project = project;
		updateCollectIcon(project.like);
		// Only status "2" enables the support button with the highlight colour; every other status
		// disables it and greys it out.
		if (project.status.equals("2")) {
			supportButton.setEnabled(true);
			supportButton.setText("支持TA");
			supportButton.setBackgroundColor(context.getResources().getColor(
					R.color.price_color_ea5520));
		} else {
			supportButton.setEnabled(false);
			supportButton.setText("已结束");
			supportButton.setBackgroundColor(context.getResources().getColor(
					R.color.graycolor));
		}
	}

	// 往评论数量里设置内容
	public void setCommentNum(String count) {
		// An empty count hides the view and clears its text, so a reused item doesn't show an
		// earlier count.
		if (!StringUtils.isEmpty(count)) {
			commentCountView.setVisibility(View.VISIBLE);
			commentCountView.setText(count + "");
		} else {
			commentCountView.setVisibility(View.GONE);
			commentCountView.setText(null);
		}
	}

	public void showSharePopup() {
		if (project == null)
			return;
		// A new dialog is created on each call, and the share image is a 200 by 200 thumbnail of
		// the cover.
		sharePopup = ShareDialog.create(context);
		String content = ArtGoerApplication.buildThumbnailUrl(project.coverUrl,
				200, 200);
		sharePopup.setImageUrl(content);
		String title;
		// The summary becomes the share title when present, otherwise the project name; the
		// project name is also the share body.
		if (!StringUtils.isEmpty(project.summary))
			title = project.summary;
		else
			title = project.projectName;
		sharePopup.setTitle(title);
		sharePopup.setUrl(project.projectDescUrl + "?show=y");
		sharePopup.setContent(project.projectName);

		sharePopup.setShareCallback(new SharePopupCallback(this));
		sharePopup.showAtBottom(shareButton);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.image_collect:
			if (UserInfoModel.getInstance().isLogin()) {
				// The locally held like flag decides between the unlike and like requests.
				if (project.like)
					cancelCollect();
				else
					addCollect();
			} else
				ActivityNavigator.openLogin(context);

			break;
		case R.id.image_comment:
			if (UserInfoModel.getInstance().isLogin()) {
				ActivityNavigator.openRichTextCommentList(context,
						project.id, 7);
			} else
				ActivityNavigator.openLogin(context);
			break;
		case R.id.image_share:
			showSharePopup();
			break;
		case R.id.btn_support:
			// A missing login and a project not yet bound both lead to the login screen.
			if (UserInfoModel.getInstance().isLogin() && project != null) {
				ActivityNavigator.openCrowdfundingSupportList(context, project);
			} else
				ActivityNavigator.openLogin(context);
		default:
			break;
		}
	}
}
