/*
 * Feeds a list of exhibition works to a list view, one row per ExhibitWorkVoModel. Each row shows
 * the work's name and author, an audio marker when workAudio is set, and a picture whose row
 * height follows the work's stored width and height scaled to the screen width and clamped.
 * Pictures load through ImageLoader with one ExhibitionWorkImageListener per position, which
 * records finished positions in loadedPositions so rows already loaded skip the placeholder.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionWorkAdapter extends BaseAdapter {

    private Context context;

    private List<ExhibitWorkVoModel> models;
    private LayoutInflater inflater;
    private int screenWidth;
    /**
     * Positions whose image has finished loading; filled by ExhibitionWorkImageListener and
     * emptied only by clearLoadedPositions.
     */
    List<Integer> loadedPositions;

    public ExhibitionWorkAdapter(Context context, List<ExhibitWorkVoModel> model, int screenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.models = model;
        this.screenWidth = screenWidth;
        loadedPositions = new ArrayList<Integer>();
    }

    /**
     * The width part of the thumbnail size is width minus dp2px(context, 22); with screenWidth
     * 1080, dp2px(context, 22) = 66 and height 1548, the URL ends in thumbnail/1014x1548.
     */
    private String buildThumbnailUrl(String baseUrl, int width, int height) {
        int h = width - DisplayUtil.dp2px(context, 22);
        return baseUrl + "?imageMogr2/format/webp/thumbnail/" + h + "x" + height;
    }

    private int parseDimension(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public ExhibitWorkVoModel getWork(int position) {
        return models.get(position);
    }

    /**
     * After clearing, every row shows the default placeholder again when its image starts loading.
     */
    public void clearLoadedPositions() {
        this.loadedPositions.clear();
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return getWork(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExhibitionWorkViewHolder holder;
        if (convertView == null) {
            holder = new ExhibitionWorkViewHolder();
            convertView = inflater.inflate(R.layout.item_exhibition_item, parent, false);
            holder.line = (RelativeLayout) convertView.findViewById(R.id.item_line);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.author = (TextView) convertView.findViewById(R.id.tv_author);
            holder.speck = (ImageView) convertView.findViewById(R.id.image_speck);
            holder.picture = (ImageView) convertView.findViewById(R.id.ivPic);
            convertView.setTag(holder);
        } else {
            holder = (ExhibitionWorkViewHolder) convertView.getTag();
        }
        ExhibitWorkVoModel model = getWork(position);
        holder.name.setText(model.workName);
        holder.author.setText(model.author);
        int height = screenWidth;
        // Width and height come from strings; a missing, blank or non-numeric value is read as 0.
        int width = parseDimension(model.worksWidth);
        int rawH = parseDimension(model.worksHeight);
        if (width > 0) {
            // Multiplying before dividing keeps the ratio in integer math: with screenWidth 1080,
            // dp2px(context, 16) = 48, width 600 and rawH 900, height = 1032 * 900 / 600 = 1548.
            // With width 0 the height stays screenWidth.
            height = (screenWidth - DisplayUtil.dp2px(context, 16)) * rawH / width;
        }
        // Clamp: at least half the screen width minus dp2px(context, 16), 492 in the example, and
        // at most three times the screen width minus dp2px(context, 14), 3114 when that is 42.
        if (height < (screenWidth / 2 - DisplayUtil.dp2px(context, 16))) {
            height = screenWidth / 2 - DisplayUtil.dp2px(context, 16);
        } else {
            if (height > ((screenWidth - DisplayUtil.dp2px(context, 14)) * 3)) {// 当高度大于三倍的屏幕宽度时，高度设置为三倍的屏幕宽度
                height = (screenWidth - DisplayUtil.dp2px(context, 14)) * 3;
            }
        }
        holder.name.setTag(position);
        if (!StringUtils.isEmpty(model.workAudio)) {
            holder.speck.setVisibility(View.VISIBLE);
        } else {
            holder.speck.setVisibility(View.GONE);
        }
        // The layout params are rebuilt on each bind so a recycled row takes this position's
        // computed height.
        holder.line.setLayoutParams(new LinearLayout.LayoutParams(screenWidth
                - DisplayUtil.dp2px(context, 16), height));

        ImageLoader.getInstance().displayImage(buildThumbnailUrl(model.worksPic, screenWidth, height),
                holder.picture, null, new ExhibitionWorkImageListener(this, position), null);
        return convertView;
    }
}
