/*
 * Shows one exhibit work's picture full-screen in a zoomable PhotoView, loading a small
 * low-quality version first and then the large one. The factory puts the position and the
 * serializable model into the arguments, and onCreate reads them back. onCreateView inflates the
 * layout, wires the views and schedules the load half a second later. When the small image
 * finishes or fails, the large request starts; its progress drives the percentage text, and its
 * end hides the spinner and the text.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.image.big.widget.photoview.PhotoView;
import com.image.big.widget.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.ui.activity.ShowBigImageActivity;

import java.text.DecimalFormat;

public class ShowBigIamgeFragment extends ArtGoerCommonFragment {

	private int mPosition;
	private ExhibitWorkVoModel preModel;
	private PhotoView image;
	private ProgressBar loadLocalPb;
	private TextView tv_progress;
	/**
	 * Pattern #0 prints whole numbers only, so 25.6 is shown as "26".
	 */
	private DecimalFormat df = new DecimalFormat("#0");
	private Handler handler =  null;

	public static ShowBigIamgeFragment newInstance(int position, ExhibitWorkVoModel model) {
		ShowBigIamgeFragment fragment = new ShowBigIamgeFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putSerializable("ExhibitWorksModel", model);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, the position falls back to 1 and the model to null; both picture
		// paths read the model's worksPic, so a model is needed before loading.
		mPosition = getArguments() != null ? getArguments().getInt("position")
				: 1;
		preModel = getArguments() != null ? (ExhibitWorkVoModel) getArguments().getSerializable("ExhibitWorksModel")
				: null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_show_big_image, container,
				false);
		initView();
		setLoadImage();
		return view;
	}
	
	private void setLoadImage() {
		try {
			// A Handler built without a Looper binds to the calling thread's looper, here the UI
			// thread, so loadImage runs there after 500 ms, once initView has found the views.
			handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					loadImage();
				}
			}, 500);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initView() {
		image = (PhotoView) view.findViewById(R.id.image);
		// Zoom is capped at 2.5 times; the spinner starts hidden and appears only when loadImage
		// runs.
		image.setMaxScale(2.5f);
		loadLocalPb = (ProgressBar) view.findViewById(R.id.pb_load_local);
		loadLocalPb.setVisibility(View.GONE);
		tv_progress = (TextView) view.findViewById(R.id.tv_progress);
	    image.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
			   // Any tap on the picture closes the hosting activity; the cast expects a
			   // ShowBigImageActivity, and any exception is printed rather than thrown.
			   try {
				   ((ShowBigImageActivity) getActivity()).finish();
			   } catch (Exception e) {
				   e.printStackTrace();
			}
		}

        });
	}	
	
	/**
	 * 大图路径
	 * 
	 * @return
	 */
	private String getPicPath() {
		// Both paths add a query suffix to the same picture URL: this one carries 1024x, and the
		// small one carries 100x with quality 15.
		return preModel.worksPic + "?imageMogr2/format/webp/thumbnail/1024x";
	}

	/**
	 * 小图路径
	 * 
	 * @return
	 */
	private String getPicMinPath() {
		return preModel.worksPic + "?imageMogr2/format/webp/thumbnail/100x/quality/15";
	}

	/**
	 * 加载网络图片
	 */
	@SuppressWarnings("deprecation")
	private void loadImage() {
		loadLocalPb.setVisibility(View.VISIBLE);
		tv_progress.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(getPicMinPath(), image,
				ArtGoerApplication.getDisplayImageOptionsHigh2(),
				new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						// A failed small image is treated as a completion with a null bitmap, so
						// the large image is still requested.
						onLoadingComplete(imageUri, view, null);
					}

					@SuppressLint("NewApi")
					@SuppressWarnings("static-access")
					@Override
					public void onLoadingComplete(String imageUri, View view,
							final Bitmap loadedImage) {
						// The large image is requested only after the small one has finished
						// loading or has failed.
						ImageLoader.getInstance().displayImage(getPicPath(),
								image,
								ArtGoerApplication.getDisplayImageOptionsHigh2(),
								new ImageLoadingListener() {
									@Override
									public void onLoadingStarted(String imageUri, View view) {
										// The small bitmap stays on screen as a placeholder while
										// the large one downloads; if the small load failed,
										// nothing is shown.
										if (loadedImage != null) {
											image.setImageBitmap(loadedImage);
										}
									}

									@Override
									public void onLoadingFailed(
											String imageUri, View view,
											FailReason failReason) {
										// Failure and success of the large image both hide the
										// spinner and the percentage text, which ends the loading
										// state.
										loadLocalPb
												.setVisibility(View.GONE);
										tv_progress
												.setVisibility(View.GONE);
									}

									@Override
									public void onLoadingComplete(
											String imageUri, View view,
											Bitmap loadedImage) {
										loadLocalPb
												.setVisibility(View.GONE);
										tv_progress
												.setVisibility(View.GONE);
									}

									@Override
									public void onLoadingCancelled(
											String imageUri, View view) {
									}
								},
								new ImageLoadingProgressListener() {
									@Override
									public void onProgressUpdate(
											String imageUri, View view,
											int current, int total) {
										// Example: current 300 and total 1200 give 0.25, which is
										// shown as "25%".
										double process0 = (double) current
												/ (double) total;
										tv_progress
												.setText(String.valueOf(df.format(process0 * 100))
														+ "%");
									}
								});
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				}, new ImageLoadingProgressListener() {
					// The small image's progress is ignored, so the percentage text tracks only
					// the large download.
					@Override
					public void onProgressUpdate(String imageUri, View view,
							int current, int total) {
					}
				});
	}	

}
