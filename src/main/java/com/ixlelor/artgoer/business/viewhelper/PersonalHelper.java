/*
 * Binds a user profile header: one updateView call fills the avatar, name, counts, gender and
 * verification badges, and introduction. It then shows either the publish-works button or the
 * follow button, depending on whether the profile belongs to the logged-in user. View references
 * are looked up once in the constructor from the given root and reused by every setter. Count rows
 * open their lists when tapped. Following or unfollowing goes through WatchHandler, whose
 * WatchUserHandler callback updates the model, the fan count, the button and the launching
 * intent's bundle. The context must be an Activity, because the intent is read from it.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.handler.WatchHandler;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.frame.util.ArtUtils;

import org.apache.http.Header;

public class PersonalHelper extends BaseHelper {
	private ImageView headerLogo;
	private TextView name;
	private TextView commentCount;
	private TextView worksCount; 
	private TextView fansCount;
	private TextView likeCount;
	private TextView watchCount;
	
	private LinearLayout person_work_line;
	private LinearLayout like_count_line;
	
	private ImageView sexImg ;
	public  ImageView userTypeImg;

	public Button watchBtn; //关注按钮
	public Button sendBtn;  //私信按钮
	public Button publishWorkBtn; // 发布作品
	public TextView textOne;

	private int collentType = 0;

	/**
	 * Extra key read from the launching intent; the bundle found there, if any, receives follow
	 * results keyed by user id.
	 */
	public String bundleKey = "GalleryInfoBundle";
	public Bundle mInfoBundle;

	public PersonalHelper(Context context, View root) {
		mContext = context;
		initView(root);
	}
	
	private void initView(View root){
		// Casting to Activity throws ClassCastException if the helper was built with a
		// non-Activity context; mInfoBundle stays null when the intent carries no such extra, and
		// the follow callback checks for that.
		Intent intent = ((Activity)mContext).getIntent();
		mInfoBundle = intent.getBundleExtra(bundleKey);

		// With a null root every view field stays null, so updateView would fail on its first
		// setter; callers must pass the inflated profile layout.
		if(root != null){
			headerLogo = (ImageView)root.findViewById(R.id.header_logo);
			name	   = (TextView)root.findViewById(R.id.name);
			sexImg = (ImageView)root.findViewById(R.id.sexImg);
			userTypeImg = (ImageView) root.findViewById(R.id.user_type);
			worksCount = (TextView)root.findViewById(R.id.works_count);
			fansCount  = (TextView)root.findViewById(R.id.fans_count);
			watchCount  = (TextView)root.findViewById(R.id.watch_count);
			commentCount  = (TextView)root.findViewById(R.id.comment_count);
			likeCount  = (TextView)root.findViewById(R.id.like_count);
			like_count_line = (LinearLayout)root.findViewById(R.id.like_count_line);
			person_work_line = (LinearLayout)root.findViewById(R.id.person_work_line);
			watchBtn = (Button)root.findViewById(R.id.watchBtn);
			sendBtn = (Button)root.findViewById(R.id.sendBtn);
			publishWorkBtn = (Button)root.findViewById(R.id.publish_work);
			// The private-message button starts hidden, and nothing in this helper makes it
			// visible again.
			sendBtn.setVisibility(View.GONE);
			textOne = (TextView) root.findViewById(R.id.text_one);
		}
	}
	
	private void setHeaderOrLogo(final String pic){
		if(pic != null){
			// The fixed query string is appended to the URL only for the thumbnail load, while the
			// click handler opens the unmodified pic; a null pic leaves both the previous image
			// and the previous click handler in place.
			ImageLoader.getInstance().displayImage(pic + "?imageView2/2/w/200/h/200/q/80",headerLogo, ArtGoerApplication.getDisplayImageOptions(), null);
			headerLogo.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ArtActivitesManager.toSingleBigImage(mContext, pic);
				}
			});
		}
	}
	
	private void setName(String name){
		this.name.setText(name);
	}
	
	private void setLikeNum(int likeNum){
		// Exactly one of the two rows is shown: a like count of 7 displays "(7)" in the like row
		// and hides the works row, while 0 hides the like row and shows the works row instead.
		if(likeNum != 0){
			likeCount.setText("(" + likeNum + ")");
			like_count_line.setVisibility(View.VISIBLE);
			person_work_line.setVisibility(View.GONE);
		}else{
			like_count_line.setVisibility(View.GONE);
			person_work_line.setVisibility(View.VISIBLE);
		}
	}
	
	private void setCommentNum(int CommentNum,final int userid){
		commentCount.setText(CommentNum + "");
		// The tap target is the count's parent row, not the text itself; each call replaces the
		// earlier listener, so the captured userid matches the latest bound model.
		View v =  (View) commentCount.getParent();
		v.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setOnEvent(R.string.um_action_user_comment);
				ArtActivitesManager.toPersonalComment(mContext,userid);
			}
		});
	}
	
	private void setSexImg(int sexCode){
		
		// Only codes 1 and 2 choose an image; the view is made visible for every code.
		if(1 == sexCode){
			sexImg.setImageResource(R.drawable.sex_man);
		}else if(2 == sexCode){
			sexImg.setImageResource(R.drawable.sex_women);
		}
		sexImg.setVisibility(View.VISIBLE);
		
	}
	
	private void setFansCount(int count,final int userid){
		setFansCount( count + "");
		View v =  (View) fansCount.getParent();
		v.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setOnEvent(R.string.um_action_user_fans);
				ArtActivitesManager.toFans(mContext, userid);
			}
		});
	}
	
	private void setWorksCount(int count, final UserModel model){
		// The whole works row is hidden for users who cannot publish (see canPublishWorks), so the
		// count and click handler are bound only for verified users of the publishing types.
		if(!canPublishWorks(model)){
			((View)worksCount.getParent()).setVisibility(View.GONE);
		}else{
			((View)worksCount.getParent()).setVisibility(View.VISIBLE);
			worksCount.setText(count+"");
			View v =  (View) worksCount.getParent();
			v.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A different analytics event is recorded depending on whether the tapped
					// works list is the logged-in user's own.
					if(model.getId() == UserInfoModel.getInstance().getId()){
						setOnEvent(R.string.um_me_to_publish_work_list);
					}else{
						setOnEvent(R.string.um_personal_to_publish_work_list);
					}
					ArtActivitesManager.toArtistWorks(mContext, model.getId(),model.getUserName());
				}
			});
		}
	}
	
	/**
	 * This String overload only updates text; the int overload adds the click handler, and the
	 * follow callback calls this one directly after changing the count.
	 */
	private void setFansCount(String count){
		fansCount.setVisibility(View.VISIBLE);
		fansCount.setText(count);
	}
	
	private void setWatchCount(String count){
		watchCount.setText(count);
	}
	
	private void setWatchCount(int count,final int userid){
		setWatchCount(count+"");
		
		View v =  (View) watchCount.getParent();
		v.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setOnEvent(R.string.um_action_user_attent);
				ArtActivitesManager.toAttenttion(mContext, userid);
			}
		});
	}
	
	private void setUserIntroduce(String introUser) {
		if(introUser == null || introUser.length() == 0) {
			textOne.setVisibility(View.GONE);
		} else {
			textOne.setText(introUser);
			textOne.setVisibility(View.VISIBLE);
		}
	}
	
	
	 /**
	  * Every call rebinds all text and replaces the click handlers with ones capturing this model,
	  * so the helper can be reused for a refreshed model.
	  */
	 public void updateView(final UserModel model) {
		setHeaderOrLogo(model.getHeadPic());
		setName(model.getUserName());
		setLikeNum(model.getLikeNum());
		setCommentNum(model.getCommentNum(),model.getId());
		setSexImg(model.getSex());
		setUserTypeImg(model);
		setUserIntroduce(model.getSelfDesc());
		setWorksCount(model.getWorksNum(),model);
		setFansCount(model.getFansNum(),model.getId());
		setWatchCount(model.getWatchNum(),model.getId());


		// Comparing ids decides ownership. On one's own profile the follow and message buttons are
		// hidden and the publish button depends on the logged-in user's verification; otherwise
		// the follow button is bound to this model. The button container is shown in both
		// branches.
		if(model.getId() == UserInfoModel.getInstance().getId()) {
			((View)watchBtn.getParent()).setVisibility(View.VISIBLE);
			watchBtn.setVisibility(View.GONE);
			sendBtn.setVisibility(View.GONE);
			setPublishWorks();
		}else{
		    ((View)watchBtn.getParent()).setVisibility(View.VISIBLE);
			setWatchBtn(model);
		}
    }

	/**
	 * Publishing needs verifyStatus 1 and verifySrc 2, 4 or 5; for example, status 1 with source 3
	 * returns false, and status 0 with source 2 also returns false.
	 */
	public boolean canPublishWorks(UserModel model) {
		boolean auth = (model.getVerifyStatus() == 1);
		int type = model.getVerifySrc();
		
		boolean can = auth && ((type == 2) || (type == 5) || (type == 4));
		return can;
	}

	/**
	 * Uses the same verification rule as canPublishWorks but picks a badge per source: 2 artist, 5
	 * collector, 4 curator; any other source or an unverified status hides the badge.
	 */
	private void setUserTypeImg(UserModel model) {
		boolean auth = (model.getVerifyStatus() == 1);
		int type = model.getVerifySrc();
		
		boolean can = auth && (type == 2);
		if(can) {
			userTypeImg.setImageResource(R.drawable.icon_usertype_artist);		
			userTypeImg.setVisibility(View.VISIBLE);
		} else {
			can = auth && (type == 5);
			if(can) {
				userTypeImg.setImageResource(R.drawable.icon_usertype_collector);
				userTypeImg.setVisibility(View.VISIBLE);
			} else {
				can = auth && (type == 4);
				if(can) {
					userTypeImg.setImageResource(R.drawable.icon_usertype_curator);
					userTypeImg.setVisibility(View.VISIBLE);
				} else {
					userTypeImg.setVisibility(View.GONE);
				}
			}
		}
	}

	private void setPublishWorks() {
		// Checks the logged-in user's record rather than the displayed model, though updateView
		// calls this only when the two ids match.
		if(canPublishWorks(UserInfoModel.getInstance())) {
			publishWorkBtn.setVisibility(View.VISIBLE);
			publishWorkBtn.setOnClickListener(new OnClickListener() {
					
				@Override
					public void onClick(View v) {
						setOnEvent(R.string.um_me_to_publish_work);
						ArtActivitesManager.toPublishWorks(mContext);
					}
			});
		} else {
			publishWorkBtn.setVisibility(View.GONE);
		}
	}

    private void setWatchBtn(final UserModel model) {	
		// The label reflects the model's current follow state; the text colour is changed only
		// later, by WatchUserHandler on success.
		int resourceId = model.isWatch()?R.string.attention_press:R.string.attention;
		watchBtn.setText(resourceId);
		watchBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Guests are sent to login instead of calling the server; otherwise the current
				// isWatch picks unfollow with a -1 fan delta or follow with +1.
				if(UserInfoModel.getInstance().isLogin()){
					MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.um_action_attent_tal));
					if(model.isWatch()){
		    			WatchHandler.unWatchUser(mContext, model.getId(),new WatchUserHandler(model,-1));
		    		}else{
		    			WatchHandler.watchUser(mContext,  model.getId(),new WatchUserHandler(model,1));
		    		}
				}else{
					ArtActivitesManager.toLogin(mContext);
				}
			}
		});
		
		sendBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ArtActivitesManager.toChat(mContext,model.getId(),model.getUserName(),model.getHeadPic());
			}
		});
	}
    
    public int getCollentType() {
		return collentType;
	}

	public void setCollentType(int collentType) {
		this.collentType = collentType;
	}

	/**
	 * Shared callback for follow and unfollow; addNum is the fan-count change applied once the
	 * server call succeeds.
	 */
	private class WatchUserHandler extends AsyncHttpResponseHandler {
		private UserModel mUserModel;
		private int addNum;
     	
     	public WatchUserHandler(UserModel userModel,int addNum){
     		mUserModel = userModel;
     		this.addNum = addNum;
     	}

 		@Override
 		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
 			// On failure the model and views are left unchanged, so the button still shows the
 			// previous state.
 			ArtUtils.showMsg(mContext, "关注失败");
 		}

 		@Override
 		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
 			// Flips the state rather than setting it, relying on the request having been chosen
 			// from the old state; e.g. unfollowing a user with 10 fans yields isWatch false and 9
 			// fans shown.
 			mUserModel.setWatch(!mUserModel.isWatch());
 			mUserModel.setFansNum(mUserModel.getFansNum()+addNum);
 			setFansCount( mUserModel.getFansNum()+"");
 			int resourceId = mUserModel.isWatch()?R.string.attention_press:R.string.attention;
 			int color = mUserModel.isWatch()?R.color.tab_text_selected:R.color.black;
 			
 			if(mInfoBundle != null){
 				// Records the new state under "UserId_" plus the id, e.g. "UserId_42" → true, only
 				// when the launching intent provided the bundle.
 				mInfoBundle.putBoolean("UserId_" + mUserModel.getId(),mUserModel.isWatch());
 			}

			watchBtn.setText(resourceId);

 			watchBtn.setTextColor(mContext.getResources().getColor(color));
 			
 		}
 	}
	
	
	
	
}
