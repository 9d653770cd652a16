/*
 * Full-screen viewer for a chat image that picks its source from the launching intent. If the
 * "uri" extra names an existing file, it shows a cached bitmap or decodes the file in the
 * background. Otherwise, with a "remotepath", it downloads the image into the image directory.
 * With neither, it shows the default drawable. Taps on the photo go to the finish listeners, and
 * onBackPressed reports RESULT_OK only when shouldFinishWithResult is set.
 */
package com.ixlelor.artgoer.im.chathx;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;

import com.easemob.chat.EMChatManager;
import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;
import com.image.big.widget.photoview.PhotoView;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BitmapLoadTask;
import com.ixlelor.frame.util.BitmapCache;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShowBigImage extends BaseArtActivity {
	
	private ProgressBar loadingBar;
	PhotoView photoView;
	ProgressDialog progressDialog2;
	int defaultImageRes = R.drawable.default_bg;
	Bitmap bitmap;
	boolean shouldFinishWithResult;
	String localPath;
	
	/**
	 * Shows a spinner that outside touches cannot dismiss, then downloads remotePath into
	 * localPath. BigImageLoader, which is given this activity, is the download callback.
	 */
	private void downloadImage(final String remotePath, Map<String, String> headers){
		String st1 = getResources().getString(R.string.Download_the_pictures);
		progressDialog2 = new ProgressDialog(this);
		progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog2.setCanceledOnTouchOutside(false);
		progressDialog2.setMessage(st1);
		progressDialog2.show();	
		localPath = resolveLocalPath(remotePath);
		BigImageLoader loader = new BigImageLoader(this);
		EMChatManager.getInstance().downloadFile(remotePath, localPath, headers, loader);		
	}
	/**
	 * 保存图片路径
	 */
	public  String resolveLocalPath(String filePath){
		// Maps a remote path to a file of the same name in the image directory: "a/b/c.jpg" gives
		// "<imageDir>/c.jpg", and a name with no slash is appended unchanged. A path ending in "/"
		// yields the directory followed by "/".
		if (filePath.contains("/")) {
			String imageName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath
					.length());
			return PathUtil.getInstance().getImagePath().getAbsolutePath() + "/" + imageName;
		} else {
			return PathUtil.getInstance().getImagePath().getAbsolutePath() + "/" + filePath;
		}
	}
	
	@Override
	public void onBackPressed() {
		if(shouldFinishWithResult){
			setResult(RESULT_OK);	
		}
		finish();
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_show_big_image_im);
		super.onCreate(savedInstanceState);
		photoView = (PhotoView) findViewById(R.id.image);
		loadingBar = (ProgressBar) findViewById(R.id.pb_load_local);
		// The extra overrides the field's initial value; when the extra is absent, it falls back
		// to default_avatar rather than default_bg.
		defaultImageRes = getIntent().getIntExtra("default_image", R.drawable.default_avatar);
		Uri uri = getIntent().getParcelableExtra("uri");
		String remotePath = getIntent().getExtras().getString("remotepath");
		String secret = getIntent().getExtras().getString("secret");
		EMLog.d("ShowBigImage", "show big image uri:" + uri + " remotepath:"
				+ remotePath);
		//本地存在，直接显示本地的图片
		if (uri != null && new File(uri.getPath()).exists()) {
			EMLog.d("ShowBigImage", "showbigimage file exists. directly show it");
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			//在获取高清图片
			bitmap = BitmapCache.getInstance().getBitmap(uri.getPath());
			if(bitmap == null){
				BitmapLoadTask task = new BitmapLoadTask(this, uri.getPath(), photoView, loadingBar, 640, 960);
				// From Honeycomb on, execute runs tasks one at a time, so the thread pool lets
				// this decode run alongside other tasks.
				if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1){
					task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
				}else{
					task.execute();
				}
			}else{
				photoView.setImageBitmap(bitmap);
			}
		} else if(remotePath != null){ // 去服务器下载图片
			EMLog.d("ShowBigImage", "download remote image");
			Map<String, String> maps = new HashMap<String, String>();
    		// The share-secret header is sent only when a non-empty secret was passed.
    		if(!TextUtils.isEmpty(secret)){
    			maps.put("share-secret", secret);
    		}
			downloadImage(remotePath, maps);
		}else{
			photoView.setImageResource(defaultImageRes);
		}
		photoView.setOnPhotoTapListener(new PhotoTapFinishListener(this));
		photoView.setOnViewTapListener(new PhotoViewTapFinishListener(this));
	}
	

}
