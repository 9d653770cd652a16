/*
 * Drives a goods purchase panel. It finds the panel's views, fills up to three flow layouts with
 * size, color and material labels from a goods model, and keys each stock item by its joined
 * attributes so that a selection string can find it. bind must run before the buttons do anything,
 * since it attaches the add, subtract and confirm listeners and fills skuMap. getSelectedSpec
 * builds the lookup key from the three label helpers through joinSelection in size, color,
 * material order, the same order buildSkuMap uses for its keys. updateSubtractState enables the
 * subtract button only for counts above 1.
 */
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

public class GoodsSkuSelectorView
        extends BaseViewHelper {
    /**
     * Each selector wraps one flow layout; initViews creates all three, and bindLayout clears and
     * refills them on every new model.
     */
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
    /**
     * Maps a joined attribute key such as "M,Red" to its stock item; it is rebuilt from scratch
     * whenever bind receives a different model.
     */
    Map<String, StoreGoodsBean> skuMap = new HashMap<>();
    private GoodsDetailModel goodsModel;
    /**
     * Starts at 1; bind passes it to updateSubtractState, so the subtract button begins disabled.
     */
    int quantity = 1;
    public ImageView closeButton;
    public ImageView goodsPicture;
    public TextView priceText;
    public TextView infoText;
    private View sureButton;
    GoodsSelectListener listener;
    
    /**
     * Views are looked up at once, so rootView must already contain the panel layout.
     */
    public GoodsSkuSelectorView(View rootView) {
        this.rootView = rootView;
        initViews();
    }

    /**
     * Returns "-1" when the selector reports it can still select (after an optional toast);
     * otherwise appends the selected tag to selection with a comma, or returns selection unchanged when nothing
     * is tagged.
     */
    String joinSelection(AttributeLabelHelper selector, String message, String selection) {
        String result;
        if (selector.canSelect()) {

            if (message != null) {
                Toast.makeText(rootView.getContext(), message, Toast.LENGTH_SHORT).show();
            }

            // "-1" is a sentinel that getSelectedSpec checks for, and it never ends up in the
            // returned key.
            result = "-1";
        } else {

            if (selector.getSelectedTag() != null) {
                if (selection == null) {
                    // With no earlier selection the tag alone becomes the result, so the key never
                    // starts with a comma.
                    result = (String) selector.getSelectedTag();
                } else {
                    // Example: selection "M" and tag "Red" give "M,Red".
                    result = selection + "," + selector.getSelectedTag();
                }
            } else {
                result = selection;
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

        // 15 dp is converted to pixels for the screen density before it is set as each layout's
        // right and top margin.
        sizeLayout.setMarginRight(DisplayUtil.dp2px(rootView.getContext(), 15.0F));
        colorLayout.setMarginRight(DisplayUtil.dp2px(rootView.getContext(), 15.0F));
        materialLayout.setMarginRight(DisplayUtil.dp2px(rootView.getContext(), 15.0F));
        sizeLayout.setMarginTop(DisplayUtil.dp2px(rootView.getContext(), 15.0F));
        colorLayout.setMarginTop(DisplayUtil.dp2px(rootView.getContext(), 15.0F));
        materialLayout.setMarginTop(DisplayUtil.dp2px(rootView.getContext(), 15.0F));

        // The selectors are built only after the layouts are found, because each one is given its
        // layout.
        sizeSelector = new AttributeLabelHelper(this, sizeLayout);
        colorSelector = new AttributeLabelHelper(this, colorLayout);
        materialSelector = new AttributeLabelHelper(this, materialLayout);
    }

    /**
     * At a count of 1 or below the subtract control is greyed and made unclickable, so the count
     * cannot go lower from there; a count of 2 gives the darker colors and a clickable button.
     */
    void updateSubtractState(int count) {
        if (count > 1) {
            subtractContainer.setBackgroundColor(0xFF666666);
            subtractButton.setBackgroundResource(R.drawable.border_d4d4d4_all_1px);
            subtractButton.setClickable(true);
        } else {
            subtractContainer.setBackgroundColor(0xFFD4D4D4);
            subtractButton.setBackgroundResource(R.drawable.border_ececec_all_1px);
            subtractButton.setClickable(false);
        }
    }

    /**
     * Accepts a null list and leaves it null; bindLayout then hides that section.
     */
    private void clearList(List<String> list) {
        if (list != null) {
            list.clear();
        }
    }

    /**
     * Removes blank and null entries from labels in place, so the model's list is changed; the
     * layout's parent is hidden when no entries remain.
     */
    private void bindLayout(List<String> labels, ArtFlowLayout layout, AttributeLabelHelper selector) {
        // Old label views and selection state are dropped first, so a rebind never keeps entries
        // from the previous model.
        layout.removeAllViews();
        selector.clear();

        // A null list hides the whole section by hiding the layout's parent view.
        if (labels == null) {
            ((View) layout.getParent()).setVisibility(View.GONE);
        } else {

            int size = labels.size();
            List<String> checkedList = new ArrayList<String>();

            for (int i = 0; i < size; i++) {
                String item = labels.get(i);

                // Example: labels ["S", "", null, "L"] keep only ["S", "L"].
                if (item != null && item.length() != 0) {
                    checkedList.add(item);
                }
            }

            labels.clear();
            labels.addAll(checkedList);

            if (labels.size() <= 0) {
                ((View) layout.getParent()).setVisibility(View.GONE);
            } else {
                ((View) layout.getParent()).setVisibility(View.VISIBLE);
                // Only a non-empty list gets labels and a new SpecSelectListener bound to this
                // view.
                selector.setLabels(labels);
                selector.clickListener = new SpecSelectListener(this);
            }

        }
    }

    private boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Example: size "M" chosen, color selector still able to select, material "Cotton" chosen
     * gives "M" then "M" then "M,Cotton". A "-1" from any selector is skipped, and the result is
     * null when no selector has a choice.
     */
    final String getSelectedSpec() {
        String result = joinSelection(sizeSelector, null, null);
        // A "-1" from size becomes null, so the color step starts from no selection rather than
        // from the sentinel.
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
    private void buildSkuMap(GoodsDetailModel model) {
        // Cleared first so keys from an earlier goods model do not survive.
        skuMap.clear();
        List<StoreGoodsBean> goodsList = model.goodsList;

        if (goodsList != null) {

            for (StoreGoodsBean item : goodsList) {

                // Items with all three attributes empty get no entry.
                if (!isEmpty(item.goodsColor)
                        || !isEmpty(item.goodsSize)
                        || !isEmpty(item.goodsMaterial)) {

                    // When only one attribute is non-empty it is the key by itself, e.g. material
                    // "Cotton" is stored under "Cotton".
                    if (isEmpty(item.goodsColor) && isEmpty(item.goodsSize)) {
                        skuMap.put(item.goodsMaterial, item);
                    } else if (isEmpty(item.goodsColor) && isEmpty(item.goodsMaterial)) {
                        skuMap.put(item.goodsSize, item);
                    } else if (isEmpty(item.goodsSize) && isEmpty(item.goodsMaterial)) {
                        skuMap.put(item.goodsColor, item);
                    } else {

                        // Two non-empty attributes are joined with a comma in size, color,
                        // material order, skipping the empty one: size "M" and material "Cotton"
                        // give "M,Cotton", and all three give "M,Red,Cotton". A later item with
                        // the same key replaces an earlier one.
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

    /**
     * The application class builds a 150 by 150 thumbnail URL, which the image loader shows in the
     * goods picture.
     */
    final void loadGoodsPicture(String url) {
        ImageLoader.getInstance().displayImage(ArtGoerApplication.buildThumbnailUrl(url, 150, 150), goodsPicture, ArtGoerApplication.getRgbDisplayOptions());
    }

    public void setListener(GoodsSelectListener listener) {
        this.listener = listener;
    }

    public void bind(GoodsDetailModel model) {
        // Binding the same model instance again does nothing, so its labels, map and listeners are
        // not reset.
        if (goodsModel != model) {
            goodsModel = model;

            // When goodsCustomDiy is set, its picture is shown and all three attribute lists are
            // emptied, so bindLayout hides every attribute section.
            if (model.goodsCustomDiy != null) {
                loadGoodsPicture(model.goodsCustomDiy.goodsPictureUrl);
                clearList(model.sizeList);
                clearList(model.colorList);
                clearList(model.materialList);
            } else {
                loadGoodsPicture(model.goods.pictureUrl);
            }

            // The price is shown after a ¥ sign and a space.
            priceText.setText("\u00a5 " + model.goods.sellingPrice);

            bindLayout(model.sizeList, sizeLayout, sizeSelector);
            bindLayout(model.colorList, colorLayout, colorSelector);
            bindLayout(model.materialList, materialLayout, materialSelector);

            // Reads the model's goods list directly, not the label lists that bindLayout cleaned.
            buildSkuMap(model);
            // quantity is not reset here, so a rebind to another model keeps the previous count.
            updateSubtractState(quantity);

            addButton.setOnClickListener(new ClickCounterListener(this));
            subtractButton.setClickable(false);
            subtractButton.setOnClickListener(new DecrementClickListener(this));
            // The confirm listener captures this model, so each bind to a different model installs
            // a new one.
            sureButton.setOnClickListener(new GoodsBuyClickListener(this, model));
        }
    }
}
