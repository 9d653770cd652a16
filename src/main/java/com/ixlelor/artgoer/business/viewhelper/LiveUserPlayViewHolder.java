/*
 * Fills one recorded-live row with a snapshot image, a title built from the file name and start
 * time, and a viewer count. The views are looked up once in the constructor. contentLayout is
 * public so that code outside this holder can reach that layout.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.LiveUserPlayLine;

public class LiveUserPlayViewHolder extends BaseViewHelper {

    private TextView peopleNumView;
    private TextView titleView;
    private ImageView liveImage;

    public LinearLayout contentLayout;

    private View rootView;

    public LiveUserPlayViewHolder(Context context,View rootView){
        this.context = context;
        this.rootView = rootView;
        initViews();
    }

    private void initViews() {
        liveImage = (ImageView) rootView.findViewById(R.id.image_live_view);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        peopleNumView = (TextView) rootView.findViewById(R.id.tv_people_num);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.content_line);
    }

    public void bind(LiveUserPlayLine line) {
        loadSnapshot(line.snapshotUrl);
        // A start time longer than 8 characters adds a hyphen and its first 8 characters to the
        // title. A start time of exactly 8 characters, or a null one, leaves the title as the bare
        // file name.
        if(line.startTime !=null && line.startTime.length()>8){
            titleView.setText(line.fileName+"-"+line.startTime.substring(0,8));
        }else{
            titleView.setText(line.fileName);
        }
        // A viewerNum of 120 shows "120看过".
        peopleNumView.setText(line.viewerNum+"看过");
    }

    public void loadSnapshot(String url) {
        ImageLoader.getInstance().displayImage(url, liveImage, ArtGoerApplication.getArgbDisplayOptions(),null);
    }

}
