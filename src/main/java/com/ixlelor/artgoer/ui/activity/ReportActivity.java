/*
 * Lets the user report a comment by choosing one of six reason labels, typing text under a counter
 * that starts at "0/300", and submitting. initViews fills the labels from the report_type_name
 * string array and gives each label a listener that carries its index. The text watcher and the
 * submit listener are given this activity. submitReport builds the report URL from the
 * reportUserId and reportCommentId intent extras plus the reportType and reportContent fields, and
 * posts it.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;

public class ReportActivity extends BaseArtActivity  {
         
    TextView textCount;
    EditText reportEdit;

    /** 举报内容 */
    String  reportContent;
    /** 评论的用户ID */
    int     reportUserId;
    /** 匿名 */
    boolean anonymous;
    /** 举报理由类型名称 */
    String  reportTypeName;
    /** 举报理由类型,默认为7 */
    int     reportType = 7;

    Button submitButton;

	protected int reportTypeIndex ;
	
    /** 举报理由图标数组 */
    int[] reportTypeImageIds = { R.id.ReportTypeImage1, R.id.ReportTypeImage2, R.id.ReportTypeImage3, R.id.ReportTypeImage4, R.id.ReportTypeImage5, R.id.ReportTypeImage6};
    /** 举报理由名字数组 */
    private int[] reportTypeNameIds = { R.id.ReportTypeName1, R.id.ReportTypeName2, R.id.ReportTypeName3,  R.id.ReportTypeName4,   R.id.ReportTypeName5,  R.id.ReportTypeName6};
    /** 举报理由名字数组拷贝，用于设置点击监听 */
          int[] reportTypeNameIdsCopy = { R.id.ReportTypeName1, R.id.ReportTypeName2, R.id.ReportTypeName3,  R.id.ReportTypeName4,   R.id.ReportTypeName5,  R.id.ReportTypeName6};

          
    /**
     * A missing extra gives 0.
     */
    private int getReportUserId(){
    	return getIntent().getIntExtra("reportUserId", 0);
    }

    /**
     * A missing extra gives -1.
     */
    private int getReportCommentId(){
    	return getIntent().getIntExtra("reportCommentId", -1);
    }
    
    /** 初始化举报理由、输入框和提交按钮 */
	private void initViews(){
		// 设置举报名称
		String[] reportTypeNames = getResources().getStringArray(R.array.report_type_name);
		
		// The same index i is used for the Copy array, reportTypeNameIds and the string array, so
		// report_type_name must have at least six entries.
		for(int i = 0; i < reportTypeNameIdsCopy.length; i++){
			findViewById(reportTypeNameIdsCopy[i]).setOnClickListener(new ReportTypeClickListener(this, i));
			((TextView)findViewById(reportTypeNameIds[i])).setText(reportTypeNames[i]);
		}
		
		reportEdit = (EditText) findViewById(R.id.report_text);
		textCount = (TextView) findViewById(R.id.textcount);
		// The counter starts at zero before any text is typed; the watcher added next is given
		// this activity.
		textCount.setText("0/300");
		// Must come after reportEdit is assigned, since the watcher is attached to it.
		addTextWatcher();
		this.submitButton = (Button)findViewById(R.id.submit_btn);
		this.submitButton.setOnClickListener(new ReportSubmitListener(this));
	}



	/** 给文本输入框添加监听器 */
	private void addTextWatcher(){
		ReportTextWatcher watcher = new ReportTextWatcher(this);
		reportEdit.addTextChangedListener(watcher);
	}
		
	/** 提交举报 */
	final void submitReport(){
		ApiRequestParams params = new ApiRequestParams();
		// The type is 7 unless a reason was picked, and reportContent is passed as the field
		// currently holds it.
		String url = params.getReportUrl(getReportUserId(), reportType, reportContent, getReportCommentId());
		HttpHelper.getClient().post(url, params, new ReportSubmitHandler(this));
	}
	
	public void initTitleBar(){
		titleBar = (BaseTitlebar)findViewById(R.id.title_bar);
		titleBar.setTitle(getResources().getString(R.string.report));
		titleBar.setLeftButton(R.drawable.btn_back, new ReportBackListener(this));
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// The layout is set before initTitleBar and initViews, which look up their views in it.
		setContentView(R.layout.act_report);
		initTitleBar();

		initViews();
	}
}
