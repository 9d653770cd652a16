/*
 * Drives a two-tab radio group and reports the chosen tab to an OnTabSelectedListener as an index:
 * 0 for the hot tab and 1 for the new tab. Views are found once in the constructor, and the holder
 * registers itself as the group's change listener. As a result, selectHot and selectNew report
 * through the same path as a user tap.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixlelor.artgoer.R;

public class HeadTabHolder extends BaseViewHelper implements RadioGroup.OnCheckedChangeListener {

    private OnTabSelectedListener listener;

    private View itemView;

    private RadioGroup tabGroup;

    private RadioButton hotTab;

    private RadioButton newTab;

    public HeadTabHolder(Context context, View itemView, OnTabSelectedListener listener) {
        this.context = context;
        this.itemView = itemView;
        this.listener = listener;
        initViews();
    }

    /**
     * Inflates with a null parent, so layout parameters on the layout's root are not applied by
     * this call.
     */
    public static View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_head_group_tab, null);
    }

    private void initViews() {
        tabGroup = (RadioGroup) itemView.findViewById(R.id.tabs_rg1_1);
        hotTab = (RadioButton) itemView.findViewById(R.id.hot_topic_1);
        newTab = (RadioButton) itemView.findViewById(R.id.new_topic_1);

        tabGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Checking a button that is already checked changes nothing, so no callback fires in that
     * case.
     */
    public void selectHot() {
        hotTab.setChecked(true);
    }

    public void selectNew() {
        newTab.setChecked(true);
    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Ids other than the two tabs are ignored, and a null listener makes any selection silent.
        switch (checkedId) {
            case R.id.hot_topic_1:
                if (listener != null) {
                    listener.onTabSelected(0);
                }
                break;
            case R.id.new_topic_1:
                if (listener != null) {
                    listener.onTabSelected(1);
                }
                break;
        }
    }
}
