package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.ui.fragment.PersonalCommentFm;

/**
 * Hosts a single PersonalCommentFm in the organization home page layout.
 */
public class PersonalCommentActivity extends BaseArtActivity{

	/**
	 * Adds the fragment unless one is already present under the same tag, as after recreation.
	 */
	private void addCommentFragment(){
		if (getSupportFragmentManager().findFragmentByTag("PersonalCommentFm") != null) {
			return;
		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		PersonalCommentFm orgTopicFm = new PersonalCommentFm();
		ft.add(R.id.tab_content,orgTopicFm,"PersonalCommentFm");
		ft.commit();
	}

	public void initTitleBar() {
		titleBar = (BaseTitlebar)findViewById(R.id.title_bar);
		titleBar.setTitle("个人点评");
		titleBar.setLeftImageButton(R.drawable.btn_back,new CommentBackListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must supply both title_bar and tab_content, which the next two calls look up.
		setContentView(R.layout.act_organization_home_page);
		initTitleBar();
		addCommentFragment();
	}
	
}
