/*
 * Shows one product: an image header, a web page of details and a bottom cart bar. onCreate takes
 * goodsId and diyId from the intent, builds the title bar and views, then requests the detail
 * through ArtGoodsDetailResponseHandler. bindDetail fills the header, the bottom bar, the header
 * images and the single detail URL that the list renders as a WebView row. The share button stays
 * hidden until setDetail gets a non-null model, and showSharePopWindow builds the share text from
 * that model. Each onResume refreshes the cart count.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.GoodsCartHolder;
import com.ixlelor.artgoer.business.viewhelper.StoreGoodsHolder2;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.util.TitlebarAnimator;
import com.ixlelor.artgoer.data.GoodsDetailModel;
import com.ixlelor.artgoer.data.GoodsPictureDetailsModel;
import com.ixlelor.artgoer.goods.tools.GListView;
import com.ixlelor.artgoer.ui.popwindow.ArtGoodsInfoDialog;
import com.ixlelor.artgoer.ui.popwindow.ShareDialog;
import com.ixlelor.frame.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情界面
 * 
 */
public class ArtGoodsDetailActivity extends BaseArtActivity implements ItemViewFactory {

    private StoreGoodsHolder2 headerHolder;

    GoodsCartHolder bottomBarHolder;

    private GListView listView;

    private int goodsId;

    /**
     * Both ids default to 0 when the intent lacks them. A diyId above 0 makes bindDetail use the
     * custom picture instead of the product pictures.
     */
    private int diyId;

    private EmptyViewListAdapter adapter;

    /**
     * Backing list for the adapter. bindDetail leaves exactly one URL in it, so the list shows one
     * WebView row below the header.
     */
    private List<String> detailUrls;

    private GoodsDetailModel detail;

    TitlebarAnimator actionHelper;

