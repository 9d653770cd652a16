package com.ixlelor.artgoer.business.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixlelor.art.album.utils.NoScrollGridView;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.exhibition.WorkShareTest;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.activity.ArtGoodsDetailActivity;
import com.ixlelor.artgoer.ui.activity.ShowGoodsBigImageActivity;

import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The store as a visitor reaches it from the app's start: the store tab's rows, a category's
 * goods, and a goods detail with its price, its spec dialog and its big images.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {

    @Before
    public void visitor() {
        UserInfoModel.getInstance().clear();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view of that type under root, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page the server serves at that address. */
    public static String served(String url) throws Exception {
        return new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8");
    }

    /** Starts the app, opens the store tab and returns its fragment once loaded. */
    public static StoreHomeFragment openStoreTab() throws Exception {
        Activity main = AppRun.main();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(2).performClick();
        AppRun.settle(main);
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StoreHomeFragment) {
                return (StoreHomeFragment) fragment;
            }
        }
        throw new AssertionError("no store tab");
    }

    /** From the store tab: the "art derivatives" category's list of goods. */
    public static ListPageActivity openDerivatives(StoreHomeFragment store) throws Exception {
        NoScrollGridView categories = find(store.listView, NoScrollGridView.class);
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        return (ListPageActivity) AppRun.next();
    }

    /** A cell of a category's list opens its goods' detail. */
    public static ArtGoodsDetailActivity openCell(ListPageActivity list, int cell) throws Exception {
        list.gridView.getAdapter().getView(cell, null, list.gridView).performClick();
        return (ArtGoodsDetailActivity) AppRun.next();
    }

    @Test
    public void storeTabCategoryListAndGoodsDetail() throws Exception {
        StoreHomeFragment store = openStoreTab();
        // Rows: categories; promotion title and item; derivative title, grid and gap; customised
        // title, grid and gap; art title and item (with the banner header).
        assertEquals(1 + 1 + 2 + 3 + 3 + 2, store.listView.getAdapter().getCount());
        assertEquals(2, store.topicList.size());

        ListPageActivity list = openDerivatives(store);
        View first = list.gridView.getAdapter().getView(0, null, list.gridView);
        assertEquals("青花瓷马克杯", text(first, R.id.name));
        assertEquals("¥ 68", text(first, R.id.price));
        ArtGoodsDetailActivity detail = openCell(list, 0);
        ListView listView = (ListView) detail.findViewById(R.id.listview);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottom_bar).getVisibility());
        View header = listView.getAdapter().getView(1, null, listView);
        assertEquals("青花瓷马克杯", text(header, R.id.goods_name));
        assertEquals("¥ 68", text(header, R.id.goods_price));
        // Below, its detail page, which the server serves
        WebView page = null;
        for (int i = 0; page == null && i < listView.getAdapter().getCount(); i++) {
            page = find(listView.getAdapter().getView(i, null, listView), WebView.class);
        }
        assertTrue(shadowOf(page).getLastLoadedUrl(), served(shadowOf(page).getLastLoadedUrl()).contains("青花瓷马克杯"));
        // Its share gives WeChat the goods' name as text and its picture as image.
        ((BaseTitlebar) detail.findViewById(R.id.title_bar)).getRightTitleButton().performClick();
        Intent weixin = WorkShareTest.toWeixin(detail);
        assertTrue(weixin.getStringExtra(Intent.EXTRA_TEXT), weixin.getStringExtra(Intent.EXTRA_TEXT).startsWith("青花瓷马克杯\n"));
        assertTrue(served(weixin.getStringExtra(Intent.EXTRA_TEXT).substring("青花瓷马克杯\n".length())).contains("青花瓷马克杯"));
        assertTrue(weixin.getParcelableExtra(Intent.EXTRA_STREAM).toString().contains("goods/1.jpg"));
        // A visitor's 客服 asks to sign in first.
        detail.findViewById(R.id.artgoer_service).performClick();
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        // Add to cart opens the spec dialog with the goods' sizes, colours and materials.
        detail.findViewById(R.id.add_carts).performClick();
        PopupWindow specs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(specs);
        assertEquals(2, ((ViewGroup) specs.getContentView().findViewById(R.id.mysizelist)).getChildCount());
        assertEquals(2, ((ViewGroup) specs.getContentView().findViewById(R.id.mycolorlist)).getChildCount());
        assertEquals(2, ((ViewGroup) specs.getContentView().findViewById(R.id.goods_material_list)).getChildCount());
        specs.getContentView().findViewById(R.id.btn_close).performClick();

        // The header's pictures open the big-image viewer on all three of them.
        View carousel = listView.getAdapter().getView(0, null, listView);
        carousel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        carousel.layout(0, 0, 1080, 1080);
        ViewPager pager = find(carousel, ViewPager.class);
        assertEquals(3, pager.getAdapter().getCount());
        // The carousel puts each page it builds in front, so the first picture is the last child.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        ShowGoodsBigImageActivity big = (ShowGoodsBigImageActivity) AppRun.next();
        assertEquals(3, big.getIntent().getIntExtra("workcount", 0));
        assertEquals("1/3", text(big.getWindow().getDecorView(), R.id.pageid));

        // 原创艺术: its work opens its own page
        NoScrollGridView categories = find(store.listView, NoScrollGridView.class);
        categories.performItemClick(categories.getChildAt(2), 2, 2);
        Activity art = AppRun.next();
        GridView works = find(art.getWindow().getDecorView(), GridView.class);
        works.getAdapter().getView(0, null, works).performClick();
        Activity work = AppRun.next();
        AppRun.settle(work);
        assertTrue(AppRun.read(work).toString(), AppRun.read(work).toString().contains("秋山图 | 林远 | 68x45cm"));

        // The banner opens its special. With the network gone, its first load takes its loading view
        // away and says so, and a failed scroll load gives its page back, so the next one asks for it again.
        DefaultHttpClient http = (DefaultHttpClient) HttpHelper.getClient().getHttpClient();
        http.addRequestInterceptor(AppRun.OFFLINE);
        try {
            store.onSliderClick(store.sliderLayout.getCurrentSlider());
            SpecialActivity special = (SpecialActivity) AppRun.next();
            AppRun.settle(special);
            assertEquals(View.GONE, special.findViewById(R.id.emptyLayout).getVisibility());
            assertEquals("网络不给力哦", ShadowToast.getTextOfLatestToast());
            new SpecialPullRefreshListener(special).onPullUpToRefresh(special.pullRefreshGrid);
            AppRun.settle(special);
            assertEquals(1, special.pageNum);
        } finally {
            http.removeRequestInterceptorByClass(AppRun.OFFLINE.getClass());
        }
    }
}
