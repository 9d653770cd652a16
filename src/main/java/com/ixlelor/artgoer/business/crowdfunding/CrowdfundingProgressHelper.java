/*
 * Binds a crowdfunding project's funding figures to a progress layout. The constructor looks up
 * the views once inside the given root view. bindData then fills them from a CrowdfundingVoModel,
 * computing the funded share for the bar and the percent text.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.BaseViewHelper;
import com.ixlelor.artgoer.data.CrowdfundingVoModel;
import com.ixlelor.frame.util.DateUtils2;

import java.text.DecimalFormat;

public class CrowdfundingProgressHelper extends BaseViewHelper {
	
	private View rootView;
	private ProgressBar progressBar;
	private TextView currentPriceText;
	private TextView totalPriceText;
	private TextView progressRateText;
	private TextView supportNumText;
	private TextView remainingDaysText;
	private TextView projectDescText;
	/**
	 * At least one integer digit and exactly two decimals, so 0.5 formats as "0.50".
	 */
	private DecimalFormat percentFormat = new DecimalFormat("######0.00");
	
	public CrowdfundingProgressHelper(Context context, View rootView) {
		this.context = context;
		this.rootView = rootView;
		// Needs rootView assigned first, since every lookup searches inside it.
		findViews();
	}
	
	private void findViews() {
		currentPriceText = (TextView) rootView.findViewById(R.id.tv_current_price);
		totalPriceText = (TextView) rootView.findViewById(R.id.tv_total_price);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
		progressRateText = (TextView) rootView.findViewById(R.id.tv_current_progress);
		supportNumText = (TextView) rootView.findViewById(R.id.tv_current_people);
		remainingDaysText = (TextView) rootView.findViewById(R.id.tv_over_day);
		projectDescText = (TextView) rootView.findViewById(R.id.tv_about_project);
	}

	public void bindData(CrowdfundingVoModel model) {
		// A null model leaves whatever the views already show.
		if (model != null) {
			currentPriceText.setText("认筹总额：" + model.supportFunds + "元");
			totalPriceText.setText("目标金额：" + model.totalFunds + "元");
			double rate = Double.valueOf(model.supportFunds)/Double.valueOf(model.totalFunds);
			// Example: 2500 of 10000 gives rate 0.25, bar progress 25 and text "25.00%"; the cast
			// truncates, so a third gives 33.
			progressBar.setProgress((int)(rate * 100));
			// A zero rate prints "0%" rather than "0.00%".
			if (rate != 0) {
				progressRateText.setText(percentFormat.format(rate*100) + "%");
			} else {
				progressRateText.setText("0%");
			}
			supportNumText.setText(model.supportNum + "人认筹");
			remainingDaysText.setText("剩余" + DateUtils2.daysBetween(model.completeDate) + "天");
			projectDescText.setText(model.riskWarning);
		}
	}
	
}
