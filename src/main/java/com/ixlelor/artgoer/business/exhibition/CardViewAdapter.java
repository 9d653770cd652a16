/*
 * Shows exhibit works as cards in a RecyclerView. Every card has the same height, a third of the
 * screen height less 6dp, and a width that follows the work's aspect ratio. For each row,
 * getImageSize works out the sizes, getImgUri adds an imageMogr2 query to the picture path asking
 * for a webp thumbnail of exactly that size, and ImageLoader loads it into the card. lastWidth
 * starts at half the screen width and takes the last item's width once that row is bound. Clicks
 * on a card go to the supplied MyItemClickListener with the holder's position.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.intf.MyItemClickListener;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;

public class CardViewAdapter extends RecyclerView.Adapter<CardViewAdapter.ViewHolder> {

    private Context context;
    public ArrayList<ExhibitWorkVoModel> data;
    private MyItemClickListener clickListener;
    private int lastWidth = 0;

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView ivPic;
        public RelativeLayout card_view_id;
        private MyItemClickListener listener;

        public ViewHolder(View itemLayoutView, MyItemClickListener listener) {
            super(itemLayoutView);

            this.listener = listener;
            ivPic = (ImageView) itemLayoutView.findViewById(R.id.ivPic);
            card_view_id = (RelativeLayout) itemLayoutView.findViewById(R.id.card_view_id);
            // The click is set on the card layout rather than the whole item view, so only taps on
            // the card report.
            card_view_id.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {

                // The position is read at click time, so it reflects the holder's current binding.
                listener.onItemClick(v, getPosition());
            }
        }

    }

    public CardViewAdapter(ArrayList<ExhibitWorkVoModel> data, Context context, MyItemClickListener clickListener) {
        // The context must be an Activity, or this cast throws ClassCastException.
        this.lastWidth = DisplayUtil.getScreenWidth((Activity) context) / 2;
        this.data = data;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, null);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView, clickListener);
        return viewHolder;
    }


    /**
     * Example: a path, 311 and 622 give path?imageMogr2/format/webp/thumbnail/311x622.
     */
    private String getImgUri(String path, int picWidth, int picHigth) {
        return path + "?imageMogr2/format/webp/thumbnail/" + picWidth + "x"
                + picHigth;
    }

    // Returns {picture width, row height}; the width follows the work's aspect ratio, clamped to 0.5x..3x the height.
    private int[] getImageSize(String worksWidth, String worksHeight) {
        int[] a = new int[2];

        int screenHeight = DisplayUtil
                .getScreenHeight((Activity) (context));

        // Example: with a screen height of 1920 and 6dp at 18 pixels, scriptWidth is 640 - 18 =
        // 622.
        int scriptWidth = (screenHeight * 1 / 3) - DisplayUtil.dp2px(context, 6);

        int picWidth = scriptWidth;
        // With a work of 4000x1000, picWidth becomes 2488, which is over 622*3, so it is clamped
        // to 1866. With a width above 0 and a height of "0", the float division gives Infinity,
        // which casts to Integer.MAX_VALUE and is then clamped to 3x.
        if (Integer.valueOf(worksWidth) > 0) {
            picWidth = (int) (picWidth * Float
                    .valueOf(worksWidth) / Float
                    .valueOf(worksHeight));
        }
        if(picWidth < scriptWidth / 2){
            picWidth = scriptWidth / 2;
        }
        else if(picWidth > scriptWidth * 3){
            picWidth = scriptWidth * 3;
        }

        a[0] = picWidth;
        a[1] = scriptWidth;
        return a;

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        try{
            // A size that does not parse as an integer throws NumberFormatException, which the
            // catch below swallows, leaving this row's image and width as they were.
            int[] sizes = getImageSize(data.get(position).worksWidth, data.get(position).worksHeight);
            int scriptWidth = sizes[1];
            int picWidth = sizes[0];
            // Only the last row updates lastWidth, and only once it has been bound.
            if (position == data.size() - 1) {
                setLastWidth(picWidth);
            }

            ImageLoader.getInstance().displayImage(getImgUri(data.get(position).worksPic, picWidth, scriptWidth), viewHolder.ivPic, ArtGoerApplication.getDisplayImageOptionsHigh(), null);

            ViewGroup.LayoutParams layoutParams = viewHolder.card_view_id.getLayoutParams();
            // Only the width is set; the height comes from the item layout.
            layoutParams.width = picWidth;
            viewHolder.card_view_id.setLayoutParams(layoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public int getLastWidth() {
        return lastWidth;
    }

    public void setLastWidth(int lastWidth) {
        this.lastWidth = lastWidth;
    }
}
