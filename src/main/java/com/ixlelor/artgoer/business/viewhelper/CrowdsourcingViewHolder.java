/*
 * Fills one crowdsourcing project row from a CrowdsourcingProjectsListVoModel. The constructor
 * finds every child view once through initViews. bind then loads the cover and avatar images,
 * writes the text fields and passes status and deadline to bindProgress. The bound project is kept
 * in a field so that the action button's ProjectClickListener2 can read its id when clicked, so
 * bind must run before that button can be clicked.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.view.CircleImageView2;
import com.ixlelor.artgoer.data.CrowdsourcingProjectsListVoModel;
import com.ixlelor.frame.util.DatePatterns;
import com.ixlelor.frame.util.DateUtils2;
import com.ixlelor.frame.util.StringUtils;

public class CrowdsourcingViewHolder extends BaseViewHelper {

    public Fragment fragment;

    private CircleImageView2 headImage;
    private ImageView workImage;
    private TextView sendNameView;
    private TextView sendLocationView;
    private TextView sendStateView;
    private TextView totalPriceView;
    private TextView sendTimeView;
    private TextView collectCountView;
    private TextView commentCountView;
    private TextView supportCountView;
    private TextView titleView;
    private TextView endTimeView;
    private Button okButton;
    CrowdsourcingProjectsListVoModel project;

    /**
     * Used where only a Context is available; in that case fragment stays null.
     */
    public CrowdsourcingViewHolder(Context context,View rootView){
        this.context = context;
        initViews(rootView);
    }

    public CrowdsourcingViewHolder(Fragment fragment,View rootView){
        this.fragment = fragment;
        // The context comes from the fragment's activity, so the fragment must be attached when
        // this holder is built, or getActivity returns null.
        this.context = fragment.getActivity();
        initViews(rootView);
    }

    private void loadCoverImage(String url){
        ImageLoader.getInstance().displayImage(url, workImage, ArtGoerApplication.getRgbDisplayOptions(),null);
    }

    /**
     * Status "3" marks a running project. The state view shows the in-progress label, and the end
     * view shows the time left, made by DateUtils2.formatElapsed from completeDate parsed with
     * DatePatterns.dateTimeFormat. Any other status puts the ended label in both views. status
     * must be non-null.
     */
    private void bindProgress(CrowdsourcingProjectsListVoModel project){
        titleView.setText(project.summary);

        if(project.status.equals("3")){
            sendStateView.setText("进行中");
            String completeTime = DateUtils2.formatElapsed(DateUtils2.parseDate(project.completeDate, DatePatterns.dateTimeFormat));
            endTimeView.setText("距离结束还剩："+completeTime);
        }else{
            sendStateView.setText("已结束");
            endTimeView.setText("已结束");
        }
    }

    private void loadHeadImage(String url){
        ImageLoader.getInstance().displayImage(url, headImage, ArtGoerApplication.getRgbDisplayOptions(),null);
    }

    public void initViews(View rootView) {
        okButton = (Button) rootView.findViewById(R.id.btn_ok);
        headImage = (CircleImageView2) rootView.findViewById(R.id.image_head);
        sendNameView = (TextView) rootView.findViewById(R.id.tv_send_name);
        sendLocationView = (TextView) rootView.findViewById(R.id.tv_send_location);
        sendStateView = (TextView) rootView.findViewById(R.id.tv_send_state);
        totalPriceView = (TextView) rootView.findViewById(R.id.tv_total_price);
        sendTimeView = (TextView) rootView.findViewById(R.id.tv_send_time);
        collectCountView = (TextView) rootView.findViewById(R.id.works_collect_count);
        commentCountView = (TextView) rootView.findViewById(R.id.works_comment_count);
        supportCountView = (TextView) rootView.findViewById(R.id.works_support);
        titleView = (TextView) rootView.findViewById(R.id.tv_works_title);
        endTimeView = (TextView) rootView.findViewById(R.id.tv_end_time);
        workImage = (ImageView) rootView.findViewById(R.id.workimg);
    }

    public void bind(CrowdsourcingProjectsListVoModel project) {
        // The stored project is replaced first, so later clicks on the action button act on this
        // project.
        this.project = project;
        loadCoverImage(project.coverUrl);
        loadHeadImage(project.headPic);
        // An empty city hides the location view. A bind with a city shows it again, so a reused
        // view does not stay hidden.
        if(!StringUtils.isEmpty(project.city)){
            sendLocationView.setText(project.city);
            sendLocationView.setVisibility(View.VISIBLE);
        }else{
            sendLocationView.setVisibility(View.GONE);
        }
        // A totalReward of 500 reads "任务酬金：500元".
        totalPriceView.setText("任务酬金："+project.totalReward+"元");
        // daysBetween is taken as an absolute value, so past and future audit dates read the same
        // way. A result of 0 gives the "today" label, and 3 gives "3天前".
        if(Math.abs(DateUtils2.daysBetween(project.auditDate))==0){
            sendTimeView.setText("今天");
        }else{
            sendTimeView.setText(Math.abs(DateUtils2.daysBetween(project.auditDate))+"天前");
        }
        sendNameView.setText(project.userName);
        collectCountView.setText(project.viewerNum);
        commentCountView.setText(project.commentNum);
        supportCountView.setText(project.orderNum);
        bindProgress(project);
    }

    /**
     * Shows or hides the button's parent, which must be a RelativeLayout. Each call sets a new
     * ProjectClickListener2, and setOnClickListener replaces the earlier one, so repeated calls do
     * not stack handlers.
     */
    public void setActionVisible(boolean visible){
        if(visible){
            ((RelativeLayout)okButton.getParent()).setVisibility(View.VISIBLE);
        }else{
            ((RelativeLayout)okButton.getParent()).setVisibility(View.GONE);
        }
        okButton.setOnClickListener(new ProjectClickListener2(this));
    }
}
