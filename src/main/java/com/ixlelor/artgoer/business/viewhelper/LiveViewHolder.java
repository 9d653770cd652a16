/*
 * Fills one live channel row: the state label, viewer count and play icon from the channel status,
 * a 200 by 200 avatar, a 750 by 450 cover and the user name. bind sets the status views first and
 * then starts both image loads. The avatar load carries a GrayscaleLoadListener holding this
 * holder and the channel status. That listener reaches back into headImage and puts in a grayscale
 * bitmap, made by the static toGrayscale, for channels that are not live.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.view.CircleImageView2;
import com.ixlelor.artgoer.data.LiveOnfferLine;

public class LiveViewHolder extends BaseViewHelper {

    /**
     * Package-private so that GrayscaleLoadListener can set the grayscale bitmap on it.
     */
    CircleImageView2 headImage;
    private TextView titleView;
    private TextView userNameView;
    private TextView peopleNumView;
    private TextView stateView;
    private ImageView liveImage;
    private ImageView playIcon;

    private View rootView;

    public LiveViewHolder(Context context,View rootView){
        this.context = context;
        this.rootView = rootView;
        initViews();
    }

    // 灰度化
    public static final Bitmap toGrayscale(Bitmap origin) {
        // Draws origin onto a new ARGB_8888 bitmap of the same size, through a ColorMatrix with
        // saturation 0, which removes all color. origin is left as it was, and each call returns a
        // new bitmap.
        final int width = origin.getWidth();
        final int height = origin.getHeight();
        final Bitmap grayBitmap = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
        final Canvas c = new Canvas(grayBitmap);
        final Paint paint = new Paint();
        final ColorMatrix grayMatrix = new ColorMatrix();
        grayMatrix.setSaturation(0);
        final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(grayMatrix);
        paint.setColorFilter(filter);
        c.drawBitmap(origin, 0, 0, paint);
        return grayBitmap;
    }

    private void initViews() {
        headImage = (CircleImageView2) rootView.findViewById(R.id.image_head);
        liveImage = (ImageView) rootView.findViewById(R.id.image_live_view);
        playIcon =  (ImageView) rootView.findViewById(R.id.image_live_play);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        userNameView = (TextView) rootView.findViewById(R.id.tv_userName);
        peopleNumView = (TextView) rootView.findViewById(R.id.tv_people_num);
        stateView = (TextView) rootView.findViewById(R.id.tv_state);
    }

    private void bindLiveStatus(LiveOnfferLine line){

        // A channelStatus of "1" is live, and the count reads as current viewers: 35 gives
        // "35人在看". Otherwise the recorded viewer count is shown, such as "12人看过", unless it is
        // "0", which shows the no-live label. channelStatus must be non-null, and so must
        // recordViewerNum for channels that are not live.
        if(line.channelStatus.equals("1")){
            peopleNumView.setText(line.viewerNum+"人在看");
            playIcon.setVisibility(View.VISIBLE);
            Drawable drawable= context.getResources().getDrawable(R.drawable.line_in);
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
            // to its minimum size first. With empty bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            stateView.setCompoundDrawables(drawable,null,null,null);
            stateView.setText("正在直播");
        }else{
            if(!line.recordViewerNum.equals("0")){
                peopleNumView.setText(line.recordViewerNum+"人看过");
            }else{
                peopleNumView.setText("暂无直播");
            }
            Drawable drawable= context.getResources().getDrawable(R.drawable.live_out);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            stateView.setCompoundDrawables(drawable,null,null,null);
            stateView.setText(" 回 看");
            // The play icon is made visible in both branches.
            playIcon.setVisibility(View.VISIBLE);
        }
    }

    public void bind(LiveOnfferLine line) {
        bindLiveStatus(line);
        // The channel status goes along as the flag that decides whether the avatar turns gray.
        loadHeadImage(line.headPic, line.channelStatus);
        loadLiveImage(line.channelPic);
        userNameView.setText(line.userName);
        titleView.setText(line.userName+"的直播");
    }

    public void loadLiveImage(String url) {
        String url1 = ArtGoerApplication.buildThumbnailUrl(url, 750, 450);
        ImageLoader.getInstance().displayImage(url1, liveImage, ArtGoerApplication.getArgbDisplayOptions(),null);
    }

    public void loadHeadImage(String url, final String flag) {
        String url1 = ArtGoerApplication.buildThumbnailUrl(url, 200, 200);
        ImageLoader.getInstance().displayImage(url1, headImage, ArtGoerApplication.getArgbDisplayOptions(),new GrayscaleLoadListener(this, flag));
    }

}
