/*
 * Cancelable, title-less dialog showing a goods entry: the constructor inflates the layout and
 * hands it to GoodsSpecSelector, whose close button dismisses the dialog. showGoods pushes the
 * detail and the listener stored at that moment into the selector, so setGoodsListener must be
 * called before showGoods to take effect.
 */
package com.ixlelor.artgoer.live.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.GoodsSpecSelector;
import com.ixlelor.artgoer.business.viewhelper.StoreGoodsCallback;
import com.ixlelor.artgoer.data.GoodsDetailModel;

/**
 * 直播间作品信息对话框
 *
 */
@SuppressLint("DefaultLocale")
public class ArtGoodsLiveInfoDialog extends Dialog{


    protected View contentView;
    private GoodsSpecSelector goodsHelper;

    private StoreGoodsCallback goodsListener;


    public ArtGoodsLiveInfoDialog(Context context) {
        super(context, R.style.dialog);
        // The cast requires an Activity context; any other Context throws ClassCastException.
        Activity activity = (Activity) context;
        // 注意此处要放在setContentView之前否则会报错
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        contentView = activity.getLayoutInflater().inflate(R.layout.dialog_live_art_goods_info, null, false);
        setCancelable(true);
        setContentView(contentView);
        initViews();
    }

    private void initViews(){

        goodsHelper = new GoodsSpecSelector(contentView);

        goodsHelper.closeButton.setOnClickListener(new DialogDismissListener(this));
    }

	public void setGoodsListener(StoreGoodsCallback listener) {
		this.goodsListener = listener;
	}

    public void showGoods(GoodsDetailModel goodsDetail){

        goodsHelper.setGoodsDetail(goodsDetail);
        goodsHelper.setListener(goodsListener);
    }

}
