/*
 * Shows a product's spec picker on the host Activity: color swatches in a row, plus material and
 * size choices in two grid dialogs. The constructor looks up views by id right away, so the
 * Activity's layout must already be set. bindGoods fills the size, material and color lists from a
 * GoodsDetailModel and preselects the entries that match the main goods. It then loads that goods'
 * picture. applyVariant joins the chosen color, material and size into one key and finds the
 * goodsList entry with the same key. It pushes that entry's title, price, picture and crop values
 * to the views and to transformListener. The selection indices and the show-dialog methods are
 * shared with listener classes that each receive this helper.
 */
package com.ixlelor.artgoer.business.design;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.CanvasRoundView;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.data.GoodsDetailModel;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.edit.FilterUtils;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类说明：规格选择
 */
public class ArtDesginCategoryItemHelper implements ItemViewFactory {
	/**
	 * Cast to Activity in initViews and getItemView, so it must be an Activity whose content view
	 * holds the ids used below.
	 */
	Context context;

	/*
	 * colorViews是显示颜色值的控件列表，colorNames是颜色值的列表
	 */
	private LinearLayout colorLine;// 显示颜色值的外层线性布局
	/**
	 * Rebuilt by refreshColorViews in step with colorNames, so swatch i shows colorNames entry i;
	 * selectColor walks this list.
	 */
	private List<CanvasRoundView> colorViews;// 颜色控件列表
	private int lastSelectedColor = 0;// 上一次选择颜色
	/**
	 * Holds the RGB strings found by findColorRgb, such as "#FF8800", not the color names. Entries
	 * that resolve to empty are skipped, so indices here match goodsDetail.colorList only while
	 * nothing is skipped.
	 */
	private List<String> colorNames = null;// 颜色值列表

	/*
	 * sizes是尺寸值的列表，sizeAdapter是尺寸值的适配器
	 */
	private TextView sizeText;// 选择尺寸弹出页面
	private TextView materialText;// 选择材料弹出列
	private TextView titleText;// 标题
	private TextView priceText;// 价格

	/**
	 * Both dialogs are created by the constructor through initViews; the show methods still check
	 * for null.
	 */
	Dialog materialDialog = null;// 材料弹出层
	Dialog sizeDialog = null;// 尺寸弹出层

	/*
	 * materialGrid是显示材料弹出层，sizeGrid是显示尺寸弹出层
	 */
	private GridView materialGrid;
	private GridView sizeGrid;

	/*
	 * materialAdapter是显示材料弹出页面的适配器，sizeAdapter是显示尺寸弹出页面的适配器
	 */
	EmptyViewListAdapter materialAdapter = null;
	TextFilterAdapter sizeAdapter = null;

	/**
	 * Optional; while null, loadPicture skips selectIndex and applyVariant skips setCropRect.
	 */
	ImageEditCallback transformListener;

	/**
	 * The same list objects are handed to the adapters at setup and are later filled in place by
	 * bindGoods.
	 */
	private List<String> materials = null;// 材料列表
	List<String> sizes = null;// 尺寸列表

	/**
	 * A value of -1 means nothing is chosen, and applyVariant then adds an empty string for that
	 * spec. Other values are positions in goodsDetail's sizeList, materialList or colorList,
	 * because bindGoods assigns them from the loop index over those lists.
	 */
	int selectedMaterial = -1;// 选择材料
	int selectedSize = -1;// 选择尺寸
	int selectedColor = -1;// 选择颜色

	private GoodsDetailModel goodsDetail;// 商品实体类

	public ArtDesginCategoryItemHelper(Context context) {
		this.context = context;
		initViews();
	}

	/**
	 * Accepts only a 7-character string. It drops the first character and parses the remaining six
	 * as hex; for example, "#FF8800" becomes parseHex("FF8800"). Any other length, or null, gives
	 * 0.
	 */
	private int parseColorHex(String name) {
		int color = 0;
		if (name != null && name.length() == 7) {
			color = FilterUtils.parseHex("" + name.substring(1, name.length()));
		}
		return color;
	}

