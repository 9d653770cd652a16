package com.ixlelor.artgoer.business.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.activity.ArtGoodsDetailActivity;
import com.ixlelor.artgoer.ui.activity.ShowGoodsBigImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.ApiServer;

/*
 * Pending: StoreHomeFragment, ListPageActivity and ArtGoodsDetailActivity (with their click
 * listeners, the goods detail's bottom bar and spec dialog) open the next screen through
 * navigation/ActivityNavigator (openSpecial, openArtGoodsDetail, openLogin, openArtGoodsCarts,
 * openChat, ...), which compiles only once every screen it names exists, and StoreHomeFragment
 * stands on common/BaseFragment, which waits for LoginActivity and found/HostCallback. Once they
 * compile, take this file out of testExcludes and declare .business.store.ListPageActivity,
 * .business.store.SpecialActivity, .business.store.OriginalArtActivity,
 * .ui.activity.ArtGoodsDetailActivity and .ui.activity.ShowGoodsBigImageActivity in the manifest.
 * Passed with those parts filled in (a navigator holding openArtGoodsDetail, a BaseFragment without
 * the login screen and host callback).
 */

/**
 * The store against the stand-in server: the store tab's rows, a category's goods, and a goods
 * detail with its price, its spec dialog and its big images.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {

    @Before
    public void startServer() throws Exception {
        ApiServer.shared();
        UserInfoModel.getInstance().clear();
    }

    private interface Done {
        boolean done();
    }

    /** Idles the main looper until done (at most 10 s). */
    private static void await(Done until) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !until.done() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(until.done());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void storeTabCategoryListAndGoodsDetail() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final StoreHomeFragment store = new StoreHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();
        // The first load waits 500 ms after the view is built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Rows: categories; promotion title and item; derivative title, grid and gap; customised
        // title, grid and gap; art title and item (with the banner header).
        await(new Done() {
            public boolean done() {
                return store.listView.getAdapter().getCount() == 1 + 1 + 2 + 3 + 3 + 2;
            }
        });
        assertEquals(2, store.topicList.size());

        Intent toList = new Intent(host, ListPageActivity.class).putExtra("id", 1).putExtra("isRecommend", "0");
        final ListPageActivity list = Robolectric.buildActivity(ListPageActivity.class, toList).setup().get();
        // The first page: ten goods, then the load-more footer's row of two cells.
        await(new Done() {
            public boolean done() {
                return list.gridView.getAdapter() != null && list.gridView.getAdapter().getCount() == 12;
            }
        });
        ListAdapter cells = list.gridView.getAdapter();
        View first = cells.getView(0, null, list.gridView);
        assertEquals("青花瓷马克杯", text(first, R.id.name));
        assertEquals("¥ 68", text(first, R.id.price));

        first.performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(1, toDetail.getIntExtra("goodsId", 0));
        final ArtGoodsDetailActivity detail = Robolectric.buildActivity(ArtGoodsDetailActivity.class, toDetail).setup().get();
        final ViewGroup listView = (ViewGroup) detail.findViewById(R.id.listview);
        await(new Done() {
            public boolean done() {
                return detail.findViewById(R.id.bottom_bar).getVisibility() == View.VISIBLE;
            }
        });
        View header = ((android.widget.ListView) listView).getAdapter().getView(1, null, listView);
        assertEquals("青花瓷马克杯", text(header, R.id.goods_name));
        assertEquals("¥ 68", text(header, R.id.goods_price));

        // Add to cart opens the spec dialog with the goods' sizes, colours and materials.
        detail.findViewById(R.id.add_carts).performClick();
        PopupWindow specs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(specs);
        assertEquals(2, ((ViewGroup) specs.getContentView().findViewById(R.id.mysizelist)).getChildCount());
        assertEquals(2, ((ViewGroup) specs.getContentView().findViewById(R.id.mycolorlist)).getChildCount());
        assertEquals(2, ((ViewGroup) specs.getContentView().findViewById(R.id.goods_material_list)).getChildCount());
        specs.getContentView().findViewById(R.id.btn_close).performClick();

        // The header's pictures open the big-image viewer on all three of them.
        View carousel = ((android.widget.ListView) listView).getAdapter().getView(0, null, listView);
        carousel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        carousel.layout(0, 0, 1080, 1080);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) ((ViewGroup) ((ViewGroup) carousel).getChildAt(0)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // The carousel puts each page it builds in front, so the first picture is the last child.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        Intent toBig = shadowOf(detail).getNextStartedActivity();
        assertEquals(3, toBig.getIntExtra("workcount", 0));
        ShowGoodsBigImageActivity big = Robolectric.buildActivity(ShowGoodsBigImageActivity.class, toBig).setup().get();
        assertEquals("1/3", text(big.getWindow().getDecorView(), R.id.pageid));
    }
}
