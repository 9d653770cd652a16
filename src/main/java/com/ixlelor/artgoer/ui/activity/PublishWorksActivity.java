/*
 * Runs a publish-work screen in which each picked or photographed image is uploaded as soon as it
 * is added. The images are later submitted together as a comma-joined list of remote paths. items
 * backs the grid adapter and holds PublishIamgeBean entries plus the "添加" placeholder string, and
 * getItemView renders each kind. On publish, submitSelectedPhotos waits until every image has a
 * remote path, and submitPublish lets PublishWorksHelper validate the form. The request then goes
 * out directly or through a voice upload, depending on the static state of
 * ArtistSpeckRecorderActivity, which onCreate and onDestroy clear along with other shared caches.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.lib.util.codec.FileEncoder;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.me.ArtistSpeckRecorderActivity;
import com.ixlelor.artgoer.business.viewhelper.PublishWorksHelper;
import com.ixlelor.artgoer.common.BaseArtSelectImageActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.ChooseImgDialog;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.AmrRecorder;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.PublishIamgeBean;
import com.ixlelor.artgoer.data.RecorderSpeckModel;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.DensityUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Class Note: 发布作品页面
 */
public class PublishWorksActivity extends BaseArtSelectImageActivity implements ItemViewFactory {
	/**
	 * Adapter over items; every change to items in this class is followed by notifyDataSetChanged.
	 */
	EmptyViewListAdapter adapter;

	public PublishWorksHelper worksHelper;

	// 全局Extras变量
	public Bundle extras;

	// 标题栏的发布按钮
	public ImageButton rightButton;

	// 当前拍摄的照片名
	public String currentPhotoName = null;

	/**
	 * 上传图片列表
	 */
	List<Object> items;

	/**
	 * GirdView的Item缓存
	 */
	private HashMap<Integer, View> viewCache;

	public final int selectLimit = 1;

	private void initTitleBar() {
		BaseTitlebar temp = (BaseTitlebar) findViewById(R.id.title_bar);
		temp.setTitle("发布作品");
		temp.setLeftImageButton(R.drawable.btn_back, new WorksBackListener(this));
		temp.setRightTextButton("发布", new WorksPublishListener(this));

		// Kept so submitPublish can block repeat taps while an upload runs.
		rightButton = temp.getRightTitleButton();
	}

	/**
	 * The upload URL is built from the bean's local file, and the bean itself goes to
	 * PublishImageCallback along with the response.
	 */
	private void uploadLocalImage(PublishIamgeBean b) {
		ApiRequestParams params = new ApiRequestParams();
		postImage(params, params.getArtistUploadImgUrl(new File(b.getLocalPath())), b, 3);
	}

