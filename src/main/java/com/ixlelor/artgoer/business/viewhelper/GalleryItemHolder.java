/*
 * Binds one gallery row in a list: label, cover, name, exhibit/work/city counts, a follow button
 * and a horizontal strip of exhibit thumbnails. bind is the entry point. It stores the gallery's
 * exhibits in a field, picks the row background, sets the follow icon and listener, and then
 * rebuilds the thumbnail strip from that field. Small listener classes handle taps and call back
 * into openGalleryDetail and requestAttention. The follow reply goes to AttentionResponseHandler2,
 * which changes attentionButton directly. The holder is reused across rows, so bind resets views
 * instead of adding to them.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.ViewPagerHorizontalScrollView;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.ExhibitVoModel;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.request.SocialRequests;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.List;

public class GalleryItemHolder extends BaseViewHelper {
	private View itemView;
	private TextView labelText;
	private ImageView headerImage;
	private TextView titleText;
	private TextView exhibitNumText;
	private TextView workNumText;
	private TextView cityNameText;
	/**
	 * Package-visible so AttentionResponseHandler2 can swap its icon after a successful follow.
	 */
	ImageView attentionButton;
	private RelativeLayout itemLayout;
	private ViewPagerHorizontalScrollView exhibitScrollView;
	private LinearLayout horizontalLine;
	/**
	 * Exhibits of the gallery last bound. refreshExhibits reads this field, so bind must set it
	 * first.
	 */
	private List<ExhibitVoModel> exhibits;


	public GalleryItemHolder(Context context, View itemView) {
		this.context = context;
		this.itemView = itemView;
		bindViews();
	}

	/**
	 * Appends an image-processing query to the URL. For example, width 300 and height 300 give url
	 * + "?imageMogr2/format/webp/thumbnail/300x300".
	 */
	private String buildThumbUrl(String url, int width, int height) {
		return url + "?imageMogr2/format/webp/thumbnail/" + width + "x" + height;
	}

	private void bindViews() {
		labelText = (TextView) itemView.findViewById(R.id.label);
		headerImage = (ImageView) itemView.findViewById(R.id.headerimg);
		titleText = (TextView) itemView.findViewById(R.id.title);
		exhibitNumText = (TextView) itemView.findViewById(R.id.tv_one);
		workNumText = (TextView) itemView.findViewById(R.id.tv_two);
		cityNameText = (TextView) itemView.findViewById(R.id.tv_three);
		itemLayout = (RelativeLayout) itemView.findViewById(R.id.myitem);
		attentionButton = (ImageView) itemView.findViewById(R.id.btn_attention);
		horizontalLine = (LinearLayout)itemView.findViewById(R.id.horizontal_line);
		exhibitScrollView = (ViewPagerHorizontalScrollView)itemView.findViewById(R.id.horizontalScrollView);
	}

	void openGalleryDetail(int galleryId) {
		AnalyticsUtil.onEventByResId(context, R.string.um3_4_0_baidu_click_31);
		ActivityNavigator.openOrganizationHomeOld(context, galleryId);
	}

	/**
	 * Picks the icon from the flag as it is now. The listener reads model.attention at tap time,
	 * so a later change to the flag alters what a tap does without a rebind.
	 */
	private void updateAttention(final GalleryModel model) {
		int resid = model.attention ? R.drawable.arrow_right : R.drawable.collection;
		attentionButton.setImageResource(resid);
		attentionButton.setOnClickListener(new AttentionClickListener(this ,model));
	}

	private void refreshExhibits(){
		// Views from the previous bind are removed first because the holder is recycled; otherwise
		// thumbnails would pile up across rows.
		horizontalLine.removeAllViews();
		if(exhibits == null || exhibits.size() == 0){
			exhibitScrollView.setVisibility(View.GONE);
		}else{
			exhibitScrollView.setVisibility(View.VISIBLE);
			// Resets the scroll so a recycled row does not keep the previous gallery's offset.
			exhibitScrollView.scrollTo(0, 0);
			int i = 0;
			int size = exhibits.size();
			for(;i<size;i++){
				ImageView imageView = new ImageView(context);
				// Each thumbnail is a 100dp square; the 300x300 image is cropped to fill it.
				int defaultWidth = DisplayUtil.dp2px(context, 100.0F);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(defaultWidth, defaultWidth);
				// The first thumbnail gets no margin, middle ones get 10dp on the left, and the
				// last gets 10dp on both sides. With three exhibits: 0 gets none, 1 gets 10dp
				// left, 2 gets 10dp left and right. With one exhibit, i is both 0 and size-1, so
				// it takes the last-item margins.
				if(i ==0 || i == size -1){
					if(i == size -1){
						lp.setMargins(DisplayUtil.dp2px(context, 10.0F), 0, DisplayUtil.dp2px(context, 10.0F), 0);
					}
				}else{
					lp.setMargins(DisplayUtil.dp2px(context, 10.0F), 0, 0, 0);
				}
				imageView.setLayoutParams(lp);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ImageLoader.getInstance().displayImage(
						buildThumbUrl(exhibits.get(i).exhibitPic,300,300),
						imageView, ArtGoerApplication.getRgbDisplayOptions(), null);
				int exhibitId = exhibits.get(i).id;
				imageView.setOnClickListener(new ExhibitThumbClickListener(this ,exhibitId));
				horizontalLine.addView(imageView);
			}
			horizontalLine.setFocusable(false);
			exhibitScrollView.setFocusable(false);

		}
	}

	/**
	 * Unlike the CollectionHelper path in AttentionClickListener, this sends the follow request
	 * with no login check. AttentionResponseHandler2 updates the icon and the flag on success.
	 */
	void requestAttention(final GalleryModel model) {
		SocialRequests.loadCollection(context, model.id,
				new AttentionResponseHandler2(this ,model));
	}

	private void bindName(GalleryModel gallery) {
		titleText.setText(gallery.galleryName);
		((View) titleText.getParent())
				.setOnClickListener(new GalleryNameClickListener(this ,gallery));
	}

	private void bindCover(GalleryModel gallery) {
		// With no cover URL the method returns early, so the image and click listener from an
		// earlier bind of this recycled view stay in place.
		if (gallery.galleryPic == null)
			return;
		ImageLoader.getInstance().displayImage(gallery.galleryPic, headerImage,
				ArtGoerApplication.getRgbDisplayOptions(), null);
		headerImage.setOnClickListener(new GalleryPicClickListener(this ,gallery));
	}

	public void bind(GalleryModel gallery, String label) {
		// A null label hides the whole label container; the text is still set, to null.
		if (label == null)
			((View) labelText.getParent()).setVisibility(View.GONE);
		else
			((View) labelText.getParent()).setVisibility(View.VISIBLE);

		labelText.setText(label);
		bindCover(gallery);
		bindName(gallery);
		exhibitNumText.setText("展览：" + gallery.exhibitNum);
		workNumText.setText("作品：" + gallery.workNum);
		cityNameText.setText("城市：" + gallery.cityName);
		exhibits = gallery.exhibits;
		if(exhibits != null && exhibits.size() > 0){
			// The int 0xffffff has an alpha of 0, so the background is transparent. Rows with
			// exhibits drop the bottom-border drawable used for rows without them.
			itemLayout.setBackgroundColor(0xffffff);
		}else{
			itemLayout.setBackgroundResource(R.drawable.bg_border_line_bottom);
		}
		updateAttention(gallery);
		refreshExhibits();
	}
}
