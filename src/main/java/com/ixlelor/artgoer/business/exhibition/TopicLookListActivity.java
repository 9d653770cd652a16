/*
 * Shows the "入选专题" screen as a SpecialListFragment of type TYPE_FOLLOW. The fragment gets the
 * topic list id, read from the "topicListid" extra and passed on under the key "topicListId". The
 * activity also forwards activity results to Umeng's SSO handler, and back closes the screen with
 * finish().
 */
package com.ixlelor.artgoer.business.exhibition;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.umeng.socialize.sso.UMSsoHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.me.SpecialListFragment;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.FragmentTags;
import com.ixlelor.frame.util.ShareHelper;

public class TopicLookListActivity extends BaseArtActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_display_title);
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle("入选专题");
		titleBar.setLeftButton(R.drawable.btn_back, new TopicLookCloseListener(this));
		// The fragment is added only on a fresh start; after recreation the FragmentManager
		// restores the one already added, so adding it again would stack a second copy.
		if (savedInstanceState == null)
			showTopicList();
	}
	
	private void showTopicList() {
		FragmentTransaction ft = this.getSupportFragmentManager()
				.beginTransaction();
		SpecialListFragment fexhibition = null;
		fexhibition = new SpecialListFragment();
		Bundle b = new Bundle();
		b.putString("topicListId", getTopicListId());
		b.putInt("type", SpecialListFragment.TYPE_FOLLOW);
		fexhibition.setArguments(b);
		ft.add(R.id.tab_content, fexhibition, FragmentTags.SPECIAL_LIST);
		ft.commit();
	}
	
	protected String getTopicListId() {
		// Returns null when the extra is missing.
		return this.getIntent().getStringExtra("topicListid");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null handler means the result is not from a share login, so nothing more is done.
		UMSsoHandler ssoHandler = ShareHelper.socialService.getConfig().getSsoHandler(requestCode);
		
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
}
