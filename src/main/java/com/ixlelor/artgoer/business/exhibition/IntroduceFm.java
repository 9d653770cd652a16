/*
 * Shows an introduction page in a web view, loading the URL handed to setIntroduceData once the
 * view exists, or an empty notice when there is none.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.view.ExtendedWebView;

public class IntroduceFm extends ArtGoerCommonFragment {
    private ExtendedWebView web_introduce;
    private LinearLayout min_line;
    private String htmlWeb = "";
    private boolean mHasLoadedOnce;// 是否已加载过数据
    private boolean isPrepared = false;// 标志位，标志已经初始化完成

    /**
     * May be called before onCreateView: the value is stored and lazyLoad passes it back here once
     * the views exist. A null or empty value shows the empty notice with a 170dp minimum height
     * instead of loading.
     */
    public void setIntroduceData(String htmlWeb) {
        this.htmlWeb = htmlWeb;
        if (htmlWeb != null && !htmlWeb.equals("") && web_introduce != null) {
            web_introduce.loadUrl(htmlWeb);
        } else if (min_line != null) {
            setEmptyTitle("暂无相关介绍");
            min_line.setMinimumHeight(DisplayUtil.dp2px(getActivity(), 170));
            dataEmpty();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fm_introduce, container, false);
        initView();
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Runs only after the views are created and while the fragment is visible.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            setIntroduceData(htmlWeb);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        min_line = (LinearLayout) view.findViewById(R.id.min_line);
        web_introduce = (ExtendedWebView) view.findViewById(R.id.web_introduce);
        web_introduce.getSettings().setSupportZoom(true);
        web_introduce.setFocusable(false);
        web_introduce.setFocusableInTouchMode(false);
        // A minimum height of the screen height less 120dp keeps the area tall before any content
        // fills it.
        min_line.setMinimumHeight(DisplayUtil.getScreenHeight(getActivity()) - DisplayUtil.dp2px(getActivity(), 120));
    }
}
