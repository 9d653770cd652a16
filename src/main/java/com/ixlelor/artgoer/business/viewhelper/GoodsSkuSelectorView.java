package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.view.ArtFlowLayout;
import com.ixlelor.artgoer.data.GoodsDetailModel;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets the user choose size, color and material labels plus a quantity, and maps the chosen
 * combination to a goods entry in skuMap.
 */
public class GoodsSkuSelectorView
        extends BaseViewHelper {
    AttributeLabelHelper sizeSelector;
    public ArtFlowLayout sizeLayout;
    AttributeLabelHelper colorSelector;
    public ArtFlowLayout colorLayout;
    AttributeLabelHelper materialSelector;
    public ArtFlowLayout materialLayout;
    View rootView;
    TextView numberText;
    private View addButton;
    private View subtractButton;
    private View subtractContainer;
    Map<String, StoreGoodsBean> skuMap = new HashMap<>();
    private GoodsDetailModel goodsModel;
    int quantity = 1;
    public ImageView closeButton;
    public ImageView goodsPicture;
    public TextView priceText;
    public TextView infoText;
    private View sureButton;
    GoodsSelectListener listener;
    
    public GoodsSkuSelectorView(View p1) {
        rootView = p1;
        initViews();
    }

    /**
     * Returns "-1" when the selector reports it can still select (after an optional toast);
     * otherwise appends the selected tag to p3 with a comma, or returns p3 unchanged when nothing
     * is tagged.
     */
    String joinSelection(AttributeLabelHelper p1, String message, String p3) {
        String result;
        if (p1.canSelect()) {

            if (message != null) {
                Toast.makeText(rootView.getContext(), message, Toast.LENGTH_SHORT).show();
            }

            result = "-1";
        } else {

            if (p1.getSelectedTag() != null) {
                if (p3 == null) {
                    result = (String) p1.getSelectedTag();
                } else {
                    // Example: p3 "M" and tag "Red" give "M,Red".
                    result = p3 + "," + p1.getSelectedTag();
                }
            } else {
                result = p3;
            }

        }

        return result;
    }

    private void initViews() {
        closeButton = (ImageView) rootView.findViewById(R.id.btn_close);
        goodsPicture = (ImageView) rootView.findViewById(R.id.goods_pic);
        priceText = (TextView) rootView.findViewById(R.id.goods_price);
        infoText = (TextView) rootView.findViewById(R.id.goods_info);

        sizeLayout = (ArtFlowLayout) rootView.findViewById(R.id.mysizelist);
        colorLayout = (ArtFlowLayout) rootView.findViewById(R.id.mycolorlist);
        materialLayout = (ArtFlowLayout) rootView.findViewById(R.id.goods_material_list);

        subtractButton = rootView.findViewById(R.id.goods_subtract);
        subtractContainer = rootView.findViewById(R.id.goods_subtract_c);

        addButton = rootView.findViewById(R.id.goods_add);
        numberText = (TextView) rootView.findViewById(R.id.goods_num);

        sureButton = rootView.findViewById(R.id.btn_sure);

        sizeLayout.setMarginRight(DisplayUtil.dp2px(rootView.getContext(), 15.0F));
        colorLayout.setMarginRight(DisplayUtil.dp2px(rootView.getContext(), 15.0F));
        materialLayout.setMarginRight(DisplayUtil.dp2px(rootView.getContext(), 15.0F));
        sizeLayout.setMarginTop(DisplayUtil.dp2px(rootView.getContext(), 15.0F));
        colorLayout.setMarginTop(DisplayUtil.dp2px(rootView.getContext(), 15.0F));
        materialLayout.setMarginTop(DisplayUtil.dp2px(rootView.getContext(), 15.0F));

        sizeSelector = new AttributeLabelHelper(this, sizeLayout);
        colorSelector = new AttributeLabelHelper(this, colorLayout);
        materialSelector = new AttributeLabelHelper(this, materialLayout);
    }

    void updateSubtractState(int p1) {
        // Subtract is enabled only above 1, so quantity cannot be lowered below 1 through this
        // button.
        if (p1 > 1) {
            subtractContainer.setBackgroundColor(0xFF666666);
            subtractButton.setBackgroundResource(R.drawable.border_d4d4d4_all_1px);
            subtractButton.setClickable(true);
        } else {
            subtractContainer.setBackgroundColor(0xFFD4D4D4);
            subtractButton.setBackgroundResource(R.drawable.border_ececec_all_1px);
            subtractButton.setClickable(false);
        }
    }

    private void clearList(List<String> p1) {
        if (p1 != null) {
            p1.clear();
        }
    }

    /**
     * Removes blank and null entries from p1 in place, so the model's list is changed; the
     * layout's parent is hidden when no entries remain.
     */
    private void bindLayout(List<String> p1, ArtFlowLayout p2, AttributeLabelHelper p3) {
        p2.removeAllViews();
        p3.clear();

        if (p1 == null) {
            ((View) p2.getParent()).setVisibility(View.GONE);
        } else {

            int size = p1.size();
            List<String> checkedList = new ArrayList<String>();

            for (int i = 0; i < size; i++) {
                String item = p1.get(i);

                if (item != null && item.length() != 0) {
                    checkedList.add(item);
                }
            }

            p1.clear();
            p1.addAll(checkedList);

            if (p1.size() <= 0) {
                ((View) p2.getParent()).setVisibility(View.GONE);
            } else {
                ((View) p2.getParent()).setVisibility(View.VISIBLE);
                p3.setLabels(p1);
                // A new selection listener is attached on every bind that shows labels.
                p3.clickListener = new SpecSelectListener(this);
            }

        }
    }

    private boolean isEmpty(String p1) {
        return p1 == null || p1.length() == 0;
    }

    /**
     * Joins selections in size, color, material order to match skuMap keys; a "-1" from a later
     * selector keeps the earlier result, and the method returns null if nothing is selected.
     */
    final String getSelectedSpec() {
        String result = joinSelection(sizeSelector, null, null);
        if ("-1".equals(result)) {
            result = null;
        }

        String temp = joinSelection(colorSelector, null, result);

        if (!"-1".equals(temp)) {
            result = temp;
        }

        temp = joinSelection(materialSelector, null, result);

        if (!"-1".equals(temp)) {
            result = temp;
        }

        return result;
    }

    // Keys join the non-empty attributes in size, color, material order.
    private void buildSkuMap(GoodsDetailModel p1) {
        // The map is rebuilt from scratch on each bind; items sharing a key overwrite earlier
        // ones.
        skuMap.clear();
        List<StoreGoodsBean> goodsList = p1.goodsList;

        if (goodsList != null) {

            for (StoreGoodsBean item : goodsList) {

                // Items with all three attributes empty are never put in the map.
                if (!isEmpty(item.goodsColor)
                        || !isEmpty(item.goodsSize)
                        || !isEmpty(item.goodsMaterial)) {

                    if (isEmpty(item.goodsColor) && isEmpty(item.goodsSize)) {
                        skuMap.put(item.goodsMaterial, item);
                    } else if (isEmpty(item.goodsColor) && isEmpty(item.goodsMaterial)) {
                        skuMap.put(item.goodsSize, item);
                    } else if (isEmpty(item.goodsSize) && isEmpty(item.goodsMaterial)) {
                        skuMap.put(item.goodsColor, item);
                    } else {

                        if (isEmpty(item.goodsColor)) {
                            skuMap.put(item.goodsSize + "," + item.goodsMaterial, item);
                        } else if (isEmpty(item.goodsSize)) {
                            skuMap.put(item.goodsColor + "," + item.goodsMaterial, item);
                        } else if (isEmpty(item.goodsMaterial)) {
                            skuMap.put(item.goodsSize + "," + item.goodsColor, item);
                        } else {
                            skuMap.put(item.goodsSize + "," + item.goodsColor + "," + item.goodsMaterial, item);
                        }

                    }

                }

            }

        }
    }

    final void loadGoodsPicture(String p1) {
        ImageLoader.getInstance().displayImage(ArtGoerApplication.buildThumbnailUrl(p1, 150, 150), goodsPicture, ArtGoerApplication.getRgbDisplayOptions());
    }

    public void setListener(GoodsSelectListener p1) {
        listener = p1;
    }

    public void bind(GoodsDetailModel p1) {
        // The same model instance is ignored, so rebinding it does not reset labels or listeners.
        if (goodsModel != p1) {
            goodsModel = p1;

            // For a custom DIY item the attribute lists are emptied, so every selector row ends up
            // hidden.
            if (p1.goodsCustomDiy != null) {
                loadGoodsPicture(p1.goodsCustomDiy.goodsPictureUrl);
                clearList(p1.sizeList);
                clearList(p1.colorList);
                clearList(p1.materialList);
            } else {
                loadGoodsPicture(p1.goods.pictureUrl);
            }

            // Prefixes the price with the yen sign and a space.
            priceText.setText("\u00a5 " + p1.goods.sellingPrice);

            bindLayout(p1.sizeList, sizeLayout, sizeSelector);
            bindLayout(p1.colorList, colorLayout, colorSelector);
            bindLayout(p1.materialList, materialLayout, materialSelector);

            buildSkuMap(p1);
            // Quantity is kept across binds to a new model, so the subtract state reflects the old
            // count.
            updateSubtractState(quantity);

            addButton.setOnClickListener(new ClickCounterListener(this));
            // Forces subtract off again after updateSubtractState, even if quantity is above 1.
            subtractButton.setClickable(false);
            subtractButton.setOnClickListener(new DecrementClickListener(this));
            sureButton.setOnClickListener(new GoodsBuyClickListener(this, p1));
        }
    }
}
