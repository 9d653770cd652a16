/*
 * Collects a return request for one goods item: a reason chosen on another screen, a free-text
 * note, the returner's name and phone, and up to maxPicCount photos. selectedItems holds
 * PublishIamgeBean entries plus the String "添加", which renders as an add-picture tile and is kept
 * as the last entry only while there is room. Each photo, from camera or album, is wrapped in a
 * bean and uploaded at once on its own thread. submitReturnRequest later joins the beans' paths
 * with the goods id, quantity and form fields and posts the request. Results from the reason
 * picker, camera and album all come back through onActivityResult.
 */
package com.ixlelor.artgoer.business.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.common.BaseArtSelectImageActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.ChooseImgDialog;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.util.RemotePathJoiner;
import com.ixlelor.art.album.utils.NoScrollGridView;
import com.ixlelor.artgoer.data.PublishIamgeBean;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 退货理由
 */
public class ReasonReturnActivity extends BaseArtSelectImageActivity implements ItemViewFactory {

	private LinearLayout moreInfoLayout;

	// 退货理由
	TextView reasonText;
	// 说明
	EditText contentInput;
	// 退货人姓名
	EditText userNameInput;
	// 退货人电话
	EditText userPhoneInput;

	/**
	 * Item views keyed by grid position. getItemView uses this map instead of convertView, so each
	 * position is inflated once and then reused.
	 */
	private HashMap<Integer, View> viewCache;
	// 退货商品id
	private int goodsId;
	// 退货数量
	private String quantity;

	/**
	 * Set only when the reason picker returns, and null until then.
	 */
	private String returnReason;
	String remark;
	public String pendingImagePath = null;
	public String capturePath = null;
	/**
	 * Cap on selectedItems entries: the add tile is appended only while selectedItems.size() is
	 * below this value.
	 */
	public final int maxPicCount = 8;
	EmptyViewListAdapter adapter;

	Handler handler8 = new UiHandler(this);

	/**
	 * 发post请求提交图片
	 */
	void sendPost(ApiRequestParams params, String url, final PublishIamgeBean imageBean, final int position) {
		// SubmitReturnCallback is built with imageBean, which ties the response to the image it
		// belongs to.
		SubmitReturnCallback callback = new SubmitReturnCallback(this, imageBean);
		HttpHelper.getClient().post(url, params, callback);
	}

	/**
	 * 上传图片
	 * 
	 * @param bean
	 */
	private void uploadPicture(PublishIamgeBean bean) {
		ApiRequestParams params = new ApiRequestParams();
		// The upload is started on a separate thread with fresh params and this bean, and this
		// method returns immediately.
		new ImageUploadThread(this, params, bean).start();
	}

	/**
	 * 添加图片路径
	 */
	private void addImage(String uri) {
		// The add tile is removed before the photo is appended so that the tile ends up last
		// again. For example, with 7 photos plus the tile, the new photo makes 8 entries; 8 is not
		// below maxPicCount, so no tile is re-added.
		selectedItems.remove("添加");
		PublishIamgeBean imageBean = new PublishIamgeBean();
		imageBean.setLocalPath(uri);
		imageBean.setThumbnailPath(uri);
		imageBean.setImageId(System.currentTimeMillis());
		selectedItems.add(imageBean);
		// Upload starts before the grid refreshes, so the new cell shows the placeholder while the
		// bean has no remote path.
		uploadPicture(imageBean);
		if (selectedItems.size() < maxPicCount) {
			selectedItems.add("添加");
		}
		adapter.notifyDataSetChanged();
	}

	private void initViews() {
		reasonText = (TextView) findViewById(R.id.return_textreason);
		contentInput = (EditText) findViewById(R.id.inputText);
		userNameInput = (EditText) findViewById(R.id.user_name);
		userPhoneInput = (EditText) findViewById(R.id.user_phone);
		moreInfoLayout = (LinearLayout) findViewById(R.id.more_info);
		imageGrid = (NoScrollGridView) findViewById(R.id.gridview);
		// viewCache must exist before initImageGrid sets the adapter, because getItemView reads
		// it.
		viewCache = new HashMap<Integer, View>();

		((View) reasonText.getParent()).setOnClickListener(new ReasonClickListener(this));

		// The click listener sits on the reason text's parent, so the whole reason row responds
		// through ReasonClickListener. The more-info row goes to ReturnPolicyClickListener.
		moreInfoLayout.setOnClickListener(new ReturnPolicyClickListener(this));
	}

	private void initImageGrid() {
		selectedItems = new ArrayList<Object>();
		// The grid starts with only the add tile.
		selectedItems.add("添加");
		adapter = new EmptyViewListAdapter(this, selectedItems, this);
		imageGrid.setAdapter(adapter);
		imageGrid.setOnItemClickListener(new ImageItemClickListener(this));
	}

