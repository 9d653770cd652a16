/*
 * Supplies cells for a two-column staggered grid of exhibit works, each showing a name, an author
 * and a picture. getView sizes each cell's picture area from the work's stored width and height
 * and clamps that height. It then asks the shared ImageLoader for a server-resized webp thumbnail
 * at that size. A list of positions whose image has finished loading is shared between getView's
 * load listeners and setInitTag, and it decides whether a placeholder is drawn when a load starts.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionWaterFlowAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<ExhibitWorkVoModel> dataList;
    /**
     * Full column width in pixels; the caller passes half the screen width, and the cell itself is
     * this width less 16dp.
     */
    private int itemWidth;
    /**
     * Positions whose image has completed loading at least once; clearing it makes each cell show
     * the placeholder again while its image reloads.
     */
    private List<Integer> list;

    public ExhibitionWaterFlowAdapter(Context context, List<ExhibitWorkVoModel> dateList, int itemWidth) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.dataList = dateList;
        this.itemWidth = itemWidth;
        this.list = new ArrayList<>();
    }

    public void setInitTag() {
        list.clear();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public ExhibitWorkVoModel getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Rows are recycled: a view is inflated and its children cached in a ViewHolder tag only
        // when no old view is handed in.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_exhibition_item, parent, false);
            vh.item_line = (RelativeLayout) convertView.findViewById(R.id.item_line);
            vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            vh.tv_author = (TextView) convertView.findViewById(R.id.tv_author);
            vh.ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Default picture height equals itemWidth, kept when the size is missing, unparsable or
        // the width is not positive.
        int hightTempt = itemWidth;
        //获取作品信息
        final ExhibitWorkVoModel data = getItem(position);
        vh.tv_name.setText(data.workName);
        vh.tv_author.setText(data.author);
        //获取宽高据，计算显示尺寸
        int wWidth = 0, wHeight = 0;
        try {
            wWidth = Integer.valueOf(data.worksWidth.trim());
            wHeight = Integer.valueOf(data.worksHeight.trim());
        } catch (Exception e) {
            // A missing or non-numeric size keeps the default height.
        }
        // Keeps the work's aspect ratio at the cell width. Example with 16dp = 48px and itemWidth
        // 540: an 800x1200 work gives (540-48)*1200/800 = 738.
        if (wWidth > 0) {
            hightTempt = (itemWidth - DisplayUtil.dp2px(context, 16)) * wHeight / wWidth;
        }
        // 高度小于最小高度，高度为最小高度
        if (hightTempt < (itemWidth / 2 - DisplayUtil.dp2px(context, 16))) {
            hightTempt = (itemWidth / 2 - DisplayUtil.dp2px(context, 16));
        } else if (hightTempt > (itemWidth - DisplayUtil.dp2px(context, 14)) * 3) {
            hightTempt = (itemWidth - DisplayUtil.dp2px(context, 14)) * 3;
        }
        vh.tv_name.setTag(position);
        // The picture area gets the computed size, and the image request below uses the same
        // height.
        vh.item_line.setLayoutParams(new LinearLayout.LayoutParams(itemWidth - DisplayUtil.dp2px(context, 16), hightTempt));
        ImageLoader.getInstance().displayImage(getImgUri(data.worksPic, itemWidth, hightTempt), vh.ivPic, null, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // The placeholder is drawn when the view has never held a loaded image or this
                // position has not finished loading before; otherwise the old bitmap stays visible
                // during a repeat load.
                if (view.getTag() == null || !list.contains(position)) {
                    ((ImageView) view).setImageResource(R.drawable.default_bg);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ((ImageView) view).setImageBitmap(loadedImage);
                ((ImageView) view).setTag(imageUri);
                // Records the position once, so later loads of it skip the placeholder.
                if (!list.contains(position)) {
                    list.add(position);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        }, null);

        return convertView;
    }

    /**
     * Appends an image-processing query asking for webp at (picWidth - 22dp) x picHigth; e.g.
     * itemWidth 540, 22dp = 66px and height 738 give a 474x738 thumbnail.
     */
    private String getImgUri(String path, int picWidth, int picHigth) {
        return new StringBuilder()
                .append(path)
                .append("?imageMogr2/format/webp/thumbnail/")
                .append(picWidth - DisplayUtil.dp2px(context, 22)).append("x").append(picHigth).toString();
    }


    private static class ViewHolder {
        RelativeLayout item_line;
        TextView tv_author;
        TextView tv_name;
        ImageView ivPic;
    }
}
