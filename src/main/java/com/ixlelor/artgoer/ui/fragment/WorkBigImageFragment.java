/*
 * One page of a full-screen artwork viewer, built from an ExhibitWorkVoModel passed through
 * newInstance. Creating the view wires tap-to-close, save and collect listeners and posts a load
 * 500 ms later. The load fetches a thumbnail; ThumbnailLoadListener then fetches the large image
 * into the same PhotoView, and FullImageLoadListener keeps it in bitmap for saving. The
 * package-private views, bitmap and percentFormat are shared state that these helper listeners
 * read and write.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.image.big.widget.photoview.PhotoView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;

import java.text.DecimalFormat;

public class WorkBigImageFragment extends BaseFragment{
	
	private int position;
	/**存储路径*/
	private String storageRoot = android.os.Environment.getExternalStorageState().equalsIgnoreCase(android.os.Environment.MEDIA_MOUNTED)? android.os.Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard" ;
	
	private String savePath = storageRoot+"/artgoer/savePic";
	/**
	 * Written only by FullImageLoadListener on success, so it stays null if the large image fails.
	 */
	Bitmap bitmap;
	
	private ImageView downloadView;
	ImageView collectView;
	/**
	 * Null when the fragment has no arguments; collectWork and both URL builders read it directly.
	 */
	private ExhibitWorkVoModel exhibitWork;
	
	/**
	 * Arguments travel in a Bundle so they survive fragment re-creation, which requires the model
	 * to be Serializable.
	 */
	public static WorkBigImageFragment newInstance(int position, ExhibitWorkVoModel workVoModel, boolean isCanSave) {
		WorkBigImageFragment workBigImageFragment = new WorkBigImageFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putBoolean("isCanSave",isCanSave);
		bundle.putSerializable("ExhibitWorksModel",workVoModel);
		workBigImageFragment.setArguments(bundle);
		return workBigImageFragment;
	}

	/**
	 * 喜欢作品收藏/取消收藏
	 */
	void collectWork(final int action){
		
		ApiRequestParams param = new ApiRequestParams();
		
		// The work's picture, name and description go into the URL with fixed zeros for two other
		// parameters; the action is passed both here and to CollectResponseHandler.
		String url = param.getPictureCollectionUrl(
				exhibitWork.worksPic, 
				0, 
				exhibitWork.workName, 
				exhibitWork.worksDesc,
				0, 
				action);
	
		Logger.verbose("喜欢图片收藏："+url+"?"+param.toString());
		
		AsyncHttpResponseHandler responseHandler = new CollectResponseHandler(this, action);

		HttpHelper.getClient().post(url, param, responseHandler);
		
	}
	
	
	/**
	 * 收藏请求失败：收起进度并提示网络错误
	 */
	void onRequestFailed(){
		hideProgress();
		showNetworkError();
	}

	private boolean isCanSave = true;
	
	ProgressBar progressBar;
	TextView progressText;
	PhotoView photoView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Without arguments, the defaults are position 1, saving allowed and no model.
		position = getArguments() != null ? getArguments().getInt("position") : 1;
		isCanSave = getArguments() != null ? getArguments().getBoolean("isCanSave") : true;
		exhibitWork = getArguments() != null ? (ExhibitWorkVoModel)getArguments().getSerializable("ExhibitWorksModel") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_show_big_image, container, false);
		initViews();
		return rootView;
		
	}
	
	private void initViews(){
		
		collectView = (ImageView)rootView.findViewById(R.id.image_collect);	
		downloadView = (ImageView) rootView.findViewById(R.id.imgae_down);
		progressText=(TextView)rootView.findViewById(R.id.tv_progress);
		progressBar = (ProgressBar) rootView.findViewById(R.id.pb_load_local);
		photoView = (PhotoView)rootView.findViewById(R.id.image);
		photoView.setVisibility(View.VISIBLE);
		photoView.setMaxScale(2.5f);
		progressBar.setVisibility(View.GONE);
		photoView.setOnViewTapListener(new PhotoTapListener(this));
		// The load runs 500 ms later through the Handler, after the remaining listeners are
		// attached.
		scheduleLoad();
		
		downloadView.setOnClickListener(new SaveClickListener(this));
		
		collectView.setOnClickListener(new CollectClickListener(this));
	}
	
	final void loadImage(){
		// Both progress views become visible here and are hidden by FullImageLoadListener when the
		// large image completes or fails.
		progressBar.setVisibility(View.VISIBLE);
		progressText.setVisibility(View.VISIBLE);
		
			ImageLoader.getInstance().displayImage(
					getThumbnailUrl(), 
					photoView,
					ArtGoerApplication.getDelayDisplayOptions(),
					new ThumbnailLoadListener(this),
					new EmptyProgressListener(this));
	
	}
	
	private Handler handler = null;
	private void scheduleLoad(){
		try {
			// A Handler created with no arguments binds to the calling thread's Looper, which here
			// is the thread running onCreateView.
			handler = new Handler();
			handler.postDelayed(new DelayedLoadRunnable(this), 500);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	

	final String getLargeImageUrl() {
		// Both URL builders append a fixed processing query to worksPic, and the large and
		// thumbnail variants differ only in those parameters.
		String url = exhibitWork.worksPic+"?imageMogr2/format/webp/thumbnail/1024x";
		return url;
	}
	
	private String getThumbnailUrl() {
		String url = exhibitWork.worksPic+"?imageMogr2/format/webp/thumbnail/100x/quality/15";
		return url;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * The "#0" pattern rounds to a whole number with at least one digit, so 7.6 becomes "8".
	 */
	DecimalFormat percentFormat=new DecimalFormat("#0");
	
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	
}
