/*
 * Shows a work's interpretation text, read from the "description" intent extra, under a fixed
 * title bar whose back button uses WorksDescriptionBackClickListener. onCreate runs initTitleBar
 * before initDescription.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;

/**
 * @description: 作品解读界面
 *
 */
public class WorksDescriptionActivity extends BaseArtActivity {
	//作品介绍
	public TextView descView;

	private void initDescription() {
		descView = (TextView) findViewById(R.id.worksDesc);
		Intent intent = this.getIntent();
		String desc = intent.getStringExtra("description");
		descView.setText(desc);
	}

	//作品解读标题头
	public void initTitleBar() {
		titleBar = (BaseTitlebar) this.findViewById(R.id.title_bar);
		titleBar.setTitle("作品解读");
		titleBar.setBackButton(R.drawable.btn_back,
			new WorksDescriptionBackClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_works_description);
		initTitleBar();
		initDescription();
	}
	
}
