/*
 * Starts a search in HomeSearchActivity when the keyboard's search action fires. Non-empty text
 * hides the soft keyboard and shows results for that text, while empty text shows a toast. The
 * search action is always consumed by returning true; other actions return false and keep their
 * default handling.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixlelor.frame.util.StringUtils;
import com.ixlelor.frame.util.ToastUtil;

class HomeSearchEditorActionListener implements TextView.OnEditorActionListener {

    final HomeSearchActivity activity;

    HomeSearchEditorActionListener(HomeSearchActivity homeSearchActivity) {
        this.activity = homeSearchActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionID, KeyEvent event) {
        if (actionID == EditorInfo.IME_ACTION_SEARCH) {
            if (!StringUtils.isEmpty(activity.searchEdit.getText().toString())) {
                activity.hideSoftKeyboard();
                activity.showSearchResult(activity.searchEdit.getText().toString());
            } else {
                ToastUtil.show(activity, "请输入搜索内容");
            }
            return true;
        }
        return false;
    }
}
