package com.ixlelor.artgoer.business.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.business.accout.LoginFlowTest;
import com.ixlelor.artgoer.business.store.MyCustomizeDiyActivity;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.GoodsDetailModel;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.edit.ImageSticker;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer;
import stubserver.CampaignEndpoints;

/**
 * The custom design job from the app's start: the home feed's category grid opens the
 * design goods, a phone case is picked by its model, a picture is picked for the canvas, a
 * filter changes its pixels, a text goes on, and the submitted design is stored by the server
 * and listed in My custom designs.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomDesignJobTest {

    @After
    public void logOut() {
        UserInfoModel.getInstance().clear();
    }

    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    @Test
    public void pickModelAndPictureFilterTextSubmitAndSeeItInMyDesigns() throws Exception {
        UserInfoModel.getInstance().clear();
        // Signed in through the app's login screens; a picture of the user's goes to the server as a work
        Activity main = LoginFlowTest.signIn("13800000110", "123456");
        assertEquals(110, UserInfoModel.getInstance().getId());
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.rgb(200, 60, 40));
        File png = File.createTempFile("design", ".png");
        FileOutputStream out = new FileOutputStream(png);
        red.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ApiRequestParams upload = new ApiRequestParams();
        String picture = ServerReplies.send(true, upload.getUploadImgUrl(png), upload).replaceAll(".*\"result\":\"([^\"]*)\".*", "$1");
        ApiRequestParams work = new ApiRequestParams();
        String workUrl = work.getUploadWorkUrl(picture);
        work.put("worksPic", picture);
        ServerReplies.send(true, workUrl, work);

        // Home feed: the category grid's first cell opens the design goods
        Fragment home = AppRun.tab(main, R.id.main_tab_home);
        AdapterView<?> categories = (AdapterView<?>) home.getView().findViewById(R.id.noScrollgridview);
        categories.performItemClick(null, 0, 0);
        DesginListActivity list = (DesginListActivity) AppRun.next();
        int phoneCase = -1;
        for (int i = 0; i < list.goodsList.size(); i++) {
            if (list.goodsList.get(i).goodsClass == 1) {
                phoneCase = i;
            }
        }
        list.gridView.performItemClick(null, phoneCase, 0);
        DesginSelectTypeActivity types = (DesginSelectTypeActivity) AppRun.next();
        View brand = types.adapter.getView(0, null, types.innerListView);
        ((ViewGroup) brand.findViewById(R.id.line_phone)).getChildAt(0).performClick();
        AddWatermarkActivity editor = (AddWatermarkActivity) AppRun.next();
        assertEquals(202, (int) editor.goodsDetail.goods.id);
        layOut(editor);

        // A picture picked in the picture screen goes on the canvas
        editor.findViewById(R.id.tab_image).performClick();
        editor.findViewById(R.id.btn_photo).performClick();
        Intent asked = shadowOf(editor).peekNextStartedActivity();
        DesginSelectImageActivity pictures = (DesginSelectImageActivity) AppRun.next();
        ArtWorkListFragment tab = null;
        for (Fragment f : ((FragmentActivity) pictures).getSupportFragmentManager().getFragments()) {
            if (f instanceof ArtWorkListFragment && ((ArtWorkListFragment) f).works.size() > 0) {
                tab = (ArtWorkListFragment) f;
            }
        }
        assertNotNull(tab);
        int mine = -1;
        String seed = null;
        for (int i = 0; i < tab.works.size(); i++) {
            if (picture.equals(tab.works.get(i).picUrl)) {
                mine = i;
            }
            seed = "山居".equals(tab.works.get(i).workName) ? tab.works.get(i).picUrl : seed;
        }
        // the seed works' pictures are offered too, served as uploads are
        assertNotNull(seed, javax.imageio.ImageIO.read(new java.net.URL(seed)));
        new WorkSelectItemClickListener(tab).onItemClick(null, null, mine, 0);
        assertTrue(pictures.isFinishing());
        shadowOf(editor).receiveResult(asked, 10016, shadowOf(pictures).getResultIntent());
        for (long end = System.currentTimeMillis() + 10000; editor.selector.getSelected() == null
                && System.currentTimeMillis() < end; ) {
            AppRun.settle(editor);
        }
        ImageSticker image = editor.selector.getSelected();
        assertNotNull(image);
        int before = image.getBitmap().getPixel(20, 20);

        // A filter (B1) changes the picture's pixels
        editor.findViewById(R.id.tab_filter).performClick();
        LinearLayout filters = (LinearLayout) editor.findViewById(R.id.addpic_line);
        assertEquals(12, filters.getChildCount());
        filters.getChildAt(1).findViewById(R.id.image_show).performClick();
        for (long end = System.currentTimeMillis() + 10000; image.getSourceBitmap() == null
                && System.currentTimeMillis() < end; ) {
            AppRun.settle(editor);
        }
        assertTrue(image.isRemoved());
        assertTrue(before != image.getSourceBitmap().getPixel(20, 20));

        // A text, then the design is submitted: its pictures are uploaded and the server stores it
        editor.findViewById(R.id.add_text).performClick();
        editor.textInput.setText("晴");
        editor.textDialog.findViewById(R.id.watermark_ok).performClick();
        assertEquals(2, editor.selector.getImgObjectLists().size());
        editor.titleBar.getRightTextButton().performClick();
        for (long end = System.currentTimeMillis() + 10000; !editor.isFinishing() && System.currentTimeMillis() < end; ) {
            AppRun.settle(editor);
        }
        assertTrue(editor.isFinishing());
        List<Map<String, Object>> diys = CampaignEndpoints.rows(ApiServer.shared(), "goodsCustomDiys");
        Map<String, Object> stored = diys.get(diys.size() - 1);
        assertEquals("Nomal:0xFF000000:晴", stored.get("customFontInfo"));
        assertTrue(String.valueOf(stored.get("goodsPictureUrl")).contains("/uploads/"));
        // the stored picture's empty corner shows the light ground, not black
        java.awt.image.BufferedImage design = javax.imageio.ImageIO.read(new java.net.URL(String.valueOf(stored.get("goodsPictureUrl"))));
        assertEquals(0xFFFFFFFF, design.getRGB(design.getWidth() - 1, design.getHeight() - 1));
        assertTrue(String.valueOf(stored.get("customOriginalPictureUrl")).contains("/uploads/"));

        // My custom designs (the navigator's openMyCustomizeDiy; no screen calls it) lists the design
        ActivityNavigator.openMyCustomizeDiy(main);
        MyCustomizeDiyActivity mine2 = (MyCustomizeDiyActivity) AppRun.next();
        assertTrue(AppRun.read(mine2).texts.toString(), AppRun.read(mine2).texts.toString().contains("定制手机壳 iPhone 7"));
        // listed once: the design is submitted once, though its pictures' uploads answer together
        assertEquals(1, AppRun.read(mine2).texts.toString().split("定制手机壳 iPhone 7").length - 1);

        // Goods with a colour list bind though an entry of theirs has no colour
        GoodsDetailModel colours = new GoodsDetailModel();
        colours.goods = editor.goodsDetail.goods;
        colours.colorList = Arrays.asList("白");
        colours.goodsList = Arrays.asList(new StoreGoodsBean());
        editor.designHelper.bindGoods(colours, 1);
    }
}
