/*
 * Shows the currently selected images full screen in a ViewPager, one page per image, in the order
 * of ImageSelection.selectedImages. onCreate builds the page views first, then attaches the
 * adapter, then jumps to the page given by the "ID" extra. Exit and delete buttons and page
 * changes are handled by helper listener classes that receive this activity.
 */
package com.ixlelor.art.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixlelor.art.R;
import com.ixlelor.art.album.utils.ImageSelection;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends Activity {

    RelativeLayout rootLayout;
    ViewPager viewPager;
    PhotoPagerAdapter pagerAdapter;
    int currentPosition;
    /**
     * Created lazily by addPageView, so it stays null when no image is selected.
     */
    ArrayList<View> pageViews = null;
    public List<Bitmap> bitmaps = new ArrayList<>();
    public List<String> paths = new ArrayList<>();
    public List<String> names = new ArrayList<>();
    private OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    private void addPageView(Bitmap bitmap) {
        if (pageViews == null) {
            pageViews = new ArrayList<>();
        }
        ImageView imageView = new ImageView(this);
        // Opaque black (alpha ff) behind each image fills the letterbox area around pictures that
        // don't match the screen's aspect ratio.
        imageView.setBackgroundColor(0xff000000);
        imageView.setImageBitmap(bitmap);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pageViews.add(imageView);
    }

    /**
     * 初始化数据
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        rootLayout = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
        // Alpha 0x70 gives a partly transparent black backdrop.
        rootLayout.setBackgroundColor(0x70000000);
        Button btExit = (Button) findViewById(R.id.photo_bt_exit);
        btExit.setOnClickListener(new ExitClickListener(this));
        Button btDelete = (Button) findViewById(R.id.photo_bt_del);
        btDelete.setOnClickListener(new DeleteClickListener(this));
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setOnPageChangeListener(pageChangeListener);
        // Pages are added in selection order, so page index i matches selectedImages index i.
        for (int i = 0; i < ImageSelection.selectedImages.size(); i++) {
            addPageView(ImageSelection.selectedImages.get(i).getBitmap());
        }

        pagerAdapter = new PhotoPagerAdapter(this, pageViews);
        viewPager.setAdapter(pagerAdapter);
        Intent intent = getIntent();
        // The "ID" extra picks the starting page and defaults to 0; a value of 2 opens on the
        // third selected image.
        int ID = intent.getIntExtra("ID", 0);
        viewPager.setCurrentItem(ID);
    }
}
