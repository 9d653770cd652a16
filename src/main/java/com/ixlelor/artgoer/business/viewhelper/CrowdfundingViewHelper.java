/*
 * Fills a crowdfunding project card with a cover image, the initiator's name, an optional tag, the
 * running status, the title, the like and comment counts and the summary. Both constructors set
 * context before they find the child views. The Fragment constructor takes the context from the
 * fragment's activity. bind loads the cover image and then writes the text fields.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.CrowdfundingVoModel;
import com.ixlelor.frame.util.StringUtils;

/**
 * 众筹信息
 */
public class CrowdfundingViewHelper extends BaseViewHelper {

    // 发起人姓名
    private TextView sendNameView;
    // 发起人标签
    private TextView sendTagView;
    // 项目状态
    private TextView sendStateView;
    // 作品名称
    private TextView worksTitleView;
    // 作品点赞数
    private TextView collectCountView;
    // 作品评论数
    private TextView commentCountView;
    // 作品简介
    private TextView descView;
    // 作品图片
    private ImageView workImageView;
    /**
     * This is set only by the Fragment constructor and stays null otherwise.
     */
    public Fragment fragment;

    public CrowdfundingViewHelper(Context ctx, View view) {
        this.context = ctx;
        initViews(view);
    }

    public CrowdfundingViewHelper(Fragment fragment, View view) {
        this.fragment = fragment;
        // getActivity returns null for a fragment that is not attached, so the fragment must be
        // attached when this runs.
        this.context = this.fragment.getActivity();
        initViews(view);
    }


    /**
     * Universal Image Loader loads the image asynchronously, with the shared RGB display options
     * and no listener.
     */
    private void loadCoverImage(String imageUrl) {
        ImageLoader.getInstance().displayImage(imageUrl, workImageView,
                ArtGoerApplication.getRgbDisplayOptions(),
                null);
    }

    private void bindDetails(CrowdfundingVoModel topic) {
        sendNameView.setText("发起人: " + topic.nickname);
        // An empty tag hides the view entirely instead of leaving a blank label.
        if (!StringUtils.isEmpty(topic.tag)) {
            sendTagView.setVisibility(View.VISIBLE);
            sendTagView.setText(topic.tag);
        } else {
            sendTagView.setVisibility(View.GONE);
        }
        // Only status "2" shows the in-progress text, and every other value shows the ended text.
        // The status must be non-null.
        if (topic.status.equals("2")) {
            sendStateView.setText("进行中");
        } else {
            sendStateView.setText("已结束");
        }
        worksTitleView.setText(topic.projectName);
        collectCountView.setText(topic.likeNum);
        commentCountView.setText(topic.commentNum);
        descView.setText(topic.summary);

    }

    public void initViews(View view) {
        sendNameView = (TextView) view.findViewById(R.id.tv_send_name);
        sendTagView = (TextView) view.findViewById(R.id.tv_send_tag);
        sendStateView = (TextView) view.findViewById(R.id.tv_send_state);
        worksTitleView = (TextView) view.findViewById(R.id.tv_works_title);
        collectCountView = (TextView) view.findViewById(R.id.works_collect_count);
        commentCountView = (TextView) view.findViewById(R.id.works_comment_count);
        descView = (TextView) view.findViewById(R.id.tv_works_desc);
        workImageView = (ImageView) view.findViewById(R.id.workimg);
    }

    /**
     * The cover image load is started first, and the text fields are filled while it runs.
     */
    public void bind(CrowdfundingVoModel topic) {
        loadCoverImage(topic.coverUrl);
        bindDetails(topic);
    }

}
