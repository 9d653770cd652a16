/*
 * Builds an about screen whose rows open the welcome pager, clear cached data, check for a newer
 * version, rate the app in a market, or open the contact page. onCreate stores the push
 * registration id in PictureConfig.currentName and creates an UpdateDialog before it sets up the
 * title bar and rows. In debug mode it also shows a row displaying that id for copying. onClick
 * sends each click on to its action by view id. Dialog buttons and network replies go to separate
 * listener and handler classes that are given this activity.
 */
package com.ixlelor.artgoer.business.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.message.UmengRegistrar;
import com.ixlelor.artgoer.ApiConfig;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.ArtCustomDialog;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.CacheUtil;
import com.ixlelor.artgoer.core.util.MarketHelper;
import com.ixlelor.artgoer.core.util.PictureConfig;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.popwindow.UpdateDialog;
import com.ixlelor.frame.util.ToastUtil;

/**
 * 关于艺术狗
 */
public class ArtgoerInfoActivity extends BaseArtActivity implements View.OnClickListener{
	
	/**
	 * Holds the formatted size of the internal plus external cache directories, and onClick reads
	 * this text to decide whether there is anything to clear.
	 */
	TextView cacheView;
	private TextView codeView;
	private TextView versionView;
	private TextView scoreView;
	private View welcomeView,aboutView;
	/** 测试UmengPush,复制token的view */
	private TextView umengView;
	/**
	 * Built on the first click that needs it and then reused, so at most one cache dialog is
	 * created for each activity instance.
	 */
	ArtCustomDialog cacheDialog;
	
	UpdateDialog updateDialog;
	
	/**
	 * Each semicolon in the description becomes a line break, so "fix A;fix B" shows as two lines.
	 * WebsiteConfirmListener receives downloadUrl. A null description or any failure while
	 * building the dialog is only printed.
	 */
	void showUpdateDialog(String versionDescribe, final String downloadUrl){
		try{
			ArtCustomDialog.Builder builder = new ArtCustomDialog.Builder(this);
			if(versionDescribe.contains(";")){
				builder.setMessage(versionDescribe.replaceAll(";", "\n"));
			}else{
				builder.setMessage(versionDescribe);
			}
			
			builder.setPositiveButton("立马更新", new WebsiteConfirmListener(this,downloadUrl));
			builder.setNegativeButton("下次再说", new DismissListener(this));
			builder.create().show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void initViews() {
		welcomeView = findViewById(R.id.setting_welcome);
		cacheView = (TextView) findViewById(R.id.setting_cache);
		versionView = (TextView) findViewById(R.id.setting_version);
		scoreView = (TextView) findViewById(R.id.setting_score);
		aboutView = (TextView) findViewById(R.id.setting_about);
		codeView = (TextView) findViewById(R.id.tv_code);
		
		welcomeView.setOnClickListener(this);
		cacheView.setOnClickListener(this);
		versionView.setOnClickListener(this);
		scoreView.setOnClickListener(this);
		aboutView.setOnClickListener(this);
		
		// The version label is set before the cache directories are measured, so if measuring
		// throws, the version still shows and the cache row keeps its layout text.
		try {
			codeView.setText(getVersionName());
			// The sum of getCacheDir and getExternalCacheDir sizes is passed through
			// CacheUtil.formatSize, and the empty-cache check in onClick depends on the text that
			// format gives for zero.
			cacheView.setText(CacheUtil.formatSize(CacheUtil.getFolderSize(getCacheDir())+CacheUtil.getFolderSize(getExternalCacheDir())));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initUmengView(){
		umengView = (TextView) findViewById(R.id.setting_umeng);
		umengView.setVisibility(View.VISIBLE);
		umengView.setText("测试设备的DeviceToken，点击可复制:\n"+PictureConfig.currentName);
		umengView.setOnClickListener(new CopyClickListener(this));
	}
	
	/**
	 * Posts clientType 1, and the version name as versionCode, to the check-version URL, and
	 * VersionCheckHandler receives the reply.
	 */
	private void checkUpdate() {
		String versionName = getVersionName();
		ApiRequestParams params = new ApiRequestParams();
		params.put("clientType", 1);
		params.put("versionCode", versionName);
		String url = params.getCheckVersionUrl();
		HttpHelper.getClient().post(url, params, new VersionCheckHandler(this));
	}

	/**
	 * Returns null when the package lookup throws, so the label or request may carry a null
	 * version.
	 */
	private String getVersionName(){
		String versionName = null;
		try{
			versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		}catch(Exception e){
			e.printStackTrace();
		}
		return versionName;
	}
	
	public void initTitlebar() {
		String title = getResources().getString(R.string.setting_about);
		BaseTitlebar titlebar = (BaseTitlebar) findViewById(R.id.title_bar);
		titlebar.setTitle(title);
		titlebar.setLeftButton(R.drawable.btn_back, new ArtgoerInfoBackClickListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.setting_welcome:
			ActivityNavigator.openAndyViewPager(this,true);
			break;
		case R.id.setting_cache:
			// Only the exact zero-size text counts as empty. Any other text, including layout text
			// left behind when sizing failed, opens the confirm dialog.
			if(cacheView.getText().toString().equals("0.0Byte")){
				ToastUtil.show(this,"没有缓存数据");
			}else{
				if(cacheDialog == null){
					ArtCustomDialog.Builder builder = new ArtCustomDialog.Builder(this);
					builder.setMessage("确定清空艺术狗缓存数据");
					builder.setNegativeButton("取消", new ArtgoerInfoDismissListener(this));
					builder.setPositiveButton("确定", new InfoCacheClearListener(this));
					cacheDialog = builder.create();
					cacheDialog.show();
				}else{
					cacheDialog.show();
				}
			}
			break;
		case R.id.setting_version:
			checkUpdate();
			break;
		case R.id.setting_score:
			MarketHelper.rateApp(this);
			break;
		case R.id.setting_about:
			ActivityNavigator.openAbout(this);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_artgoer_info);
		//~ 检测Umeng Push本次的的DeviceToken
		PictureConfig.currentName = UmengRegistrar.getRegistrationId(this);
		updateDialog = new UpdateDialog(this);
		initTitlebar();
		initViews();
		// The copy row stays hidden unless ApiConfig.debugMode is set.
		if(ApiConfig.debugMode)initUmengView();
	}
}
