/*
 * Shows one crowdfunding support entry (price, people limit, date and description) and runs its
 * delete and edit buttons. initViews finds the child views and attaches DeleteButtonClickListener
 * and EditClickListener. Both listeners read the support stored by bind, so bind must run before
 * either button is clicked. A delete goes through the cached DeleteAddressDialog, then
 * ConfirmDeleteListener, then deleteSupport, then DeleteResponseHandler. That handler sets state
 * to 2 and calls actionListener so that the owner can react.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdfundingSupportVoModel;
import com.ixlelor.artgoer.ui.popwindow.DeleteAddressDialog;

public class CrowdfundingSupportViewHelper extends BaseViewHelper {

	private TextView priceView;

	private TextView peopleView;
	private TextView timeView;
	private TextView descView;
	private ImageView deleteButton;
	private ImageView editButton;
	/**
	 * DeleteResponseHandler sets this to 2 after a successful delete, just before it calls
	 * actionListener.
	 */
	public int state;

	/**
	 * This is the model last passed to bind, and the edit and delete listeners read it.
	 */
	CrowdfundingSupportVoModel support;

	/**
	 * This is created on the first delete click and reused after that.
	 */
	DeleteAddressDialog deleteDialog;

	/**
	 * This may be null, and then a successful delete only shows a toast.
	 */
	View.OnClickListener actionListener;

	public CrowdfundingSupportViewHelper(Context ctx, View view) {
		this.context = ctx;
		initViews(view);
	}

	void deleteSupport(int id) {
		ApiRequestParams params = new ApiRequestParams();

		// The delete URL is built from the id, and the same params object is sent as the POST
		// body.
		String url = params.getPaybackDeleteUrl(id);
		Logger.verbose("删除：" + url);
		DeleteResponseHandler responseHandler = new DeleteResponseHandler(this);
		HttpHelper.getClient().post(url, params, responseHandler);
	}

	/**
	 * Treats source as a format string with color as its argument, then colours the first match of
	 * color in the result. For example, with source "回报内容：abc" and color "回报内容：", the match is at
	 * index 0, so characters 0 to 5 are coloured. The color string must appear in the formatted
	 * text, because an index of -1 would make setSpan fail.
	 */
	public static void highlightText(TextView textView, String source,
			String color, int highlightColor) {
		String prefixStr = String.format(source, color);
		int[] starts = { prefixStr.indexOf(color) };
		SpannableStringBuilder style = new SpannableStringBuilder(prefixStr);
		style.setSpan(new ForegroundColorSpan(highlightColor), starts[0],
				starts[0] + color.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		textView.setText(style);

	}

	public void setActionListener(View.OnClickListener listener) {
		this.actionListener = listener;

	}

	public void initViews(View view) {
		priceView = (TextView) view.findViewById(R.id.tv_support_price);
		peopleView = (TextView) view.findViewById(R.id.tv_support_people);
		timeView = (TextView) view.findViewById(R.id.tv_support_time);
		descView = (TextView) view.findViewById(R.id.tv_support_desc);
		deleteButton = (ImageView) view.findViewById(R.id.im_support_dete);
		editButton = (ImageView) view.findViewById(R.id.im_support_edit);

		deleteButton.setOnClickListener(new DeleteButtonClickListener(this));
		editButton.setOnClickListener(new EditClickListener(this));
	}

	public void bind(CrowdfundingSupportVoModel support) {
		this.support = support;
		// A limit of 0 means there is no limit on the number of supporters.
		if (support.limitingNum == 0) {
			peopleView.setText("无限制");
		} else {
			peopleView.setText(support.limitingNum + "人");
		}

		// Only the date part is kept, e.g. "2015-03-01 12:00" becomes "2015-03-01". A value of 10
		// characters or fewer is shown as it is.
		if ((support.paybackDate != null) && (support.paybackDate.length() > 10))
			timeView.setText(support.paybackDate.substring(0, 10));
		else
			timeView.setText(support.paybackDate);
		priceView.setText("¥" + support.funds);
		// Each "%" is doubled so that String.format in highlightText prints the content literally.
		// For example, "50%" becomes "50%%" and is formatted back to "50%". String.valueOf turns a
		// null substance into the text "null".
		String region = "回报内容：" + String.valueOf(support.substance).replace("%", "%%");
		String color = "回报内容：";
		highlightText(descView, region, color, this.context.getResources()
				.getColor(R.color.black));

	}
}
