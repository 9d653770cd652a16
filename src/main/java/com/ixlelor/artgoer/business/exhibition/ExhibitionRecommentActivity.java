/*
 * Shows one recommendation list under a title bar. The intent's look_type picks both the title and
 * the fragment, so isWorks is read twice and must give the same answer each time. showList gives
 * the chosen fragment its arguments and adds it to tab_content.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.found.FoundSpeakListFragment;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;

/**
 * “更多”推荐：首页分区的“更多”打开（SectionMoreClickListener）。look_type 3 为作品推荐，列出热门作品
 * （ExhibitWorksFragment 读 intent 的 isHot）；其余为悦读，列出推荐展览（FoundSpeakListFragment 按
 * exibtion_type 取 isRecommend）。
 */
public class ExhibitionRecommentActivity extends BaseArtActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_display_title);
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle(isWorks() ? "作品推荐" : "悦读");
		titleBar.setLeftButton(R.drawable.btn_back, new ExhibitionRecommentCloseListener(this));
		// After recreation the fragment manager restores the earlier list itself, so adding it
		// again here would stack a second copy.
		if (savedInstanceState == null) {
			showList();
		}
	}

	private boolean isWorks() {
		// A missing look_type counts as 1, so an intent without it opens the 悦读 list.
		return getIntent().getIntExtra("look_type", 1) == 3;
	}

	private void showList() {
		Fragment fragment;
		Bundle bundle = new Bundle();
		if (isWorks()) {
			fragment = new ExhibitWorksFragment();
			bundle.putInt("sortType", 1);
		} else {
			fragment = new FoundSpeakListFragment();
			bundle.putInt("exibtion_type", getIntent().getIntExtra("exibtion_type", 1));
		}
		fragment.setArguments(bundle);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.tab_content, fragment);
		transaction.commit();
	}
}
