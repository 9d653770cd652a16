/*
 * Opens the list behind a section header's more link, choosing the screen from the holder's type
 * at tap time. Types 3 and 5 open the list page with different arguments, and 7 opens the original
 * art page. Any other type, including 1, does nothing.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class SectionMoreClickListener2 implements View.OnClickListener {
    final SectionHeaderHolder holder;

    SectionMoreClickListener2(SectionHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (holder.type) {
            case 3:// 艺术衍生
                ActivityNavigator.openListPage(holder.context, 1, "1");
                break;

            case 5:// 定制
                ActivityNavigator.openListPage(holder.context, 2, "1");
                break;

            case 7:// 原创
                ActivityNavigator.openOriginalArt(holder.context, 3, "1");
                break;
        }
    }
}
