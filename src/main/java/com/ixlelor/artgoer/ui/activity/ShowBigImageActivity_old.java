/*
 * Shows one picture full screen with a PhotoView. onCreate first displays a Bitmap that the
 * application object holds under "maximage". If no Bitmap is there, it downloads the "picUrl"
 * intent extra through ImageLoader and shows a progress bar meanwhile. Tapping the photo, pressing
 * back, or calling onClose all end in finish. finish clears the shared "maximage" entry and plays
 * the hold/fade_out transition.
 */
package com.ixlelor.artgoer.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.image.big.widget.photoview.PhotoView;
import com.image.big.widget.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseActivity;
import com.ixlelor.artgoer.core.util.Logger;

/**
 * 显示大图片的页面
 */
public class ShowBigImageActivity_old extends BaseActivity {
	private PhotoView image;
	private ProgressBar loadLocalPb;
	private Bitmap mBitmap;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_show_big_image);
		super.onCreate(savedInstanceState);
		initView();
		// initView has already run setImage, so a download starts only when the shared entry gave
		// no Bitmap.
		if(mBitmap==null){
			loadImage();
		}
	}

	public void onClose(View v){
		finish();
	}
	
	private void initView(){
		image = (PhotoView) findViewById(R.id.image);
        loadLocalPb = (ProgressBar) findViewById(R.id.pb_load_local);
        loadLocalPb.setVisibility(View.GONE);
        image.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
			
			@Override
			public void onPhotoTap(View view, float x, float y) {
				finish();
			}
		});
        // Runs after the views are looked up, because setImage needs the image field to be
        // non-null.
        setImage();
	}
	
	private void setImage(){
		mBitmap = (Bitmap) ArtGoerApplication.getInstance().getObject("maximage");
        if(mBitmap!=null){
        	image.setImageBitmap(mBitmap);
        }
	}

	@Override
	public void finish() {
		super.finish();
		// Clearing the entry means the next viewer that opens does not pick up this Bitmap and
		// skip its own download.
		ArtGoerApplication.getInstance().setObject("maximage", null);
		overridePendingTransition(R.anim.hold, R.anim.fade_out);
	}
	/**
	 * 获取路径参数
	 * @return
	 */
	private String getPicPath(){
		return getIntent().getStringExtra("picUrl");
	}

	/**
	 * 加载图片
	 */
	private void loadImage() {
		// The bar stays visible until onLoadingFailed or onLoadingComplete hides it.
		loadLocalPb.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(getPicPath(),
				image, ArtGoerApplication.getDisplayImageOptions(),new ImageLoadingListener() {
					
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}
					
					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						loadLocalPb.setVisibility(View.GONE);
					}
					
					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						loadLocalPb.setVisibility(View.GONE);
					}
					
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				},new ImageLoadingProgressListener() {
					
					@Override
					public void onProgressUpdate(String imageUri, View view,
							int current, int total) {
						Logger.verbose("当前进度:"+current);
					}
				});
	}

	@Override
	public void onBackPressed() {
		// Routes back through finish, so the cleanup and the exit animation also apply here.
		finish();
	}
}
