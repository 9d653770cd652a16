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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.frame.util.ToastUtil;

/**
 * Binds a GalleryModel to the gallery header views. The views are looked up from the parent passed
 * to the constructor.
 */
public class CollectionHelper extends BaseViewHelper {

	public TextView displayCountText;

	public TextView allWorksText;

	private ImageView headerLogo;

	private TextView nameText;

	private ImageView sexImage;

	private TextView watchCountText;

	public Button attentionButton;

	public Button sendButton;
	
	public TextView phoneText;
	
	public TextView addressText;
	
	public TextView descText;
	
	/**
	 * 0 means no change yet. AttentionResponseHandler sets it to 1 after a follow succeeds and to
	 * 2 after an unfollow succeeds.
	 */
	int attentionState = 0;

	public Bundle bundle;

	public String bundleKey = "GalleryInfoBundle";

	public CollectionHelper(Context context, View parent) {
		this.context = context;
		initViews(parent);
	}

	private void setDisplayCount(int count) {
		displayCountText.setText("(" + count + ")");
	}

	private void initViews(View parent) {
		// The context must be an Activity, because the bundle is read from its launching intent.
		bundle = ((Activity) context).getIntent().getBundleExtra(bundleKey);
		// With a null parent every view field stays null, and bind would then fail on its first
		// view access.
		if (parent != null) {
			headerLogo = (ImageView) parent.findViewById(R.id.header_logo);
			nameText = (TextView) parent.findViewById(R.id.name);
			sexImage = (ImageView) parent.findViewById(R.id.sexImg);
			watchCountText = (TextView) parent.findViewById(R.id.watch_count);
			attentionButton = (Button) parent.findViewById(R.id.watchBtn);
			sendButton = (Button) parent.findViewById(R.id.sendBtn);
			// The send button is always hidden for a gallery.
			sendButton.setVisibility(View.GONE);

			phoneText = (TextView) parent.findViewById(R.id.text_one);
			addressText = (TextView) parent.findViewById(R.id.text_two);
			descText = (TextView) parent.findViewById(R.id.text_three);

			displayCountText = (TextView) parent.findViewById(R.id.displayCount);
			allWorksText = (TextView) parent.findViewById(R.id.allWorks);
		}
	}

	private void loadHeaderLogo(String url) {
		// With a null url the image is not loaded and no enlarge-on-click listener is attached.
		if (url != null) {
			// The query suffix is appended to the url, so the url must not already contain a query
			// string.
			ImageLoader.getInstance().displayImage(url + "?imageView2/2/w/200/h/200/q/80", headerLogo, ArtGoerApplication.getRgbDisplayOptions(),
					null);
			headerLogo.setOnClickListener(new CollectionHeaderClickListener(this, url));
		}
	}

	private void setAttentionButton(GalleryModel model) {
		int res = model.attention ? R.string.attention_press : R.string.attention;
		attentionButton.setText(res);
		attentionButton.setOnClickListener(new CollectionAttentionClickListener(this, model));
	}

	private void setWorkCount(int count) {
		allWorksText.setText("全部作品(" + count + ")");
	}

	private void setName(String name) {
		nameText.setText(name);
	}

	/**
	 * This is package-visible so AttentionResponseHandler can redraw the count after a follow or
	 * unfollow.
	 */
	final void setWatchCount(String countStr) {
		// For example, "12人" becomes "12人 关注", and only the first countStr.length() characters,
		// "12人", are coloured.
		SpannableStringBuilder countBuilder = new SpannableStringBuilder(countStr + " " + "关注");
		// 设置字体颜色
		countBuilder.setSpan(new ForegroundColorSpan(0xFF333333), 0, countStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		watchCountText.setText(countBuilder);
	}

	private void setPhone(String phone) {
		StringBuilder builder = new StringBuilder();
		builder.append(context.getResources().getString(R.string.telephone));
		builder.append(":").append(phone);
		phoneText.setText(builder);
		phoneText.setVisibility(View.VISIBLE);
		// This is called after the text is set so the icon decorates the final phone text.
		ToastUtil.setTextIcon(context, phoneText, 0);
		phoneText.setOnClickListener(new DialClickListener(this, phone));
	}

	private void setAddress(String address) {
		// Both null and empty addresses hide the row, so stale text from an earlier bind never
		// stays visible.
		if (address != null && address.length() != 0) {
			StringBuilder builder = new StringBuilder();
			builder.append(context.getResources().getString(R.string.address));
			builder.append(":").append(address);
			addressText.setText(builder);
			addressText.setVisibility(View.VISIBLE);
		} else {
			addressText.setVisibility(View.GONE);
		}
	}
	
	public int getAttentionState(){
		return attentionState;
	}

	/**
	 * The views must be found first, so a non-null parent is required. The order matters:
	 * setAttentionButton attaches a listener that holds this same model, so later changes to the
	 * model show through.
	 */
	public void bind(GalleryModel model) {
		loadHeaderLogo(model.galleryPic);
		setName(model.galleryName);

		sexImage.setVisibility(View.GONE);

		setWatchCount(model.attentionTimes + "人");
		watchCountText.setOnClickListener(new GalleryFansClickListener(this, model));

		((View) attentionButton.getParent()).setVisibility(View.VISIBLE);
		descText.setOnClickListener(new GalleryDescClickListener(this, model));
		setAttentionButton(model);
		setPhone(model.telNo);
		setAddress(model.address);
		
		setDisplayCount(model.exhibitNum);
		setWorkCount(model.workNum);
		allWorksText.setOnClickListener(new AllWorksClickListener(this, model));
	}

}
