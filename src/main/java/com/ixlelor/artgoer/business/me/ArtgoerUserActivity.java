/*
 * Hosts one profile fragment under the USER_HOME tag. It uses MeFragment when the requested user
 * id equals the signed-in user's id, and UserInfoFragment otherwise. onCreate puts a new, empty
 * Bundle into the launching intent as GalleryInfoBundle. On back, the same Bundle is returned in
 * the result intent with result code 1102. onActivityResult passes social-login results on to the
 * share library's SSO handler.
 */
package com.ixlelor.artgoer.business.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.umeng.socialize.sso.UMSsoHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.FragmentTags;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.frame.util.ShareHelper;

/**
 * 艺术狗主页的activity
 */
public class ArtgoerUserActivity extends BaseArtActivity {
	
	protected Bundle infoBundle;
	
	protected int getTargetUserId(){
		// Without an otherUserId extra the signed-in user's id is returned, so addFragment picks
		// MeFragment.
		return getIntent().getIntExtra("otherUserId", UserInfoModel.getInstance().getId());
	}
	
	private void addFragment(){
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if(getTargetUserId() != UserInfoModel.getInstance().getId()){
			transaction.add(R.id.tab_content, new UserInfoFragment(), FragmentTags.USER_HOME);
		}else{
			transaction.add(R.id.tab_content, new MeFragment(), FragmentTags.USER_HOME);
		}
		transaction.commit();
	}
	
	//~ 分享回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes that the share configuration maps to an SSO handler are passed on,
        // and all others are ignored here.
        UMSsoHandler ssoHandler = ShareHelper.shareService.getConfig()
                .getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("GalleryInfoBundle", infoBundle);
		setResult(1102, intent);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_display);
		infoBundle = new Bundle();
		getIntent().putExtra("GalleryInfoBundle", infoBundle);
		// On recreation the fragment manager restores the existing fragment, so adding again would
		// place a second one in tab_content.
		if (savedInstanceState == null)
			addFragment();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
