/*
 * Launcher that, in onCreate, enables push registration, requests the start-up advertisement and
 * posts the choice of the next screen for SPLASH_DISPLAY_LENGHT ms later. The advertisement
 * arrives asynchronously through AdvResponseHandler into setAdvResult. The delayed runnable uses
 * whatever advListModel holds at that moment. The "firststart" flag in the "phone" preferences
 * chooses between the guide and the normal start, and every branch finishes this activity.
 */
package com.ixlelor.artgoer.business.start;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseActivity;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.UmengAliasManager;
import com.ixlelor.artgoer.data.AdvListModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.umeng.message.PushAgent;

/**
 * Launcher: a 3 s splash while the start-up advertisement is fetched and the device registers for
 * push; then the guide pages on first start (or when opened from settings), otherwise the
 * advertisement screen when there is one, else the main screen.
 */
public class StartActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		// PushRegisterCallback receives this activity, which gives it onPushRegistered and the
		// handler field.
		PushAgent.getInstance(this).enable(new PushRegisterCallback(this));
		loadAdvertisement();
		// This runnable is empty, so the 2000 ms delay has no effect. Navigation is driven by the
		// second post.
		new Handler().postDelayed(new Runnable()
		{

			@Override
			public void run()
			{
			}
		}, 2000);
		// Mode 0 is a private preferences file.
		preferences = getSharedPreferences("phone", MODE_PRIVATE);
		// Read before the runnable is posted, so the value is set by the time the runnable runs.
		isSetting = getIntent().getBooleanExtra("isSetting", false);
		new Handler().postDelayed(new Runnable()
		{

			public void run()
			{
				// Coming from settings always opens the guide pages, whatever the first-start flag
				// says.
				if (!isSetting)
				{ // 判断是否是第一次开启应用
					// 如果是第一次启动，则先进入功能引导页
					if (!preferences.getBoolean("firststart", true))
					{ // 取得下次进入的建对应的值，如果不存在则返回true
						// If the advertisement reply has not come back within the 3000 ms,
						// advListModel is still null and the main screen opens instead.
						if (advListModel != null)
						{ // 有启动广告时先进入广告页
							ActivityNavigator.openLoadBanner(StartActivity.this, advListModel);
						}
						else
						{
							ArtActivitesManager.toMain(StartActivity.this);
						}

						StartActivity.this.finish();
					}
					else
					{ // 开启引导页
						// The flag is committed synchronously before leaving, so the next launch
						// skips the guide.
						editor = preferences.edit();
						editor.putBoolean("firststart", false);
						editor.commit();
						Intent mainIntent = new Intent();
						mainIntent.setClass(StartActivity.this, AndyViewPagerActivity.class);
						// isSetting is false on this branch, so the guide's last button will go on
						// to the main screen.
						mainIntent.putExtra("isSetting", isSetting);
						StartActivity.this.startActivity(mainIntent);
						StartActivity.this.finish();
					}

				}
				else
				{
					// Opening the guide from settings also clears the first-start flag.
					editor = preferences.edit();
					editor.putBoolean("firststart", false);
					editor.commit();

					Intent mainIntent = new Intent();
					mainIntent.setClass(StartActivity.this, AndyViewPagerActivity.class);
					// isSetting is true here, so the guide's last button only finishes.
					mainIntent.putExtra("isSetting", isSetting);
					StartActivity.this.startActivity(mainIntent);
					StartActivity.this.finish();
				}
			}
		}, SPLASH_DISPLAY_LENGHT);
	}

	public void toStart(View vq)
	{
	}

	/** 获取启动广告 */
	private void loadAdvertisement()
	{
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getAdvertisement();
		// The request runs while the splash delay counts down; AdvResponseHandler reports its
		// outcome through setAdvResult.
		HttpHelper.getClient().get(url, params, new AdvResponseHandler(this));
	}

	/**
	 * Keeps the advertisement that AdvResponseHandler got; empty (a failure or no advertisement)
	 * leaves none, so the splash goes on to the main screen.
	 */
	static void setAdvResult(StartActivity activity, boolean empty, AdvListModel model)
	{
		// empty wins over model, so even a non-null model is dropped when empty is true.
		activity.advListModel = empty ? null : model;
	}

	/** The device is registered for push: the signed-in user's alias is bound to it. */
	void onPushRegistered()
	{
		UmengAliasManager.getInstance(getApplicationContext()).addExclusiveAlias();
	}

	/**
	 * Splash delay in milliseconds (3 s).
	 */
	private final int SPLASH_DISPLAY_LENGHT = 3000;

	private SharedPreferences preferences; // 取得相应的值，如果没有该值，说明还未写入，用true作为默认值
	private SharedPreferences.Editor editor; // SharedPreferences对象的编辑类实例

	private ImageView artgoerIv;

	private boolean isSetting;

	/** Runs the push registration's follow-up on the main thread (PushRegisterCallback). */
	final Handler handler = new Handler();

	/** The start-up advertisement, once AdvResponseHandler has one. */
	private AdvListModel advListModel;
}
