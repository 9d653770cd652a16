/*
 * Binds one row of a recommendation list that shows either a gallery (organization) or a user,
 * optionally topped by a group label and a "more" link. The public updateView(Object, MoreHandler)
 * sets the header from the MoreHandler, then dispatches on the object's type to the gallery or
 * user overload. Those overloads fill the avatar, title, summary line and follow icon, and attach
 * click handlers. Navigation goes through ArtFragmentsManager when the helper was built with a
 * Fragment, and through ArtActivitesManager otherwise. A tap on the follow icon follows when not
 * yet followed and opens the home page when already followed.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.handler.WatchHandler;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.managers.ArtFragmentsManager;
import com.ixlelor.frame.util.ArtUtils;

import org.apache.http.Header;

public class RecommendItemHelper extends BaseHelper {

	private ImageView headerimg;  //头像
	private ImageView btnAttention; //关注按钮

	private TextView title;
	private TextView content;

	public TextView groupLabel; //组标签
	public TextView toMore;  //“更多”按钮


	/**
	 * Extra key read from the launching intent; the bundle found there, if any, receives follow
	 * results keyed by user or gallery id.
	 */
	public String bundleKey = "GalleryInfoBundle";
	public Bundle mInfoBundle;

	/**
	 * Null when built from a Context; every navigation method branches on this to choose fragment
	 * or activity navigation.
	 */
	public Fragment frag;

	/**
	 * The fragment must already be attached so getActivity returns its activity, which init casts
	 * to read the intent.
	 */
	public RecommendItemHelper(Fragment frag,View root) {
		this.frag = frag;
		mContext = frag.getActivity();

		init(root);
	}

	public RecommendItemHelper(Context context,View root) {
		mContext = context;
		init(root);
	}

	public void init(View root){
		// A non-Activity context makes this cast throw; mInfoBundle is null when the intent lacks
		// the extra, and the follow callbacks check for that.
		Intent intent = ((Activity)mContext).getIntent();
		mInfoBundle = intent.getBundleExtra(bundleKey);

		groupLabel = (TextView) root.findViewById(R.id.type_name);
		toMore = (TextView) root.findViewById(R.id.to_more);

		headerimg = (ImageView) root.findViewById(R.id.headerimg);
		btnAttention = (ImageView) root.findViewById(R.id.btn_attention);

		title = (TextView) root.findViewById(R.id.title);
		content = (TextView) root.findViewById(R.id.content);

	}

	private void setHeaderImg(int galleryId,String pic){
		ImageLoader.getInstance().displayImage(pic, headerimg, ArtGoerApplication.getDisplayImageOptions(), null);
		View v =  (View) headerimg.getParent();
		final int finalGalleryId = galleryId;
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				toOrganizationHomePage(finalGalleryId);
			}
		});
	}

	private void setHeaderImg(String headPic, int userId) {
		ImageLoader.getInstance().displayImage(headPic, headerimg, ArtGoerApplication.getDisplayImageOptions(), null);
		View v =  (View) headerimg.getParent();
		final int finalUserId = userId;
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toPersonalHomePage(finalUserId);
			}
		});
	}

	private void setTitle(String name, int userId) {
		title.setText(name);
		View v =  (View) title.getParent();
		final int finalUserId = userId;
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toPersonalHomePage(finalUserId);
			}
		});
	}

	private void setContent(int displayNum,int worksNum,String city){
		// Builds a fixed-format summary; for 3 exhibitions, 12 works and city "X" the text reads
		// "展览:3 作品:12 城市:X".
		StringBuffer txt = new StringBuffer("展览:");
		txt.append(displayNum).append(" 作品:").append(worksNum).append(" 城市:").append(city);

		content.setText(txt);
	}

	private void setContent(String verifyMan, String selfDesc) {
		// The verification description wins when it has any non-whitespace text; a null, empty or
		// all-space value falls back to selfDesc.
		if(verifyMan == null || verifyMan.trim().length() == 0) {
			content.setText(selfDesc);
		} else {
			content.setText(verifyMan);
		}
	}


	private void setTitle(int galleryId,String name){
		title.setText(name);
		final int finalGalleryId = galleryId;
		View v =  (View) title.getParent();
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				toOrganizationHomePage(finalGalleryId);
			}
		});
	}

	/**
	 * param controls the header: null hides the label and the "more" link. A supplied listener
	 * replaces the default list navigation, which is attached only when param exists without one.
	 * Objects of any other type get only the header update.
	 */
	public void updateView(Object obj, MoreHandler param) {
		updateLabel(param);

		// Set before type dispatch so a custom listener applies to both gallery and user rows.
		if(param != null && param.mOnClickListener != null) {
			toMore.setOnClickListener(param.mOnClickListener);
		}

		if(obj instanceof GalleryModel) {
			updateView((GalleryModel)obj);
			if(param != null && param.mOnClickListener == null) {
				toMore.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						toOrganisationList();
					}
				});
			}
		} else if(obj instanceof UserModel) {
			updateView((UserModel)obj);
			if(param != null && param.mOnClickListener == null) {
				toMore.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						toTalentList();
					}
				});
			}
		}
	}

    private void toTalentList() {
		if (frag != null) {
			MobclickAgent.onEvent(frag.getActivity(), frag.getActivity().getResources().getString(R.string.um_action_more_Talent));
			ArtFragmentsManager.toTalentList(frag);
		} else {
			MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.um_action_more_Talent));
			ArtActivitesManager.toTalentList(mContext);
		}
	}

	private void toOrganisationList() {
		if (frag != null) {
			MobclickAgent.onEvent(frag.getActivity(), frag.getActivity().getResources().getString(R.string.um_action_more_institutions));
			ArtFragmentsManager.toOrganisationList(frag);
		} else {
			MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.um_action_more_institutions));
			ArtActivitesManager.toOrganisationList(mContext);
		}
	}

	private void updateLabel(MoreHandler param) {
		if(param == null) {
			groupLabel.setVisibility(View.GONE);
			toMore.setVisibility(View.GONE);
		} else if (param != null) {
			groupLabel.setVisibility(View.VISIBLE);
			groupLabel.setText(param.label);

			toMore.setVisibility(param.more == true ? View.VISIBLE : View.GONE);
		}
	}


    public void updateView(final GalleryModel model){
    	
     	setHeaderImg(model.id.intValue(),model.galleryPic);
		setTitle(model.id.intValue(), model.galleryName);
		setContent(model.exhibitNum, model.workNum, model.cityName);
		// The icon and tap action both depend on model.attention: followed galleries open their
		// home page, and others are followed via watchGallery.
		setBtnAttention(model.attention);
		btnAttention.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(model.attention){
					// model.id is unboxed for the int parameter, as with intValue above.
					toOrganizationHomePage(model.id);
				}else{
					watchGallery(model);
				}
			}
		});
    }

    private void toOrganizationHomePage(int galleryId) {
    	if (frag != null) {
    		MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.um_action_institutions));
    		ArtFragmentsManager.toOrganizationHomePage(frag, galleryId);
    	} else {
    		MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.um_action_institutions));
    		ArtActivitesManager.toOrganizationHomePage(mContext, galleryId);
    	}
	}
    
    public void updateView(final UserModel model){

    	setHeaderImg(model.getHeadPic(),model.getId());
    	setTitle(model.getUserName(), model.getId());
		setContent(model.getVerifyMan(), model.getSelfDesc());
		// The logged-in user's own row always shows the followed icon and opens the profile, so
		// one cannot follow oneself from the list.
		if(model.getId() == UserInfoModel.getInstance().getId()){
			setBtnAttention(true);
			btnAttention.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					toPersonalHomePage(model.getId());	
				}
			});
		}else{
			setBtnAttention( model.isWatch());		
			btnAttention.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Reads isWatch at tap time, so after a successful watchUser the next tap
					// opens the profile instead of following again.
					if(model.isWatch()){
						toPersonalHomePage(model.getId());
					}else{
						watchUser(model);
					}
				}
			});
		}
    }
    
    private void toPersonalHomePage(int userId) {
    	if (frag != null) {
    		MobclickAgent.onEvent(frag.getActivity(), frag.getActivity().getResources().getString(R.string.um_action_Talent));
    		ArtFragmentsManager.toPersonalHomePage(frag, userId);
    	} else {
    		MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.um_action_Talent));
    		ArtActivitesManager.toPersonalHomePage(mContext, userId);
    	}
	}

    public void setBtnAttention(boolean active){
    	// The collection drawable marks "not followed"; arrow_right marks "followed", where a tap
    	// navigates instead.
    	int resouceId = R.drawable.collection;
    	if(active){
    		resouceId = R.drawable.arrow_right;
    	}
    	btnAttention.setImageResource(resouceId);
    }
    
    private void watchUser(final UserModel model) {
		// Success updates the icon, the model and the bundle, and the analytics event is recorded
		// only after the server accepts.
		WatchHandler.watchUser(mContext, model.getId(), new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.um_action_attent_tal));
				btnAttention.setImageResource(R.drawable.arrow_right);
				model.setWatch(true);
				if(mInfoBundle != null){
					mInfoBundle.putBoolean("UserId_" + model.getId(),model.isWatch());
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// Shows the HTTP status code in the error toast; the model and icon stay
				// unchanged.
				ArtUtils.showMsg(mContext, "关注用户失败,code:"+statusCode);
			}
		});
	}
    
    private void watchGallery(final GalleryModel model) {
    	WatchHandler.watchGallery(mContext, model.id, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.um_action_attent_org));
				btnAttention.setImageResource(R.drawable.arrow_right);
				model.attention = true;
				if(mInfoBundle != null){
					// Gallery results use a "GalleryId_" prefix, e.g. "GalleryId_7" → true, kept
					// apart from the "UserId_" keys used for users.
					mInfoBundle.putBoolean("GalleryId_" + model.id,model.attention);
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				ArtUtils.showMsg(mContext, "关注机构失败,code:"+statusCode);
			}
		});
	}




	/**
	 * Per-row header settings: label is the group title, more shows the "more" link, and a
	 * non-null mOnClickListener replaces the default list navigation.
	 */
	public static class MoreHandler {

		public String label; //组标签
		public boolean more;  //“更多”按钮
		public OnClickListener mOnClickListener;
	}


}
