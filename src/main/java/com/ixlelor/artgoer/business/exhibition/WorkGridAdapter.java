/*
 * Grid adapter for exhibit works. Each cell shows the work's name, an author and material line,
 * the viewer count, an audio marker when the work has audio, and a thumbnail loaded through
 * ImageLoader. The thumbnail URL requests a scaled webp sized from the column width. A
 * WorkImageLoadListener per cell records the positions whose image has finished loading. The
 * placeholder then appears only for image views without a URI tag, or for positions not yet
 * loaded; clearLoaded empties that record.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkGridAdapter extends BaseAdapter {
    public WorkGridAdapter(Context context, List<ExhibitWorkVoModel> works,
                           int picWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.works = works;
        this.imageWidth = picWidth;
        loadedPositions = new ArrayList<Integer>();
    }

    private Context context;
    private LayoutInflater inflater;
    private int imageWidth;
    /**
     * Held by reference, so getCount reads its current size and the owner must call
     * notifyDataSetChanged after changing it.
     */
    private List<ExhibitWorkVoModel> works;
    /**
     * Positions whose image has finished loading, written by WorkImageLoadListener without
     * duplicates.
     */
    List<Integer> loadedPositions;

    public void clearLoaded() {
        loadedPositions.clear();
    }

    @Override
    public int getCount() {
        return works.size();
    }

    @Override
    public Object getItem(int position) {
        return getWork(position);
    }

    public ExhibitWorkVoModel getWork(int position) {
        return works.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so item-click handlers must rely on position rather than id.
        return 0;
    }

    /**
     * Appends str to sb, adding a " | " separator only when sb already has text, and skips blank
     * strings. Example: author "A" and material "B" give "A | B", while a blank author gives just
     * "B".
     */
    public void appendText(StringBuffer sb, String str) {
        if (!StringUtils.isEmptyTrim(str) && str != null) {
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(str);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        WorkViewHolder holder;
        // Holder pattern: views are looked up once per inflated cell and cached in its tag, and
        // recycled cells reuse that holder.
        if (convertView == null) {
            holder = new WorkViewHolder();
            convertView = inflater.inflate(R.layout.item_work_item, parent,
                    false);
            holder.lineLayout = (RelativeLayout) convertView
                    .findViewById(R.id.item_line);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.authorView = (TextView) convertView
                    .findViewById(R.id.tv_author);
            holder.picView = (ImageView) convertView.findViewById(R.id.ivPic);
            holder.specIcon = (ImageView) convertView
                    .findViewById(R.id.icon_speck);
            holder.viewCountView = (TextView) convertView
                    .findViewById(R.id.tv_viewNum);
            convertView.setTag(holder);
        } else {
            holder = (WorkViewHolder) convertView.getTag();
        }
        ExhibitWorkVoModel work = getWork(position);
        // The audio marker shows only when the work has a non-empty audio value.
        if (StringUtils.isEmpty(work.workAudio)) {
            holder.specIcon.setVisibility(View.GONE);
        } else {
            holder.specIcon.setVisibility(View.VISIBLE);
        }

        holder.nameView.setText(work.workName);
        StringBuffer sb = new StringBuffer();
        appendText(sb, work.author);
        appendText(sb, work.worksMaterial);
        holder.authorView.setText(sb);
        holder.viewCountView.setText(work.viewerNum + "");
        //摄影图片不能过长，高度限制在4:3
        int h = imageWidth * 4 / 3;
        holder.nameView.setTag(position);
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Each call creates a listener bound to this position, which decides the placeholder and
        // records completion for it.
        imageLoader.displayImage(buildThumbUrl(work.worksPic, imageWidth, h),
                holder.picView, null, new WorkImageLoadListener(this,
                        position), null);

        return convertView;
    }

    /**
     * Appends the thumbnail query unconditionally, so path must not already carry a query. The
     * width shrinks by 22dp in pixels and the height is kept. Example: width 300, height 400 and
     * 22dp equal to 66px give "?imageMogr2/format/webp/thumbnail/234x400".
     */
    private String buildThumbUrl(String path, int width, int height) {
        path += "?imageMogr2/format/webp/thumbnail/"
                + (width - DisplayUtil.dp2px(context, 22)) + "x" + height;
        return path;
    }
}
