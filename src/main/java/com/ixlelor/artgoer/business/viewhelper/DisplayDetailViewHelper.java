/*
 * Binds an exhibit detail page: a header image sized to two-thirds of the screen width, the name,
 * time, address and artist, the gallery's logo and follow state, and tab labels with comment and
 * work counts. The constructor looks up the views and fixes the image height, and updateView then
 * fills them from an ExhibitVoModel. updateView also wires clicks for the large-image viewer, the
 * gallery home page and following. A follow goes through WatchHandler with WatchGalleryHandler,
 * which flips the gallery's attention flag on success, and updateCollent lets callers apply a
 * follow or unfollow result to the same flag and views. mContext must be an Activity, because
 * screen width is read through a cast.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.view.CircleImageView;
import com.ixlelor.artgoer.data.ExhibitVoModel;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.handler.WatchHandler;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.frame.util.ArtUtils;

import java.util.ArrayList;

import org.apache.http.Header;

public class DisplayDetailViewHelper extends BaseHelper {

	public ImageView img;

	public TextView displayName;
	public TextView exhibitTime;
	public TextView exhibitAddress;
	public TextView artist;

	public TextView galleryName;
	public Button btnCollection;

	public CircleImageView header;
	public ImageView arrowRight;

	/**
	 * 作品tab name
	 */
	public RadioButton rbLeft;
	/**
	 * 评论tab name
	 */
	public RadioButton rbMiddle;

	public DisplayDetailViewHelper(Context _context, View view) {
		this.mContext = _context;

		img = (ImageView) view.findViewById(R.id.img);
		// The cast assumes the image sits directly in a LinearLayout; e.g. a 1080-pixel-wide
		// screen gives a height of 720.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
		layoutParams.height = DisplayUtil.getScreenWidth((Activity) mContext) * 2 / 3;
		img.setLayoutParams(layoutParams);

		displayName = (TextView) view.findViewById(R.id.title);

		galleryName = (TextView) view.findViewById(R.id.galleryName);
		header = (CircleImageView) view.findViewById(R.id.header_logo);
		btnCollection = (Button) view.findViewById(R.id.btn_collection);
		arrowRight = (ImageView) view.findViewById(R.id.arrowRight);

		exhibitTime = (TextView) view.findViewById(R.id.exhibitTime);
		exhibitAddress = (TextView) view.findViewById(R.id.exhibitAddress);
		artist = (TextView) view.findViewById(R.id.artist);

		rbMiddle = (RadioButton) view.findViewById(R.id.tab_rb_b);
		rbLeft = (RadioButton) view.findViewById(R.id.tab_rb_a);
	}

	private void setExhibitTime(ExhibitVoModel m) {
		// Produces "<time label>:<range>", with ArtUtils formatting the range from the start and
		// end dates.
		StringBuffer sb = new StringBuffer(mContext.getResources().getString(R.string.time));
		sb.append(":");
		sb.append(ArtUtils.handleStartEndDate(m.exhibitStartDate, m.exhibitEndDate));
		exhibitTime.setText(sb);
	}

	private void setExhibitAddress(String address) {
		StringBuffer sb = new StringBuffer(mContext.getResources().getString(R.string.address));
		sb.append(":").append(address);
		exhibitAddress.setText(sb);
	}

	private void setCommentNum(int commentCount) {
		// The count is appended with no separator after the label; setWorksNum does the same for
		// the left tab.
		StringBuffer sb = new StringBuffer(mContext.getResources().getString(R.string.comment));
		sb.append(commentCount);
		rbMiddle.setText(sb);
	}

	private void setArtist(String str) {
		StringBuffer sb = new StringBuffer(mContext.getResources().getString(R.string.artist));
		sb.append(":").append(str);
		artist.setText(sb);
	}

	private void setWorksNum(int count) {
		StringBuffer sb = new StringBuffer(mContext.getResources().getString(R.string.works));
		sb.append(count);
		rbLeft.setText(sb);
	}

	public void updateView(final ExhibitVoModel model) {
		setImage(model.exhibitPic);
		displayName.setText(model.name);
		// model.gallery is dereferenced here and by the next three calls, so it must be non-null.
		galleryName.setText(model.gallery.galleryName);
		setCollection(model.gallery);
		setHeaderImage(model.gallery.galleryPic);
		setGallery(model.gallery);
		setExhibitTime(model);
		setExhibitAddress(model.exhibitAddress);
		setArtist(model.artist);
		setCommentNum(model.commentCount);
		// A null works list counts as zero works for both the tab label and the image viewer.
		final int num = model.works == null ? 0 : model.works.size();
		setWorksNum(num);

		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the viewer only when there is a picture, passing a one-item list, start
				// index 0 and the works count.
				if (model.exhibitPic != null) {
					ArrayList<String> urlPics = new ArrayList<String>();
					urlPics.add(model.exhibitPic);
					ArtActivitesManager.toBigImage(mContext, null, urlPics, 0, num);
				}

			}
		});
	}

	public void updateCollent(int typeAction, GalleryModel model) {
		// 1 marks the gallery followed and shows the arrow in place of the button; 2 unmarks it
		// and restores the button; any other value changes nothing.
		if (typeAction == 1) {
			model.attention = true;
			btnCollection.setVisibility(View.GONE);
			arrowRight.setVisibility(View.VISIBLE);
		} else if (typeAction == 2) {
			model.attention = false;

			btnCollection.setVisibility(View.VISIBLE);
			btnCollection.setBackgroundResource(R.drawable.collection);
			arrowRight.setVisibility(View.GONE);
		}
	}

	private String getImagePic(String pic) {
		StringBuilder sb = new StringBuilder(pic);
		// Appends the screen width and two-thirds of it as query parameters; for a 1080-pixel
		// screen the URL ends with "?imageView2/0/w/1080/h/720", which matches the image view's
		// height.
		sb.append("?imageView2/0/w/").append(DisplayUtil.getScreenWidth((Activity) mContext)).append("/h/")
				.append(DisplayUtil.getScreenWidth((Activity) mContext) * 2 / 3);
		return sb.toString();
	}

	private void setImage(String exhibitPic) {
		// A null picture leaves the image view as it was.
		if (exhibitPic != null) {
			ImageLoader.getInstance().displayImage(getImagePic(exhibitPic), img,
					ArtGoerApplication.getDisplayImageOptions(), new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {

						}
					});
		}
	}

	private void setHeaderImage(String galleryPic) {
		if (galleryPic != null) {
			ImageLoader.getInstance().displayImage(galleryPic, header, ArtGoerApplication.getDisplayImageOptions(),
					null);
		}
	}

	/**
	 * The click listener goes on the header's grandparent, so the logo must be nested two levels
	 * inside the tappable row; a tap opens the gallery home page by its id.
	 */
	private void setGallery(final GalleryModel model) {
		((View) header.getParent().getParent()).setOnClickListener(new OnClickOrganization(model.id));
	}

	private void setCollection(final GalleryModel model) {
		// An already-followed gallery only hides the button and shows the arrow; no click listener
		// is set in that branch.
		if (model.attention) {
			btnCollection.setVisibility(View.GONE);
			arrowRight.setVisibility(View.VISIBLE);
		} else {
			btnCollection.setBackgroundResource(R.drawable.collection);
			btnCollection.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View veiw) {
					// Logged-in users send the follow request; everyone else is sent to the login
					// screen.
					if (UserInfoModel.getInstance().isLogin()) {
						WatchHandler.watchGallery(mContext, model.id, new WatchGalleryHandler(model));
					} else {
						ArtActivitesManager.toLogin(mContext);
					}
				}
			});
		}
	}

	private class WatchGalleryHandler extends AsyncHttpResponseHandler {
		private GalleryModel mGalleryModel = null;

		public WatchGalleryHandler(GalleryModel model) {
			super();
			mGalleryModel = model;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
			// Shows a failure message with the HTTP status code and leaves the model and views as
			// they were.
			ArtUtils.showMsg(mContext, "关注失败，code:" + statusCode);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// The flag is toggled rather than set, and the views change only when the result is
			// followed.
			mGalleryModel.attention = !mGalleryModel.attention;
			if (mGalleryModel.attention) {// 已经关注
				btnCollection.setVisibility(View.GONE);
				arrowRight.setVisibility(View.VISIBLE);
			}
		}

	}

	private class OnClickOrganization implements View.OnClickListener {

		/**
		 * Captured at construction, so a click opens the gallery that was bound at that time.
		 */
		private int mGalleryId;

		public OnClickOrganization(int galleryId) {
			mGalleryId = galleryId;
		}

		@Override
		public void onClick(View v) {
			ArtActivitesManager.toOrganizationHomePage(mContext, mGalleryId);
		}

	}
}
