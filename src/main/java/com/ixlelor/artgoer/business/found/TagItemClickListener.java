/*
 * On click, opens the topic group home for the tag at a fixed position in the activity's tag list.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

import com.ixlelor.artgoer.data.HuatiHomeListModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * 列表点击
 *
 */
class TagItemClickListener implements View.OnClickListener {

    final CommunityTagListActivity activity;
    final int position;

    /**
     * 构造函数
     *
     * @param activity 标签列表
     * @param position 位置
     */
    TagItemClickListener(CommunityTagListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is captured at construction but looked up in tagList only at click time, so
        // it must still be a valid index then.
        ActivityNavigator.openTopicGroupHomeDefault(activity,
            activity.tagList.get(position).id);
    }
}