	private void initTitleBar() {
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.store_order_reason_return);
		titleBar.setRightText(R.string.submit_text, new SubmitClickListener(this));
		titleBar.setLeftButton(R.drawable.btn_back, new ReasonBackClickListener(this));
	}

	final void showImageChooser() {
		ChooseImgDialog.Builder builder = new ChooseImgDialog.Builder(this);
		builder.setCameraListener(new PickAlbumListener(this));
		builder.setAlbumListener(new PickCameraListener(this));
		builder.create().show();
	}

	/** 处理SubmitClick */
	final void submitReturnRequest() {
		ApiRequestParams params = new ApiRequestParams();
		// The images string is built from the whole selectedItems list as it stands at submit
		// time.
		String images = RemotePathJoiner.joinRemotePaths(selectedItems);

		// Name and phone are read from the inputs at the moment of submitting, together with the
		// current returnReason and remark.
		String url = params.getGoodsReturnUrl(goodsId, quantity, returnReason, remark, images,
				userNameInput.getText().toString(), userPhoneInput.getText().toString());
		Logger.verbose("退货：" + url + "?" + params.toString());
		ReturnSubmitCallback callback = new ReturnSubmitCallback(this);
		HttpHelper.getClient().post(url, params, callback);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object object) {
		// position 当前获得屏幕的View的index
		// convertView adapter提供的view

		ImageViewHolder imageViewHolder;

		View itemView;
		// A position that is missing from the cache, or mapped to null, gets a freshly inflated
		// view and holder. Later calls for that position reuse them and only rebind the content.
		if (!viewCache.containsKey(position) || viewCache.get(position) == null) {
			imageViewHolder = new ImageViewHolder(this);
			itemView = LayoutInflater.from(this).inflate(R.layout.item_image, null, false);
			imageViewHolder.imageView = (ImageView) itemView.findViewById(R.id.img);

			itemView.setTag(imageViewHolder);
			viewCache.put(position, itemView);
		} else {
			itemView = viewCache.get(position);
			imageViewHolder = (ImageViewHolder) itemView.getTag();
		}
		if (object instanceof PublishIamgeBean) {
			PublishIamgeBean imageBean = (PublishIamgeBean) object;
			// Once a remote path is set, the thumbnail is loaded from it at 400 by 400. Before
			// that, default_bg is shown.
			if (imageBean.getRemotePath() != null) {

				imageViewHolder.imageView.setBackgroundResource(R.color.white);
				String thumbnailUrl = ArtGoerApplication.buildThumbnailUrl(imageBean.getRemotePath(), 400, 400);

				ImageLoader.getInstance().displayImage(thumbnailUrl, imageViewHolder.imageView,
						ArtGoerApplication.getRgbDisplayOptions());

			} else {

				imageViewHolder.imageView.setBackgroundResource(R.color.white);
				imageViewHolder.imageView.setImageResource(R.drawable.default_bg);

			}

		} else if (object instanceof String) {

			// Any String item, which is the "添加" sentinel, is drawn as the add-picture icon.
			imageViewHolder.imageView.setBackgroundResource(R.drawable.icon_addpic_unfocused);
			imageViewHolder.imageView.setImageResource(R.drawable.icon_addpic_unfocused);

		}

		// Every cell is forced to full width and 80dp high, whatever the layout declared.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,

		DisplayUtil.dp2px(this, 80.0F));
		imageViewHolder.imageView.setLayoutParams(params);

		return itemView;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes are compared in order. The reason-picker check further down is a separate
		// if and is evaluated after whichever branch matched.
		if (requestCode == 10014) {
			// Do Nothing
		} else if (requestCode == 10015) {
			try {
				if (resultCode == RESULT_OK) {
					// The captured photo is added only on RESULT_OK, and pendingImagePath is
					// cleared in finally whatever the outcome.
					addImage(capturePath);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				pendingImagePath = null;
			}
		} else if (requestCode == 11012 && resultCode == RESULT_OK) {

			// The album result arrives as a path list under "select_result". The add tile is
			// removed before the loop and re-added after it only if there is room.
			selectedPaths = data.getStringArrayListExtra("select_result");

			// 选择完成后回调，添加图片
			selectedItems.remove("添加");
			// Each selected path becomes a bean that is appended and uploaded immediately.
			for (String uri : selectedPaths) {
				PublishIamgeBean imageBean = new PublishIamgeBean();
				imageBean.setLocalPath(uri);
				imageBean.setThumbnailPath(uri);
				imageBean.setImageId(System.currentTimeMillis());
				selectedItems.add(imageBean);
				uploadPicture(imageBean);
			}
			if (selectedItems.size() < maxPicCount) {
				selectedItems.add("添加");
			}
			adapter.notifyDataSetChanged();

		}

		// The reason picker reports back with request code and result code both 1, and the text in
		// the "returnReason" extra.
		if (requestCode == 1 && resultCode == 1) {
			returnReason = data.getStringExtra("returnReason");

			// 设置退货理由显示
			reasonText.setText(returnReason);

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_reason_return);

		Intent intent = getIntent();
		// goodsId and quantity are read once here and used only when submitting.
		goodsId = intent.getIntExtra("goodsId", -1);
		quantity = intent.getStringExtra("num");
		Logger.verbose("退货商品id " + goodsId + "退货商品数量 " + quantity);
		// Order matters: initViews creates imageGrid and viewCache, which initImageGrid then uses.
		initViews();
		initTitleBar();
		initImageGrid();

	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// On every resume the add tile is moved back to the end, present only while there is
			// room. remove takes out the first "添加" it finds.
			selectedItems.remove("添加");
			if (selectedItems.size() < maxPicCount) {
				selectedItems.add("添加");
			}
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
