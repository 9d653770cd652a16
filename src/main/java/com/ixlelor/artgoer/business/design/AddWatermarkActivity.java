package com.ixlelor.artgoer.business.design;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsDetailModel;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制商品加文字水印：显示商品底图，在商品的可定制区域（xScale/yScale 大小，xOffset/yOffset 位置，
 * 单位是商品图的像素）里加文字，提交后生成定制商品。
 */
public class AddWatermarkActivity extends BaseArtActivity implements ImageEditCallback {

	/** 列表页选中的商品 */
	StoreGoodsBean goodsBean;
	/** 商品详情，GoodsDetailHandler 取回后放在这里 */
	GoodsDetailModel goodsDetail;
	/** 规格选择（颜色、尺寸、材质）和商品图 */
	ArtDesginCategoryItemHelper designHelper;

	Dialog textDialog;
	EditText textInput;

	private ImageView goodsImage;
	private FrameLayout watermarkLayer;
	private final List<String> watermarkTexts = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_add_watermark);
		goodsBean = (StoreGoodsBean) getIntent().getSerializableExtra("goodsBean");
		initTitleBar();
		goodsImage = (ImageView) findViewById(R.id.goods_image);
		watermarkLayer = (FrameLayout) findViewById(R.id.watermark_layer);
		findViewById(R.id.add_text).setOnClickListener(new AddWatermarkShowTextListener(this));
		initTextDialog();
		designHelper = new ArtDesginCategoryItemHelper(this);
		designHelper.setTransformListener(this);
		loadGoodsDetail();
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
		int viewWidth = goodsImage.getWidth();
		int goodsWidth = goodsDetail != null && goodsDetail.goods.goodsWidth > 0 ? goodsDetail.goods.goodsWidth : viewWidth;
		float factor = goodsWidth > 0 && viewWidth > 0 ? (float) viewWidth / goodsWidth : 1f;
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) watermarkLayer.getLayoutParams();
		lp.width = (int) (xScale * factor);
		lp.height = (int) (yScale * factor);
		lp.leftMargin = (int) (xOffset * factor);
		lp.topMargin = (int) (yOffset * factor);
		watermarkLayer.setLayoutParams(lp);
	}

	/**
	 * Puts the text in the watermark area, one line per text added.
	 */
	void addTextWatermark(String text) {
		watermarkTexts.add(text);
		TextView textView = new TextView(this);
		textView.setText(text);
		textView.setTextColor(0xFF333333);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin = (watermarkTexts.size() - 1) * (int) (textView.getTextSize() * 1.5f);
		watermarkLayer.addView(textView, lp);
	}

	/**
	 * Submits the goods with the watermark texts as a custom goods; needs the goods detail and at
	 * least one text.
	 */
	void submitWatermark() {
		if (goodsDetail == null) {
			ToastUtil.showToast(this, "商品信息加载中，请稍候");
			return;
		}
		if (watermarkTexts.isEmpty()) {
			ToastUtil.showToast(this, "请先添加水印文字");
			return;
		}
		StringBuilder fontInfo = new StringBuilder();
		for (String text : watermarkTexts) {
			if (fontInfo.length() > 0) {
				fontInfo.append("\n");
			}
			fontInfo.append(text);
		}
		ApiRequestParams params = new ApiRequestParams();
		params.put("goodsId", goodsDetail.goods.id);
		params.put("customFontInfo", fontInfo.toString());
		String url = params.getAddCustomizeUrl();
		Logger.verbose("上传定制商品：" + url + "?" + params.toString());
		HttpHelper.getClient().post(url, params, new AddWatermarkSubmitHandler(this));
	}

	@Override
	public void selectIndex(int index) {
	}

	@Override
	public void showImage(Bitmap imageBitmap, int imageIndex) {
		goodsImage.setImageBitmap(imageBitmap);
	}

	@Override
	public void setCropRect(float left, float top, float right, float bottom) {
		applyScaleOffset(left, top, right, bottom);
	}
}
