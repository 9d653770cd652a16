/*
 * Binds one collected-exhibit row. The constructor looks up the row's image and text views once,
 * and either bind method then fills them from a model. bindCollectExhibit reads the public fields
 * of CollectExhibitModel and bindDisplay reads the getters of DisplayModel, but both write the
 * same views in the same way and share the thumbnail URL builder. The picture is fetched
 * asynchronously through the shared ImageLoader and, once loaded, is set as the image view's
 * background.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.data.CollectExhibitModel;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.frame.util.ToastUtil;

public class CollectExhibitHolder extends BaseViewHelper {
    public ImageView image;
    public TextView title;
    public TextView cityText;
    public TextView galleryNameText;
    public TextView dateText;
    public TextView numText;
    public View line;

    /**
     * The context goes into the inherited field because buildThumbUrl needs it to convert the dp
     * sizes to pixels.
     */
    public CollectExhibitHolder(Context context, View view){
        this.context = context;
        image = (ImageView)view.findViewById(R.id.img);
        title = (TextView)view.findViewById(R.id.title);
        cityText = (TextView)view.findViewById(R.id.tv01);
        galleryNameText = (TextView)view.findViewById(R.id.tv02);
        dateText = (TextView)view.findViewById(R.id.tv03);
        numText = (TextView)view.findViewById(R.id.tv04);
        line = view.findViewById(R.id.line);
    }

    /**
     * Appends an image-processing query that asks for a WebP thumbnail of 343 by 170 dp, converted
     * to this device's pixels, so the requested size follows the screen density.
     */
    private String buildThumbUrl(String url){
        return url+ "?imageMogr2/format/webp/thumbnail/"+DisplayUtil.dp2px(context,343.0F)+"x"+DisplayUtil.dp2px(context,170.0F);
    }
    public void bindCollectExhibit(CollectExhibitModel exhibit){
        // Any exception while binding, such as one caused by a null model field, is printed and
        // not rethrown, so the row is simply left partly filled.
        try{
            title.setText(exhibit.name);
            cityText.setText(exhibit.exhibitCity);
            galleryNameText.setText(exhibit.galleryName);
            dateText.setText(ToastUtil.formatDateRange(exhibit.exhibitStartDate,exhibit.exhibitEndDate));
            // The count is shown with a fixed unit suffix appended directly after the number.
            numText.setText(exhibit.exhibitNum + "件");

            ImageLoader.getInstance().displayImage(buildThumbUrl(exhibit.exhibitPic),image,ArtGoerApplication.getThumbnailOptions(),new SimpleImageLoadingListener(){
                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // Wraps the loaded bitmap so it can be applied as a background drawable.
                    BitmapDrawable bd=new BitmapDrawable(bitmap);

                    // setBackground exists only from API 16 (Jelly Bean); earlier versions need
                    // the older setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                        view.setBackground(bd);
                    }else{
                        view.setBackgroundDrawable(bd);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void bindDisplay(DisplayModel exhibit){
        try{
            title.setText(exhibit.getName());
            cityText.setText(exhibit.getExhibitCity());
            galleryNameText.setText(exhibit.getGalleryName());
            dateText.setText(ToastUtil.formatDateRange(exhibit.getExhibitStartDate(),exhibit.getExhibitEndDate()));
            numText.setText(exhibit.getExhibitNum() + "件");
            ImageLoader.getInstance().displayImage(buildThumbUrl(exhibit.getExhibitPic()), image, ArtGoerApplication.getThumbnailOptions(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // Unlike the callback in bindCollectExhibit, this one first lets the base
                    // listener run.
                    super.onLoadingComplete(s, view, bitmap);
                    BitmapDrawable bd = new BitmapDrawable(bitmap);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        view.setBackground(bd);
                    } else {
                        view.setBackgroundDrawable(bd);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
