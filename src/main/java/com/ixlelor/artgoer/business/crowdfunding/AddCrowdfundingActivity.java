/*
 * Lets the user add a new payback for a crowdfunding project, or edit one passed in the intent,
 * and posts it to the server. onCreate reads the project id and the optional model and seeds year,
 * month and day with today's date. initViews then fills the inputs from the model and builds the
 * date picker at that date. The description lives in the static EditDescActivity.replyContent:
 * initViews seeds it, onResume shows it, submit sends it and onDestroy clears it. submit posts the
 * count, amount, description and date together with the model id, or 0 when adding.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdfundingSupportVoModel;
import com.ixlelor.frame.util.StringUtils;

import java.util.Calendar;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * 修改或者添加回报
 */
public class AddCrowdfundingActivity extends BaseArtActivity
{
	/** 众筹支持*/
	private CrowdfundingSupportVoModel supportModel;
	
	/** 日期数据*/
	TextView dateView;
	/** 数字输入*/
	private EditText numInput;
	/** 金额输入*/
	EditText moneyInput;
	TextView descView;
	
	/** 日期控件*/
	TimeSelector timeSelector;
	/** 年*/
	int year;
	/** 月*/
	int month;
	/** 日*/
	int day;
	
	/**
	 * Project the payback belongs to, read from the "projectId" extra; defaults to 0.
	 */
	private int projectId = 0;
	
	/**
	 * 初始化UI
	 */
	private void initViews()
	{
		// titleBar is an inherited field; its right text button submits the form through
		// ReturnSubmitListener.
		titleBar = (BaseTitlebar)findViewById(R.id.title_bar);
		titleBar.setTitle("添加回报");
		titleBar.getRightTextButton().setText("完成");
		titleBar.getRightTextButton().setOnClickListener(new ReturnSubmitListener(this));
		titleBar.setLeftButton(R.drawable.btn_back, new AddBackListener(this));
		numInput = (EditText) findViewById(R.id.intputNum);
		moneyInput = (EditText) findViewById(R.id.intputMomey);
		descView = (TextView) findViewById(R.id.tv_desc);
		dateView = (TextView) findViewById(R.id.tv_date);
		// Editing case only: the passed model fills the inputs and may replace today's date with
		// the stored payback date.
		if (supportModel != null){
			EditDescActivity.replyContent = supportModel.substance;
			moneyInput.setText(""+supportModel.funds);
			// A limit of 0 leaves the count field empty, and submit turns an empty count back into
			// 0.
			if (supportModel.limitingNum != 0){
				numInput.setText(""+supportModel.limitingNum);
			}
			// Expects text shaped like yyyy-MM-dd followed by more characters. Year comes from
			// characters 0 to 3, month from 5 to 6 and day from 8 to 9. Because the length must
			// exceed 10, a bare ten-character date is ignored.
			if (supportModel.paybackDate != null && supportModel.paybackDate.length() > 10){
				year = Integer.valueOf(supportModel.paybackDate.substring(0, 4));
				month = Integer.valueOf(supportModel.paybackDate.substring(5, 7));
				day = Integer.valueOf(supportModel.paybackDate.substring(8, 10));
				dateView.setText(supportModel.paybackDate.substring(0, 10));
			}
		}
		((View) descView.getParent()).setOnClickListener(new AddEditDescListener(this));
		((View) dateView.getParent()).setOnClickListener(new AddDatePickerListener(this));
		// The picker opens at year-month-day (today or the stored date) and ranges from January 1
		// of that year to the end of 2100; month and day are written without zero padding.
		timeSelector = new TimeSelector(this, new AddDateSelectedHandler(this), year +"-"+month+"-"+day+" 00:00", year +  "-1-1 00:00", "2100-12-31 00:00");
		timeSelector.setMode(TimeSelector.MODE.YMD);
		timeSelector.setIsLoop(true);//循环滚动 
	}
	
	/**
	 * 添加回报
	 */
	final void submit()
	{
		// An empty count field is sent as 0.
		int countInt = 0;
		if (!StringUtils.isEmpty(numInput.getText().toString())) {
			countInt = Integer.valueOf(numInput.getText().toString()); 
		}
		ApiRequestParams params = new ApiRequestParams();
		// Id 0 marks a new payback. The amount is parsed as an int from the money field, and the
		// date is sent as whatever text dateView currently shows.
		String url = params.getPaybackAddUrl((supportModel!=null)?supportModel.id:0, projectId, Integer.valueOf(moneyInput.getText().toString()), EditDescActivity.replyContent, countInt, dateView.getText().toString());
		Logger.verbose("添加回报：" + url + "?" + params.toString());
		AddCrowdfundingResponseHandler responseHandler = new AddCrowdfundingResponseHandler(this);
		// The reply is handled asynchronously by AddCrowdfundingResponseHandler, which gets this
		// activity.
		HttpHelper.getClient().post(url, params, responseHandler);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_add_crowdfun);
		// These values must be read before initViews, because initViews binds the model and builds
		// the picker from year, month and day.
		projectId = getIntent().getIntExtra("projectId", 0);
		supportModel = (CrowdfundingSupportVoModel) getIntent().getSerializableExtra("crowdfundingSupportVoModel");
		Calendar calander = Calendar.getInstance();
		year = calander.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, hence the +1.
		month = calander.get(Calendar.MONTH)+1;
		day = calander.get(Calendar.DAY_OF_MONTH);
		initViews();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Clears the shared static description so the next add screen starts blank.
		EditDescActivity.replyContent = "";
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every return to this screen, so text edited in EditDescActivity appears here.
		descView.setText(EditDescActivity.replyContent);
	}
}
