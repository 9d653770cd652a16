/*
 * Wraps a full-width PopupWindow that drops down below an anchor view and lists HotCity entries. A
 * tap on a row reports that city's name through LeftAndRightImpi. The context must be an Activity,
 * because dismissing the window resets that Activity's window alpha.
 */
package com.ixlelor.artgoer.core.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixlelor.artgoer.R;

import java.util.List;

public class ListPopupWindow {

    private PopupWindow popupWindow;

    private Context context;
    private ListView pupwindow_list;
    private ListView searchListView;

    public ListPopupWindow(View contentView, Context context, View v) {
        this.context = context;
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_top);
        // With a background drawable set, together with the focusable and outside-touchable flags,
        // a tap outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.pubwin_color));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the host window to full opacity every time the popup is dismissed.
                setBackgroundAlpha(1f);
            }
        });

    }

    public boolean isShow() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;

    }

    public void showListPupWindow(View v) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(v);
        }
    }

    //设置屏幕透明背景
    private void setBackgroundAlpha(float f) {
        // Casts the context to Activity. Any other Context throws ClassCastException.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = f;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Does nothing when showAdpter is null. listHot must hold HotCity objects in the same order as
     * the adapter's rows.
     */
    public void setPubListContentView(View layout, BaseAdapter showAdpter, final LeftAndRightImpi leftAndRightImpi, final List<Object> listHot) {
        if (showAdpter != null) {
            pupwindow_list = (ListView) layout.findViewById(R.id.pupwindow_list);
            pupwindow_list.setAdapter(showAdpter);
            showAdpter.notifyDataSetChanged();
            pupwindow_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
                    // The tapped row position is used as an index into listHot, and the city name
                    // at that index is passed on.
                    leftAndRightImpi.categorgLeft(((HotCity) listHot.get(postion)).getHotcity());
                }
            });
        }

    }

    /**
     * Calls showAsDropDown again on each call, anchored to v.
     */
    public void updateNotifyPupWindow(View v, BaseAdapter showAdpter) {
        if (popupWindow != null) {
            popupWindow.update();
            showListPupWindow(v);
            if (searchListView != null) {
                searchListView.setAdapter(showAdpter);
                showAdpter.notifyDataSetChanged();
            }
        }

    }

    /**
     * showAdpter must be non-null, because it is refreshed after the popup is shown below v.
     */
    public void updatePupWindow(View v, BaseAdapter showAdpter) {
        if (popupWindow != null) {
            popupWindow.update();
            showListPupWindow(v);
            showAdpter.notifyDataSetChanged();
        }
    }


    public void dissMissPupWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public interface LeftAndRightImpi {
        /**
         * 选中列表中的城市
         */
        void categorgLeft(String categorgName);
    }
}
