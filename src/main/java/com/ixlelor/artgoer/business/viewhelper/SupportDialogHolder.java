/*
 * Binds one support tier of a crowdfunding project into an item view and handles its support
 * button. bindSupport fills the texts and keeps the model. A tap checks the tier's capacity, then
 * opens the purchase screen directly, except for the tier with id 0. That tier first asks for an
 * amount in a dialog whose confirm listener finishes the purchase.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.CrowdfundingSupportVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

public class SupportDialogHolder extends BaseViewHelper implements
		View.OnClickListener {

	public TextView priceView;
	public TextView peopleView;
	public TextView titleView;
	public TextView descView;
	public TextView dateView;
	public TextView supportButton;
	public Dialog dialog;
	public View itemView;
	/**
	 * Set by bindSupport and read by onClick and SupportAmountConfirmListener, which also writes
	 * funds into it; onClick needs bindSupport to have run.
	 */
	CrowdfundingSupportVoModel supportProject;
	public View dialogView;

	public SupportDialogHolder(Context context, View itemView) {
		this.context = context;
		this.itemView = itemView;
		initViews();
	}

	private void showAmountDialog() {
		// A fresh dialog view is inflated on every tap, prefilled with 100 and limited to numeric
		// input.
		dialogView = LayoutInflater.from(context).inflate(
				R.layout.act_text_dilog, null);

		dialog = new Dialog(context, R.style.dialog); // 声明一个Editdilog对象的实例
		dialog.setContentView(dialogView);

		EditText text = (EditText) dialogView.findViewById(R.id.tv_text);
		text.setHint("请输入支持的金额");
		text.setText("100");
		text.setInputType(InputType.TYPE_CLASS_NUMBER);

		Button okButton = (Button) dialogView
				.findViewById(R.id.btn_ok);
				
		okButton.findViewById(R.id.btn_ok).setOnClickListener(
				new SupportAmountConfirmListener(this, text));
		dialog.show(); // 启动对话框
	}

	public void initViews() {
		try {

			priceView = (TextView) itemView
					.findViewById(R.id.tv_support_price);
			peopleView = (TextView) itemView
					.findViewById(R.id.tv_support_people);
			titleView = (TextView) itemView
					.findViewById(R.id.tv_support_title);
			descView = (TextView) itemView
					.findViewById(R.id.tv_support_desc);
			dateView = (TextView) itemView
					.findViewById(R.id.tv_support_date);
			supportButton = (TextView) itemView
					.findViewById(R.id.tv_support);

			supportButton.setOnClickListener(this);

		} catch (Exception e) {
		}
	}

	public void bindSupport(CrowdfundingSupportVoModel support, String supportPic) {
		supportProject = support;
		// The picture is stored on the model itself, so it travels with the model to the purchase
		// screen.
		supportProject.supportPic = supportPic;
		// A limit of 0 means no limit, both here and in onClick.
		if (support.limitingNum == 0)
			peopleView.setText("认筹" + support.supportNum + "人/无限制");
		else
			peopleView.setText("认筹" + support.supportNum + "人/限制"
					+ support.limitingNum + "人");

		// The tier with id 0 has no fixed price, so it shows a placeholder price and a different
		// button label.
		if (support.id == 0) {
			supportButton.setText("我要无偿支持");
			priceView.setText("¥  ......");
		} else {
			supportButton.setText("我要支持");
			priceView.setText("¥" + support.funds);
		}
		descView.setText(support.substance);
		dateView.setText("项目结束" + support.paybackDays + "天后发送");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_support:
			// The tier is open when it is unlimited or still below its limit; with a limit of 50
			// and 50 supporters it is full and only a toast appears.
			if (supportProject.limitingNum == 0
					|| supportProject.limitingNum > supportProject.supportNum) {
				if (supportProject.id == 0) {
					showAmountDialog();
				} else {
					ActivityNavigator.openBuyGoodsForCrowdfunding(
							itemView.getContext(), supportProject);
				}
			} else {
				ToastUtil.show(context, "认筹人数已满请选择其它类别");
			}
			break;
		default:
			break;
		}
	}
}
