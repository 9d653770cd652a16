/*
 * Fills one goods order row with the name, a variant description, the quantity, the price and an
 * 89 by 89 thumbnail. initViews runs from the constructor against the stored root view, and bind
 * then writes one GoodsorderModel into those views.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.BaseModel;
import com.ixlelor.artgoer.data.GoodsorderModel;

public class GoodsOrderViewHolder extends BaseModel {

    private Context context;

    private ImageView picView;
    private TextView nameView;
    private TextView describeView;
    private TextView numberView;
    private TextView priceView;

    private View rootView;

    public GoodsOrderViewHolder(Context context,View rootView){
        this.context = context;
        this.rootView = rootView;

        initViews();
    }

    public void initViews(){
        picView = (ImageView) rootView.findViewById(R.id.image);
        nameView = (TextView) rootView.findViewById(R.id.name);
        describeView = (TextView) rootView.findViewById(R.id.describe);
        numberView = (TextView) rootView.findViewById(R.id.number);
        priceView = (TextView) rootView.findViewById(R.id.price);
    }

    public void bind(GoodsorderModel goodsorder){

        // A null picture URL or name becomes an empty string, so neither is passed on as null.
        loadImage(goodsorder.goodsPicUrl!=null ? goodsorder.goodsPicUrl:"");
        nameView.setText(goodsorder.goodsName!=null ? goodsorder.goodsName:"");
        // Each present part except material is followed by a space. With size "M", color null and
        // material "cotton", the text is "M cotton".
        describeView.setText((goodsorder.goodsSize!=null ? goodsorder.goodsSize+" ":"")+
                             (goodsorder.goodsColor!=null ? goodsorder.goodsColor+" ":"")+
                             (goodsorder.goodsMaterial!=null ? goodsorder.goodsMaterial:""));
        // A goodsNumber of 2 shows "x2", and the price is shown after "¥ ".
        numberView.setText("x"+goodsorder.goodsNumber);
        priceView.setText("¥ "+goodsorder.goodsPrice);

    }

    public void loadImage(String imageUrl) {
        ImageLoader.getInstance().displayImage(ArtGoerApplication.buildThumbnailUrl(imageUrl, 89, 89), picView, ArtGoerApplication.getArgbDisplayOptions(), null);
    }
}
