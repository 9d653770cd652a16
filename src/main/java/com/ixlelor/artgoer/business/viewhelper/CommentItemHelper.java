/*
 * Binds one comment model to a row's views and wires up its taps; updateView picks a gallery
 * layout or a user-comment layout from the model's runtime subclass. For user comments it fills in
 * the avatar, name, relative time, text and counts, builds inline reply rows through
 * CommentReplyItemHelper, and sends reply taps either to login or to the comment detail screen. A
 * praise tap changes the model's flag and count at once, applies the same change to models the
 * application holds under fixed keys, and sends the request. PraiseListener then adjusts the
 * displayed number only when the request succeeds. Navigation that needs a fragment works only
 * when the Fragment constructor was used.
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

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.CommentAdapter;
import com.ixlelor.artgoer.adapter.CommentReplyAdapter;
import com.ixlelor.art.album.utils.NoScrollGridView;
import com.ixlelor.artgoer.data.ExhibitCommentReplyVoModel;
import com.ixlelor.artgoer.data.ExhibitCommentVoModel;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.TrendVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.handler.PraiseHandler;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.managers.ArtFragmentsManager;
import com.ixlelor.artgoer.ui.fragment.WorksDetailFm;
import com.ixlelor.frame.util.ArtUtils;
import com.ixlelor.frame.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

/**
 * 用来处理展览、画廊列表评论的ViewHelper
 */
public class CommentItemHelper extends BaseHelper {

	/**
	 * Loaded from R.anim.scale once per helper and replayed on every praise tap.
	 */
	private Animation animFadein;//点赞数字动画效果
	
    /**
     * These view references are looked up once in initView and are null if the row layout lacks
     * that id; only mNoScrollListView is null-checked before use.
     */
    public TextView comment_name;
    public TextView comment_text;
    public TextView comment_date;
    public TextView replyTimes;
    public TextView goodTimes;
    public ImageView img;
    public TextView label;
    private LinearLayout layout;
    public NoScrollGridView mNoScrollListView;
    /**
     * Created and attached only when the reply grid exists in the layout.
     */
    private CommentReplyAdapter adapter;

	/**
	 * Optional; receives taps on a whole reply row, with the reply index and the parent comment
	 * model.
	 */
	private CommentAdapter.OnReplyItemClickListener mOnReplyItemClickListener;
	
	/**
	 * Opaque ARGB text colors for the praise count: the first when the current user has praised,
	 * the second otherwise.
	 */
	private int goodTextColor = 0xffff9100;
	private int unGoodTextColor = 0xff666666;

	/**
	 * 预览最大显示条数控制
	 */
	protected int mReplyItemMaxCount;
	
	/**
	 * Null when built with the Context constructor; reply taps then do not open the detail screen,
	 * and getExhibitId has no fragment to read from.
	 */
	private Fragment frag;
	
	
	/**
	 * @param _context
	 * @param view
	 * @param maxCount 预览最大显示条数
	 */
	public CommentItemHelper(Context _context, View view, int maxCount) {
		initView(_context, view, maxCount);
	}
	
	/**
	 * 在fragment中使用需要传当前的fragment
	 * @param frag
	 * @param view
	 * @param maxCount 预览最大显示条数
	 */
	public CommentItemHelper(Fragment frag, View view, int maxCount) {
		this.frag = frag;
		// The activity is taken from the fragment, so the fragment must already be attached when
		// the helper is built.
		initView(frag.getActivity(), view, maxCount);
	}

	private void initView(Context _context, View view, int maxCount) {
		mReplyItemMaxCount = maxCount;
		mContext = _context;
		animFadein = AnimationUtils.loadAnimation(
				mContext, R.anim.scale);
	
		img = (ImageView)view.findViewById(R.id.header_logo);
		comment_name = (TextView)view.findViewById(R.id.comment_name);
		comment_date = (TextView)view.findViewById(R.id.comment_date);
		comment_text = (TextView)view.findViewById(R.id.comment_text);
		goodTimes = (TextView) view.findViewById(R.id.goodTimes);
		replyTimes = (TextView) view.findViewById(R.id.replyTimes);		
		label = (TextView)view.findViewById(R.id.label);

		mNoScrollListView = (NoScrollGridView) view.findViewById(R.id.comment_reply_arr);

        // The reply grid is optional in the layout; without it no adapter is created.
        if (mNoScrollListView != null) {
            mNoScrollListView.setFocusable(true);
            adapter = new CommentReplyAdapter(mContext);
            mNoScrollListView.setAdapter(adapter);
        }
        
        // Container for the inline reply rows that updateReply rebuilds on each binding.
        layout = (LinearLayout) view.findViewById(R.id.comment_reply_layout);
	}

