/*
 * Selects report option position as type position+1 and shows only that option's marker image;
 * tapping the selected option again clears it to type 7 and hides its marker.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ReportTypeClickListener implements View.OnClickListener {

    final ReportActivity activity;

    private int position;

    public ReportTypeClickListener(ReportActivity reportActivity, int p) {

        this.activity = reportActivity;
        this.position = p;
    }

    @Override
    public void onClick(View v) {

        if (activity.reportType == position + 1) {
            // 重复点击只能取消当前选项
            activity.reportType = 7;
            activity.findViewById(activity.reportTypeImageIds[position]).setVisibility(View.GONE);
        } else {
            activity.reportType = position + 1;
            // The loop is bounded by reportTypeNameIdsCopy.length but indexes reportTypeImageIds,
            // so that array must be at least as long.
            for (int i = 0; i < activity.reportTypeNameIdsCopy.length; i++) {
                activity.findViewById(activity.reportTypeImageIds[i]).setVisibility(
                        (i == position) ? View.VISIBLE : View.GONE);
            }
        }
    }
}