	/**
	 * Scans docs in order and returns the goodsColorRgb of the first bean whose goodsColor equals
	 * name; TextUtils.equals counts two nulls as equal. With no match it returns "".
	 */
	private String findColorRgb(String name, List<StoreGoodsBean> docs) {
		if (docs == null && name != null) {
			return null;
		} else {
			for (int i = 0; i < docs.size(); i++) {
				if (TextUtils.equals(docs.get(i).goodsColor, name)) {
					return docs.get(i).goodsColorRgb;
				}
			}
		}
		return "";
	}

	/**
	 * Needs bindGoods to have run first, so that goodsDetail is set, and each index other than -1
	 * must be valid for its list. The key is color + material + size with no separator. Example:
	 * color "Red", material -1 and size "L" give "RedL", which matches a goods entry with
	 * goodsColor "Red", an empty material and goodsSize "L". If no entry matches, the views stay
	 * unchanged.
	 */
	void applyVariant(int sizeIndex,int materialIndex, int color) {
		for (int i = 0; i < goodsDetail.goodsList.size(); i++) {
			String colorCompare = "";
			String materialCompare = "";
			String sizeCompare = "";
			StringBuffer compare = new StringBuffer();
			StringBuffer goodscompare = new StringBuffer();

			colorCompare = color == -1 ? "" : goodsDetail.colorList.get(color);
			materialCompare = materialIndex == -1 ? "" : goodsDetail.materialList.get(materialIndex);
			sizeCompare = sizeIndex == -1 ? "" : goodsDetail.sizeList.get(sizeIndex);

			compare.append(colorCompare).append(materialCompare).append(sizeCompare);

			// An empty or null field adds nothing to the key, so an entry lacking a spec still
			// matches when that spec's index is -1.
			if (StringUtils.isEmpty(goodsDetail.goodsList.get(i).goodsColor)) {
				goodscompare.append("");
			} else {
				goodscompare.append(goodsDetail.goodsList.get(i).goodsColor);
			}
			if (StringUtils.isEmpty(goodsDetail.goodsList.get(i).goodsMaterial)) {
				goodscompare.append("");
			} else {
				goodscompare.append(goodsDetail.goodsList.get(i).goodsMaterial);
			}
			if (StringUtils.isEmpty(goodsDetail.goodsList.get(i).goodsSize)) {
				goodscompare.append("");
			} else {
				goodscompare.append(goodsDetail.goodsList.get(i).goodsSize);
			}

			// Only the first matching entry is applied; the break stops the scan there.
			if (compare.toString().equals(goodscompare.toString())) {
				showTitleAndPrice(goodsDetail.goodsList.get(i).goodsName,
						goodsDetail.goodsList.get(i).sellingPrice);
				loadPicture(goodsDetail.goodsList.get(i).id,
						goodsDetail.goodsList.get(i).picUrlBottom,
						goodsDetail.goodsList.get(i).picUrlSample);
				if (transformListener != null) {
					transformListener.setCropRect(
							goodsDetail.goodsList.get(i).xScale,
							goodsDetail.goodsList.get(i).yScale,
							goodsDetail.goodsList.get(i).xOffset,
							goodsDetail.goodsList.get(i).yOffset);
				}
				break;
			}
		}
	}

	/**
	 * 下载自定义图片
	 * 
	 * @param imageUrl
	 *            自定义图片地址
	 * @param placeholder
	 *            默认图片地址
	 */
	private void loadPicture(int pid,String imageUrl, String placeholder) {
		// The listener learns the selected id before the image load starts.
		if (transformListener != null) {
			transformListener.selectIndex(pid);
		}
		// Starts an asynchronous ImageLoader load of picUrlSample. imageUrl (picUrlBottom) goes to
		// the BitmapLoadingListener together with this helper.
		ImageLoader.getInstance().loadImage(placeholder,
				ArtGoerApplication.getArgbDisplayOptions(),
				new BitmapLoadingListener(this, imageUrl));
	}

