/*
 * Hosts PointMallFragment under a hidden title bar. onCreate inflates the layout and adds the
 * fragment to tab_content under the tag "积分", but only when the fragment manager has none with
 * that tag, so a recreated activity keeps a single copy. Back simply finishes the activity.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.ui.fragment.PointMallFragment;

/**
 * 积分商城界面
 * 
 */
public class ArtScoreActivity extends BaseArtActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_display_title);
		initTitleBar();
		showScoreFragment();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("积分商城");
        // The title is set but the bar is hidden, so only the fragment content is visible.
        titleBar.setVisibility(View.GONE);
        
    }
	private void showScoreFragment() {
		FragmentManager manager = getSupportFragmentManager();
		if (manager.findFragmentByTag("积分") != null) {
			return;
		}
		FragmentTransaction transaction= manager.beginTransaction();

		PointMallFragment artScoreFragment = new PointMallFragment();
		// Added only when no fragment with this tag was restored into tab_content.
		transaction.add(R.id.tab_content, artScoreFragment, "积分");
		transaction.commit();
	}
	
	@Override
	public void onBackPressed() {
		finish();
		
	}
}
