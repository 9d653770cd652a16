/*
 * Shows one anchor's recorded broadcasts in a two-column grid beneath a header with background,
 * avatar, name and a follow button. The LiveOnfferLine from the intent supplies the anchor id for
 * every page request. LiveUserPlayResponseHandler is built with a reference to this activity and
 * to onReplaysLoaded, which fills the replays list that getItemView draws. onCreate runs
 * initTitleBar, initViews and initAdapter in that order, because each later step uses views that
 * an earlier one looked up.
 */
package com.ixlelor.artgoer.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewWithHeaderAndFooter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.sso.UMSsoHandler;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.LiveUserPlayViewHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.view.CircleImageView2;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.LiveUserPlayLine;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.ui.popwindow.ShareDialog;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveUserActivity extends BaseArtActivity implements ItemViewFactory{

    private ImageView stateImage;
    TextView titleText;
    private CircleImageView2 headImage;
    TextView nameText;
    private TextView attentionButton;
    private ShareDialog sharePopup;

    PullToRefreshGridViewWithHeaderAndFooter refreshList;
    private GridViewWithHeaderAndFooter grid;
    private View headerView = null;
    private EmptyViewListAdapter adapter;

    UserModel user;
    LiveOnfferLine liveOffer;
    List<LiveUserPlayLine> replays;
    String userId;
    int pageNo = 1;

    /**
     * A refresh clears replays before adding, while a load-more appends; the adapter is notified
     * even when nothing was added.
     */
    void onReplaysLoaded(List<LiveUserPlayLine> list, boolean isRefresh) {
        if (isRefresh) {
            replays.clear();
        }
        if (list != null) {
            replays.addAll(list);
        }
        adapter.notifyDataSetChanged();

        // An empty or null load-more page lowers pageNo by one with a floor of 1 (page 4 becomes
        // 3, page 1 stays 1) and turns off scroll loading.
        if (!isRefresh && (list == null || list.size() == 0)) {
            pageNo = pageNo > 1 ? pageNo - 1 : 1;
            refreshList.setHasMoreData(false);
        }
    }

    /**
     * Requests page pageNo of the records for liveOffer.userId; liveOffer is dereferenced here
     * without a check.
     */
    void loadReplays(boolean isRefresh) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getRecordByUserUrl();
        params.put("anchorId", liveOffer.userId);
        params.normalizePageIndex(pageNo);
        Logger.verbose("点播列表:"+url+"?"+params.toString());
        LiveUserPlayResponseHandler handler = new LiveUserPlayResponseHandler(this, isRefresh);
        HttpHelper.getClient().get(url, params, handler);
    }

    /**
     * Needs grid and attentionButton, both of which initViews assigns.
     */
    private void initAdapter() {

        replays = new ArrayList<LiveUserPlayLine>();
        adapter = new EmptyViewListAdapter(this, replays, this);
        grid.setAdapter(adapter);

        // The follow button is hidden when the anchor is the signed-in user; userId must parse as
        // an integer, or Integer.valueOf throws NumberFormatException.
        if (liveOffer != null && Integer.valueOf(liveOffer.userId) == UserInfoModel.getInstance().getId()) {
            attentionButton.setVisibility(View.GONE);
        }

        attentionButton.setOnClickListener(new WatchToggleListener(this));
    }


    private void initViews() {

        // The header is inflated without a parent and added to the grid further down, so its child
        // views are looked up from headerView, not from the activity.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_liveuser_head, null);

        refreshList = (PullToRefreshGridViewWithHeaderAndFooter) this.findViewById(R.id.itemlist);
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(true);
        grid = refreshList.getRefreshableView();
        grid.setVerticalScrollBarEnabled(false);
        grid.setHorizontalScrollBarEnabled(false);
        grid.setSelector(R.color.list_color);
        grid.setNumColumns(2);
        grid.setHorizontalSpacing(DisplayUtil.dp2px(this, 10.0F));
        stateImage = (ImageView) headerView.findViewById(R.id.img_state);
        titleText = (TextView) headerView.findViewById(R.id.tv_title);
        nameText = (TextView) headerView.findViewById(R.id.tv_name);
        attentionButton = (TextView) headerView.findViewById(R.id.btn_attention);
        headImage = (CircleImageView2) headerView.findViewById(R.id.image_head);

        LiveUserRefreshListener refreshListener = new LiveUserRefreshListener(this);
        grid.setOnItemClickListener(new LiveUserItemClickListener(this));
        grid.addHeaderView(headerView);
        refreshList.setOnRefreshListener(refreshListener);

        // The first page is requested with isRefresh true, so its result replaces whatever replays
        // holds.
        showLoadingItem();
        loadReplays(true);
    }

    /**
     * Rows reuse convertView and the LiveUserPlayViewHolder in its tag; the bound record comes
     * from replays by position.
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object item) {

        LiveUserPlayViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this).inflate(R.layout.item_user_live, null, false);
            holder = new LiveUserPlayViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (LiveUserPlayViewHolder) convertView.getTag();
        }
        // Even positions get 15dp of left padding and odd ones 15dp of right padding (0 pads left,
        // 1 right, 2 left). Both branches set all four sides, so a reused row drops its old
        // padding.
        if (position % 2 == 0) {
        	holder.contentLayout.setPadding(DisplayUtil.dp2px(this, 15.0F), 0,0, 0);
        } else {
        	holder.contentLayout.setPadding(0,0,DisplayUtil.dp2px(this, 15.0F), 0);
        }

        holder.bind(replays.get(position));
        return convertView;
    }

    public void showBackground(String url) {
        // The background is requested as a 750 by 450 thumbnail URL built from the given url.
        String playBackstageImgUrl = ArtGoerApplication.buildThumbnailUrl(url, 750, 450);
        ImageLoader.getInstance().displayImage(playBackstageImgUrl, stateImage, ArtGoerApplication.getArgbDisplayOptions(), null);
    }

    /**
     * Anchored to the title bar's right text button, so initTitleBar must have run first; share
     * results go to LiveUserEmptyCallback.
     */
    public void showSharePopup(String image, String title,String url,String content) {
        sharePopup = ShareDialog.create(this);
        sharePopup.setImageUrl(image);
        sharePopup.setTitle(title);
        sharePopup.setUrl(url);
        sharePopup.setContent(content);
        sharePopup.setShareCallback(new LiveUserEmptyCallback(this));
        sharePopup.showAtBottom(titleBar.getRightTextButton());
    }

    /**
     * Both branches set text, background and color, so a reused state never mixes: white text when
     * followed, black otherwise.
     */
    public void updateAttention(boolean watched) {

        if (watched) {
            attentionButton.setText("已关注");
            attentionButton.setBackgroundResource(R.drawable.btn_attention_yes);
            attentionButton.setTextColor(0xffffffff);
        } else {
            attentionButton.setBackgroundResource(R.drawable.btn_attention_no);
            attentionButton.setText("关注");
            attentionButton.setTextColor(0xff000000);
        }
    }

    /**
     * Assigns the titleBar field that showSharePopup later uses as its anchor; the right button
     * opens sharing through LiveUserShareListener.
     */
    public void initTitleBar() {
        titleBar = (BaseTitlebar) this.findViewById(R.id.title_bar);
        titleBar.setTitle("回放");
        titleBar.setLeftButton(R.drawable.btn_back, new LiveUserCloseListener(this));
        titleBar.setRightButton(R.drawable.btn_share, new LiveUserShareListener(this));
    }

    public void showHeadImage(String url){
        ImageLoader.getInstance().displayImage(url, headImage, ArtGoerApplication.getArgbDisplayOptions(), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /** 使用SSO授权必须添加如下代码 */
        UMSsoHandler ssoHandler = ShareHelper.shareService.getConfig()
                .getSsoHandler(requestCode);
        // The SSO handler registered for this request code receives the result; request codes with
        // no handler are ignored.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode,
                    data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.act_gridview_bar_bottom);
        // The anchor record comes from the "liveOnfferLine" extra and is read before initViews
        // starts the first load.
        liveOffer = (LiveOnfferLine) this.getIntent().getSerializableExtra("liveOnfferLine");
        initTitleBar();
        this.initViews();
        this.initAdapter();
    }
}
