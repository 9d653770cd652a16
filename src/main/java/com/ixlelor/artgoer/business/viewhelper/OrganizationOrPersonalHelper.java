/*
 * Binds a profile header for either a gallery (GalleryModel) or a user (UserModel) into views
 * found in the view given to the constructor, and wires the follow button. The two updateView
 * overloads share the same views: the gallery path fills textOne with a telephone row and textTwo
 * with an address, while the user path puts the verify text and self description there. Follow
 * clicks call WatchHandler, and the inner handlers then flip the model's follow flag, add their
 * step to the shown count and relabel watchBtn. mInfoBundle, read once from the launching Intent,
 * receives the user follow results.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.handler.WatchHandler;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.frame.util.ArtUtils;
import com.ixlelor.frame.util.PhoneDialer;

import org.apache.http.Header;

public class OrganizationOrPersonalHelper extends BaseHelper
{

	private ImageView header_logo;

	private TextView name;

	private ImageView sexImg;

	private TextView fansCount;

	private TextView watchCount;

	public Button watchBtn;

	public Button sendBtn;

	public TextView textOne;

	public TextView textTwo;

	/**
	 * 0 until a gallery follow request succeeds; then 1 if the gallery is now followed and 2 if it
	 * was unfollowed. The user path never changes it.
	 */
	private int collentType = 0;

	/**
	 * The context must be an Activity, since it is cast to read the Intent. bundleKey is already
	 * set here because field initializers run before the constructor body. With a null view no
	 * views are looked up, so later update calls would meet null fields; sendBtn starts hidden.
	 */
	public OrganizationOrPersonalHelper(Context _context, View view)
	{
		mContext = _context;
		mInfoBundle = ((Activity) mContext).getIntent().getBundleExtra(bundleKey);
		if (view != null)
		{
			header_logo = (ImageView) view.findViewById(R.id.header_logo);
			name = (TextView) view.findViewById(R.id.name);
			sexImg = (ImageView) view.findViewById(R.id.sexImg);
			fansCount = (TextView) view.findViewById(R.id.fans_count);
			watchCount = (TextView) view.findViewById(R.id.watch_count);
			watchBtn = (Button) view.findViewById(R.id.watchBtn);
			sendBtn = (Button) view.findViewById(R.id.sendBtn);
			sendBtn.setVisibility(View.GONE);
			textOne = (TextView) view.findViewById(R.id.text_one);
			textTwo = (TextView) view.findViewById(R.id.text_two);
		}
	}

	/**
	 * A null picture leaves the current image in place; otherwise a fixed query string is appended
	 * to the URL before loading it with the shared display options.
	 */
	private void setHeaderOrLogo(String pic)
	{
		if (pic != null)
		{
			ImageLoader.getInstance().displayImage(pic + "?imageView2/2/w/200/h/200/q/80", header_logo, ArtGoerApplication.getDisplayImageOptions(), null);
		}
	}

	private void setName(String name)
	{
		this.name.setText(name);
	}

	/**
	 * 1 and 2 pick the two sex drawables; any other code keeps the previous image but still makes
	 * the view visible.
	 */
	private void setSexImg(int sexCode)
	{
		if (1 == sexCode)
		{
			sexImg.setImageResource(R.drawable.sex_man);
		}
		else if (2 == sexCode)
		{
			sexImg.setImageResource(R.drawable.sex_women);
		}
		sexImg.setVisibility(View.VISIBLE);
	}

	private void setFansCount(String count, final int userid)
	{
		setFansCount(count);
		fansCount.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				ArtActivitesManager.toFans(mContext, userid);
			}
		});
	}

	/**
	 * Only the number is colored: for count "12" the span covers the first two characters, leaving
	 * the appended fans suffix in the default color.
	 */
	private void setFansCount(String count)
	{
		fansCount.setVisibility(View.VISIBLE);
		SpannableStringBuilder style = new SpannableStringBuilder(count + " 粉丝");
		ForegroundColorSpan redSpan = new ForegroundColorSpan(0xFF333333);
		style.setSpan(redSpan, 0, count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		fansCount.setText(style);
	}

	/**
	 * Colored like the fans count; for the gallery text "30人" the span covers all three
	 * characters, so the unit is colored too.
	 */
	private void setWatchCount(String count)
	{
		SpannableStringBuilder style = new SpannableStringBuilder(count + " 关注");
		ForegroundColorSpan redSpan = new ForegroundColorSpan(0xFF333333);
		style.setSpan(redSpan, 0, count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		watchCount.setText(style);
	}

	private void setWatchCount(String count, final int userid)
	{
		setWatchCount(count);
		watchCount.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				//关注
				ArtActivitesManager.toAttenttion(mContext, userid);
			}
		});
	}

	/**
	 * Gallery variant: the watch count shows the gallery's attention total and opens the gallery
	 * fans list, the watch button's row is always shown, and the sex icon is hidden.
	 */
	public void updateView(final GalleryModel model)
	{
		setHeaderOrLogo(model.galleryPic);
		setName(model.galleryName);
		sexImg.setVisibility(View.GONE);

		setWatchCount(model.attentionTimes + "人");
		watchCount.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ArtActivitesManager.toGalleryFans(mContext, model.id);
			}
		});
		((View) watchBtn.getParent()).setVisibility(View.VISIBLE);
		setWatchBtn(model);
		setTelNo(model.telNo);
		setAddress(model.address);
	}

	/**
	 * The label reflects model.attention at bind time. A click while logged out opens login;
	 * otherwise it sends unwatch with step -1 or watch with step 1.
	 */
	private void setWatchBtn(final GalleryModel model)
	{
		int id = model.attention ? R.string.attention_press : R.string.attention;

		watchBtn.setText(id);
		watchBtn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (UserInfoModel.getInstance().isLogin())
				{

					if (model.attention)
					{
						WatchHandler.unWatchGallery(mContext, model.id, new WatchGalleryHandler(model, -1));
					}
					else
					{
						WatchHandler.watchGallery(mContext, model.id, new WatchGalleryHandler(model, 1));
					}
				}
				else
				{
					ArtActivitesManager.toLogin(mContext);
				}
			}
		});
	}

	/**
	 * Holds the same GalleryModel the click listener captured, so flipping attention here changes
	 * what the next click sends.
	 */
	private class WatchGalleryHandler extends AsyncHttpResponseHandler
	{
		private GalleryModel mGalleryModel;

		private int addnum;

		public WatchGalleryHandler(GalleryModel model, int num)
		{
			mGalleryModel = model;
			addnum = num;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
		{
			ArtUtils.showMsg(mContext, "关注失败，code:" + statusCode);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
		{
			// The model changes only after server success, e.g. an unfollowed gallery with 10
			// attentions becomes followed with 11 and collentType 1.
			mGalleryModel.attention = !mGalleryModel.attention;
			collentType = mGalleryModel.attention ? 1 : 2;
			mGalleryModel.attentionTimes += addnum;
			setWatchCount(mGalleryModel.attentionTimes + "人");
			int id = mGalleryModel.attention ? R.string.attention_press : R.string.attention;
			watchBtn.setText(id);
		}

	}

	private void setVerifyMan(String verifyMan)
	{
		if (verifyMan == null || verifyMan.length() == 0)
		{
			textOne.setVisibility(View.GONE);
		}
		else
		{
			textOne.setText(verifyMan);
			textOne.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Unlike setVerifyMan, it shows the row for any value; clicking it dials TelNo, and the left
	 * compound drawable is set with 0.
	 */
	private void setTelNo(final String TelNo)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(mContext.getResources().getString(R.string.telephone));
		sb.append(":").append(TelNo);
		textOne.setText(sb);
		textOne.setVisibility(View.VISIBLE);
		ArtUtils.setCompoundDrawableLeft(mContext, textOne, 0);
		textOne.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				PhoneDialer.dial(mContext, TelNo);
			}
		});
	}

	/**
	 * textTwo is shared with setAddress; a null or empty description hides it.
	 */
	private void setSelfDesc(String self)
	{
		if (self == null || self.length() == 0)
		{
			textTwo.setVisibility(View.GONE);
		}
		else
		{
			StringBuilder sb = new StringBuilder();
			sb.append(mContext.getResources().getString(R.string.regist_intro));
			sb.append(":").append(self);
			textTwo.setText(sb);
			textTwo.setVisibility(View.VISIBLE);
		}
	}

	private void setAddress(String address)
	{
		if (address == null || address.length() == 0)
		{
			textTwo.setVisibility(View.GONE);
		}
		else
		{
			StringBuilder sb = new StringBuilder();
			sb.append(mContext.getResources().getString(R.string.address));
			sb.append(":").append(address);
			textTwo.setText(sb);
			textTwo.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A profile whose id equals the signed-in user's id hides the watch button's row; other
	 * profiles get the follow and chat listeners.
	 */
	public void updateView(final UserModel model)
	{
		setHeaderOrLogo(model.getHeadPic());
		setName(model.getUserName());
		setSexImg(model.getSex());
		setFansCount(model.getFansNum() + "", model.getId());
		setWatchCount(model.getWatchNum() + "", model.getId());
		if (model.getId()==UserInfoModel.getInstance().getId()){
			((View) watchBtn.getParent()).setVisibility(View.GONE);
		}else{
			((View) watchBtn.getParent()).setVisibility(View.VISIBLE);
			setWatchBtn(model);
		}
		setVerifyMan(model.getVerifyMan());
		setSelfDesc(model.getSelfDesc());
	}

	/**
	 * Besides the follow toggle, installs a chat listener on sendBtn, which the constructor set to
	 * GONE.
	 */
	private void setWatchBtn(final UserModel model)
	{

		int id = model.isWatch() ? R.string.attention_press : R.string.attention;

		watchBtn.setText(id);
		watchBtn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (UserInfoModel.getInstance().isLogin())
				{
					if (model.isWatch())
					{
						WatchHandler.unWatchUser(mContext, model.getId(), new WatchUserHandler(model, -1));
					}
					else
					{
						WatchHandler.watchUser(mContext, model.getId(), new WatchUserHandler(model, 1));
					}
				}
				else
				{
					ArtActivitesManager.toLogin(mContext);
				}
			}
		});
		sendBtn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				ArtActivitesManager.toChat(mContext, model.getId(), model.getUserName(), model.getHeadPic());
			}
		});
	}

	/**
	 * On success it flips the user's watch flag, adds the step to the fans count and, when the
	 * Intent carried a bundle, records the new state under "UserId_" plus the user id. Unlike the
	 * gallery handler, it also recolors the label.
	 */
	private class WatchUserHandler extends AsyncHttpResponseHandler
	{

		private int addNum;

		private UserModel mUserModel;

		public WatchUserHandler(UserModel model, int num)
		{
			mUserModel = model;
			addNum = num;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
		{
			ArtUtils.showMsg(mContext, "关注失败，code：" + statusCode);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
		{
			mUserModel.setWatch(!mUserModel.isWatch());
			mUserModel.setFansNum(mUserModel.getFansNum() + addNum);
			setFansCount(mUserModel.getFansNum() + "");
			int id = mUserModel.isWatch() ? R.string.attention_press : R.string.attention;
			int color = mUserModel.isWatch() ? R.color.tab_text_selected : R.color.black;
			if (mInfoBundle != null)
			{
				mInfoBundle.putBoolean("UserId_" + mUserModel.getId(), mUserModel.isWatch());
			}
			watchBtn.setText(id);
			watchBtn.setTextColor(mContext.getResources().getColor(color));
		}
	}

	public int getCollentType()
	{
		return collentType;
	}

	public void setCollentType(int collentType)
	{
		this.collentType = collentType;
	}

	/**
	 * Bundle taken from the launching Intent under bundleKey; null when the Intent carries none,
	 * in which case follow results are not recorded.
	 */
	public Bundle mInfoBundle;

	public String bundleKey = "GalleryInfoBundle";
}
