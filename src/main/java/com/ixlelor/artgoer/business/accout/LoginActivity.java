/*
 * Hosts the login entrance fragment inside R.id.tab_content through a FragmentPagerHolder, and
 * forwards sign-in results to the social SDK. The back key and a child result of 1100 both reopen
 * login, return 1100 to this screen's own caller, and finish.
 */
package com.ixlelor.artgoer.business.accout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.umeng.socialize.sso.UMSsoHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.FragmentTags;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.navigation.FragmentPagerHolder;
import com.ixlelor.frame.util.ShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseArtActivity {
	
	/**
	 * Static, so it is shared by every instance; only onDestroy here touches it, setting it back
	 * to false.
	 */
	public static boolean isShowing = false;
	FragmentPagerHolder fragmentSwitcher;
	
	/**
	 * Holds the same fragment instance as fragmentMap, which keys it by
	 * FragmentTags.login_entrance so the holder can find it by tag.
	 */
	public List<Fragment> fragments;

	public Map<String, Fragment> fragmentMap;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 1100) {
			ActivityNavigator.openLogin(LoginActivity.this);
			setResult(1100, null);
			finish();
		}else{
			// Any other result goes to the SSO handler registered for this request code; if none
			// is registered, the result is dropped.
			UMSsoHandler ssoHandler = ShareHelper.socialService.getConfig().getSsoHandler(
					requestCode);
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onBackPressed() {
		ActivityNavigator.openLogin(LoginActivity.this);
		setResult(1100, null);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_display);
		fragments = new ArrayList<Fragment>();
		LoginEntranceFragment loginFragment = new LoginEntranceFragment();
		fragments.add(loginFragment);
		fragmentMap = new HashMap<String, Fragment>();
		fragmentMap.put(FragmentTags.login_entrance, loginFragment);
		// Built only after the list and map are filled, and after setContentView, because it needs
		// R.id.tab_content from act_display.
		fragmentSwitcher = new FragmentPagerHolder(this, fragments, fragmentMap,
				R.id.tab_content);
		setupViews();
	}

    private void setupViews() {
	}
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
		isShowing = false;
	}


}
