/*
 * Calls the store's endpoints on the stub server with the app's own URL builders and request
 * params, and decodes the replies into the app's models with Gson. call is the one path out:
 * ServerReplies.send does the request and Gson turns the body into the generic type a TypeToken
 * supplies. categoryPage and detail wrap the two URLs used most. The collect test depends on
 * order: a visitor request first, then a login whose id and token are put into UserInfoModel
 * before the signed-in requests are built.
 */
package com.ixlelor.artgoer.business.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.GoodsCategoriesModel;
import com.ixlelor.artgoer.data.GoodsDetailModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.data.StoreSpecialModel;
import com.ixlelor.artgoer.data.StoreVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.Md5Helper;
import com.loopj.android.http.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;
import java.util.Arrays;

import stubserver.ApiServer;

/** The store against the stand-in server, through the app's URL builders, client and models. */
@RunWith(RobolectricTestRunner.class)
public class StoreServerTest {

    @Before
    public void startServer() throws Exception {
        // The shared stub server is fetched before each test, and the user is cleared so each test
        // begins as a visitor.
        ApiServer.shared();
        UserInfoModel.getInstance().clear();
    }

    /** Sends as the app's screens do and waits (at most 10 s) for the reply on the main looper. */
    private static <T> T call(boolean post, String url, RequestParams params, Type type) throws InterruptedException {
        // The Type comes from a TypeToken because a class literal would lose the generic parameter
        // of Response2 or Response3.
        return new Gson().fromJson(ServerReplies.send(post, url, params), type);
    }

    private static Response3<StoreGoodsBean> categoryPage(int categoryId, String isRecommend, int page) throws Exception {
        ApiRequestParams params = new ApiRequestParams();
        // The URL carries the category and the recommend flag; the page number goes into the
        // params instead.
        String url = params.getGoodsByCategoryUrl(categoryId, isRecommend);
        params.normalizePageIndex(page);
        return call(false, url, params, new TypeToken<Response3<StoreGoodsBean>>() { }.getType());
    }

    private static GoodsDetailModel detail(int goodsId) throws Exception {
        ApiRequestParams params = new ApiRequestParams();
        Response2<GoodsDetailModel> res = call(false, params.getGoodsDetailUrl(goodsId, 0), params,
                new TypeToken<Response2<GoodsDetailModel>>() { }.getType());
        // The detail reply is read through getData, while the home and topic replies use
        // getResult.
        return res.getData();
    }

    @Test
    public void storeHomeCategoryListAndGoodsDetail() throws Exception {
        ApiRequestParams home = new ApiRequestParams();
        Response2<StoreVoModel> res = call(false, home.getStoreHomeUrl(), home,
                new TypeToken<Response2<StoreVoModel>>() { }.getType());
        StoreVoModel store = res.getResult();
        // Categories in their list order (the store's tiles: custom, derivative, art, points).
        StringBuilder names = new StringBuilder();
        for (GoodsCategoriesModel category : store.GoodsCategoriesList) {
            names.append(category.name).append(' ');
        }
        assertEquals("艺术狗定制 艺术衍生 原创艺术 积分商城 ", names.toString());
        // Only shown banners; only recommended goods on the shelf; specs are not listed.
        assertEquals(2, store.banner.size());
        assertEquals(2, store.derivativeList.size());
        assertEquals("青花瓷马克杯", store.salePromotionList.get(0).goodsName);
        assertEquals("秋山图", store.artList.get(0).workName);

        // The derivative category pages by ten: 15 on the shelf (one off the shelf, specs left out).
        assertEquals(10, categoryPage(1, "0", 1).getData().size());
        assertEquals(5, categoryPage(1, "0", 2).getData().size());
        assertEquals(0, categoryPage(1, "0", 3).getData().size());
        // isRecommend "1" keeps only the two recommended goods.
        assertEquals(2, categoryPage(1, "1", 1).getData().size());

        GoodsDetailModel detail = detail(1);
        assertEquals(68, detail.goods.sellingPrice);
        // Sold out only when no spec has stock left.
        assertFalse(detail.goods.soldOut);
        // Three specs: the third is sold out, yet the goods stay on sale because the other two
        // still have stock.
        assertEquals(3, detail.goodsList.size());
        assertEquals(Arrays.asList("蓝", "白"), detail.colorList);
        assertEquals(Arrays.asList("350ml", "450ml"), detail.sizeList);
        assertEquals(Arrays.asList("陶瓷", "骨瓷"), detail.materialList);
        assertTrue(detail.goodsList.get(2).soldOut);
        // The stock left goes out as saleNumber, which the app's spec picker checks.
        assertEquals(12, detail.goodsList.get(0).saleNumber);
        // The big images: the pictures in their order, without the deleted one.
        assertEquals(3, detail.goods.pictureList.size());
        assertEquals("/static/upload/image/goods/1_1.jpg", detail.goods.pictureList.get(0).picPath);
    }

