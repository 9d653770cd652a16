/*
 * Runs the bottom bar of a crowdsourcing project page: collect toggle, comment, share, and a
 * take-order button. bind stores the project and sets the collect icon and button state. Before
 * bind, the click handlers either ignore the click or open login, because they check project for
 * null. The collect icon posts a like or unlike request, and the matching handler flips
 * project.like and the icon when the server answers 200.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdsourcingProjectsListVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.popwindow.ShareDialog;
import com.ixlelor.frame.util.StringUtils;

/**
 * 众包详情页，底部收藏，分享，评论
 */
public class ProjectActionBarHelper extends BaseViewHelper implements
		View.OnClickListener {
	public ImageView commentImage;
	public ImageView collectImage;
	public ImageView shareImage;
	public TextView commentNum;
	public Button supportButton;

	public View rootView;

	/**
	 * Null until bind; AddCollectHandler2 and CancelCollectHandler2 rewrite its like flag.
	 */
	CrowdsourcingProjectsListVoModel project;

	public ProjectActionBarHelper(Context context, View rootView) {
		this.context = context;
		this.rootView = rootView;
		initViews();
	}

	public void initViews() {
		// If any view is missing, the exception skips the remaining lookups and listener setup
		// without any notice.
		try {
			supportButton = (Button) rootView.findViewById(R.id.btn_support);
			supportButton.setText("接单");

			commentNum = (TextView) rootView.findViewById(R.id.comment_num);// 评论
			commentNum.setVisibility(View.GONE);
			// 隐藏评论数
			commentImage = (ImageView) rootView.findViewById(R.id.image_comment);
			collectImage = (ImageView) rootView.findViewById(R.id.image_collect); // 收藏
			shareImage = (ImageView) rootView.findViewById(R.id.image_share); // 分享

			commentImage.setOnClickListener(this);
			collectImage.setOnClickListener(this);
			shareImage.setOnClickListener(this);
			supportButton.setOnClickListener(this);
		} catch (Exception e) {

		}
	}

	public void bind(CrowdsourcingProjectsListVoModel project) {
		this.project = project;
		updateCollectIcon(project.like);
		// Not yet ordered: status "3" enables the take-order button, and any other status shows a
		// disabled grey "ended" state. Already ordered: the button is disabled and grey.
		if(project.order==false){
			if(project.status.equals("3")){
				supportButton.setEnabled(true);
				supportButton.setText("接单");
				supportButton.setBackgroundColor(context.getResources().getColor(R.color.price_color_ea5520));
			}else{
				supportButton.setEnabled(false);
				supportButton.setText("已结束");
				supportButton.setBackgroundColor(context.getResources().getColor(R.color.graycolor));
			}
			
		}else{
			supportButton.setEnabled(false);
			supportButton.setText("已接单");
			supportButton.setBackgroundColor(context.getResources().getColor(R.color.graycolor));

		}
	}

	/**
	 * Called from bind and from both collect handlers, so the icon always follows project.like.
	 */
	void updateCollectIcon(boolean collected) {
		collectImage
				.setImageResource(collected ? R.drawable.icon_favorite_press
						: R.drawable.icon_collect);
	}

	public void setCommentCount(String count) {
		// An empty count hides the label and clears its text.
		if (!StringUtils.isEmpty(count)) {
			commentNum.setVisibility(View.VISIBLE);
			commentNum.setText("" + count);
		} else {
			commentNum.setVisibility(View.GONE);
			commentNum.setText(null);
		}
	}

	/**
	 * Does nothing before bind. It builds a new dialog on each call and uses summary as the title,
	 * falling back to projectName when summary is empty.
	 */
	public void showShare() {
		if(project!=null){
			sharePopWindow = ShareDialog.create(context);
			sharePopWindow.setImageUrl(project.coverUrl);
			if(!StringUtils.isEmpty(project.summary)){
				sharePopWindow.setTitle(project.summary);
			}else{
				sharePopWindow.setTitle(project.projectName);
			}
			
			sharePopWindow.setUrl(project.shareUrl);
			sharePopWindow.setContent(project.projectName);
			sharePopWindow
					.setShareCallback(new EmptyShareListener(this));
			sharePopWindow.showAtBottom(shareImage);
		}
	}

	/**
	 * Holds the dialog from the most recent showShare call.
	 */
	ShareDialog sharePopWindow;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_collect:// 收藏
			// Login is checked first, so a logged-out user goes to login even before bind; a
			// logged-in click with no project does nothing.
			if(UserInfoModel.getInstance().isLogin()){
				if (project == null) {
					break;
				}
				if (project.like) {
					cancelCollect();
				} else {
					addCollect();
				}
			}else{
				ActivityNavigator.openLogin(context);
			}
			break;
		case R.id.image_comment:// 评论
			if(UserInfoModel.getInstance().isLogin()){
				if (project != null) {
					// The project id is cast to int for this call, and 8 is passed as given.
					ActivityNavigator.openRichTextCommentList(context, (int) project.id, 8);
				}

			}else{

				ActivityNavigator.openLogin(context);

			}
			break;
		case R.id.image_share:// 分享
			showShare();
			break;
		
		case  R.id.btn_support:
			// A logged-out user and a missing project both lead to the login screen.
			if(UserInfoModel.getInstance().isLogin()&&project!=null){
				ActivityNavigator.openAddCrowdsourcing(context, project.id);
			}else{
				ActivityNavigator.openLogin(context);
			}
			break;
		}	
	}

	private void cancelCollect() {
		final ApiRequestParams params = new ApiRequestParams();
		// The second argument is 1 for cancel and 0 for add, matching addCollect.
		String url = params.getCrowdsourcingLikeUrl(project.id, 1);
		Logger.verbose("取消收藏:" + url + "?" + params.toString());
		HttpHelper.getClient().post(url, params, new CancelCollectHandler2(this));
	}

	private void addCollect() {
		final ApiRequestParams params = new ApiRequestParams();
		String url = params.getCrowdsourcingLikeUrl(project.id, 0);
		Logger.verbose("添加收藏:" + url + "?" + params.toString());
		HttpHelper.getClient().post(url, params, new AddCollectHandler2(this));
	}

}
