/*
 * Opens the works list screen for a tapped work, passing the fragment's works and a targetUser
 * filled with the adjusted position, the work count and the user id.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.huewu.pla.lib.internal.PLA_AdapterView;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * 点击个人作品，进入个人作品信息页面的监听
 */
class UserWorkClickListener implements com.huewu.pla.lib.internal.p {
    final PersonalWorksFragment outer;

    UserWorkClickListener(PersonalWorksFragment outer) {
        this.outer = outer;
    }

    @Override
    public void a(PLA_AdapterView<?> adapterView, View view, int position, long id) {
        // Positions 0 and 1 are ignored. For example, position 5 becomes index 3 and is stored in
        // targetUser.
        if (position > 1) {
            //减去列表头部的两项
            position = position - 2;
            outer.targetUser.position = position;
            //作品总数
            outer.targetUser.workCount = outer.user.getLikeNum();
            outer.targetUser.userId = outer.user.getId();
            ActivityNavigator.openWorksList(outer.context, outer.works, outer.targetUser);
        }
    }
}
