/*
 * Fills the exhibition detail screen and handles following the hosting gallery. The constructor
 * finds the views in the Activity and sets up the description WebView. updateView writes the name,
 * gallery, artist and header image, loads the description, and wires the gallery row and the
 * follow button. A follow click sends a watch request whose handler, on success, hides the button
 * and slides the arrow in. updateCollent lets a caller force the followed or unfollowed state
 * directly.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.ExhibitVoModel;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.handler.WatchHandler;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.frame.util.ArtUtils;

import org.apache.http.Header;

/**
 * 展览详情画面
 * 
 */
public class ExhibitionDetailViewHelper extends BaseHelper {
	public WebView web_introduce;
	public TextView displayName, galleryName, artist;
	public Button btnCollection;
	public ImageView header;
	public ImageView arrowRight;
	public RadioButton rbMiddle;

	/**
	 * The Activity's content view must already be set, since every view is looked up from it. The
	 * WebView gets zoom support and single-column layout, is made non-focusable, and has no
	 * scrollbars.
	 */
	public ExhibitionDetailViewHelper(Activity view) {
		this.mContext=view;
		web_introduce = (WebView) view.findViewById(R.id.web_introduce);
		displayName = (TextView) view.findViewById(R.id.title);
		galleryName = (TextView) view.findViewById(R.id.galleryName);
		header = (ImageView) view.findViewById(R.id.header_logo);
		artist = (TextView) view.findViewById(R.id.artist);
		btnCollection = (Button) view.findViewById(R.id.btn_collection);
		arrowRight = (ImageView) view.findViewById(R.id.arrowRight);
		web_introduce.getSettings().setSupportZoom(true);
		web_introduce.setFocusable(false);
		web_introduce.setFocusableInTouchMode(false);
		web_introduce.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 排版适应屏幕
		web_introduce.setVerticalScrollBarEnabled(false);
		web_introduce.setVerticalScrollbarOverlay(false);
		web_introduce.setHorizontalScrollBarEnabled(false);
		web_introduce.setHorizontalScrollbarOverlay(false);
	}

	/**
	 * Prefixes the localized artist label, so label L and artist A give "L: A".
	 */
	private void setArtist(String artist) {
		StringBuffer buf = new StringBuffer(mContext.getResources().getString(R.string.artist));
		buf.append(": ").append(artist);
		this.artist.setText(buf);
	}

	/**
	 * exhibitDetail.gallery is dereferenced several times, so it must be non-null. exhibitDesc
	 * goes to loadUrl and is therefore loaded as a URL, not as HTML text.
	 */
	public void updateView(ExhibitVoModel exhibitDetail) {
		displayName.setText(exhibitDetail.name);
		galleryName.setText(exhibitDetail.gallery.galleryName);
		setCollection(exhibitDetail.gallery);
		setHeaderImage(exhibitDetail.gallery.galleryPic);
		setGallery(exhibitDetail.gallery);
		setArtist(exhibitDetail.artist);
		web_introduce.loadUrl(exhibitDetail.exhibitDesc);
	}
	 AnimatorSet backAnimatorSet;
	/**
	 * Slides the view in over 200 ms, from one full width of itself to the right back to its
	 * place.
	 */
	private void animateBack(View galletView) {
		TranslateAnimation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		mShowAction.setDuration(200);
		galletView.startAnimation(mShowAction);
	}

	/**
	 * Logs the follow event first for any type. Type 1 marks the gallery followed and swaps the
	 * button for the arrow. Type 2 marks it unfollowed and shows a clickable follow button. Other
	 * types change nothing else.
	 */
	public void updateCollent(int type,GalleryModel gallery) {
		setOnEvent(R.string.um_action_attent_org);
		if (type == 1) {
			gallery.attention = true;
			btnCollection.setVisibility(View.GONE);
			arrowRight.setVisibility(View.VISIBLE);
			
		} else if (type == 2) {
			gallery.attention = false;
			btnCollection.setVisibility(View.VISIBLE);
			btnCollection.setBackgroundResource(R.drawable.collection);
			btnCollection.setClickable(true);
			arrowRight.setVisibility(View.GONE);
		}
	}

	private void setHeaderImage(String image) {
		// A null image leaves the previous header picture in place.
		if (image != null) {
			ImageLoader.getInstance().displayImage(image, header,
					ArtGoerApplication.getDisplayImageOptions(), null);
		}
	}

	/**
	 * The listener goes on the header's grandparent, so the whole area around the logo opens the
	 * organization page.
	 */
	private void setGallery(GalleryModel gallery) {
		((View)header.getParent().getParent()).setOnClickListener(new OnClickOrganization(gallery.id));
	}

	private void setCollection(final GalleryModel gallery) {
		// Already followed: the button is hidden, the arrow shown, and no listener is set.
		// Otherwise a click sends a watch request when logged in and opens login when not.
		if (gallery.attention) {
			btnCollection.setVisibility(View.GONE);
			arrowRight.setVisibility(View.VISIBLE);
		} else {
			btnCollection.setBackgroundResource(R.drawable.collection);
			btnCollection.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View veiw) {
					if (UserInfoModel.getInstance().isLogin()) {
						WatchHandler.watchGallery(mContext, gallery.id,
								new WatchGalleryHandler(gallery));
					}else {
						ArtActivitesManager.toLogin(mContext);
					}
				}
			});
		}
	}

	private class OnClickOrganization implements OnClickListener {

		private int mGalleryId;

		public OnClickOrganization(int galleryId) {
			mGalleryId = galleryId;
		}

		@Override
		public void onClick(View view) {
			setOnEvent(R.string.um_exhibit_detail_to_organization_home);
			ArtActivitesManager.toOrganizationHomePage(mContext,mGalleryId);
		}
	}

	/**
	 * Keeps the gallery model so a successful watch request can update its attention flag.
	 */
	private class WatchGalleryHandler extends AsyncHttpResponseHandler {

		private GalleryModel mGalleryModel;

		public WatchGalleryHandler(GalleryModel galleryModel) {
			mGalleryModel = galleryModel;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							  Throwable throwable) {
			// Failure shows the status code and leaves the flag and the button unchanged.
			ArtUtils.showMsg(mContext,"关注失败，code:" + statusCode);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// Toggles rather than sets. Since this handler is attached only while attention was
			// false, success usually makes it true; then the button hides and the arrow slides in.
			// If the toggle yields false, the views stay as they were.
			mGalleryModel.attention = !mGalleryModel.attention;
			if (mGalleryModel.attention) {
				btnCollection.setVisibility(View.GONE);
				arrowRight.setVisibility(View.VISIBLE);
				
						animateBack(arrowRight);
			}
		}

	}

}
