/*
 * Fills a gallery or organization profile header from a GalleryModel and lets the user follow or
 * unfollow it. The constructor reads the launching Activity's intent bundle and binds the header
 * views, and updateView then writes the model's fields into them and attaches click handlers for
 * the logo, fans list, description, phone and works list. A follow click sends a watch or unwatch
 * request through WatchHandler. On success the inner response handler flips the model's attention
 * flag, adjusts its follower count, redraws the label and button, and records the outcome in
 * collentType.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.handler.WatchHandler;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.ui.activity.GalleryDescActivity;
import com.ixlelor.frame.util.ArtUtils;
import com.ixlelor.frame.util.PhoneDialer;

import org.apache.http.Header;

public class OrganizationHelper extends BaseHelper {

	private ImageView header_logo;
	private TextView name;
	private ImageView sexImg;
	private TextView watchCount;
	public Button watchBtn;
	public Button sendBtn;

	public TextView textOne;
	public TextView textTwo;
	public TextView textThree;
	public TextView displayCount;
	public TextView allWorks;

	/**
	 * Starts at 0 and is set only by a successful follow request: 1 after following, 2 after
	 * unfollowing; callers read it through getCollentType.
	 */
	private int collentType = 0;

	/**
	 * Filled from the Activity intent's extra stored under bundleKey; it stays null when the
	 * intent carries no such extra.
	 */
	public Bundle mInfoBundle;
	public String bundleKey = "GalleryInfoBundle";

	/**
	 * The context is cast to Activity in initView, so it must be an Activity or construction
	 * throws ClassCastException.
	 */
	public OrganizationHelper(Context _context, View view) {
		mContext = _context;
		initView(view);
	}

	private void initView(View view) {

		mInfoBundle = ((Activity) mContext).getIntent().getBundleExtra(
				bundleKey);
		// With a null view no fields are bound, and updateView, which dereferences them, cannot be
		// used.
		if (view != null) {
			header_logo = (ImageView) view.findViewById(R.id.header_logo);
			name = (TextView) view.findViewById(R.id.name);
			sexImg = (ImageView) view.findViewById(R.id.sexImg);
			watchCount = (TextView) view.findViewById(R.id.watch_count);
			watchBtn = (Button) view.findViewById(R.id.watchBtn);
			sendBtn = (Button) view.findViewById(R.id.sendBtn);
			// The send button is never shown by this helper; only the watch button's container is
			// made visible in updateView.
			sendBtn.setVisibility(View.GONE);

			textOne = (TextView) view.findViewById(R.id.text_one);
			textTwo = (TextView) view.findViewById(R.id.text_two);
			textThree = (TextView) view.findViewById(R.id.text_three);
			displayCount = (TextView) view.findViewById(R.id.displayCount);
			allWorks = (TextView) view.findViewById(R.id.allWorks);
		}
	}

	/**
	 * A fixed thumbnail query suffix is appended to the image URL before loading. A null pic sets
	 * neither the image nor the click listener, so the view keeps whatever it had.
	 */
	private void setHeaderOrLogo(final String pic) {
		if (pic != null) {
			ImageLoader.getInstance().displayImage(
					pic + "?imageView2/2/w/200/h/200/q/80",
					header_logo,
					ArtGoerApplication.getDisplayImageOptions(),
					null);
			header_logo.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ArtActivitesManager.toSingleBigImage(
							mContext, pic);
				}
			});
		}
	}

	private void setName(String name) {
		this.name.setText(name);
	}

	/**
	 * For example, 5 is shown as "(5)".
	 */
	private void setDisplayCount(int count) {
		displayCount.setText("(" + count + ")");
	}

	private void setWorkCount(int count) {
		allWorks.setText("全部作品(" + count + ")");
	}

	/**
	 * Only the leading count text is coloured dark grey; the trailing " 关注" keeps the view's
	 * default colour. For "12人" the span covers indices 0 to 3, the three characters "12人".
	 */
	private void setWatchCount(String count) {
		SpannableStringBuilder style = new SpannableStringBuilder(
				count + " 关注");
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
				0xFF333333);
		style.setSpan(foregroundColorSpan, 0, count.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置指定位置文字的颜色
		watchCount.setText(style);
	}

	/**
	 * Every click listener captures this model, so later clicks act on its id and workNum as they
	 * were at binding time. The watch count gets the "人" suffix before it is passed on, and each
	 * call replaces all listeners set by an earlier call.
	 */
	public void updateView(final GalleryModel model) {
		setHeaderOrLogo(model.galleryPic);
	    setName(model.galleryName);
	    sexImg.setVisibility(View.GONE);
	    setWatchCount(model.attentionTimes
				+ "人");
	    watchCount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArtActivitesManager.toGalleryFans(mContext, model.id);
            }
        });
		((View) watchBtn.getParent()).setVisibility(View.VISIBLE);
		textThree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               GalleryDescActivity.Params galleryDescParams = new GalleryDescActivity.Params();
               galleryDescParams.galleryInfoUrl = model.galleryDesc;
                ArtActivitesManager.toGalleryDesc(mContext, galleryDescParams);
            }
        });
		setWatchBtn(model);
		setTelNo(model.telNo);
		setAddress(model.address);
		setDisplayCount(model.exhibitNum);
		setWorkCount(model.workNum);
		
		allWorks.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArtActivitesManager.toOrganizationWorksPage(mContext, model.id, model.workNum);
            }
        });
	}

	/**
	 * The button label follows the model's current attention flag. The request direction is chosen
	 * from that flag at click time, with -1 for unwatch and +1 for watch, and it matches the
	 * toggle that the response handler applies on success.
	 */
	private void setWatchBtn(final GalleryModel model) {
		int btnStrRid = model.attention ? R.string.attention_press : R.string.attention;
		watchBtn.setText(btnStrRid);
		watchBtn.setOnClickListener(new OnClickListener() {

		    @Override
			public void onClick(View view) {

				// Users who are not logged in are sent to login, and no analytics event or request
				// is made.
				if (UserInfoModel.getInstance().isLogin()) {
					MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.um_action_attent_org));
					if (model.attention)
						WatchHandler.unWatchGallery(mContext, model.id,
								new WatchGalleryHandler(model, -1));
					else {
						WatchHandler.watchGallery(mContext, model.id,
								new WatchGalleryHandler(model, 1));
					}

				} else {
					ArtActivitesManager.toLogin(mContext);
				}

			}
		});
	}

	/**
	 * Unlike the address line, the phone line is shown whatever the value. Clicking it passes the
	 * same number to PhoneDialer.
	 */
	private void setTelNo(final String TelNo) {
		StringBuilder sb = new StringBuilder();

		textOne.setText(sb.append(mContext.getResources().getString(R.string.telephone))
				.append(":").append(TelNo));
		textOne.setVisibility(View.VISIBLE);
		ArtUtils.setCompoundDrawableLeft(mContext, textOne, 0);
		textOne.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PhoneDialer.dial(
						mContext, TelNo);
			}
		});
	}

	/**
	 * A null or empty address hides the line; otherwise it shows the localized label, a colon and
	 * the address.
	 */
	private void setAddress(String address) {
		if (address == null || address.length() == 0)
			textTwo.setVisibility(View.GONE);
		else {
			StringBuilder sb = new StringBuilder();
			sb.append(mContext.getResources().getString(R.string.address));
			sb.append(":").append(address);
			textTwo.setText(sb);
			textTwo.setVisibility(View.VISIBLE);
		}
	}

	public int getCollentType() {
		return collentType;
	}

	public void setCollentType(int collentType) {
		this.collentType = collentType;
	}

	/**
	 * Holds the model and the signed change to apply to its follower count, +1 for a follow and -1
	 * for an unfollow. A failure only shows a message with the HTTP status code and leaves the
	 * model and views unchanged.
	 */
	private class WatchGalleryHandler extends AsyncHttpResponseHandler {
		private GalleryModel mGalleryModel;
		private int addnum = 1;

		public WatchGalleryHandler(GalleryModel model, int addnum) {
			this.mGalleryModel = model;
			this.addnum = addnum;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable throwable) {
			ArtUtils.showMsg(mContext, "关注失败，code:"
					+ statusCode);
		}

		/**
		 * The response body is ignored, and the state is toggled locally. For example, with
		 * attention false and attentionTimes 10, a successful watch with addnum 1 gives attention
		 * true, a count of 11, collentType 1, the label "11人 关注", and the pressed button text.
		 */
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] response_json) {
			int btnStrRid;
			mGalleryModel.attention = !mGalleryModel.attention;
			collentType = mGalleryModel.attention ? 1 : 2;
			mGalleryModel.attentionTimes = mGalleryModel.attentionTimes
					+ addnum;
			setWatchCount(mGalleryModel.attentionTimes
					+ "人");
			btnStrRid = mGalleryModel.attention ? R.string.attention_press : R.string.attention;
			watchBtn.setText(btnStrRid);
		}
	}
}
