/*
 * Binds a hot-comment item, made of a comment and the work it belongs to, into a list layout
 * showing the commenter's name, the text, like and reply counts, a fixed-size work thumbnail and
 * the work's details. updateView stores the item in a field, and each setter fills one part of the
 * layout from it. Liking a comment requires login; it toggles the stored praise flag and the
 * comment's count at once, and the shown number changes when the request succeeds. Taps on the
 * text, the whole layout or the reply count go through toWorkCommentDetail, which also requires
 * login.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.ExhibitWorkCommentsModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.HottestModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.handler.PraiseHandler;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.frame.util.ArtUtils;

import org.apache.http.Header;

public class HottestHelper_old extends BaseHelper{

	private View layout;
	private ImageView worksImg;
	private TextView name;
	private TextView content;
	private TextView goodTimes;
	private TextView replyTimes;
	private TextView likeCount;
	private TextView worksTitle;
	private TextView worksContent;
	/**
	 * Item currently bound; the name, detail and work-image listeners read it at click time.
	 */
	private HottestModel model;
	
	private int goodTextColor = 0xFFFF9100;
	private int unGoodTextColor = 0xFF666666;
	private Animation animFadein;
	
	public HottestHelper_old(Context _context, View layout){
		this.mContext = _context;
		init(layout);
	}
	
	private void init(View layout){
		this.layout = layout;
		
		// Loaded once per layout and played on each like tap.
		animFadein = AnimationUtils.loadAnimation(mContext, R.anim.scale);
		
		name = (TextView) layout.findViewById(R.id.name);
		content = (TextView) layout.findViewById(R.id.content);
		goodTimes = (TextView) layout.findViewById(R.id.goodTimes);
		replyTimes = (TextView) layout.findViewById(R.id.replyTimes);
		worksImg = (ImageView) layout.findViewById(R.id.worksImg);
		
		likeCount = (TextView) layout.findViewById(R.id.likeCount);
		worksTitle = (TextView) layout.findViewById(R.id.workstitle);
		worksContent = (TextView) layout.findViewById(R.id.workscontent);
	}
	
	/**
	 * A null model only clears the field and leaves the previous item's content on screen.
	 */
	public void updateView(HottestModel _model){
		model = _model;
		if(_model !=  null){
			setName();
			setContent();
			setGoodTimes();
			setReplyTimes();
			setWorksImg();
			setWorksTitle();
			setWorksContent();
			setLikeCount();
		}
	}
	
	public void setName(){
		name.setText(model.comment.userName);
		
		name.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ArtActivitesManager.toPersonalHomePage(mContext, model.comment.userId);
			}
		});
	}
	
	public void setContent(){
		content.setText(model.comment.commentTxt);
		
		OnClickListener listener= new OnClickListener(){
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.um_action_hotreply));
				toWorkCommentDetail();
			}
		};
		
		content.setOnClickListener(listener);
		// The whole layout opens the comment detail, not the work.
		layout.setOnClickListener(listener);
	}
	
	public void setGoodTimes(){
		int gTimes = model.comment.goodTimes;
		setGoodTimes(gTimes, model.praise);
		setGoodTimesListener();
	}
	
	private void setGoodTimes(int num, boolean praise){
		// A count of zero or less shows no text.
		goodTimes.setText(num <=0 ? null : num + "");
		if(praise){
			ArtUtils.setCompoundDrawableLeft(mContext, goodTimes, R.drawable.btn_support_press);
			goodTimes.setTextColor(goodTextColor);
		}else{
			goodTimes.setTextColor(unGoodTextColor);
			ArtUtils.setCompoundDrawableLeft(mContext, goodTimes, R.drawable.btn_support);
		}
	}
	
	private void setGoodTimesListener(){
		// The comment and work are captured at bind time, but model.praise is still read from the
		// field when tapped.
		final ExhibitWorkCommentsModel commentModel = model.comment;
		final ExhibitWorkVoModel workmodel = model.work;
		goodTimes.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if(!UserInfoModel.getInstance().isLogin()){
					ArtActivitesManager.toLogin(mContext);
				}else{
					// The model's count changes right away, while the shown number and colour are
					// left to PraiseListener.onSuccess.
					if(model.praise){//取消赞，数字减1
						model.praise = false;
						ArtUtils.setCompoundDrawableLeft(mContext, goodTimes, R.drawable.btn_support);
						PraiseHandler.cancelPraiseWorksComment(mContext, workmodel.exhibitId, workmodel.id, commentModel.id, new PraiseListener(v, -1));
						commentModel.goodTimes = commentModel.goodTimes-1;
					}else{//赞，数字加1
						model.praise = true;
						ArtUtils.setCompoundDrawableLeft(mContext, goodTimes, R.drawable.btn_support_press);
						PraiseHandler.praiseWorksComment(mContext, workmodel.exhibitId, workmodel.id, commentModel.id, commentModel.userId, new PraiseListener(v, 1));
						commentModel.goodTimes = commentModel.goodTimes+1;
					}
					goodTimes.startAnimation(animFadein);
				}
			}
		});
	}
	
	public void setReplyTimes(){
		int rTimes = model.comment.replyTimes;
		// Only an exact zero hides the reply count.
		replyTimes.setText(rTimes ==0 ? null : rTimes + "");
		
		replyTimes.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				toWorkCommentDetail();
			}
		});
	}
	
	public void setWorksImg(){
		ImageLoader.getInstance().displayImage(getPicPath(), worksImg, ArtGoerApplication.getDisplayImageOptions(), null);
		// The click target is the image's parent view, so a tap anywhere in that container opens
		// the work.
		View view = (View)worksImg.getParent();
		view.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.um_action_hotwork));
				ArtActivitesManager.toWorks(mContext, model.work);
			}
		});
	}
	
	public void setWorksTitle(){
		worksTitle.setText(model.work.workName);
	}
	
	public void setWorksContent(){
		worksContent.setText(model.work.author);
	}
	
	public void setLikeCount(){
		likeCount.setText(model.work.goodTimes+"");
	}
	
	private String getPicPath(){
		// Requests a fixed 70x70 thumbnail through a query suffix on the picture URL.
		return model.work.worksPic+"?imageView2/1/w/70/h/70"; 
	}
	
	/**
	 * Passes the whole item to the next screen through the application's object store under
	 * "prefixModel", after recording the commenter's name with setReplyUserName.
	 */
	private void toWorkCommentDetail(){
		if(!UserInfoModel.getInstance().isLogin()){
			ArtActivitesManager.toLogin(mContext);
		}else{
			ExhibitWorkVoModel work = model.work;
			setReplyUserName(model.comment.userName);
			ArtGoerApplication.getInstance().setObject("prefixModel", model);
			ArtActivitesManager.toWorksCommentDetail(mContext, work.exhibitId, model.comment.id, model.comment.userId, work.id);
		}
	}
	
	private class PraiseListener extends AsyncHttpResponseHandler{
		private int mNumber;
		
		public PraiseListener(View v, int number){
			mNumber = number;
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			
			// Same arithmetic as the new helper: empty text counts as zero and a result of zero is
			// shown as empty. The colour follows the sign of the delta.
			if(goodTimes.getText().toString().length()==0){
				goodTimes.setText(mNumber>0?mNumber+"":null);
			}else{
				int num = Integer.valueOf(goodTimes.getText().toString())+mNumber;
				goodTimes.setText(num==0?"":num+"");
			}
			
			goodTimes.setTextColor(mNumber>0?goodTextColor:unGoodTextColor);
		}
		
		@Override
		public void onFailure(int code, Header[] headers, byte[] responseBody, Throwable throwable) {
			// Only shows a message with the status code; the praise flag and count already changed
			// in the model stay as they are.
			ArtUtils.showMsg(mContext, "点赞接口调用失败，code:"+code);
		}
	}
}