	/**
	 * 显示标题和价格
	 * 
	 * @param title
	 *            标题
	 * @param price
	 *            价格
	 */
	private void showTitleAndPrice(String title, int price) {
		titleText.setText(title);
		// The integer price is shown as plain digits with no formatting.
		priceText.setText(price + "");
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		// The lists are created before the dialogs because initMaterialDialog passes materials to
		// its adapter.
		colorViews = new ArrayList<CanvasRoundView>();
		sizes = new ArrayList<String>();
		colorNames = new ArrayList<String>();
		materials = new ArrayList<String>();
		colorLine = (LinearLayout) ((Activity) context)
				.findViewById(R.id.line_color);
		sizeText =  (TextView) ((Activity) context).findViewById(R.id.tv_size);
		materialText = (TextView) ((Activity) context).findViewById(R.id.tv_caizhi);
		titleText = (TextView) ((Activity) context)
				.findViewById(R.id.tv_title);
		priceText = (TextView) ((Activity) context)
				.findViewById(R.id.tv_price);

		// Tapping the size label and tapping the material label each go to a listener that calls
		// back into this helper.
		sizeText.setOnClickListener(new CategoryFirstClickListener(this));
		materialText.setOnClickListener(new CategorySecondClickListener(this));
		// colorNames is still empty here, so this only clears colorLine and applies
		// selectColor(-1).
		refreshColorViews();
		initMaterialDialog();
		initSizeDialog();
	}

	/**
	 * 显示尺寸弹出窗口
	 */
	final void showSizeDialog() {
		if (sizeDialog != null) {
			if (!sizeDialog.isShowing()) {
				// Notifying before show makes the grid reflect whatever bindGoods last put into
				// the lists.
				sizeAdapter.notifyDataSetChanged();
				sizeDialog.show();
			}
		}
	}

	/**
	 * 显示材料弹出窗口
	 */
	final void showMaterialDialog() {
		if(materialDialog != null){
			if (!materialDialog.isShowing()) {
				materialAdapter.notifyDataSetChanged();
				materialDialog.show();
			}			
		}
		
	}

	/**
	 * 初始化材料弹出窗口
	 */
	private void initMaterialDialog() {

		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.item_desgin_gridview, null);

		// Both dialogs inflate the same grid layout, each as its own instance with its own
		// GridView.
		materialDialog = new Dialog(context, R.style.dialog);
		materialDialog.setContentView(dialogView);

