/*
 * Renders each attribute string as a tappable label inside an ArtFlowLayout and tracks at most one
 * selected label. setAttrValues inflates one item per value, tags it with that value and attaches
 * a click listener bound to this selector, and selectView swaps the styling between the old and
 * the new selection. getSelectedTag and hasNoSelection report the outcome to the owning
 * GoodsSpecSelector. reset clears the tracked state without touching the views already in the
 * layout.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.view.ArtFlowLayout;

import java.util.List;

/**
 * 托管一个ArtFlowLayout中的所有属性按钮
 */
public class GoodsAttrSelector {
    private ArtFlowLayout flowLayout;
    private List<String> attrValues;
    private View selectedView;
    final GoodsSpecSelector viewHelper;

    public GoodsAttrSelector(GoodsSpecSelector viewHelper, ArtFlowLayout flowLayout) {
        this.viewHelper = viewHelper;
        this.flowLayout = flowLayout;
    }

    /**
     * Inflating with a null parent means the item gets default layout params when the flow layout
     * adds it. The tag holds the raw value that getSelectedTag later returns.
     */
    private View createItemView(String txt, String value) {
        View view = LayoutInflater.from(flowLayout.getContext()).inflate(R.layout.item_goods_attr, null);
        TextView textView = (TextView) view.findViewById(R.id.label_name);
        textView.setText(txt);
        view.setTag(value);
        return view;
    }

    private void bindItemClick(View item) {
        item.setOnClickListener(new DelegatingClickListener(this));
    }

    public void reset() {
        attrValues = null;
        selectedView = null;
    }

    public void selectView(View view) {
        // Restore the previous selection's grey look first. Padding is set again after
        // setBackgroundResource because a new background drawable can replace the view's padding.
        if (selectedView != null) {
            TextView textView = (TextView) selectedView.findViewById(R.id.label_name);
            textView.setTextColor(0xff666666);
            textView.setBackgroundResource(R.drawable.background_border_all);
            textView.setPadding(DisplayUtil.dp2px(view.getContext(), 11), 0, DisplayUtil.dp2px(view.getContext(), 11), 0);
        }
        // Tapping the label that is already selected deselects it instead of selecting it again.
        if (selectedView == view) {
            selectedView = null;
        } else {
            TextView textView = (TextView) view.findViewById(R.id.label_name);
            textView.setTextColor(0xff000000);
            textView.setBackgroundResource(R.drawable.border_black_all_2px);
            textView.setPadding(DisplayUtil.dp2px(view.getContext(), 11), 0, DisplayUtil.dp2px(view.getContext(), 11), 0);
            selectedView = view;
        }
    }

    public void setAttrValues(List<String> values) {
        this.attrValues = values;
        for (int i = 0; i < values.size(); i++) {
            String value = values.get(i);
            // Stops at the first null or empty value, so no value after it is shown. Existing
            // children are not removed first.
            if (value == null || value.length() == 0) break;
            View item = createItemView(value, value);
            bindItemClick(item);
            flowLayout.addView(item);
        }
    }

    /**
     * Returns false before setAttrValues and after reset, so a group that was never filled never
     * counts as missing a choice.
     */
    public boolean hasNoSelection() {
        return attrValues != null && selectedView == null;
    }

    public Object getSelectedTag() {
        return selectedView == null ? null : selectedView.getTag();
    }

    public View.OnClickListener itemClickListener;

}
