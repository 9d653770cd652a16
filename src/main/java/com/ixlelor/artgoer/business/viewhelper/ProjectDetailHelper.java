/*
 * Fills a project's detail section: participant count, time left or an ended label, a row of
 * participant head images that each open a profile, and a WebView that loads the project
 * description. initViews looks up the views and sets up the WebView once, and bind can then run
 * for each project. Clicking the row itself opens the full participant list.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.view.CircleImageView2;
import com.ixlelor.artgoer.data.CrowdsourcingProjectsListVoModel;
import com.ixlelor.frame.util.DatePatterns;
import com.ixlelor.frame.util.DateUtils2;

public class ProjectDetailHelper extends BaseViewHelper {
    public WebView webView;
    public TextView titleText;
    public TextView endTimeText;
    public LinearLayout userList;


    public View rootView;

    public ProjectDetailHelper(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        initViews();
    }

    public void initViews() {
        // Any failure in the lookups or the WebView setup is swallowed, and fields after the
        // failing step are left unset.
        try {
            webView = (WebView) rootView.findViewById(R.id.webview);
            titleText = (TextView) rootView.findViewById(R.id.tv_show);
            endTimeText = (TextView) rootView.findViewById(R.id.tv_end_time);
            userList = (LinearLayout) rootView.findViewById(R.id.live_add_user);
            initWebView();
        } catch (Exception e) {

        }

    }

    public void bind(CrowdsourcingProjectsListVoModel project) {
        titleText.setText("参与用户 (" + project.orderNum + ")");
        // Status "3" counts as running, the same as in ProjectActionBarHelper. completeDate is
        // parsed with dateTimeFormat, and daysBetween is printed as it is, without the Math.abs
        // used for order rows.
        if(project.status.equals("3")){
            endTimeText.setText("距离结束还剩："+DateUtils2.daysBetween(DateUtils2.parseDate(project.completeDate,DatePatterns.dateTimeFormat)));
        }else{
            endTimeText.setText("已结束");
        }
        // Old heads are removed only when the new list has entries; a null or empty list leaves
        // the previous heads in place.
        if (project.orderList != null && project.orderList.size() > 0) {
            userList.removeAllViews();
            for (int i = 0; i < project.orderList.size(); i++) {
                // Inflated with no parent, so each item is added to userList by hand below.
                View view_liv = LayoutInflater.from(context).inflate(
                        R.layout.item_image_head, null);
                CircleImageView2 head = (CircleImageView2) view_liv
                        .findViewById(R.id.img);

                // Copied for each item so every listener keeps its own user id.
                final int userId = project.orderList.get(i).userId;

                view_liv.setOnClickListener(new UserClickListener3(this,userId));

                loadHead(project.orderList.get(i).headPic, head);
                userList.addView(view_liv);
            }
        }

        webView.loadUrl(project.projectDescUrl);
        // Set on the container; head items have their own click listeners, so taps on them open
        // profiles and do not reach this listener.
        userList.setOnClickListener(new ProjectClickListener(this,project));
    }

    private void loadHead(String url, CircleImageView2 headView) {
        ImageLoader.getInstance().displayImage(url, headView,
                ArtGoerApplication.getRgbDisplayOptions(), null);
    }

    /**
     * 初始化webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Turns on JavaScript and turns off caching, so the description is loaded again on each
        // load. The wide viewport and overview mode fit the page to the view width, and zoom and
        // over-scroll effects are disabled.
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        settings.setBuiltInZoomControls(false); // 设置是否显示缩放器
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);// 不支持缩放
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

}
