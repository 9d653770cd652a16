/*
 * Screen that builds a custom design over a goods picture: it fetches the goods detail, sizes the
 * design layer over the picture, lets the user add picked pictures, filters and text, then renders
 * and submits the result. Listener classes and callbacks drive it by calling the package-visible
 * methods and fields here. ImageEditor both builds the canvas items and performs the upload, and
 * reports back through onUploadSuccess or onUploadFailed. submitWatermark refuses to run until
 * goodsDetail is set.
 */
package com.ixlelor.artgoer.business.design;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.ImageFileUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsDetailModel;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.edit.ArtFilterSelector;
import com.ixlelor.artgoer.edit.ImageEditor;
import com.ixlelor.artgoer.edit.ImageSticker;
import com.ixlelor.artgoer.edit.TextBitmap;
import com.ixlelor.artgoer.edit.UploadCallback;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 定制商品编辑：显示商品底图，在商品的可定制区域（xScale/yScale 大小，xOffset/yOffset 位置，
 * 单位是商品图的像素）的画布上加图片（挑选美图）、滤镜和文字，提交时 ImageEditor 上传图片后生成定制商品。
 */
public class AddWatermarkActivity extends BaseArtActivity implements ImageEditCallback, ImageFilterCallback,
		UploadCallback {

	/** 列表页选中的商品 */
	StoreGoodsBean goodsBean;
	/** 商品详情，GoodsDetailHandler 取回后放在这里 */
	GoodsDetailModel goodsDetail;
	/** 规格选择（颜色、尺寸、材质）和商品图 */
	ArtDesginCategoryItemHelper designHelper;

	/**
	 * Built once in initTextDialog and reused for every showing.
	 */
	Dialog textDialog;
	EditText textInput;

	private ImageView goodsImage;
	private FrameLayout watermarkLayer;
	/** 画布：图片和文字 */
	ArtFilterSelector selector;
	/** 底部的图片、滤镜面板 */
	ArtDesginHorizontalItemHelper panelHelper;
	ImageEditor editor;
	private final List<TextView> tabs = new ArrayList<TextView>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_add_watermark);
		goodsBean = (StoreGoodsBean) getIntent().getSerializableExtra("goodsBean");
		initTitleBar();
		goodsImage = (ImageView) findViewById(R.id.goods_image);
		watermarkLayer = (FrameLayout) findViewById(R.id.watermark_layer);
		selector = (ArtFilterSelector) findViewById(R.id.design_canvas);
		tabs.add((TextView) findViewById(R.id.tab_image));
		tabs.add((TextView) findViewById(R.id.tab_filter));
		tabs.add((TextView) findViewById(R.id.add_text));
		// Only tabs 0 and 1 use the tab listener; the text tab at index 2 opens the dialog through
		// its own listener, and that path also calls showTab(2).
		tabs.get(0).setOnClickListener(new AddWatermarkTabClickListener(this, 0));
		tabs.get(1).setOnClickListener(new AddWatermarkTabClickListener(this, 1));
		findViewById(R.id.add_text).setOnClickListener(new AddWatermarkShowTextListener(this));
		initTextDialog();
		panelHelper = new ArtDesginHorizontalItemHelper(this);
		panelHelper.setListener(this);
		// All helpers and callbacks are set up before loadGoodsDetail, so they exist by the time
		// the detail response comes back.
		editor = new ImageEditor(this);
		editor.setCallback(this);
		designHelper = new ArtDesginCategoryItemHelper(this);
		designHelper.setTransformListener(this);
		loadGoodsDetail();
	}

	/** 0 图片，1 滤镜，2 文字 */
	final void showTab(int index) {
		// Tab styles are updated for every index; any index other than 0 or 1 then hides the
		// bottom panel.
		panelHelper.updateTabStyles(this, index, tabs);
		if (index == 0) {
			panelHelper.showPhotoPicker();
		} else if (index == 1) {
			panelHelper.showFilters(selector);
		} else {
			panelHelper.hide();
		}
	}

	private void initTitleBar() {
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle("添加水印");
		titleBar.setLeftButton(R.drawable.btn_back, new AddWatermarkBackListener(this));
		titleBar.setRightText("提交", new AddWatermarkSubmitListener(this));
	}

	private void initTextDialog() {
		View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_watermark_text, null);
		textInput = (EditText) dialogView.findViewById(R.id.watermark_text);
		dialogView.findViewById(R.id.watermark_ok).setOnClickListener(new AddWatermarkTextListener(this));
		textDialog = new Dialog(this, R.style.dialog);
		textDialog.setContentView(dialogView);
	}

	final void showTextDialog() {
		showTab(2);
		// Cleared each time because the dialog and its field are reused.
		textInput.setText("");
		textDialog.show();
	}

	private void loadGoodsDetail() {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getCustomizeGoodsDetail(goodsBean.id);
		Logger.verbose("商品信息:" + url + "?" + params.toString());
		HttpHelper.getClient().get(url, params, new GoodsDetailHandler(this));
	}

	/**
	 * Lays the watermark area over the goods picture: size and position are in the goods
	 * picture's pixels (goodsWidth wide) and are scaled to the picture's width on screen.
	 */
	void applyScaleOffset(float xScale, float yScale, float xOffset, float yOffset) {
		// Example: a picture 1000 px wide shown 500 px wide gives factor 0.5, so a 400 by 300 area
		// at offset 100, 50 becomes 200 by 150 at 50, 25.
		int viewWidth = goodsImage.getWidth();
		// Before the detail arrives, or when it has no width, the picture's own on-screen width is
		// used, which makes the factor 1.
		int goodsWidth = goodsDetail != null && goodsDetail.goods.goodsWidth > 0 ? goodsDetail.goods.goodsWidth : viewWidth;
		// A zero width, as before layout, also falls back to factor 1 and avoids a division by
		// zero.
		float factor = goodsWidth > 0 && viewWidth > 0 ? (float) viewWidth / goodsWidth : 1f;
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) watermarkLayer.getLayoutParams();
		lp.width = (int) (xScale * factor);
		lp.height = (int) (yScale * factor);
		lp.leftMargin = (int) (xOffset * factor);
		lp.topMargin = (int) (yOffset * factor);
		watermarkLayer.setLayoutParams(lp);
	}

	/**
	 * Puts the text on the canvas, in the middle, as a fixed text item.
	 */
	void addTextWatermark(String text) {
		// A null result means no text item was built, and the canvas is left unchanged.
		TextBitmap textBitmap = editor.createTextObject(text, selector, 5, 0, 0, 0, 0);
		if (textBitmap != null) {
			selector.addObject(textBitmap);
		}
	}

	/**
	 * Puts a picture picked in DesginSelectImageActivity on the canvas, in the middle; the work id
	 * goes in as its layer and its original url as its label (ImageEditor sends both).
	 */
	void addPickedImage(Bitmap bitmap, int workId, String workUrl) {
		ImageSticker image = editor.createImageObject(bitmap, selector, 5, 0, 0, 0, 0);
		image.setLayer(workId);
		image.setLabel(workUrl);
		selector.addObject(image);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The same code is expected as both the request code and the result code, and a missing
		// intent is ignored.
		if (requestCode == 10016 && resultCode == 10016 && data != null) {
			// Loading is asynchronous; the listener carries the work id and the original url, and
			// it adds the sticker once the bitmap arrives.
			ImageLoader.getInstance().loadImage(data.getStringExtra("workUrl"),
					new PickedImageLoadingListener(this, data.getIntExtra("workId", 0), data.getStringExtra("workOrganUrl")));
		}
	}

	/**
	 * Saves the canvas as the goods picture and hands it with the canvas items to ImageEditor,
	 * which uploads the pictures and then submits the custom goods; needs the goods detail and
	 * something on the canvas.
	 */
	void submitWatermark() {
		if (goodsDetail == null) {
			ToastUtil.showToast(this, "商品信息加载中，请稍候");
			return;
		}
		if (selector.getImgObjectLists().isEmpty()) {
			ToastUtil.showToast(this, "请先添加图片或文字");
			return;
		}
		// The items are redrawn at the canvas's on-screen size onto a new bitmap, so the saved
		// design matches what the user sees.
		Bitmap design = Bitmap.createBitmap(selector.getWidth(), selector.getHeight(), Bitmap.Config.ARGB_8888);
		// Filled white first so areas that no item covers come out white rather than transparent.
		design.eraseColor(0xFFFFFFFF);
		Canvas canvas = new Canvas(design);
		for (ImageSticker object : selector.getImgObjectLists()) {
			object.draw(canvas);
		}
		File file = ImageFileUtil.saveBitmapWithName(design, "design.jpg");
		// A failed save is reported the same way as a failed upload.
		if (file == null) {
			onUploadFailed();
			return;
		}
		// The selector goes along with the file because the editor needs the canvas items too.
		editor.uploadDesign(this, selector, file.getAbsolutePath(), goodsDetail.goods.id);
	}

	@Override
	public void onUploadSuccess(String result) {
		Logger.verbose("定制商品:" + result);
		ToastUtil.showToast(this, "定制成功");
		// Closing only on success leaves the edits in place after a failure, so the user can
		// submit again.
		finish();
	}

	@Override
	public void onUploadFailed() {
		ToastUtil.showToast(this, "提交失败");
	}

	@Override
	public void onIndexPicked(int index) {
		// 0 挑选美图; 1 (拍照) has no capture screen in the app.
		if (index == 0) {
			ActivityNavigator.openDesginSelectImage(this, goodsBean.goodsClass);
		}
	}

	/** The filtered picture replaces the selected picture's content. */
	@Override
	public void onImageReady(Bitmap bitmap) {
		// Works on whatever item is selected at the moment the filter finishes, then redraws the
		// canvas.
		selector.getSelected().setSourceBitmap(bitmap);
		selector.getSelected().setRemoved(true);
		selector.invalidate();
	}

	@Override
	public void onSourceApplied(TextBitmap bitmap, String text1, String text2) {
		bitmap.setFontName(text1);
		bitmap.setStyleName(text2);
		// refresh comes after both the font and the style are set, so the text item is rebuilt
		// once, and invalidate then redraws it.
		bitmap.refresh();
		selector.invalidate();
	}

	@Override
	public void onFilterApplied(TextBitmap bitmap, int index, String text) {
		bitmap.setColor(index);
		bitmap.refresh();
		selector.invalidate();
	}

	@Override
	public void selectIndex(int index) {
	}

	@Override
	public void showImage(Bitmap imageBitmap, int imageIndex) {
		// imageIndex is not used; the newest bitmap always replaces the goods picture.
		goodsImage.setImageBitmap(imageBitmap);
	}

	@Override
	public void setCropRect(float left, float top, float right, float bottom) {
		applyScaleOffset(left, top, right, bottom);
	}
}
