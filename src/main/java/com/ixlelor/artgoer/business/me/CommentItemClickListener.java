/*
 * Row tap handler for UserCommentListFragment. It opens the topic detail page for the tapped
 * comment, looking the comment up by its position in the fragment's comments list.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

    class CommentItemClickListener implements AdapterView.OnItemClickListener {

        final UserCommentListFragment fragment;

        CommentItemClickListener(UserCommentListFragment fragment){
            this.fragment = fragment;
        }

    @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 根据话题id 打开话题详情页
        ActivityNavigator.openHuatiHomeDefault(fragment.activity, fragment.comments.get(position).topicId);
        }
    }
