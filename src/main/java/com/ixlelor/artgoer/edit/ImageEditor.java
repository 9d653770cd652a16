/*
 * Places stickers and text on the design canvas and runs the two-stage upload of a finished
 * design. uploadDesign rebuilds uploadItems from the canvas objects and starts an upload for each
 * item that needs one; each ImageUploadHandler stores the returned URL and posts to handler, whose
 * EditorHandler calls submitCustomGoods once allUploaded is true. DesignSubmitHandler then reports
 * the outcome through callback, so setCallback must come before uploadDesign. uploadItems, goodsId
 * and customFontInfo carry state across these steps.
 */
package com.ixlelor.artgoer.edit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.ImageFileUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.custom.goods.upload.UploadItem;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageEditor {

    /**
     * Built in the constructor without a Looper argument, so its messages run on the thread that
     * created this editor.
     */
    public Handler handler;
    private Activity activity;
    private int screenWidth;
    private int screenHeight;
    /**
     * Rebuilt by each uploadDesign; the type 1 item is the goods picture, type 2 items are custom
     * pictures.
     */
    private List<UploadItem> uploadItems = new ArrayList<UploadItem>();
    public UploadCallback callback;
    private int goodsId;
    private String customFontInfo;

    public ImageEditor(Activity activity) {
        handler = new EditorHandler(this);
        this.activity = activity;
        // The fields start at zero, so the display size is read here once; screenHeight later sets
        // the canvas height used for placement.
        if (this.screenWidth == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            this.screenWidth = dm.widthPixels;
            this.screenHeight = dm.heightPixels;
        }
    }

    /**
     * True only when every item has a server URL; an empty list counts as uploaded, and items
     * given a URL by uploadDesign count from the start.
     */
    final boolean allUploaded() {
        boolean allUpload = false;
        for (int i = 0; i < uploadItems.size(); i++) {
            if (uploadItems.get(i).getUrl() == null) {
                return allUpload;
            }
        }
        allUpload = true;
        return allUpload;
    }

    /**
     * Type 1 items send goodsPictureUrl; all others send customOriginalPictureUrl, plus
     * goodsCustomPicturesId when not empty. goodsId is always sent, customFontInfo only when not
     * empty.
     */
    final void submitCustomGoods() {
        ApiRequestParams params = new ApiRequestParams();
        for (int i = 0; i < uploadItems.size(); i++) {
            if (uploadItems.get(i).getType() == 1) {
                params.put("goodsPictureUrl", uploadItems.get(i).getUrl());
            } else {
                params.put("customOriginalPictureUrl", uploadItems.get(i).getUrl());
                if (!StringUtils.isEmpty(uploadItems.get(i).getCustomPicturesId())) {
                    params.put("goodsCustomPicturesId", uploadItems.get(i).getCustomPicturesId());
                }
            }
        }
        params.put("goodsId", goodsId);
        if (!StringUtils.isEmpty(customFontInfo)) {
            params.put("customFontInfo", customFontInfo);
        }
        String url = params.getAddCustomizeUrl();
        Logger.verbose("上传定制商品：" + url + "?" + params.toString());
        HttpHelper.getClient().post(url, params, new DesignSubmitHandler(this));
    }


    /**
     * Builds a sticker at a point mapped by curOrientation onto a canvas as wide as
     * artFilterSelector and as tall as the screen less 100dp. Both handle icons are decoded anew
     * on each call.
     */
    public ImageSticker createImageObject(Bitmap bitmap, ArtFilterSelector artFilterSelector, int curOrientation, int screenPointX, int screenPointY,
                                          int centerOffsetY, int centerOffsetX) {


        Bitmap rotateIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.rotate);
        Bitmap deleteIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.desgin_delete);
        int screenCanvansWidth = artFilterSelector.getWidth();
        // usable canvas height: screen height minus 100dp
        int screenCanvansHeight = screenHeight - DisplayUtil.dp2px(activity, 100);
        // 1 keeps the point, 2 mirrors x, 3 mirrors y, 4 mirrors both, 5 uses the canvas center
        // plus the offsets; other values keep the point. Width 1080 with x 100 and orientation 2
        // gives x 980.
        switch (curOrientation) {
            case 1:
                break;
            case 2:
                screenPointX = screenCanvansWidth - screenPointX;
                break;
            case 3:
                screenPointY = screenCanvansHeight - screenPointY;
                break;
            case 4:
                screenPointX = screenCanvansWidth - screenPointX;
                screenPointY = screenCanvansHeight - screenPointY;
                break;
            case 5:
                screenPointX = screenCanvansWidth / 2 + centerOffsetX;
                screenPointY = screenCanvansHeight / 2 + centerOffsetY;
                break;
        }
        //创建ImageSticker对象
        ImageSticker image = new ImageSticker(bitmap, screenPointX, screenPointY, rotateIcon, deleteIcon);
        // Needed for its bounds computation: until then the new sticker's corners all sit on its
        // center, collapsing the outline and hit tests.
        image.updatePosition(new Point(20, 20));
        return image;
    }

    /**
     * Uses the same orientation mapping as createImageObject. Empty or null text shows a toast and
     * returns null, so callers must check the result.
     */
    public TextBitmap createTextObject(String text, ArtFilterSelector artFilterSelector, int orientation, int targetX, int targetY,
                                       int centerOffsetY, int centerOffsetX) {
        TextBitmap textBitmap;
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(activity, "请添加文字", Toast.LENGTH_SHORT).show();
            textBitmap = null;
        } else {
            int screenCanvansWidth = artFilterSelector.getWidth();
            // usable canvas height: screen height minus 100dp
            int screenCanvansHeight = screenHeight - DisplayUtil.dp2px(activity, 100);
            switch (orientation) {
                case 1:
                    break;
                case 2:
                    targetX = screenCanvansWidth - targetX;
                    break;
                case 3:
                    targetY = screenCanvansHeight - targetY;
                    break;
                case 4:
                    targetX = screenCanvansWidth - targetX;
                    targetY = screenCanvansHeight - targetY;
                    break;
                case 5:
                    targetX = screenCanvansWidth / 2 + centerOffsetX;
                    targetY = screenCanvansHeight / 2 + centerOffsetY;
                    break;
            }
            Bitmap rotateIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.rotate);
            Bitmap deleteIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.desgin_delete);
            textBitmap = new TextBitmap(activity, text, targetX, targetY, rotateIcon, deleteIcon);
            // uploadDesign relies on this flag to read font info and cast the object to
            // TextBitmap.
            textBitmap.setFixed(true);
        }
        return textBitmap;
    }


    /**
     * Rebuilds the upload list for goodsId, the goods picture at url first, then items drawn from
     * the canvas objects, and starts the uploads; results arrive asynchronously.
     */
    public void uploadDesign(Context context, ArtFilterSelector artFilterSelector, String url, int goodsId) {
        this.goodsId = goodsId;
        uploadItems.clear();
        // the goods picture goes first
        UploadItem item = new UploadItem();
        item.setLocalPath(url);
        item.setType(1);
        uploadItems.add(item);
        Bitmap filterBitmap = null;
        boolean hasFilterBitmap = false;
        boolean isChangedScale = false;
        String filterUrl = "";
        StringBuffer buffer = new StringBuffer();

        // Each object takes only the first matching branch, and the fixed checks keep text objects
        // out of the first three.
        for (int i = 0; i < artFilterSelector.getImgObjectLists().size(); i++) {
            if (!artFilterSelector.getImgObjectLists().get(i).isFixed()
                    && artFilterSelector.getImgObjectLists().get(i).isRemoved()) {
                // The removed object's source bitmap is saved to a file below and becomes the
                // filter picture.
                filterBitmap = artFilterSelector.getImgObjectLists().get(i).getSourceBitmap();
                hasFilterBitmap = true;
                isChangedScale = true;
            } else if (!artFilterSelector.getImgObjectLists().get(i).isFixed()
                    && artFilterSelector.getImgObjectLists().get(i).getLayer() != 0) {
                // Sent by its label as an already-known URL, so uploadItem skips it. buffer is not
                // reset within the loop, so ids join all layers seen so far: layers 2 then 5 give
                // "2" and "25".
                String smallImgLabel = artFilterSelector.getImgObjectLists().get(i).getLabel();
                buffer.append(artFilterSelector.getImgObjectLists().get(i).getLayer());

                UploadItem item1 = new UploadItem();
                item1.setUrl(smallImgLabel);
                item1.setCustomPicturesId(buffer.toString());
                item1.setType(2);
                uploadItems.add(item1);
            } else if (!artFilterSelector.getImgObjectLists().get(i).isFixed()
                    && artFilterSelector.getImgObjectLists().get(i).isSelected()) {
                // The selected object's text becomes the filter path unless a saved filter bitmap
                // replaces it below.
                filterUrl = artFilterSelector.getImgObjectLists().get(i).getText();
                isChangedScale = true;
            } else if (artFilterSelector.getImgObjectLists().get(i).isFixed()) {
                // Takes the form style:color:text, from the last fixed object in the list.
                customFontInfo = ((TextBitmap) artFilterSelector.getImgObjectLists().get(i)).getStyleName() + ":"
                        + ((TextBitmap) artFilterSelector.getImgObjectLists().get(i)).getColorHex() + ":"
                        + ((TextBitmap) artFilterSelector.getImgObjectLists().get(i)).getText2();
            }
        }
        // filterUrl is replaced only when saving produced an existing file.
        if (hasFilterBitmap) {
            File f = ImageFileUtil.saveBitmapWithName(filterBitmap, "filter.jpg");
            if (f != null && f.exists()) {
                filterUrl = f.getAbsolutePath();
            }
        }
        // One more type 2 item is queued for the filter picture when a removed or selected object
        // was seen.
        if (isChangedScale) {
            UploadItem item2 = new UploadItem();
            item2.setLocalPath(filterUrl);
            item2.setType(2);
            uploadItems.add(item2);
        }
        if (filterBitmap != null && !filterBitmap.isRecycled()) {
            filterBitmap.recycle();
        }
        for (int i = 0; i < uploadItems.size(); i++) {
            uploadItem(uploadItems.get(i));
        }
    }

    /**
     * Posts the file only when the item has a local path and no URL yet, so a call on a finished
     * item does nothing; ImageUploadHandler fills in the URL.
     */
    public void uploadItem(UploadItem item) {
        if (item.getLocalPath() != null && item.getUrl() == null) {
            ApiRequestParams params = new ApiRequestParams();
            File file = new File(item.getLocalPath());
            String url = params.getUploadImgUrl(file);
            Logger.verbose("上传图片：" + url + "?" + params.toString());
            HttpHelper.getClient().post(url, params, new ImageUploadHandler(this, item));
        }
    }


    /**
     * Both response handlers skip notification while this is null.
     */
    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

}
