/*
 * Binds one feed entry (a trend) to its child views and wires every click on it. The constructor
 * looks up all child views once. updateView then uses trendType 1..4 to decide whether the header
 * shows a gallery or a user, and whether the card shows an exhibit or a work. It also decides
 * whether the comment row and the praise and reply buttons appear. Clicks log an analytics event
 * and navigate through ArtActivitesManager or ArtFragmentsManager. Praise clicks flip the
 * comment's flag and count on the spot, mirror them onto a model kept in the application object
 * store, and send a request whose PraiseListener moves the shown count on success.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.support.v4.app.Fragment;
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
import com.ixlelor.artgoer.data.ExhibitCommentVoModel;
import com.ixlelor.artgoer.data.ExhibitVoModel;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.TrendVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.handler.PraiseHandler;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.managers.ArtFragmentsManager;
import com.ixlelor.frame.util.ArtUtils;
import com.ixlelor.frame.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;

import org.apache.http.Header;

/**
 * Holds direct references to one item's child views, so each update writes to them without new
 * lookups.
 */
public class DynamicItemHelper extends BaseHelper{
	
	private ImageView headerimg, isVipImg;

	private TextView title, time, content, btnSupport, btnReply;

	private ImageView worksImg;

	private TextView workstitle, workscontent, replyText;

	private Fragment frag;

	/**
	 * ARGB text colors with full alpha: the first marks a praised comment, the second an unpraised
	 * one. PraiseListener picks between them after a request succeeds.
	 */
	private int goodTextColor = 0xFFFF9100;
	private int unGoodTextColor = 0xFF666666;
	
	/**
	 * Loaded once per helper from R.anim.scale and replayed on btnSupport after every praise
	 * toggle by a logged-in user.
	 */
	public Animation animFadein;

	/**
	 * Built from a plain Context, frag stays null, so the reply listeners skip navigation, because
	 * they check frag before opening a detail fragment.
	 */
	public DynamicItemHelper(Context mContext, View itemView) {
		super();
		this.mContext = mContext;
		initView(itemView);
	}
	
	/**
	 * Uses the fragment's activity as mContext, so the fragment must be attached when the helper
	 * is built.
	 */
	public DynamicItemHelper(Fragment fragment, View itemView) {
		this.frag = fragment;
		this.mContext = fragment.getActivity();
		initView(itemView);
	}
	
	private void initView(View itemView) {
		animFadein = AnimationUtils.loadAnimation(mContext, R.anim.scale);
		
		headerimg = (ImageView) itemView.findViewById(R.id.headerimg);
		isVipImg = (ImageView) itemView.findViewById(R.id.isVipImg);
		time = (TextView) itemView.findViewById(R.id.time);

		title = (TextView) itemView.findViewById(R.id.title);
		content = (TextView) itemView.findViewById(R.id.content);

		worksImg = (ImageView) itemView.findViewById(R.id.worksImg);
		workstitle = (TextView) itemView.findViewById(R.id.workstitle);
		workscontent = (TextView) itemView.findViewById(R.id.workscontent);

		replyText = (TextView) itemView.findViewById(R.id.reply_text);
		btnSupport = (TextView) itemView.findViewById(R.id.btnSupport);
		btnReply = (TextView) itemView.findViewById(R.id.btnReply);
	}
	
