/*
 * Fills one return order row: thumbnail, goods name, variant description, refund amount, order and
 * return numbers, apply time and a state label. The constructor stores the root view and looks up
 * every child through initViews. bind then writes one GoodsorderModel, whose goodsReturns object
 * supplies the amount, date and status and must be non-null.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.GoodsorderModel;

public class ReturnOrderViewHolder extends BaseViewHelper {

    private Context hostContext;

    private ImageView returnImage;
    private TextView stateView;
    private TextView returnNameView;
    private TextView describeView;
    private TextView priceView;
    private TextView orderNumberView;
    private TextView returnNumberView;
    private TextView applicationTimeView;

    private View rootView;

    public ReturnOrderViewHolder(Context hostContext,View rootView){
        this.hostContext = hostContext;
        this.rootView = rootView;

        initViews();
    }

    public void initViews(){
        returnImage = (ImageView) rootView.findViewById(R.id.return_image);
        stateView = (TextView) rootView.findViewById(R.id.state);
        returnNameView = (TextView) rootView.findViewById(R.id.return_name);
        describeView = (TextView) rootView.findViewById(R.id.return_describe);
        priceView = (TextView) rootView.findViewById(R.id.return_price);
        orderNumberView = (TextView) rootView.findViewById(R.id.return_order_number);
        returnNumberView = (TextView) rootView.findViewById(R.id.return_number);
        applicationTimeView = (TextView) rootView.findViewById(R.id.return_application_time);
    }

    public void bind(GoodsorderModel goodsorder){

        // The picture URL is passed unchanged to the 89 by 89 thumbnail builder.
        loadImage(goodsorder.goodsPicUrl);
        returnNameView.setText(goodsorder.goodsName!=null?goodsorder.goodsName:"");
        // The parts are joined with spaces: size "L", color "red" and material null give "L red ".
        describeView.setText((goodsorder.goodsSize!=null ? goodsorder.goodsSize+" ":"")+
                             (goodsorder.goodsColor!=null ? goodsorder.goodsColor+" ":"")+
                             (goodsorder.goodsMaterial!=null ? goodsorder.goodsMaterial:""));
        // Hides the description when size, color and material are all null, and shows it
        // otherwise.
        if(describeView.getText().length()==0){
            describeView.setVisibility(View.GONE);
        }else{
            describeView.setVisibility(View.VISIBLE);
        }
        // The refund amount comes from goodsReturns and is shown after "¥ ". An applyReturnAmount
        // of 99.5 shows "¥ 99.5".
        priceView.setText("¥ "+goodsorder.goodsReturns.applyReturnAmount);
        orderNumberView.setText("订单号："+ goodsorder.goodsOrdersId);
        returnNumberView.setText("退货单号："+ goodsorder.goodsReturnId);
        applicationTimeView.setText("申请时间："+ goodsorder.goodsReturns.createDate);

        // returnStatus "0" maps to the pending label, "1" to returning, "2" to succeeded and "3"
        // to failed. It must be non-null, because a string switch on null throws. Any other value
        // leaves stateView's text as it was.
        switch (goodsorder.goodsReturns.returnStatus){
            case "0":
                stateView.setText("待处理");
                break;
            case "1":
                stateView.setText("退货中");
                break;
            case "2":
                stateView.setText("退货成功");
                break;
            case "3":
                stateView.setText("退货失败");
                break;
        }
    }

    public void loadImage(String imageUrl) {
        ImageLoader.getInstance().displayImage(ArtGoerApplication.buildThumbnailUrl(imageUrl, 89, 89), returnImage, ArtGoerApplication.getArgbDisplayOptions(), null);
    }

}
