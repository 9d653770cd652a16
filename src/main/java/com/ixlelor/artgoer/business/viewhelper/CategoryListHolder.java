/*
 * Fills a horizontal scroll strip with one tappable tile per category model. Each tile gets its
 * image from the shared image loader, its label as the title, and a CategoryClickListener carrying
 * the label, its index and the whole list. setCategories is the entry point; it skips null or
 * empty input, which leaves any earlier tiles in place.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.ViewPagerHorizontalScrollView;
import com.ixlelor.artgoer.data.LableVoModel;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.DensityUtil2;

import java.util.List;

public class CategoryListHolder extends BaseViewHelper {
    private LinearLayout lineLayout;
    private ViewPagerHorizontalScrollView scrollView;

    public CategoryListHolder(Context context, View view) {
        this.context = context;
        bindViews(view);
    }

    /**
     * Both views must exist in the passed layout; they are looked up once in the constructor and
     * reused by every fill.
     */
    private void bindViews(View view) {
        lineLayout = (LinearLayout) view.findViewById(R.id.horizontal_line);
        scrollView = (ViewPagerHorizontalScrollView) view.findViewById(R.id.horizontalScrollView);
    }

    private void fillCategories(List<LableVoModel> list) {
        // Clearing first makes each call replace the tiles rather than append to them.
        lineLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View convertView =
                    LayoutInflater.from(context).inflate(R.layout.item_recomend_category, null);
            ImageView img = (ImageView) convertView.findViewById(R.id.icon_recoment);
            RelativeLayout item = (RelativeLayout) convertView.findViewById(R.id.item_sort);
            TextView tv = (TextView) convertView.findViewById(R.id.tvTitle);
            // Each tile is a quarter of the screen width, for example 270 px on a 1080 px screen,
            // so about four tiles span one screen; the height is fixed at 115 dp.
            int widthSpace = DensityUtil2.getScreenWidth(context) / 4;

            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(widthSpace, DisplayUtil.dp2px(context, 115));
            item.setLayoutParams(params);
            ImageLoader.getInstance().displayImage(list.get(i).labelPic, img,
                    ArtGoerApplication.getRgbDisplayOptions(), null);
            String label = list.get(i).label;
            tv.setText(list.get(i).label);

            // The index i passed here is what the topic-tab branches forward as the position of
            // this tile in list.
            item.setOnClickListener(new CategoryClickListener(this, label, i, list));
            lineLayout.addView(convertView);
        }
        lineLayout.setFocusable(false);
        scrollView.setFocusable(false);
    }

    public void setCategories(List<LableVoModel> list) {
        if (list == null || list.size() <= 0) return;
        fillCategories(list);
    }
}
