/*
 * Holds and fills the views of one saved custom-goods order row. The constructor stores the
 * context and the row view, initViews finds the child views and attaches a BuyClickListener, and
 * bindGoods writes the goods fields into them. The context field is package-visible so that the
 * buy listener can show its toast.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.BaseModel;
import com.ixlelor.artgoer.data.GoodsCustomDiyModel;

public class GoodsOrderHolder extends BaseModel {

    Context context;
    private View view;

    private TextView stateText;

    private TextView orderNumberText;

    private ImageView image;

    private TextView nameText;

    private TextView describeText;

    private TextView numberText;

    public TextView price;

    private Button buyButton;

    public GoodsOrderHolder(Context context1, View view1){
        this.context = context1;
        this.view = view1;
        initViews();
    }

    /**
     * Must run after view is set, as the constructor ensures; calling it again looks the views up
     * anew and replaces the buy listener.
     */
    public void initViews(){
        buyButton = (Button)view.findViewById(R.id.but_one);
        orderNumberText = (TextView)view.findViewById(R.id.order_number);
        stateText = (TextView)view.findViewById(R.id.state);
        image = (ImageView)view.findViewById(R.id.image);
        nameText = (TextView)view.findViewById(R.id.name);
        describeText = (TextView)view.findViewById(R.id.describe);
        numberText = (TextView)view.findViewById(R.id.number);
        price = (TextView)view.findViewById(R.id.price);
        buyButton.setOnClickListener(new BuyClickListener(this));
    }

    public void bindGoods(GoodsCustomDiyModel diyModel){
        loadPicture(diyModel.goodsPictureUrl);
        // A null name or description becomes an empty string; the description field's value is
        // shown as plain text.
        nameText.setText(diyModel.goodsName!=null?diyModel.goodsName:"");
        describeText.setText(diyModel.goodsDescUrl!=null?diyModel.goodsDescUrl:"");
        // The quantity is prefixed with a multiplication sign, and the price with a yuan sign and
        // a space.
        numberText.setText("×"+diyModel.goodsNumber);
        price.setText("¥ "+diyModel.goodsPrice);
        orderNumberText.setText("保存时间"+diyModel.createDate);
    }

    public void loadPicture(String url){
        // Requests a 500 by 500 thumbnail URL built from the picture URL.
        ImageLoader.getInstance().displayImage(ArtGoerApplication.buildThumbnailUrl(url,500,500), image, ArtGoerApplication.getThumbnailOptions(), null);
    }
}
