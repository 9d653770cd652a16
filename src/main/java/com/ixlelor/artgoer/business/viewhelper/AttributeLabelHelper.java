/*
 * Fills a flow layout with one tappable label view per attribute string and tracks at most one
 * selected label. setLabels inflates the views and attaches click handling, select moves the
 * highlight, and canSelect and getSelectedTag report the current choice. clear forgets the labels
 * and the selection but leaves the views in the layout.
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
 * 商品属性 helper
 */
public class AttributeLabelHelper {

    private ArtFlowLayout flowLayout;
    private List<String> labels;
    /**
     * The label view currently highlighted, or null when nothing is selected.
     */
    private View selectedView;

    final GoodsSkuSelectorView owner;

    public View.OnClickListener clickListener;

    public AttributeLabelHelper(GoodsSkuSelectorView owner, ArtFlowLayout layout) {
        this.owner = owner;
        this.flowLayout = layout;
    }

    /**
     * Inflates one label item, shows the text and stores the id as the view's tag, which
     * getSelectedTag returns later.
     */
    private View createLabelView(String label, String id) {
        LayoutInflater inflater = LayoutInflater.from(flowLayout.getContext());
        View itemView = inflater.inflate(R.layout.item_goods_attr, null);
        TextView name = (TextView) itemView.findViewById(R.id.label_name);
        name.setText(label);
        itemView.setTag(id);

        return itemView;
    }

    private void setItemClick(View itemView) {
        itemView.setOnClickListener(new DelegatingClickListener3(this));
    }

    public void clear() {
        labels = null;
        selectedView = null;
    }

    /**
     * Works as a toggle. Any old selection is first restyled grey, then a different view gets the
     * black border and is remembered, while tapping the current one leaves nothing selected.
     * Padding is set again after each background change because a background drawable can replace
     * the view's padding.
     */
    public void select(View selectedView) {
        if (this.selectedView != null) {
            TextView tv = (TextView) this.selectedView.findViewById(R.id.label_name);
            tv.setTextColor(0xFF666666);
            tv.setBackgroundResource(R.drawable.background_border_all);
            tv.setPadding(DisplayUtil.dp2px(selectedView.getContext(), 11), 0, DisplayUtil.dp2px(selectedView.getContext(), 11), 0);

        }
        if (this.selectedView != selectedView) {
            TextView tv = (TextView) selectedView.findViewById(R.id.label_name);
            tv.setTextColor(0xFF000000);
            tv.setBackgroundResource(R.drawable.border_black_all_2px);
            tv.setPadding(DisplayUtil.dp2px(selectedView.getContext(), 11), 0, DisplayUtil.dp2px(selectedView.getContext(), 11), 0);

            this.selectedView = selectedView;
        } else {
            this.selectedView = null;
        }
    }

    /**
     * 给 艺术品属性 添加 标签数据
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
        // Stops at the first null or empty label, so labels after it get no view; each label's
        // text also serves as its tag.
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i) == null || labels.get(i).length() == 0) {
                break;
            }
            View labelView = createLabelView(labels.get(i), labels.get(i));
            setItemClick(labelView);
            flowLayout.addView(labelView);
        }
    }

    /**
     * True only once labels are set and no label is selected yet.
     */
    public boolean canSelect() {
        return labels != null && selectedView == null;
    }

    public Object getSelectedTag() {
        return selectedView == null ? null : selectedView.getTag();
    }
}
