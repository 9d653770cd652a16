/*
 * Feeds a horizontal RecyclerView with cards of artists' works. Binding sizes each card from the
 * work's stored width and height at a fixed display height, builds a resized image URL and starts
 * an asynchronous load. A PictureLoadingListener puts the bitmap in place only if the card still
 * shows that URL. Clicks go from the view holder to the listener passed in here.
 */
package com.ixlelor.artgoer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.intf.ItemClickListener;
import com.ixlelor.artgoer.data.ExhibitArtistModel;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ExhibitArtistAdapter extends RecyclerView.Adapter{

    private Context context;
    private ItemClickListener listener;

    /**
     * Display height in dp used by computeThumbnailSize; bindArtistViewHolder resets it on each
     * bind from the item count.
     */
    private int imageHeight = 110;//图片显示的高度，单位dp

    /**
     * Public and mutable; getItemCount and binding read it directly.
     */
    public List<ExhibitArtistModel> items = new ArrayList<>();

    public ExhibitArtistAdapter(Context c,ItemClickListener l) {
        context = c;
        this.listener = l;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder1, int i) {
        bindArtistViewHolder((ExhibitArtistViewHolder) viewHolder1, i);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createArtistViewHolder(viewGroup, i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Replaces the contents in place without notifying the adapter, so callers refresh it
     * afterwards.
     */
    public void replaceItems(List<ExhibitArtistModel> ary) {
        items.clear();
        items.addAll(ary);
    }


    private  String buildThumbnailUrl(String image_url, int w, int h) {
        // Appends the resize query to the image URL, e.g. width 293 and height 220 give
        // "?imageMogr2/format/webp/thumbnail/293x220".
        return (image_url + "?imageMogr2/format/webp/thumbnail/" + w + "x" + h);
    }


    /**
     * Keeps the card height fixed and scales width by the image's aspect ratio. If dp2px turns 110
     * dp into 220 px, an 800 by 600 work gives width (int)(220 * 1.333) = 293. Non-numeric or null
     * sizes throw here.
     */
    private int[] computeThumbnailSize(String image_width, String image_height) {
        int height = DisplayUtil.dp2px(context, imageHeight);
        int width = (int) (height * (Float.valueOf(image_width) / Float.valueOf(image_height)));
        int[] wh = new int[2];
        wh[0] = width;
        wh[1] = height;
        return wh;
    }



    public ExhibitArtistViewHolder createArtistViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent; card width is set during binding.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_artgoer_recommend_image_2, null);
        return new ExhibitArtistViewHolder(v,listener);
    }


    public void bindArtistViewHolder(ExhibitArtistViewHolder viewHolder1, int i) {
        // Any failure, such as an unparsable size, is caught and printed, and the holder keeps
        // whatever it showed before.
        try {
            final ExhibitArtistModel model = items.get(i);
            // More than five works use 110 dp cards; five or fewer use taller 250 dp cards.
            if (items.size() > 5) {
                imageHeight = 110;
            } else {
                imageHeight = 250;
            }
            int[] wh = computeThumbnailSize(model.worksWidth, model.worksHeight);
            final int image_height = wh[1];
            final int image_width = wh[0];

            //加载图片
            final String url = buildThumbnailUrl(model.worksPic, image_width, image_height);
            // The tag records which URL this holder expects, so a load that finishes after the
            // holder is rebound is dropped.
            viewHolder1.picture.setTag(url);
            ImageLoader.getInstance().loadImage(url, ArtGoerApplication.getRgbDisplayOptions(), new PictureLoadingListener(this,viewHolder1));

            //调整卡片宽度
            ViewGroup.LayoutParams lp = viewHolder1.cardView.getLayoutParams();
            // The card is as wide as the computed thumbnail, so cards in the row follow each
            // image's proportions.
            lp.width = image_width;
            viewHolder1.cardView.setLayoutParams(lp);

            //调整左边标签的宽度
            if(i== 0){
                ViewGroup.LayoutParams lp2 = viewHolder1.leftLabel.getLayoutParams();
                lp2.width = DisplayUtil.dp2px(context, 15);
                viewHolder1.leftLabel.setLayoutParams(lp2);
            }else if( i== 1 && items.size()>5){
                ViewGroup.LayoutParams lp2 = viewHolder1.leftLabel.getLayoutParams();
                lp2.width = DisplayUtil.dp2px(context, 15);
                viewHolder1.leftLabel.setLayoutParams(lp2);
            }else{
                ViewGroup.LayoutParams lp2 = viewHolder1.leftLabel.getLayoutParams();
                lp2.width = DisplayUtil.dp2px(context, 3);
                viewHolder1.leftLabel.setLayoutParams(lp2);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
