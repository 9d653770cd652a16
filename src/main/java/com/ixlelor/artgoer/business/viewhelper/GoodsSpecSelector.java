/*
 * Drives a goods specification panel with three attribute rows (size, color, material), a quantity
 * stepper and a confirm button. setGoodsDetail loads a new model: it rebuilds each row's
 * GoodsAttrSelector, hides rows with no usable values, indexes the goods by a comma-joined spec
 * key, and wires the stepper and confirm listeners. getSelectedSpec builds a key from the current
 * selections in the same size, color, material order, so the key can be looked up in
 * selectedGoods. The quantity field is shared with the two stepper listeners, which change it and
 * call updateSubtractState.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.view.ArtFlowLayout;
import com.ixlelor.artgoer.data.GoodsDetailModel;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSpecSelector extends BaseViewHelper {
    public ArtFlowLayout sizeLayout;
    public ArtFlowLayout colorLayout;
    public ArtFlowLayout materialLayout;
    public ImageView closeButton;
    public TextView goodsInfoView;

    View rootView;
    private View subtractView;
    private View subtractBackground;
    private View addView;
    TextView numView;
    private View sureView;

    GoodsAttrSelector sizeFilter;
    GoodsAttrSelector colorFilter;
    GoodsAttrSelector materialFilter;

    StoreGoodsCallback listener;
    private GoodsDetailModel goodsDetail;
    /**
     * Starts at 1 and is changed only by the stepper listeners; setGoodsDetail does not reset it,
     * so the value carries over when a new model is loaded.
     */
    int quantity = 1;
    /**
     * Maps spec keys such as "M,Red" or "L,Wood" to their goods bean; buildGoodsMap rebuilds it
     * for each new model.
     */
    Map<String, StoreGoodsBean> selectedGoods = new HashMap<String, StoreGoodsBean>();

    public GoodsSpecSelector(View rootView) {
        this.rootView = rootView;
        bindViews();
    }

    /**
     * Appends one filter's choice to a partial key. A filter with no selection yields the sentinel
     * "-1", plus a toast if message is given, so callers can skip or reject it. A selected tag is
     * appended after a comma, or starts the key when result is null. Otherwise result comes back
     * unchanged. Example: result "M" and tag "Red" give "M,Red".
     */
    String buildSelection(GoodsAttrSelector selector, final String message, String result) {
        if (selector.hasNoSelection()) {
            if (message != null) {
                Toast.makeText(rootView.getContext(), message, Toast.LENGTH_SHORT).show();
            }
            return "-1";
        } else if (selector.getSelectedTag() != null) {
            return result == null ? (String) selector.getSelectedTag()
                    : (result + "," + selector.getSelectedTag());
        } else {
            return result;
        }
    }

    private void bindViews() {
        closeButton = (ImageView) rootView.findViewById(R.id.btn_close);
        goodsInfoView = (TextView) rootView.findViewById(R.id.goods_info);
        sizeLayout = (ArtFlowLayout) rootView.findViewById(R.id.mysizelist);
        colorLayout = (ArtFlowLayout) rootView.findViewById(R.id.mycolorlist);
        materialLayout = (ArtFlowLayout) rootView.findViewById(R.id.goods_material_list);
        subtractView = rootView.findViewById(R.id.goods_subtract);
        subtractBackground = rootView.findViewById(R.id.goods_subtract_c);
        addView = rootView.findViewById(R.id.goods_add);
        numView = (TextView) rootView.findViewById(R.id.goods_num);
        sureView = rootView.findViewById(R.id.btn_sure);

        sizeLayout.setMarginRight(DisplayUtil.dp2px(rootView.getContext(), 15));
        colorLayout.setMarginRight(DisplayUtil.dp2px(rootView.getContext(), 15));
        materialLayout.setMarginRight(DisplayUtil.dp2px(rootView.getContext(), 15));

        sizeLayout.setMarginTop(DisplayUtil.dp2px(rootView.getContext(), 15));
        colorLayout.setMarginTop(DisplayUtil.dp2px(rootView.getContext(), 15));
        materialLayout.setMarginTop(DisplayUtil.dp2px(rootView.getContext(), 15));

        // Filters are created only after their layouts are found and styled, one per row, and each
        // is tied back to this selector.
        sizeFilter = new GoodsAttrSelector(this, sizeLayout);
        colorFilter = new GoodsAttrSelector(this, colorLayout);
        materialFilter = new GoodsAttrSelector(this, materialLayout);
    }

    /**
     * Only quantities above 1 enable the minus button and give it the active styling. At 1 or less
     * it is disabled, which stops the count from going below 1 through that button.
     */
    void updateSubtractState(int quantity) {
        if (quantity > 1) {
            subtractBackground.setBackgroundColor(0xff666666);
            subtractView.setBackgroundResource(R.drawable.border_d4d4d4_all_1px);
            subtractView.setClickable(true);
        } else {
            subtractBackground.setBackgroundColor(0xffd4d4d4);
            subtractView.setBackgroundResource(R.drawable.border_ececec_all_1px);
            subtractView.setClickable(false);
        }
    }

    private void clearList(List<String> list) {
        if (list != null) {
            list.clear();
        }
    }

    /**
     * Prepares one attribute row. The layout and filter are always cleared first, so no choices
     * from the previous model remain. A null list, or one that is empty after filtering, hides the
     * row's parent view.
     */
    private void setupFilter(List<String> list, ArtFlowLayout layout, GoodsAttrSelector filter) {
        layout.removeAllViews();
        filter.reset();
        if (list == null) {
            ((View) layout.getParent()).setVisibility(View.GONE);
        } else {
            int size = list.size();
            List<String> tmpList = new ArrayList<String>();
            for (int i = 0; i < size; i++) {
                String tmp = list.get(i);
                // Null and empty strings are dropped, and the model's own list is then rewritten
                // in place, so the model keeps only the filtered values; for example ["S", "",
                // null, "M"] becomes ["S", "M"].
                if (tmp != null && tmp.length() != 0) {
                    tmpList.add(tmp);
                }
            }
            list.clear();
            list.addAll(tmpList);

            if (list.size() > 0) {
                ((View) layout.getParent()).setVisibility(View.VISIBLE);
                filter.setAttrValues(list);
                // The summary click listener is installed only for rows that have values.
                filter.itemClickListener = new SpecSummaryClickListener(this);
            } else {
                ((View) layout.getParent()).setVisibility(View.GONE);
            }
        }
    }

    private boolean isBlank(String tmp) {
        return tmp == null || tmp.length() == 0;
    }

    /**
     * Joins the selections in size, color, material order, skipping any filter that reports no
     * selection, and returns null when none has one. Example: size "M", no color and material
     * "Wood" give "M,Wood", the same key buildGoodsMap makes for such a bean.
     */
    final String getSelectedSpec() {
        String result = null;
        String tmp = buildSelection(sizeFilter, null, null);
        if (!"-1".equals(tmp)) {
            result = tmp;
        }

        tmp = buildSelection(colorFilter, null, result);
        if (!"-1".equals(tmp)) {
            result = tmp;
        }

        tmp = buildSelection(materialFilter, null, result);
        if (!"-1".equals(tmp)) {
            result = tmp;
        }
        return result;
    }

    /**
     * Keys each bean by its non-blank attributes, always in size, color, material order and joined
     * by commas, matching getSelectedSpec. Beans with all three blank get no entry, and a later
     * bean with the same key replaces an earlier one.
     */
    private void buildGoodsMap(GoodsDetailModel store) {
        selectedGoods.clear();
        if (store.goodsList != null) {
            for (StoreGoodsBean bean : store.goodsList) {
                // color, size, material 都是空的
                if (isBlank(bean.goodsColor) && isBlank(bean.goodsSize)
                        && isBlank(bean.goodsMaterial)) {
                    continue;
                } else if (isBlank(bean.goodsColor) && isBlank(bean.goodsSize)) {
                    selectedGoods.put(bean.goodsMaterial, bean);
                } else if (isBlank(bean.goodsColor) && isBlank(bean.goodsMaterial)) {
                    selectedGoods.put(bean.goodsSize, bean);
                } else if (isBlank(bean.goodsSize) && isBlank(bean.goodsMaterial)) {
                    selectedGoods.put(bean.goodsColor, bean);
                } else if (isBlank(bean.goodsColor)) {
                    selectedGoods.put(bean.goodsSize + "," + bean.goodsMaterial, bean);
                } else if (isBlank(bean.goodsSize)) {
                    selectedGoods.put(bean.goodsColor + "," + bean.goodsMaterial, bean);
                } else if (isBlank(bean.goodsMaterial)) {
                    selectedGoods.put(bean.goodsSize + "," + bean.goodsColor, bean);
                } else {
                    selectedGoods.put(bean.goodsSize + "," + bean.goodsColor + ","
                            + bean.goodsMaterial, bean);
                }
            }
        }
    }

    public void setListener(StoreGoodsCallback listener) {
        this.listener = listener;
    }

    /**
     * Runs only for a different model object; passing the same instance again keeps the current
     * selections and listeners.
     */
    public void setGoodsDetail(GoodsDetailModel store) {
        if (goodsDetail != store) {
            goodsDetail = store;
            // When goodsCustomDiy is set, all three lists are emptied in the model itself, so
            // setupFilter hides every attribute row.
            if (goodsDetail.goodsCustomDiy != null) {
                clearList(store.sizeList);
                clearList(store.colorList);
                clearList(store.materialList);
            }
            setupFilter(store.sizeList, sizeLayout, sizeFilter);
            setupFilter(store.colorList, colorLayout, colorFilter);
            setupFilter(store.materialList, materialLayout, materialFilter);
            buildGoodsMap(store);

            // 设置商品数量
            updateSubtractState(quantity);
            addView.setOnClickListener(new QuantityIncreaseListener(this));
            subtractView.setClickable(false);
            subtractView.setOnClickListener(new QuantityDecreaseListener(this));

            // The confirm listener captures this model, so each new model gets a fresh listener.
            sureView.setOnClickListener(new GoodsPurchaseClickListener(this, store));
        }
    }
}