    @Test
    public void topicListsItsGoodsAndAnUnknownTopicIsRefused() throws Exception {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getSpecialGoodsUrl();
        params.put("specialId", 1);
        params.normalizePageIndex(1);
        Response2<StoreSpecialModel> topic = call(false, url, params, new TypeToken<Response2<StoreSpecialModel>>() { }.getType());
        assertEquals("国学", topic.getResult().goodsSpecialTopics.name);
        assertEquals(2, topic.getResult().goodsList.size());

        ApiRequestParams unknown = new ApiRequestParams();
        url = unknown.getSpecialGoodsUrl();
        unknown.put("specialId", 99);
        Response2<StoreSpecialModel> refused = call(false, url, unknown, new TypeToken<Response2<StoreSpecialModel>>() { }.getType());
        // An unknown topic id still gets a body, with status "404" in it.
        assertEquals("404", refused.getStatus());
    }

    @Test
    public void collectingNeedsASignedInUserAndTogglesTheFlag() throws Exception {
        ApiRequestParams visitor = new ApiRequestParams();
        Response2<StoreGoodsBean> refused = call(true, visitor.getGoodsLikesUrl(2, 0), visitor,
                new TypeToken<Response2<StoreGoodsBean>>() { }.getType());
        // A visitor asking to collect gets status "1001" back.
        assertEquals("1001", refused.getStatus());

        ApiRequestParams login = new ApiRequestParams();
        login.put("mobileNo", "13800000002");
        login.put("password", Md5Helper.getInstance().digest("123456".getBytes()));
        Response2<UserModel> user = call(true, login.getLoginUrl(), login, new TypeToken<Response2<UserModel>>() { }.getType());
        // Only the id and token are copied into the singleton; the signed-in requests use params
        // created after this.
        UserInfoModel.getInstance().setId(user.getResult().getId());
        UserInfoModel.getInstance().setToken(user.getResult().getToken());

        ApiRequestParams collect = new ApiRequestParams();
        // The last argument is the state the app holds, 0 meaning not collected, so the server
        // adds the goods and likeNum goes from 0 to 1.
        call(true, collect.getGoodsLikesUrl(2, 0), collect, new TypeToken<Response2<StoreGoodsBean>>() { }.getType());
        GoodsDetailModel collected = detail(2);
        assertTrue(collected.goods.collection);
        assertEquals(1, collected.goods.likeNum);

        // The app sends the state it holds: 1 takes the goods back out of the collection.
        ApiRequestParams takeBack = new ApiRequestParams();
        call(true, takeBack.getGoodsLikesUrl(2, 1), takeBack, new TypeToken<Response2<StoreGoodsBean>>() { }.getType());
        // Each detail(2) call fetches afresh, so both assertions read the server's state after the
        // take-back.
        assertFalse(detail(2).goods.collection);
        assertEquals(0, detail(2).goods.likeNum);
    }
}