	/**
	 * 添加本地图片
	 * 
	 * @param path
	 * @param b
	 */
	private void addLocalPhoto(String path, Bitmap b) {
		// The placeholder is removed before the new bean is appended, so it does not sit ahead of
		// the new image.
		items.remove("添加");
		PublishIamgeBean pb = new PublishIamgeBean();
		pb.setLocalPath(path);
		pb.setImageId(System.currentTimeMillis());
		items.add(pb);
		uploadLocalImage(pb);

		if (items.size() < 1) {
			items.add("添加");
		}
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * The log shows the URL with params appended as a query string; the request itself is a POST
	 * of params to finalURL.
	 */
	public void postPublishRequest(ApiRequestParams params, String finalURL, int i) {
		PublishWorksCallback responseHandler = new PublishWorksCallback(this);

		Logger.verbose("发布作品：" + finalURL + "?" + params.toString());
		HttpHelper.getClient().post(finalURL, params, responseHandler);
	}

	/**
	 * 上传艺术家语音
	 * 
	 * @param rs
	 * @param params
	 * @param finalURL
	 * @param i
	 */
	private void uploadVoice(RecorderSpeckModel rs, ApiRequestParams params, String finalURL, int i) {
		// The voice file goes in a fresh params object, while the work params, URL and i are
		// handed to UploadVoiceCallback with the model, so this method sends no publish request
		// itself.
		ApiRequestParams rp = new ApiRequestParams();
		String voiceUrl = rp.uploadAudio(rs.filePath);

		Logger.verbose("上传语音：" + voiceUrl);

		UploadVoiceCallback responseHandler = new UploadVoiceCallback(this, rs, params, finalURL, i);
		HttpHelper.getClient().post(voiceUrl, rp, responseHandler);
	}

	/**
	 * 提交新作品的图片
	 * 
	 * @param collectionPics
	 */
	private void submitPicUrls(String collectionPics) {
		ApiRequestParams reqParams = new ApiRequestParams();
		/*
		 * 作品图片urls=collectionPics
		 */
		String url = reqParams.getUploadWorkUrl(collectionPics);
		// The picture list is built into the URL, not added as a param; submitSelectedPhotos
		// passes a value such as "a,b".
		submitPublish(reqParams, url, 3);
	}

	/**
	 * 提交作品
	 * 
	 * @param params
	 * @param finalURL
	 * @param i
	 */
	private void submitPublish(ApiRequestParams params, String finalURL, int i) {
		// collectParams both validates the form and fills params; the upload starts only when it
		// returns true.
		boolean validateNext = worksHelper.collectParams(params);

		if (validateNext) {
			// Disabled here; in this file only a failed validation makes it clickable again.
			rightButton.setClickable(false);
			setLoadingText("努力上传中请稍等...");
			showLoadingItem();
			// With allChecked set, the voice upload runs only when exactly one recording exists;
			// with zero or several recordings this branch sends nothing.
			if (ArtistSpeckRecorderActivity.allChecked) {
				// 艺术家语音
				if (ArtistSpeckRecorderActivity.recorderList.size() == 1) {
					RecorderSpeckModel rs = ArtistSpeckRecorderActivity.recorderList.get(0);
					uploadVoice(rs, params, finalURL, i);
				}
			} else {
				postPublishRequest(params, finalURL, i);
			}
		} else {
			rightButton.setClickable(true);
		}
	}

	private void postImage(ApiRequestParams params, String finalURL, PublishIamgeBean b, int i) {
		PublishImageCallback responseHandler = new PublishImageCallback(this, b);
		HttpHelper.getClient().post(finalURL, params, responseHandler);
	}

	private void initGridView() {
		imageGrid = (GridView) findViewById(R.id.gridview);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts from an empty static recording list, which submitPublish later reads.
		ArtistSpeckRecorderActivity.recorderList.clear();
		viewCache = new HashMap<Integer, View>();
		setContentView(R.layout.act_publish_works);
		worksHelper = new PublishWorksHelper(this);
		worksHelper.initViews(this);
		extras = new Bundle();
		initTitleBar();
		initGridView();
		initAdapter();
	}

	private void initAdapter() {
		items = new ArrayList<Object>();
		// The list starts with only the placeholder, so the grid shows a single add cell.
		items.add("添加");
		adapter = new EmptyViewListAdapter(this, items, this);
		imageGrid.setAdapter(adapter);
		imageGrid.setOnItemClickListener(new GridItemClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Drops the placeholder and puts it back only if no images remain; fillForm then
			// refreshes the form. Any exception here is caught and printed.
			items.remove("添加");
			if (items.size() < 1) {
				items.add("添加");
			}
			adapter.notifyDataSetChanged();
			worksHelper.fillForm();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Joins uploaded remote paths with commas and drops the trailing one, e.g. a,b, becomes a,b;
	 * while an image has no remote path yet, nothing is submitted.
	 */
	final void submitSelectedPhotos() {
		StringBuffer collectionPics = new StringBuffer();
		for (Object item : items) {
			if (item instanceof PublishIamgeBean) {
				PublishIamgeBean b = (PublishIamgeBean) item;
				// A single image that is still uploading aborts the whole submit with a toast, so
				// the user has to tap again.
				if (b.getRemotePath() == null) {
					Toast.makeText(this, "图片上传中，请稍候", Toast.LENGTH_SHORT).show();
					return;
				}
				collectionPics.append(b.getRemotePath()).append(",");
			}
		}
		String submitString = collectionPics.toString();
		int lenth = submitString.length();
		// 去掉末尾的逗号
		if (lenth > 0) {
			submitString = submitString.substring(0, lenth - 1);
		}
		submitPicUrls(submitString);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A non-OK result leaves items unchanged. On success, each path under select_result
		// becomes a bean whose thumbnail path is its local path, and each bean is uploaded at
		// once.
		if (requestCode == 11012) {
			if (resultCode == RESULT_OK) {
				selectedPaths = data.getStringArrayListExtra("select_result");

				items.remove("添加");

				for (String path : selectedPaths) {
					PublishIamgeBean pb = new PublishIamgeBean();
					pb.setLocalPath(path);
					pb.setThumbnailPath(path);
					// The id is the current time in milliseconds, so beans made within one
					// millisecond in this loop share an id.
					pb.setImageId(System.currentTimeMillis());
					items.add(pb);
					uploadLocalImage(pb);
				}
				if (items.size() < 1) {
					items.add("添加");
				}
				this.adapter.notifyDataSetChanged();
			}
		} else if (requestCode == 10015) {
			try {
				// The captured photo is read from the artgoer folder on external storage under
				// currentPhotoName, decoded and written back to the same file before it is added.
				File imageDirFile = new File(Environment.getExternalStorageDirectory() + "/" + "artgoer");
				if (!imageDirFile.exists()) {// 如果路径不存在
					imageDirFile.mkdir();
				}
				final String imagePath = imageDirFile.getPath() + "/" + currentPhotoName;

				Bitmap bitmap = FileEncoder.decodeBitmap(FileEncoder.readBytes(imagePath));
				FileEncoder.saveBitmap(bitmap, new File(imagePath));
				addLocalPhoto(imagePath, bitmap);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Cleared in finally, so a failed read does not leave the old name behind for the
				// next capture.
				currentPhotoName = null;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets static state shared with other classes: recordings, the voice flag and list, the
		// FileEncoder cache, the selected image ids and the helper's worksInfo.
		AmrRecorder.clearRecordings();
		ArtistSpeckRecorderActivity.allChecked = false;
		ArtistSpeckRecorderActivity.recorderList.clear();
		FileEncoder.cache.clear();
		ShowLocalImageActivity.selectedImageIds.clear();
		PublishWorksHelper.worksInfo = null;
	}

	Handler handler10 = new Handler();;

	Runnable refreshTask = new RefreshTask(this);

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
		ImageViewHolder viewHolder = null;
		View resultView = null;
		// Rows are cached by position and not by content, so each item below resets the drawables
		// an earlier item set.
		if (viewCache.containsKey(position) && viewCache.get(position) != null) {// 缓存中已经存在缓存行直接获取复用
			resultView = viewCache.get(position);
			viewHolder = (ImageViewHolder) resultView.getTag();
		} else {// 无复用行，新建
			viewHolder = new ImageViewHolder(this);
			resultView = LayoutInflater.from(this).inflate(R.layout.item_image, null, false);
			viewHolder.imageView = (ImageView) resultView.findViewById(R.id.img);
			resultView.setTag(viewHolder);// 设置holder
			viewCache.put(position, resultView);// 放入缓存
		}

		if (item instanceof PublishIamgeBean) {
			PublishIamgeBean pb = (PublishIamgeBean) item;
			// Clears any placeholder background a reused row may still carry; while the upload has
			// no remote path, a default image shows instead.
			viewHolder.imageView.setBackgroundResource(0);
			if (pb.getRemotePath() != null) {
				// Remote images load as 400 by 400 thumbnails built by buildThumbnailUrl.
				String url = ArtGoerApplication.buildThumbnailUrl(((PublishIamgeBean) item).getRemotePath(), 400, 400);
				ImageLoader.getInstance().displayImage(url, viewHolder.imageView, ArtGoerApplication.getRgbDisplayOptions());
			} else {
				viewHolder.imageView.setImageResource(R.drawable.default_bg);
			}
		}

		if (item instanceof String) {
			viewHolder.imageView.setBackgroundResource(R.drawable.icon_addpic_unfocused);
			viewHolder.imageView.setImageResource(R.drawable.icon_addpic_unfocused);
		}
		// Cell height is a third of the screen width minus 40dp; e.g. a 1080px screen at density 3
		// gives (1080 - 120) / 3 = 320px.
		viewHolder.imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (DensityUtil2.getScreenWidth(this) - DisplayUtil.dp2px(this, 40.0F)) / 3));

		return resultView;
	}

	public void chooseImg(View v) {
		showChooseImgDialog();
	}

	final void showChooseImgDialog() {
		ChooseImgDialog.Builder builder = new ChooseImgDialog.Builder(this);
		// The camera and album choices go to listeners that each hold this activity.
		builder.setCameraListener(new CameraChooseListener(this));
		builder.setAlbumListener(new AlbumChooseListener(this));
		builder.create().show();
	}

}