		materialGrid = (GridView) dialogView.findViewById(R.id.grid_desgin);
		materialAdapter = new EmptyViewListAdapter(context, materials, this);
		materialGrid.setAdapter(materialAdapter);
		materialGrid.setOnItemClickListener(new TypeItemClickListener(this));
	}

	/**
	 * 初始化尺寸弹出层
	 */
	private void initSizeDialog() {
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.item_desgin_gridview, null);
		sizeDialog = new Dialog(context, R.style.dialog);
		sizeDialog.setContentView(dialogView);

		sizeGrid = (GridView) dialogView.findViewById(R.id.grid_desgin);
		sizeAdapter = new TextFilterAdapter(this);
		sizeGrid.setAdapter(sizeAdapter);
		sizeGrid.setOnItemClickListener(new SortItemClickListener(this));
	}

	/**
	 * Builds the cells for materialAdapter, which was created with this helper as its factory.
	 * Recycled views are reused. The cell whose position equals selectedMaterial gets a black
	 * border and black text; every other cell gets a plain border and gray text. Each label is
	 * forced to 40dp high.
	 */
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent,
			Object item) {
		if (null == convertView) {
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.item_text_filter, null, false);
		}
		TextView type_name = (TextView) convertView
				.findViewById(R.id.TypeName);
		type_name.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				DisplayUtil.dp2px(context, 40)));
		if(position == selectedMaterial){
			convertView.setBackgroundResource(R.drawable.border_all_black);
			type_name.setTextColor(context.getResources().getColor(R.color.black));
		}else {
			convertView.setBackgroundResource(R.drawable.border_all);
			type_name.setTextColor(context.getResources().getColor(R.color.tv_949494_gray));
		}
		ImageView image = (ImageView) convertView
				.findViewById(R.id.TypeImage);
		image.setVisibility(View.GONE);
		type_name.setText(materials.get(position));
		return convertView;
	}

	/**
	 * 刷新颜色视图列表
	 */
	public void refreshColorViews() {
		// Throws away all swatches and inflates one per colorNames entry. Each click listener gets
		// the swatch index, and the current selectedColor is reapplied at the end.
		colorLine.removeAllViews();
		colorViews.clear();
		for (int i = 0; i < colorNames.size(); i++) {
			View colorItem = LayoutInflater.from(context).inflate(
					R.layout.item_desgin_round, null);
			CanvasRoundView circle = (CanvasRoundView) colorItem
					.findViewById(R.id.round_view);
			circle.setColor(parseColorHex(colorNames.get(i)));
			colorItem.setOnClickListener(new CategoryClickListener(this, i));
			colorViews.add(circle);
			colorLine.addView(colorItem);
		}
		selectColor(selectedColor);
	}

	/**
	 * 选择颜色
	 * 
	 * @param selectId
	 *            颜色ID
	 */
	public void selectColor(int selectId) {
		// The chosen swatch gets a dark stroke and the others a light one, both 4 wide. An index
		// outside the list, such as -1, leaves every swatch normal and keeps lastSelectedColor as
		// it was.
		selectedColor = selectId;
		for (int i = 0; i < colorViews.size(); i++) {
			if (selectId == i) {
				lastSelectedColor = selectId;
				colorViews.get(i).setSelectedStroke(0xff666666, 4);
			} else {
				colorViews.get(i).setNormalStroke(0xffececec, 4);
			}
		}
	}

	public void setTransformListener(ImageEditCallback listener) {
		transformListener = listener;
	}

	/**
	 * 绑定商品
	 * 
	 * @param model
	 *            商品实体
	 */
	public void bindGoods(GoodsDetailModel model,int from) {
		// When from is 1 the size label is hidden even if sizes exist. Empty size and material
		// names are skipped, while selectedSize and selectedMaterial keep the original list
		// position.
		goodsDetail = model;
		showTitleAndPrice(goodsDetail.goods.goodsName,
				goodsDetail.goods.sellingPrice);

		if (goodsDetail.sizeList != null && goodsDetail.sizeList.size() > 0) {
			if(from == 1){
				sizeText.setVisibility(View.INVISIBLE);
			}else {
				sizeText.setVisibility(View.VISIBLE);
			}
			sizes.clear();
			for (int i = 0; i < goodsDetail.sizeList.size(); i++) {
				if (!StringUtils.isEmpty(goodsDetail.sizeList.get(i))) {
					sizes.add(goodsDetail.sizeList.get(i));
					if (goodsDetail.goods.goodsSize.equals(goodsDetail.sizeList.get(i))) {
						selectedSize = i;
					}
				}
			}
			sizeAdapter.notifyDataSetChanged();
		} else {
			sizeText.setVisibility(View.INVISIBLE);
		}
		if (goodsDetail.materialList != null && goodsDetail.materialList.size() > 0) {
			materialText.setVisibility(View.VISIBLE);
			for (int i = 0; i < goodsDetail.materialList.size(); i++) {
				if (!StringUtils.isEmpty(goodsDetail.materialList.get(i))) {
					materials.add(goodsDetail.materialList.get(i));
					if (goodsDetail.goods.goodsMaterial.equals(goodsDetail.materialList.get(i))) {
						selectedMaterial = i;
					}
				}
			}
			materialAdapter.notifyDataSetChanged();
		} else {
			materialText.setVisibility(View.INVISIBLE);
		}
		// selectedColor is set by the name match against goods.goodsColor; the RGB for each name
		// comes from the first goodsList entry with that color.
		if (goodsDetail.colorList != null && goodsDetail.colorList.size() > 0) {
			colorNames.clear();
			for (int i = 0; i < goodsDetail.colorList.size(); i++) {
				if (goodsDetail.colorList.get(i)!=null && goodsDetail.colorList.get(i).equals(
						goodsDetail.goods.goodsColor)) {
					selectedColor = i;
				}
				String color = findColorRgb(goodsDetail.colorList.get(i),
						goodsDetail.goodsList);
				if (!StringUtils.isEmpty(color)) {
					colorNames.add(color);
				}
			}
			// Swatches are rebuilt only when more than one RGB was found. With one or none,
			// colorLine keeps its earlier content and stays visible.
			if (colorNames.size() > 1) {
				refreshColorViews();
			}
		} else {
			colorLine.setVisibility(View.INVISIBLE);
		}
		// Loads the main goods' picture, not a variant's, no matter what was preselected above.
		loadPicture(goodsDetail.goods.id,goodsDetail.goods.picUrlBottom,
				goodsDetail.goods.picUrlSample);
	}
}
