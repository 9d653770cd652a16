/*
 * Binds one hot exhibit work, with its optional featured comment, into a list item layout whose
 * views are looked up once in init and reused on every updateView call. updateView stores the item
 * in a field, and most click listeners read that field when clicked, so they act on whichever item
 * is bound at that moment. The work image view is sized from the work's stored dimensions before a
 * resized image is requested. The like control flips the praise flag and its look at once, and
 * changes the shown count only when the praise request succeeds.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.HotExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.handler.PraiseHandler;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.frame.util.ArtUtils;

import java.util.ArrayList;

import org.apache.http.Header;

public class HottestHelper extends BaseHelper{

	private View layout;
	private ImageView worksImg;
	private ImageView mUserHeader;
	private TextView likeCount;
	private TextView worksTitle;
	private TextView worksContent;
	private TextView commentContent;
	private TextView toMore;
	/**
	 * Item currently bound to the layout; the comment, image and layout click listeners read it at
	 * click time, not at bind time.
	 */
	private HotExhibitWorkVoModel model;
	
	/**
	 * ARGB text colours for the liked and unliked states of likeCount.
	 */
	private int goodTextColor = 0xFFFF9100;
	private int unGoodTextColor = 0xFF999999;
	private Animation animScale;
	
	public HottestHelper(Context _context, View layout){
		this.mContext = _context;
		init(layout);
	}
	
	/**
	 * Runs once per layout, so the animation and view lookups are shared by every item later bound
	 * to it.
	 */
	private void init(View layout){
		this.layout = layout;
		
		animScale = AnimationUtils.loadAnimation(mContext, R.anim.scale);
		worksImg = (ImageView) layout.findViewById(R.id.workImage);
		
		likeCount = (TextView) layout.findViewById(R.id.likeCount);
		
		worksTitle = (TextView) layout.findViewById(R.id.workstitle);
		worksContent = (TextView) layout.findViewById(R.id.workscontent);
		
		mUserHeader = (ImageView) layout.findViewById(R.id.userpic);
		commentContent = (TextView) layout.findViewById(R.id.comment_content);
		toMore = (TextView) layout.findViewById(R.id.to_more);
	}
	
	/**
	 * A null model only clears the stored model and leaves the previous item's content on screen;
	 * the comment block is filled only when a comment exists and is cleared otherwise.
	 */
	public void updateView(HotExhibitWorkVoModel _model){
		model = _model;
		if(_model !=  null){
			setWorksImg();
			setWorksTitle();
			setWorksContent();
			setLikeCount();
			if(_model.exhibitWorkCommentVo!=null){
				setUserHeader();
				setContent();
				setToMore();
			}else{
				// Cancels any pending avatar load so that a slower request for an earlier item
				// cannot fill the cleared header.
				ImageLoader.getInstance().cancelDisplayTask(mUserHeader);
				mUserHeader.setImageDrawable(null);
				mUserHeader.setOnClickListener(null);
				commentContent.setText("");
				toMore.setText("");
			}
			
		}
	}
	
	/**
	 * The label is built from totalConmment, not from the number of comments held in the model.
	 */
	public void setToMore(){
		toMore.setText("查看所有");
		toMore.append(model.totalConmment+"");
		toMore.append("条评论");
	}
	
	public void setContent(){
		commentContent.setText(model.exhibitWorkCommentVo.commentTxt);
		
		OnClickListener listener= new OnClickListener(){
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.um_action_hotwork));
				// Only the comment and "more" path stores comment_position in the application's
				// object store; the whole-layout click opens the work without it.
				ArtGoerApplication.getInstance().setObject("comment_position", 2);
				ArtActivitesManager.toWorks(mContext, model.exhibitWorkVo);
			}
		};
		
		// Truncate the comment to two lines once it has been laid out
		ViewTreeObserver observer = commentContent.getViewTreeObserver();
		// Line counts exist only after layout; the listener removes itself first so the setText
		// inside it does not trigger truncation again.
		observer.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				ViewTreeObserver obs = commentContent.getViewTreeObserver();
				obs.removeGlobalOnLayoutListener(this);
				if(commentContent.getLineCount()>2){
					// getLineEnd(1) is the end offset of the second line; two characters are
					// dropped to make room for the ellipsis, e.g. an end offset of 40 keeps
					// characters 0 to 37.
					int lineEndIndex = commentContent.getLayout().getLineEnd(1);
					String text = commentContent.getText().subSequence(0, lineEndIndex-2)+"……";
					commentContent.setText(text);
				}
			}
		});
		commentContent.setOnClickListener(listener);
		toMore.setOnClickListener(listener);
	}
	
	public void setWorksImg(){
		String imgpaht = getPicPath(model.exhibitWorkVo);
		// The tag holds the URL last requested for this view, so a bitmap from an older request on
		// a recycled view is ignored.
		worksImg.setTag(imgpaht);
		// loadImage rather than displayImage, so the bitmap is placed by hand after the tag check.
		ImageLoader.getInstance().loadImage(imgpaht, ArtGoerApplication.getDisplayImageOptionsHigh(), new SimpleImageLoadingListener(){
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				worksImg.setImageResource(R.drawable.imageback);
			}
			@Override
			public void onLoadingComplete(String imageUrl, View view,
					Bitmap loadedImage) {
				super.onLoadingComplete(imageUrl, view, loadedImage);
				if (imageUrl.equals(worksImg.getTag())){
					worksImg.setImageBitmap(loadedImage);
				}
			}
		});
		layout.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.um_action_hotwork));
				ArtActivitesManager.toWorks(mContext, model.exhibitWorkVo);
			}
		});
	}
	
	private void setUserHeader(){
		// The avatar load and the profile-page listener are only set when a picture URL exists.
		if(model.exhibitWorkCommentVo.userPic!=null){
			ImageLoader.getInstance().displayImage(model.exhibitWorkCommentVo.userPic, mUserHeader, ArtGoerApplication.getDisplayImageOptions(), null);
			mUserHeader.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ArtActivitesManager.toPersonalHomePage(mContext, model.exhibitWorkCommentVo.userId);
				}
			});
		}
	}
	
	public void setWorksTitle(){
		worksTitle.setText(model.exhibitWorkVo.workName);
	}
	
	public void setWorksContent(){
		worksContent.setText(model.exhibitWorkVo.author);
	}
	
	public void setLikeCount(){
		likeCount.setText(model.exhibitWorkVo.goodTimes+"");
		setPraiseImg(model.exhibitWorkVo.praise);//点击喜欢
		setGoodTimesListener(model.exhibitWorkVo);
	}
	
	/**
	 * Requires mContext to be an Activity and worksWidth and worksHeight to be numeric strings.
	 * Height is scaled to screen width, then capped at 355dp with width unchanged. Example with a
	 * 1080px screen and a 355dp cap of 1065px: a 2000x3000 work gives 1620, capped to 1065, and
	 * since 1080 < 2000 the request is a 1080x1065 thumbnail. An 800x600 work gives height 810 but
	 * requests its own 800x600.
	 */
	private String getPicPath(ExhibitWorkVoModel model){
		double maxWidth = DisplayUtil.getScreenWidth((Activity)mContext);
		double maxHeigth = DisplayUtil.dp2px(mContext, 355);
		int wH = Integer.parseInt(model.worksHeight);
		int wW = Integer.parseInt(model.worksWidth);
		double height = wH*maxWidth/wW;
		double width = maxWidth;
		if(maxHeigth < height){
			height =(int)maxHeigth;
		}
		ViewGroup.LayoutParams mLayoutParams = worksImg.getLayoutParams();
		mLayoutParams.height = (int)height;
		worksImg.setLayoutParams(mLayoutParams);
		StringBuffer buffer = new StringBuffer(model.worksPic);
		if((int)width<wW){
			buffer.append("?imageMogr2/format/webp/thumbnail/").append((int)width)
				.append("x").append((int)height);
		}else{
			buffer.append("?imageMogr2/format/webp/thumbnail/").append(wW)
				.append("x").append(wH);
		}
		return buffer.toString();
	}
	
	/**
	 * Captures the work object itself, so its praise flag and praiseUsers list are changed in the
	 * model. On a like, the current user is put first in praiseUsers, and the list is created if
	 * absent.
	 */
	private void setGoodTimesListener(final ExhibitWorkVoModel model){
		likeCount.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if(model.praise){//取消赞，数字减1
					model.praise = false;
					setPraiseImg(false);
					PraiseHandler.cancelPraiseWorks(mContext, model.exhibitId, model.id, new PraiseListener(v, -1));
				}else{//赞，数字加1
					model.praise = true;
					setPraiseImg(true);
					PraiseHandler.praiseWorks(mContext, model.exhibitId, model.id, new PraiseListener(v, 1));
					if(model.praiseUsers==null){
						model.praiseUsers = new ArrayList<UserModel>();
					}
					model.praiseUsers.add(0,UserInfoModel.getInstance());
				}
				likeCount.startAnimation(animScale);
			}
		});
	}
	
	private void setPraiseImg(boolean praise){
		if(praise){
			likeCount.setTextColor(goodTextColor);
			ArtUtils.setCompoundDrawableLeft(mContext, likeCount, R.drawable.btn_heart_press);
		}else{
			likeCount.setTextColor(unGoodTextColor);
			ArtUtils.setCompoundDrawableLeft(mContext, likeCount, R.drawable.btn_heart);
		}
	}
	
	/**
	 * On success, applies mNumber (+1 or -1) to the number shown in likeCount; the View argument
	 * is not stored.
	 */
	private class PraiseListener extends AsyncHttpResponseHandler{
		private int mNumber;
		
		public PraiseListener(View v, int number){
			mNumber = number;
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			
			// Empty text counts as zero, e.g. "" with +1 gives "1", "5" with -1 gives "4", and "1"
			// with -1 gives an empty label.
			if(likeCount.getText().toString().length()==0){
				likeCount.setText(mNumber>0?mNumber+"":null);
			}else{
				int num = Integer.valueOf(likeCount.getText().toString())+mNumber;
				likeCount.setText(num==0?"":num+"");
			}
			likeCount.setClickable(true);
		}
		
		@Override
		public void onFailure(int code, Header[] headers, byte[] responseBody, Throwable throwable) {
			ArtUtils.showMsg(mContext, "点赞失败,请稍后再试！");
			likeCount.setClickable(true);
		}
	}
}
