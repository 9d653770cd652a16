/*
 * Fills a store goods cell with its name and a 500 by 500 thumbnail. The views are found once in
 * initViews, which the constructor calls, and bindBean writes the bean's picture and name into
 * them.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.StoreGoodsBean;

public class StoreGoodsHolder extends BaseViewHelper {
    private Context context4;
    private View view;

    private ImageView image;

    private TextView nameText;

    public StoreGoodsHolder(Context context4, View view){
        this.context4 =context4;
        this.view = view;

        initViews();
    }

    private void initViews(){
        nameText = (TextView)view.findViewById(R.id.name);
        image = (ImageView)view.findViewById(R.id.image);
    }

    /**
     * The picture load starts first but finishes asynchronously, after the name is set.
     */
    public void bindBean(StoreGoodsBean bean){
        loadPicture(bean.pictureUrl);
        nameText.setText(bean.goodsName);
    }

    public void loadPicture(String url){
        ImageLoader.getInstance().displayImage(ArtGoerApplication.buildThumbnailUrl(url,500,500), image, ArtGoerApplication.getThumbnailOptions(), null);
    }

}
