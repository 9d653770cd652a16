/*
 * Collects two text values, work_gao and work_kuan, and stores them in the shared
 * PublishWorksHelper.worksInfo.workSize as one string with work_gao first. On resume, the fields
 * are filled back from that string.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.PublishWorksHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.frame.util.ToastUtil;

public class WorksSizeActivity extends BaseArtActivity {

	private TextView work_kuan;
	private TextView work_gao;
	
	/**
	 * work_kuan is checked before work_gao, and either one empty shows its own toast and keeps the
	 * screen open. With both set the result is gao*kuan, so gao 60 and kuan 40 give "60*40".
	 */
	final void saveSize() {
		String kuan = work_kuan.getText().toString();
		if (kuan.length() == 0) {
			ToastUtil.show(getApplicationContext(), "作品宽度必填");
			return;
		}
		String gao = work_gao.getText().toString();
		if (gao.length() == 0) {
			ToastUtil.show(getApplicationContext(), "作品高度必填");
		} else {
			StringBuilder size = new StringBuilder();
			size.append(gao);
			if (gao.length() > 0) {
				size.append("*").append(kuan);
			}
			PublishWorksHelper.worksInfo.workSize = size.toString();
			finish();
		}
	}
	
	private void initViews() {
		work_kuan = (TextView) findViewById(R.id.work_kuan);
		work_gao = (TextView) findViewById(R.id.work_gao);
	}
	
	public void initTitleBar(){
		BaseTitlebar titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle("作品尺寸");
		titleBar.setLeftButton(R.drawable.btn_back, new WorksSizeBackClickListener(this));
		titleBar.setRightButton("保存", new WorksSizeClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initTitleBar and initViews look up their views.
		setContentView(R.layout.act_works_szie);
		initTitleBar();
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		String newSize = PublishWorksHelper.worksInfo.workSize;
		// Restores the saved size on resume only while both fields are still empty.
		if (newSize == null || newSize.length() == 0 || work_gao.length() != 0 || work_kuan.length() != 0) return;
		// The star is escaped because split takes a regex; part 0 goes to work_gao, part 1 to
		// work_kuan, and any further parts are ignored.
		String[] sizeList = newSize.split("\\*");

		for (int i = 0; i < sizeList.length; i++) {
			if (i == 0) {
				work_gao.setText(sizeList[i]);
			} else if (i == 1) {
				work_kuan.setText(sizeList[i]);
			}
		}
	}
}