    private ShareDialog sharePopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_art_goods_detail);

        goodsId = getIntent().getIntExtra("goodsId", 0);
        diyId = getIntent().getIntExtra("diyId", 0);
        // initTitleBar must run before initViews, since TitlebarAnimator.create takes titleBar.
        initTitleBar();
        initViews();
        loadDetail();
    }

    private void setDetail(GoodsDetailModel detail) {
        this.detail = detail;
        if (detail == null) {
            titleBar.getRightTitleButton().setVisibility(View.GONE);
        } else {
            titleBar.getRightTitleButton().setVisibility(View.VISIBLE);
        }
    }

    void bindDetail(GoodsDetailModel detail) {
        setDetail(detail);
        // detail is dereferenced right away, so this path needs a non-null model even though
        // setDetail accepts null.
        headerHolder.bind(detail.goods);
        bottomBarHolder.bindGoods(detail);

        ArrayList<String> headImages = new ArrayList<String>();
        // Header image choice: diyId > 0 gives only the custom picture with the favourite control
        // hidden. Otherwise a non-empty pictureList gives one image per entry, and an empty or
        // null list falls back to the single pictureUrl.
        if (diyId > 0) {
            headImages.add(detail.goodsCustomDiy.goodsPictureUrl);
            
            headerHolder.setFavoriteVisible(false);
        } else {
            if(detail.goods.pictureList!=null&&detail.goods.pictureList.size()!=0){
            headerHolder.setFavoriteVisible(true);
            for (GoodsPictureDetailsModel data : detail.goods.pictureList) {
                headImages.add(data.picPath);
            }
            }else{
                headImages.add(detail.goods.pictureUrl);
                headerHolder.setFavoriteVisible(true);
            }
        }
        listView.setImgUrls(headImages);
        // The click listener gets the same list instance that was passed to the header view.
        listView.setOnClickItemImageListener(new ArtGoodsDetailItemClickListener(this, headImages));

        // Cleared first so that repeated binds replace the row instead of adding a second WebView.
        detailUrls.clear();
        detailUrls.add(detail.goods.goodsDetailUrl);
        adapter.notifyDataSetChanged();
    }

    final void showSharePopWindow() {
        // Without a loaded detail the tap does nothing.
        if (detail != null) {
            sharePopWindow = ShareDialog.create(ArtGoodsDetailActivity.this);
            sharePopWindow.setImageUrl(detail.goods.pictureUrl);
            // Optional parts are appended only when non-empty. For example, price 120 and size
            // "30x40" with no colour or material gives "价格：¥ 120；尺寸：30x40".
            String content = "价格：¥ " + detail.goods.sellingPrice;
            if (!StringUtils.isEmpty(detail.goods.goodsSize)) {
                content += "；尺寸：" + detail.goods.goodsSize;
            }
            if (!StringUtils.isEmpty(detail.goods.goodsColor)) {
                content += "；颜色：" + detail.goods.goodsColor;
            }
            if (!StringUtils.isEmpty(detail.goods.goodsMaterial)) {
                content += "；材质：" + detail.goods.goodsMaterial;
            }
            sharePopWindow.setTitle(content);
            // Prefer the share link, fall back to the detail link.
            if (detail.goods.goodsShareUrl != null) {
                sharePopWindow.setUrl(detail.goods.goodsShareUrl);
            } else {
                sharePopWindow.setUrl(detail.goods.goodsDetailUrl);
            }
            sharePopWindow.setContent(detail.goods.goodsName);
            sharePopWindow.setShareCallback(new ArtGoodsDetailCallback(this));
            sharePopWindow.showAtBottom(listView);
        }
    }

    private void initViews() {
        listView = (GListView) findViewById(R.id.listview);

        View headView = getLayoutInflater().inflate(R.layout.item_goodes_header, null);
        listView.addHeaderView(headView);

        headerHolder = new StoreGoodsHolder2(getActivityContext(), headView);

        View sheet = findViewById(R.id.bottom_bar);
        bottomBarHolder = new GoodsCartHolder(sheet);
        listView.setDividerHeight(0);
        detailUrls = new ArrayList<String>();
        adapter = new EmptyViewListAdapter(this, detailUrls, this);
        listView.setAdapter(adapter);

        actionHelper = TitlebarAnimator.create(this, titleBar);

        listView.setOnTouchListener(new ArtGoodsDetailTouchListener(this));

    }

    private void loadDetail() {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getGoodsDetailUrl(goodsId, diyId);
        Logger.verbose("商品详情：" + url + "?" + params.toString());

        ArtGoodsDetailResponseHandler handler = new ArtGoodsDetailResponseHandler(ArtGoodsDetailActivity.this);
        HttpHelper.getClient().get(url, params, handler);
    }

    private void loadCartCount() {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getCartsShowNumUrl();
        Logger.verbose("购物车数量：" + url + "?" + params.toString());

        ArtGoodsCartCountHandler handler = new ArtGoodsCartCountHandler(ArtGoodsDetailActivity.this);
        HttpHelper.getClient().get(url, params, handler);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup paretView, Object itemObj) {
        // A new layout and WebView are inflated on each call, ignoring convertView, so the page
        // reloads whenever the row is rebuilt.
        convertView = getLayoutInflater().inflate(R.layout.item_goods_webview, null);
        WebView webView = (WebView) convertView.findViewById(R.id.myweb);
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load fetch from the network rather than from the WebView cache.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setBuiltInZoomControls(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The JavaScript bridge named "myobj" is added only on API 17 (JELLY_BEAN_MR1) and later;
        // older devices load the page without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(new JavaScriptObject(this), "myobj");
        }
        webView.loadUrl((String) itemObj);
        return convertView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ArtGoodsInfoDialog.dispatchClick();
    }

    protected void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle(null);
        titleBar.setLeftButton(R.drawable.btn_back_bg, new ArtGoodsDetailBackClickListener(this));
        
        // 0X00000000 is ARGB with zero alpha, making the bar and both buttons fully transparent.
        titleBar.setBackgroundColor(0X00000000);
        titleBar.getBackButton().setBackgroundColor(0X00000000);
        titleBar.getRightTitleButton().setBackgroundColor(0X00000000);
        titleBar.setRightButton(R.drawable.btn_share_circle, new ArtGoodsDetailClickListener(this));
        // Hidden until setDetail receives a model, since sharing reads fields from detail.
        titleBar.getRightTitleButton().setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the count is requested again each time the
        // activity resumes.
        loadCartCount();
    }
}