	/**
	 * Gallery variant, chosen by overload resolution from the int-first argument order: a tap on
	 * the name opens the organization home page.
	 */
	private void setTitle(final int galleryId, String galleryName) {
		title.setText(galleryName);
		title.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ArtActivitesManager.toOrganizationHomePage(mContext,galleryId);
			}
		});
	}

	/**
	 * User variant, chosen by the String-first order: the click logs the dynamic-action event
	 * through the fragment's activity, then opens the user's home page.
	 */
	private void setTitle(String comment, final int userId) {
		title.setText(comment);
		title.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(frag.getActivity(), frag.getActivity().getResources().getString(R.string.um_action_dynamic));
				ArtActivitesManager.toPersonalHomePage(mContext,userId);
			}
		});
	}

	private void setContent(String comment) {
		content.setText(comment);
	}

	/**
	 * Same pairing as the title overloads: int-first targets a gallery, String-first a user. Each
	 * call replaces the earlier click listener on headerimg.
	 */
	private void setHeaderImg(final int galleryId, String headerImg) {
		ImageLoader.getInstance().displayImage(headerImg + "?imageView2/2/w/200/h/200/q/80", headerimg,
				ArtGoerApplication.getDisplayImageOptions(), null);
		headerimg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(frag.getActivity(), frag.getActivity().getResources().getString(R.string.um_action_dynamic));
				ArtActivitesManager.toOrganizationHomePage(mContext,galleryId);
			}
		});
	}

	private void setHeaderImg(String headerImg, final int userId) {
		ImageLoader.getInstance().displayImage(headerImg + "?imageView2/2/w/200/h/200/q/80", headerimg,
				ArtGoerApplication.getDisplayImageOptions(), null);
		headerimg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(frag.getActivity(), frag.getActivity().getResources().getString(R.string.um_action_dynamic));
				ArtActivitesManager.toPersonalHomePage(mContext,userId);
			}
		});
	}

	private void setTime(String createDate) {
		// Parses createDate with the TimeUtil format named time_19, then hands its epoch millis to
		// getTimeAgo, which produces the relative text shown.
		Date ParsePos = TimeUtil.string2Date(createDate, TimeUtil.format.time_19);
		Calendar mCalendar= Calendar.getInstance();
		mCalendar.setTime(ParsePos);
		time.setText(TimeUtil.getTimeAgo(mCalendar.getTimeInMillis()));
	}

	private void setWorksImg(String worksImg) {
		ImageLoader.getInstance().displayImage(worksImg + "?imageView2/2/w/200/h/200/q/80", this.worksImg,
				ArtGoerApplication.getDisplayImageOptions(), null);
	}

	private void setWorkstitle(String workstitle) {
		this.workstitle.setText(workstitle);
	}

	private void setWorkscontent(String workscontent) {
		this.workscontent.setText(workscontent);
	}
	
	/**
	 * Builds "city | date range | count unit", with the range taken from ArtUtils.handleDate. For
	 * example, city X with 12 works gives "X | <range> | 12" followed by the works_unit string. A
	 * null city leaves the earlier text untouched.
	 */
	private void setWorkscontent(String city, String startDate, String endDate, int works) {
		if (city != null) {
			StringBuffer stb = new StringBuffer(city);
			stb.append(" | ").append(ArtUtils.handleDate(startDate, endDate));
			stb.append(" | ").append(works).append(mContext.getResources().getString(R.string.works_unit));
			this.workscontent.setText(stb);
		}
	}

	private void setReplyText(String replyText) {
		this.replyText.setText(replyText);
		// Made visible here because trend types 1 and 3 set it to GONE.
		this.replyText.setVisibility(View.VISIBLE);
	}

	private void setBtnSupport(int goodTimes, boolean isPraise) {
		// Zero shows as empty text rather than "0", so 0 gives "" and 7 gives "7". PraiseListener
		// reads empty text as zero.
		btnSupport.setText(goodTimes == 0 ? "" : String.valueOf(goodTimes));
		btnSupport.setTextColor(isPraise ? goodTextColor : unGoodTextColor);
		btnSupport.setVisibility(View.VISIBLE);
		if (isPraise) {
			ArtUtils.setCompoundDrawableLeft(mContext,btnSupport, R.drawable.btn_support_press);
		} else {
			ArtUtils.setCompoundDrawableLeft(mContext,btnSupport, R.drawable.btn_support);
		}
	}

	private void setBtnReply(int replyTimes) {
		btnReply.setText(replyTimes == 0 ? "" : String.valueOf(replyTimes));
		btnReply.setVisibility(View.VISIBLE);
	}

	/**
	 * trendType chooses the layout. Type 1 is a gallery header with an exhibit card. Type 2 is a
	 * user with a work card and a comment. Type 3 is a user with a work card and no comment row.
	 * Type 4 is a user with an exhibit card and a comment.
	 */
	public void updateView(TrendVoModel trend) {

		// trendType is 1-based: type 1 reads element 0 of trendtype_name and type 4 reads element
		// 3. A value below 1 or past the array's end throws ArrayIndexOutOfBoundsException before
		// the switch runs.
		setContent(mContext.getResources().getStringArray(R.array.trendtype_name)[trend.trendType - 1]);
		setTime(trend.createAt);


		// Any other trendType matches no case, so only the content and time above are set.
		switch (trend.trendType) {
		case 1:
			updateOrganzitionInfo(trend.galleryVo);
			updateDisplayItem(trend.exhibitVo);

			replyText.setVisibility(View.GONE);
			btnReply.setVisibility(View.GONE);
			btnSupport.setVisibility(View.GONE);
			break;
		case 2:
			updateUserInfo(trend.userVo);
			updateWorksItem(trend.exhibitWorkVo);

			// With a null comment, the reply text and both buttons keep whatever visibility they
			// had before this call.
			if (trend.comment != null) {
				setReplyText(trend.comment.commentTxt);

				setBtnSupport(trend.comment.goodTimes, trend.comment.praise);
				setWorksGoodTimesListener(trend);

				setBtnReply(trend.comment.replyTimes);
				setWorksCommentRelpyListener(trend);
			}

			break;
		case 3:
			updateUserInfo(trend.userVo);
			updateWorksItem(trend.exhibitWorkVo);

			replyText.setVisibility(View.GONE);
			btnReply.setVisibility(View.GONE);
			btnSupport.setVisibility(View.GONE);
			break;
		case 4:
			updateUserInfo(trend.userVo);
			updateDisplayItem(trend.exhibitVo);

			if (trend.comment != null) {
				setReplyText(trend.comment.commentTxt);

				setBtnSupport(trend.comment.goodTimes, trend.comment.praise);
				setGoodTimesListener(trend);

				setBtnReply(trend.comment.replyTimes);
				setDisplayCommentReplyListener(trend);
			}
			break;
		}
	}

	/**
	 * Shared by btnReply and replyText. A click passes the comment author's name to
	 * setReplyUserName. Then, only when a fragment exists, it logs the event, stores the trend
	 * under "TrendVoModel" in the application object store, and opens the exhibit comment detail
	 * with exhibit id, comment id, author id and the fixed value 5.
	 */
	private void setDisplayCommentReplyListener(final TrendVoModel contentWrap) {
		OnClickListener mListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				setReplyUserName(contentWrap.comment.userName);
				if (frag!=null) {
					MobclickAgent.onEvent(frag.getActivity(), frag.getActivity().getResources().getString(R.string.um_action_dynamic));
					ArtGoerApplication.getInstance().setObject("TrendVoModel", contentWrap);
					ArtFragmentsManager.toDisplayCommentDetail(frag, contentWrap.comment.exhibitId, contentWrap.comment.id,contentWrap.comment.userId,
							5);
				}
			}

		};
		btnReply.setOnClickListener(mListener);
		replyText.setOnClickListener(mListener);
	}

	/**
	 * Works-comment counterpart of the listener above, which also passes exhibitWorkVo.id to the
	 * detail screen. The analytics event is logged before the frag check and again inside it.
	 */
	private void setWorksCommentRelpyListener(final TrendVoModel contentWrap) {
		OnClickListener mListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(frag.getActivity(), frag.getActivity().getResources().getString(R.string.um_action_dynamic));
				setReplyUserName(contentWrap.comment.userName);
				if (frag!=null) {
					MobclickAgent.onEvent(frag.getActivity(), frag.getActivity().getResources().getString(R.string.um_action_dynamic));
					ArtGoerApplication.getInstance().setObject("TrendVoModel", contentWrap);
					ArtFragmentsManager.toWorksCommentDetail(frag, contentWrap.comment.exhibitId, contentWrap.comment.id,
							contentWrap.comment.userId,contentWrap.exhibitWorkVo.id,
							5);
				}
				
				
			}

		};
		btnReply.setOnClickListener(mListener);
		replyText.setOnClickListener(mListener);
	}

	private void setGoodTimesListener(final TrendVoModel contentWrap) {
		// Read once when the listener is attached, not on each click. It may be null; when present
		// it gets the same praise flip and count change as the trend's comment.
		ExhibitCommentVoModel exhModel=(ExhibitCommentVoModel) ArtGoerApplication.getInstance().getObject("ExhibitCommentVoModel");
		final ExhibitCommentVoModel preModel = exhModel;
		btnSupport.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!UserInfoModel.getInstance().isLogin()) {
					ArtActivitesManager.toLogin(mContext);
				} else {
					// The model and icon change before the request, but the count text changes
					// only when PraiseListener sees success. For example, a praised comment with
					// goodTimes 5 becomes unpraised with 4, shows the plain icon, and sends a
					// cancel request carrying -1.
					if (contentWrap.comment.praise) {
						contentWrap.comment.praise=false;
						contentWrap.comment.goodTimes = contentWrap.comment.goodTimes - 1;
						ArtUtils.setCompoundDrawableLeft(mContext,btnSupport, R.drawable.btn_support);
						PraiseHandler.cancelPraiseDisplayComment(mContext,contentWrap.comment.exhibitId, contentWrap.comment.id,
								new PraiseListener(v, -1));
						if (preModel!=null) {
							preModel.praise=false;
							preModel.goodTimes = preModel.goodTimes - 1;
						}
					} else {
						contentWrap.comment.praise=true;
						contentWrap.comment.goodTimes = contentWrap.comment.goodTimes + 1;
						ArtUtils.setCompoundDrawableLeft(mContext,btnSupport, R.drawable.btn_support_press);
						PraiseHandler.praiseDisplayComment(mContext,contentWrap.comment.exhibitId, contentWrap.comment.id,
								new PraiseListener(v, 1),contentWrap.comment.userId);
						if (preModel!=null) {
							preModel.praise=true;
							preModel.goodTimes = preModel.goodTimes + 1;
						}
					}
					
					btnSupport.startAnimation(animFadein);
				}
			}
		});
	}

	/**
	 * Same toggle as setGoodTimesListener, but for a work comment. Requests carry exhibitWorkVo's
	 * exhibitId and id plus the comment id, and the mirrored model comes from the
	 * "ExhibitWorkCommentModel" key.
	 */
	private void setWorksGoodTimesListener(final TrendVoModel contentWrap) {
		ExhibitWorkCommentModel exhModel=(ExhibitWorkCommentModel) ArtGoerApplication.getInstance().getObject("ExhibitWorkCommentModel");
		final ExhibitWorkCommentModel preModel = exhModel;
		btnSupport.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!UserInfoModel.getInstance().isLogin()) {
					ArtActivitesManager.toLogin(mContext);
				} else {
					if (contentWrap.comment.praise) {
						contentWrap.comment.praise=false;
						contentWrap.comment.goodTimes = contentWrap.comment.goodTimes - 1;
						ArtUtils.setCompoundDrawableLeft(mContext,btnSupport, R.drawable.btn_support);
						PraiseHandler.cancelPraiseWorksComment(mContext,contentWrap.exhibitWorkVo.exhibitId,
								contentWrap.exhibitWorkVo.id, contentWrap.comment.id, new PraiseListener(v, -1));
						if (preModel!=null) {
							preModel.praise=false;
							preModel.goodTimes = preModel.goodTimes - 1;
						}
					} else {
						contentWrap.comment.praise=true;
						contentWrap.comment.goodTimes = contentWrap.comment.goodTimes + 1;
						ArtUtils.setCompoundDrawableLeft(mContext,btnSupport, R.drawable.btn_support_press);
						PraiseHandler.praiseWorksComment(mContext,contentWrap.exhibitWorkVo.exhibitId,
								contentWrap.exhibitWorkVo.id, contentWrap.comment.id,contentWrap.comment.userId, new PraiseListener(v, 1));
						if (preModel!=null) {
							preModel.praise=true;
							preModel.goodTimes = preModel.goodTimes + 1;
						}
					}

					btnSupport.startAnimation(animFadein);
				}
			}
		});
	}

	/**
	 * A null user leaves the header image, title and badge as they were. verifySrc 1 shows the
	 * small VIP badge; any other value hides it.
	 */
	private void updateUserInfo(UserModel userVo) {
		if (userVo != null) {
			setHeaderImg(userVo.getHeadPic(), userVo.getId());
			setTitle(userVo.getUserName(), userVo.getId());
			if(userVo.getVerifySrc()==1){
				isVipImg.setVisibility(View.VISIBLE);
				isVipImg.setImageResource(R.drawable.vip_small);
			}else{
				isVipImg.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Both the logo and the name lead to this gallery's organization home page.
	 */
	private void updateOrganzitionInfo(GalleryModel gallery) {
		setHeaderImg(gallery.id, gallery.galleryPic);
		setTitle(gallery.id, gallery.galleryName);
	}

	/**
	 * The description line shows only the work's author. The listener sits on worksImg's parent,
	 * so a tap anywhere in that container opens the work.
	 */
	private void updateWorksItem(final ExhibitWorkVoModel workVo) {
		setWorksImg(workVo.worksPic);
		setWorkstitle(workVo.workName);
		setWorkscontent(workVo.author);
		((View)worksImg.getParent()).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(frag.getActivity(), frag.getActivity().getResources().getString(R.string.um_action_dynamic));
				ArtActivitesManager.toWorks(mContext,workVo);
			}
		});
	}
	
	/**
	 * A tap on the container opens the exhibit detail, with exhibitNum passed as a string.
	 */
	private void updateDisplayItem(final ExhibitVoModel exhibitVo) {
		setWorksImg(exhibitVo.exhibitPic);
		setWorkstitle(exhibitVo.name);
		setWorkscontent(exhibitVo.exhibitCity, exhibitVo.exhibitStartDate, exhibitVo.exhibitEndDate, exhibitVo.exhibitNum);
		((View)worksImg.getParent()).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(frag.getActivity(), frag.getActivity().getResources().getString(R.string.um_action_dynamic));
				ArtActivitesManager.toDisplayDetail(mContext,exhibitVo.id,exhibitVo.exhibitNum+"");
			}
		});
	}

	/**
	 * Handles one praise or unpraise request. On success it adds its delta to the number currently
	 * shown in btnSupport rather than reading goodTimes.
	 */
	private class PraiseListener extends AsyncHttpResponseHandler {

        /**
         * 赞+1，取消赞-1
         */
        private int mNumber;

        public PraiseListener(View v,int number) {
        	mNumber=number;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// Empty text stands for zero, so the delta alone decides: +1 shows "1" and -1 sets
			// null text.
			if (btnSupport.getText().toString().length() == 0) {
				btnSupport.setText(mNumber > 0 ? String.valueOf(mNumber) : null);
			} else {
				// For example, "3" with -1 gives 2, shown as "2"; "1" with -1 gives 0, shown as
				// empty text to match setBtnSupport. valueOf needs the text to be a plain integer.
				int totalNumber = Integer.valueOf(btnSupport.getText().toString()) + mNumber;
				btnSupport.setText(totalNumber == 0 ? "" : String.valueOf(totalNumber));
			}
			// The color follows the delta's sign: +1 uses goodTextColor and -1 uses
			// unGoodTextColor.
			btnSupport.setTextColor(mNumber > 0 ? goodTextColor : unGoodTextColor);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        	// Shows a message with the HTTP status code through ArtUtils.showMsg. The flag,
        	// goodTimes and icon already changed by the click handler are not reverted here.
        	ArtUtils.showMsg(mContext,"点赞接口调用失败，code:"+statusCode);
        }
    }

}