	/**
	 * 用户头像
	 * @param userPic 图片路径
	 */
	private void setImage(String userPic, final Integer userId){
		// A null picture URL leaves the image the view already shows, but the click listener is
		// still replaced so it opens this comment author's page.
		if(userPic!=null)
			ImageLoader.getInstance().displayImage(userPic, img,
					ArtGoerApplication.getDisplayImageOptions(),null);
		img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				ArtActivitesManager.toPersonalHomePage(mContext, userId);
			}
		});
	}
	
	/**
	 * 画廊头像
	 * @param pic 图片路径
	 */
	private void setGalleryImage(String pic){
		if(pic!=null)
			ImageLoader.getInstance().displayImage(pic, img,
					ArtGoerApplication.getDisplayImageOptions(),null);
	}

	/**
	 * 设置用户名
	 * @param userName 用户名
	 */
	private void setCommentName(String userName, final Integer userId){
		// Name taps open the author's personal page, the same as avatar taps in setImage.
		comment_name.setText(userName);
		comment_name.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				ArtActivitesManager.toPersonalHomePage(mContext, userId);
			}
		});
	}
	
	/**
	 * 设置画廊名称
	 * @param userName 画廊名称
	 */
	private void setGalleryName(String userName){
		comment_name.setText(userName);
	}

	/**
	 * 设置评论时间
	 * @param createAt 评论时间
	 */
	private void setCommentDate(String createAt){
		// Parses the timestamp with the 19-character format, then shows it as time elapsed
		// relative to now.
		Date d = TimeUtil.string2Date(createAt,TimeUtil.format.time_19);
		Calendar mCalendar = Calendar.getInstance();
    	mCalendar.setTime(d);
    	    		
		comment_date.setText(TimeUtil.getTimeAgo(mCalendar.getTimeInMillis()));
	}
	
	/**
	 * 设置评论内容
	 * @param commentTxt 评论内容
	 */
	private void setCommentTxt(String commentTxt){
		comment_text.setText(commentTxt);
	}

	/**
	 * 设置点赞次数
	 * @param num 次数
	 * @param praise 是否点赞
	 */
	private void setGoodTimes(int num, boolean praise){
		// A zero or negative count clears the text so only the icon shows; for example, 3 shows
		// "3" and 0 shows nothing.
		if(num>0){
			goodTimes.setText(num+"");
		}else{
			goodTimes.setText(null);
		}
		// Icon and color follow the praise flag regardless of the count.
		if(praise){
			ArtUtils.setCompoundDrawableLeft(mContext, goodTimes,R.drawable.btn_support_press);
			goodTimes.setTextColor(goodTextColor);
		}else{
			ArtUtils.setCompoundDrawableLeft(mContext, goodTimes,R.drawable.btn_support);	
			goodTimes.setTextColor(unGoodTextColor);
		}
	}
	
	/**
	 * Same rule as the praise count: positive counts are shown, anything else clears the text.
	 */
	private void setReplyTimes(int num){
		if(num>0){
			replyTimes.setText(num+"");
		}else{
			replyTimes.setText(null);
		}
	}

	public void updateView(final ExhibitWorkCommentModel model) {
		// Gallery comments are told apart only by this subclass of the model, not by any field.
		if(model instanceof WorksDetailFm.GalleryCommentModel){
			//画廊评论以子类类型区分
			setGalleryImage(model.userPic);
			setGalleryName(model.userName);
			setCommentTxt(model.commentTxt);
			View.OnClickListener listener = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ArtActivitesManager.toOrganizationHomePage(mContext, model.id);
				}
			};
			// Both avatar and name open the organization page keyed by the comment's id, replacing
			// any user-page listener left from an earlier binding of these views.
			img.setOnClickListener(listener);
			comment_name.setOnClickListener(listener);
			// Reply and praise controls are hidden for galleries; the else branch makes them
			// visible again because the same views can show either kind.
			replyTimes.setVisibility(View.GONE);
			layout.setVisibility(View.GONE);
			goodTimes.setVisibility(View.GONE);
			// Passing 0 removes the left icon from the praise view.
			ArtUtils.setCompoundDrawableLeft(mContext, goodTimes,0);
		}else{
			ArtUtils.setCompoundDrawableLeft(mContext, goodTimes,R.drawable.btn_reply);
			replyTimes.setVisibility(View.VISIBLE);
			goodTimes.setVisibility(View.VISIBLE);
			setImage(model.userPic, model.userId);
			setCommentName(model.userName, model.userId);
			setCommentDate(model.createAt);
			setCommentTxt(model.commentTxt);
			setGoodTimes(model.goodTimes, model.praise);
			// A null exhibitId falls back to the "exhibitId" extra of the hosting activity's
			// intent, which requires frag to be set.
			final int exhibitId = (model.exhibitId == null ? getExhibitId() : model.exhibitId);
			setGoodTimesListener(model, exhibitId);
			
			// 回复数目
			setReplyTimes(model.replyNum);
			// One listener is shared by the reply count, the comment text and the trailing "more
			// replies" row.
			View.OnClickListener onclick = new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					if(!UserInfoModel.getInstance().isLogin()){
						ArtActivitesManager.toLogin(mContext);
					}else{
						// Stores the model under the key that updatePreView reads, so a later
						// praise change made through that method also adjusts this model.
						ArtGoerApplication.getInstance().setObject("ExhibitWorkCommentModel",model);
						setReplyUserName(model.userName);
						// Without a fragment, the tap only stores the model and sets the reply
						// name.
						if(frag!=null){
							ArtFragmentsManager.toWorksCommentDetail(frag, exhibitId, model.id,
									model.userId, model.workId, 1);
						}
					}
				}
			};
			// 回复
			replyTimes.setOnClickListener(onclick);
			comment_text.setOnClickListener(onclick);
			updateReply(model,model.replyNum,onclick);
		}

	}
	
	private int getExhibitId() {
		// Reads the extra from the activity hosting frag, and yields 0 when the extra is missing.
		return frag.getActivity().getIntent().getIntExtra("exhibitId", 0);
	}

	private void setGoodTimesListener(final ExhibitWorkCommentModel model, final int exhibitId) {
		//点赞
		goodTimes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!UserInfoModel.getInstance().isLogin()){
					ArtActivitesManager.toLogin(mContext);
					return;
				}
				
				// The model changes before the request is sent so the icon reacts immediately; the
				// count text itself changes only in PraiseListener.onSuccess.
				if(model.praise){
					model.praise = false;
					ArtUtils.setCompoundDrawableLeft(mContext, goodTimes,R.drawable.btn_support);
					PraiseHandler.cancelPraiseWorksComment(mContext, exhibitId,
							model.workId, model.id, new PraiseListener(v, -1));
					// Example: a praised comment with goodTimes 4 becomes unpraised with goodTimes
					// 3, and the cancel request carries a delta of -1.
					model.goodTimes -= 1;
					updatePreView(false);
				}else{
					model.praise =true;
					ArtUtils.setCompoundDrawableLeft(mContext, goodTimes,R.drawable.btn_support_press);
					PraiseHandler.praiseWorksComment(mContext, exhibitId,
							model.workId, model.id, model.userId, new PraiseListener(v, 1));
					model.goodTimes += 1;
					updatePreView(true);
				}
				
				goodTimes.startAnimation(animFadein);
			}
		});
	}
	
	/**
	 * 更新上一页的赞
	 * @param praise
	 */
	private void updatePreView(boolean praise){
		//本页面
		ExhibitWorkCommentModel preModel = (ExhibitWorkCommentModel) ArtGoerApplication.getInstance()
				.getObject("ExhibitWorkCommentModel");
		// The same delta goes to every cached copy: +1 for a new praise, -1 for a cancel.
		int num = 1;
		if(!praise){
			num = -1;
		}
		// Each cached model is optional; a missing key skips that copy.
		if(preModel!=null){
			preModel.praise = praise;
			preModel.goodTimes += num;
		}
		
		//上一页
		ExhibitCommentVoModel pModel = (ExhibitCommentVoModel) ArtGoerApplication.getInstance()
				.getObject("ExhibitCommentVoModel");
		if(pModel!=null){
			pModel.praise = praise;
			pModel.goodTimes += num;
		}
		
		//上上页
		TrendVoModel mTrendVoModel = (TrendVoModel)ArtGoerApplication.getInstance()
				.getObject("TrendVoModel");
		// The trend model keeps its comment in a nested field, which may also be absent.
		if(mTrendVoModel!=null && mTrendVoModel.comment!=null){
			mTrendVoModel.comment.praise = praise;
			mTrendVoModel.comment.goodTimes += num;
		}
		
	}

	/**
	 * Accepts either comment model type; any other type yields no replies and hides the container.
	 */
	private void updateReply(Object obj, int replyTimes, View.OnClickListener onclick) {
		List<ExhibitCommentReplyVoModel> replies = null;
		if(obj instanceof ExhibitCommentVoModel){
			replies = ((ExhibitCommentVoModel)obj).replies;
		}else if(obj instanceof ExhibitWorkCommentModel){
			replies = ((ExhibitWorkCommentModel)obj).replies;
		}
		
		// Clearing first stops rows from an earlier binding from piling up when the helper is
		// reused.
		if(!ArtUtils.listIsEmpty(replies)){
			layout.removeAllViews();
			
			// One inflated TextView per returned reply, each with its own CommentReplyItemHelper
			// to build its clickable text.
			for(int i=0;i<replies.size();i++){
				TextView itemView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.display_reply, null, false);
				CommentReplyItemHelper helper = new CommentReplyItemHelper(mContext, itemView);
				updateItemView(helper, i, obj);
				layout.addView(itemView);
			}
			
		
			layout.setVisibility(View.VISIBLE);
			// When the server count exceeds the replies returned, a final row shows how many
			// remain and reuses the comment's reply tap; for example, replyNum 5 with 2 replies
			// shows a remainder of 3.
			if(replyTimes>replies.size()){
				TextView itemView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.display_reply, null, false);
				itemView.setText("查看其余"+(replyTimes-replies.size())+"条评论");
				itemView.setTextColor(0xff333333);
				itemView.setOnClickListener(onclick);
				layout.addView(itemView);
			}
		}else{
			layout.setVisibility(View.GONE);
		}
	}

	private void updateItemView(CommentReplyItemHelper helper, final int idx, final Object obj) {
		List<ExhibitCommentReplyVoModel> replies = null;
		if(obj instanceof ExhibitCommentVoModel){
			replies = ((ExhibitCommentVoModel)obj).replies;
		}else if(obj instanceof ExhibitWorkCommentModel){
			replies = ((ExhibitWorkCommentModel)obj).replies;
		}
		// idx comes from updateReply's loop, so it is within the list that loop walked.
		ExhibitCommentReplyVoModel bean = replies.get(idx);
		// A fixed anonymous label is used when the reply has no writer name; the replied-to name
		// is passed as it is, and addClickablePart leaves it out when null or empty.
		helper.addClickablePart(bean.replyUserName==null?"无名氏"
		:bean.replyUserName, bean.userName, bean.replyText);
		
		// Tapping the writer's name opens replyUserId's page, and tapping the replied-to name
		// opens userId's page.
		final int otherUserId = bean.replyUserId;
		helper.setOnClickReplyListener(new CommentReplyItemHelper.OnClickReplyListener() {
			
			@Override
			public void onClick(View widget, String talk) {
				ArtActivitesManager.toPersonalHomePage(mContext, otherUserId);
			}
		});
		final int userId = bean.userId;
		helper.setOnClickEarListener(new CommentReplyItemHelper.OnClickEarListener() {
			
			@Override
			public void onClick(View widget, String ear) {
				ArtActivitesManager.toPersonalHomePage(mContext, userId);
			}
		});
		// A tap elsewhere on the row reports the reply index and parent model to the outer
		// listener, if one is set.
		helper.mTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(mOnReplyItemClickListener!=null){
					mOnReplyItemClickListener.onItemClick(view, idx, obj);
				}			
			}
		});
	}

	public void setOnReplyItemClickListener(CommentAdapter.OnReplyItemClickListener l) {
		mOnReplyItemClickListener = l;
	}
	
	/**
	 * Applies its delta to the displayed count only when the server accepts the request.
	 */
	private class PraiseListener extends AsyncHttpResponseHandler{

		/**
		 * +1 for a praise and -1 for a cancel; the view argument is not kept.
		 */
		private int mNumber;

		public PraiseListener(View v, int number) {
			mNumber=number;
		}
		
		@Override
		public void onFailure(int code, Header[] headers, byte[] responseBody,
				Throwable error) {
			// Shows the HTTP code; the model fields set by the click stay as they are.
			ArtUtils.showMsg(mContext, "点赞接口调用失败，code:"+code);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// Empty text stands for zero, so +1 shows "1" and -1 leaves the text blank.
			if(goodTimes.getText().toString().length()==0){
				goodTimes.setText((mNumber>0?(mNumber+""):null));
			}else{
				// Otherwise the displayed number plus the delta: "3" with -1 gives "2", and "1"
				// with -1 gives 0, which is shown as blank.
				int num = Integer.valueOf(goodTimes.getText().toString())+mNumber;
				goodTimes.setText((num==0?"":(num+"")));
			}
			// The color follows the direction of this request.
			goodTimes.setTextColor((mNumber>0?goodTextColor:unGoodTextColor));
			
		}
		
	}
}
