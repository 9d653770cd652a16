package com.ixlelor.artgoer.business.start;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseActivity;
import com.ixlelor.artgoer.managers.ArtActivitesManager;

public class StartActivity_old extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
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
		preferences = getSharedPreferences("phone", 0);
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
						ArtActivitesManager.toMain(StartActivity_old.this);

						StartActivity_old.this.finish();
					}
					else
					{ // 开启引导页
						// The flag is committed synchronously before leaving, so the next launch
						// skips the guide.
						editor = preferences.edit();
						editor.putBoolean("firststart", false);
						editor.commit();
						Intent mainIntent = new Intent();
						mainIntent.setClass(StartActivity_old.this, AndyViewPagerActivity.class);
						mainIntent.putExtra("isSetting", isSetting);
						StartActivity_old.this.startActivity(mainIntent);
						StartActivity_old.this.finish();
					}

				}
				else
				{
					editor = preferences.edit();
					editor.putBoolean("firststart", false);
					editor.commit();

					Intent mainIntent = new Intent();
					mainIntent.setClass(StartActivity_old.this, AndyViewPagerActivity.class);
					mainIntent.putExtra("isSetting", isSetting);
					StartActivity_old.this.startActivity(mainIntent);
					StartActivity_old.this.finish();
				}
			}
		}, SPLASH_DISPLAY_LENGHT);
	}

	public void toStart(View vq)
	{
	}

	/**
	 * Splash delay in milliseconds (3 s).
	 */
	private final int SPLASH_DISPLAY_LENGHT = 3000;

	private SharedPreferences preferences; // 取得相应的值，如果没有该值，说明还未写入，用true作为默认值
	private SharedPreferences.Editor editor; // SharedPreferences对象的编辑类实例

	private ImageView artgoerIv;

	private boolean isSetting;
}
