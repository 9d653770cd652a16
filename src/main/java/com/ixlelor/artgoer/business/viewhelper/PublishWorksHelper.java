/*
 * Holds the publish form for one PublishWorksActivity. The constructor resets the static
 * worksInfo, initViews finds the rows and attaches a listener to each, fillForm copies worksInfo
 * back into the rows, and collectParams turns it into request fields. The other screens write into
 * worksInfo directly, so fillForm is the step that shows their results. initViews must run before
 * toggleCheck or fillForm, because both use the views it finds.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.me.ArtistSpeckRecorderActivity;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.ui.activity.PublishWorksActivity;
import com.ixlelor.frame.util.ToastUtil;

/**
 * Publish-works form state shared by the publish screen and the screens it opens (size,
 * description, price); PublishWorksActivity drops it when it is destroyed.
 */
public class PublishWorksHelper {

	/**
	 * The form fields of the work being published.
	 */
	public static WorkPublishInfo worksInfo = new WorkPublishInfo();

	/**
	 * Used for the toast that collectParams shows.
	 */
	final Context context;

	private TextView sizeText;
	private TextView descText;
	private TextView priceText;
	private TextView voiceText;
	private ImageView accreditCheck;

	/**
	 * Whether the user agreed to the accredit terms; publishing needs it.
	 */
	boolean checked = false;

	public PublishWorksHelper(PublishWorksActivity activity) {
		this.context = activity;
		// Each publish starts with an empty form; the last screen set the shared info to null.
		worksInfo = new WorkPublishInfo();
	}

	public void initViews(PublishWorksActivity activity) {
		sizeText = (TextView) activity.findViewById(R.id.works_size);
		descText = (TextView) activity.findViewById(R.id.works_desc);
		priceText = (TextView) activity.findViewById(R.id.works_price);
		voiceText = (TextView) activity.findViewById(R.id.works_voice);
		accreditCheck = (ImageView) activity.findViewById(R.id.accredit_check);

		activity.findViewById(R.id.works_size_layout).setOnClickListener(new PublishWorksTagClickListener(this));
		activity.findViewById(R.id.works_desc_layout).setOnClickListener(new PublishWorksLabelClickListener(this));
		activity.findViewById(R.id.works_price_layout).setOnClickListener(new PublishWorksExhibitClickListener(this));
		activity.findViewById(R.id.works_voice_layout).setOnClickListener(new PublishWorksPreviewClickListener(this));
		accreditCheck.setOnClickListener(new PublishWorksConfirmClickListener(this));
		activity.findViewById(R.id.accredit_agree).setOnClickListener(new PublishWorksSubmitClickListener(this));
		activity.findViewById(R.id.accredit_link).setOnClickListener(new AccreditClickListener(this));
		// Draws the box for the current checked value, which is false for a new helper, so the
		// agreement starts unticked.
		showCheck();
	}

	/**
	 * Flips the agreement flag and redraws the box; this needs initViews first, because showCheck
	 * uses accreditCheck.
	 */
	final void toggleCheck() {
		checked = !checked;
		showCheck();
	}

	private void showCheck() {
		accreditCheck.setImageResource(checked ? R.drawable.checked : R.drawable.icon_uncheck);
	}

	/**
	 * Shows what the size, description and price screens stored in worksInfo.
	 */
	public void fillForm() {
		sizeText.setText(worksInfo.workSize);
		descText.setText(worksInfo.workDesc);
		String price;
		// typesell picks the label: 0, 2 and 4 show fixed texts and any other value shows
		// sellprice. For example, typesell 1 with sellprice "500" shows 500.
		switch (worksInfo.typesell) {
		case 0:
			price = "不出售";
			break;
		case 2:
			price = "议价";
			break;
		case 4:
			price = "以后出售";
			break;
		default:
			price = worksInfo.sellprice;
			break;
		}
		priceText.setText(price);
		// The voice row reads a static flag of ArtistSpeckRecorderActivity rather than worksInfo,
		// and shows text only while that flag is true.
		voiceText.setText(ArtistSpeckRecorderActivity.allChecked ? "已添加" : "");
	}

	/**
	 * Puts the form fields into the publish request. Returns false, after telling the user why,
	 * when the work cannot be published yet.
	 */
	public boolean collectParams(ApiRequestParams params) {
		// The agreement is the only check made here; empty fields are still sent as they are.
		if (!checked) {
			ToastUtil.show(context, "请阅读并同意授权协议");
			return false;
		}
		// Each worksInfo field goes out under its request name; for example, typesell is sent as
		// sellType.
		params.put("worksSize", worksInfo.workSize);
		params.put("worksDesc", worksInfo.workDesc);
		params.put("sellType", worksInfo.typesell);
		params.put("sellPrice", worksInfo.sellprice);
		params.put("labelIds", worksInfo.worksLabelId);
		params.put("customLabel", worksInfo.customWorksLabel);
		return true;
	}
}
