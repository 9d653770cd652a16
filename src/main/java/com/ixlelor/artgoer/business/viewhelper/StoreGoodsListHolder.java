/*
 * Fills a store goods list entry with a 200 by 200 thumbnail and one generated text row for each
 * model in the bean's model list. Each row gets a StoreGoodsModelClickListener holding this
 * holder, the bean and the row's index. That listener reads the package-visible context5 to open
 * the next screen.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.DensityUtil2;

public class StoreGoodsListHolder extends BaseViewHelper {

    Context context5;
    private View view;

    private ImageView image;

    private LinearLayout phoneLayout;

    public StoreGoodsListHolder(Context context5, View view){
        this.context5 =context5;
        this.view = view;

        initViews();
    }

    private void initViews(){
        phoneLayout = (LinearLayout)view.findViewById(R.id.line_phone);
        image = (ImageView)view.findViewById(R.id.index_list_image);
    }

    private void bindModels(StoreGoodsBean bean){
        // Clearing first keeps rows from a previous bind out of a reused entry; bean.modelList
        // must not be null.
        phoneLayout.removeAllViews();
        for(int i=0;i<bean.modelList.size();i++){
            // Each row spans the parent's width and is 45 dp tall, converted to pixels for this
            // device.
            ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(context5, 45.0F));
            TextView tv = new TextView(context5);
            tv.setGravity(Gravity.CENTER);
            tv.setText(bean.modelList.get(i).name);
            tv.setTextSize(DensityUtil2.getTextSize(context5, 5.0F));
            tv.setBackgroundResource(R.drawable.bg_border_line_bottom_ececec);
            tv.setTextColor(context5.getResources().getColor(R.color.tv_666666_gray));
            tv.setLayoutParams(layout);
            // The loop index is captured so that the click knows which model was tapped.
            tv.setOnClickListener(new StoreGoodsModelClickListener(this,bean,i));
            phoneLayout.addView(tv);
        }
    }

    public void bindBean(StoreGoodsBean bean){
        loadPicture(bean.picUrl);
        bindModels(bean);
    }

    public void loadPicture(String url){
        ImageLoader.getInstance().displayImage(ArtGoerApplication.buildThumbnailUrl(url,200,200), image, ArtGoerApplication.getThumbnailOptions(), null);
    }
}
