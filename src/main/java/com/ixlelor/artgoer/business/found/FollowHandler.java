/*
 * Response handler for a follow or unfollow request on one user. On success it adds delta to the
 * user's follower count, flips the user's watch flag, restyles the follow button to match, and
 * writes the new count into the count view. On failure it only shows a network toast and leaves
 * the model unchanged.
 */
package com.ixlelor.artgoer.business.found;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class FollowHandler extends AsyncHttpResponseHandler {


    /**
     * Added to the follower count on success, with the sign chosen by the caller; for example, a
     * count of 10 with delta -1 shows 9.
     */
    private int delta;
    private Context context;
    private TextView countView;
    private UserModel user;
    private TextView followButton;

    public FollowHandler(int test, TextView textView, Context context, UserModel model, TextView btnFollow) {
        this.delta = test;
        this.context = context;
        this.countView = textView;
        this.user = model;
        this.followButton = btnFollow;
    }


    /**
     * Switches between the unfollowed style with black text and the followed style with white
     * text.
     */
    public void updateFollowButton(boolean isWatch, TextView followButton) {
        if (!isWatch) {
            followButton.setBackgroundResource(R.drawable.btn_attention_no);
            followButton.setText("关注");
            followButton.setTextColor(Color.BLACK);
        } else if (isWatch) {
            followButton.setText("已关注");
            followButton.setBackgroundResource(R.drawable.btn_attention_yes);
            followButton.setTextColor(Color.WHITE);
        }
    }


    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        ToastUtil.show(context, "网络不给力哦");
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        int curCount = user.getWatchNum();
        user.setWatchNum(curCount + delta);
        // Toggles rather than sets, so each successful response inverts whatever state the model
        // held.
        user.setWatch(!user.isWatch());
        updateFollowButton(user.isWatch(), followButton);
        countView.setText(user.getWatchNum() + "人关注");
    }
}
