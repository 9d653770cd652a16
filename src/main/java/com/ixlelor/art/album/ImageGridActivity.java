/*
 * Lets the user pick images from every album on the device and confirm them into the shared
 * ImageSelection lists. onCreate gathers the image buckets from ImageManager, puts a combined
 * "所有图片" bucket in front, and then wires up the grid, the buttons and the folder popup, in that
 * order. The confirm button merges ImageSelection.tempImages into ImageSelection.selectedImages
 * and marks the screen as confirmed. onDestroy then clears the temporary list in every case, and
 * clears the selected list only if the screen was never confirmed.
 */
package com.ixlelor.art.album;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelor.art.R;
import com.ixlelor.art.album.utils.BitmapCache;
import com.ixlelor.art.album.utils.ImageBucket;
import com.ixlelor.art.album.utils.ImageItem;
import com.ixlelor.art.album.utils.ImageManager;
import com.ixlelor.art.album.utils.ImageSelection;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class ImageGridActivity extends Activity implements View.OnClickListener {
    /**
     * Bucket list with the combined all-images bucket at index 0, so the folder popup lists it
     * first.
     */
    List<ImageBucket> imageBuckets;
    /**
     * Every image from every bucket, in bucket order; the combined bucket's images field points to
     * this same list.
     */
    List<ImageItem> images;
    ImageGridAdapter gridAdapter;
    Button confirmButton;
    private GridView gridView;
    private TextView cancelText;
    private TextView contentText;
    private ImageManager imageManager ;
    /**
     * Set only when selections already exist as this screen opens; it stays 0 otherwise.
     */
    private int selectedCount;
    private RelativeLayout titleLayout;
    PopupWindow popupWindow = null;
    // 获取列表的listview
    private ListView popupListView = null;
    BitmapCache bitmapCache = new BitmapCache();
    /**
     * Selection limit read from the "maxCount" extra, 10 when the extra is absent.
     */
    int maxCount;
    /**
     * Set only by the confirm button; onDestroy reads it to decide whether the selected list
     * survives.
     */
    private boolean confirmed = false;

    Handler handler = new ImageGridHandler(this);

    /**
     * 初始化view视图
     */
    private void initViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.title);
        gridView = (GridView) findViewById(R.id.gridview);
        confirmButton = (Button) findViewById(R.id.bt);
        cancelText = (TextView) findViewById(R.id.tv_cancel);
        contentText = (TextView) findViewById(R.id.tv_content);
    }

    /**
     * 初始化GridView
     */
    private void initGridView() {
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridAdapter = new ImageGridAdapter(ImageGridActivity.this);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new GridItemClickListener(this));
    }

    /**
     * 初始化按钮
     */
    private void initButtons() {
        // The button keeps its layout text when nothing is selected; with 3 images already chosen
        // it reads "完成(3)".
        if (ImageSelection.selectedImages.size() != 0) {
            selectedCount = ImageSelection.selectedImages.size();
            confirmButton.setText("完成(" + selectedCount + ")");
        }
        confirmButton.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        contentText.setOnClickListener(this);
    }

    /**
     * 初始化popupWindow
     */
    private void initPopupWindow() {
        View popupView = getLayoutInflater().inflate(R.layout.poplayout,
                null);
        popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, false);
        // A background drawable is set so that the focusable, outside-touchable settings can
        // dismiss the popup when the user taps outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置允许在外点击消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.PopupAnimation1);

        popupListView = (ListView) popupView.findViewById(R.id.lv_content);
        // The folder list is backed by this activity, so initPopupWindow has to run after
        // imageBuckets is built in onCreate.
        popupListView.setAdapter(new FolderAdapter(this));
        popupListView.setOnItemClickListener(new PopupItemClickListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            // Cancel finishes without setting confirmed, so onDestroy also discards the previously
            // selected images.
            finish();
            overridePendingTransition(R.anim.activity_translate_in,
                    R.anim.activity_translate_out);
        } else if (view.getId() == R.id.bt) {
            // The temporary picks are added to any images already selected. The temporary list is
            // cleared so that onDestroy has nothing left to drop.
            ImageSelection.selectedImages.addAll(ImageSelection.tempImages);
            ImageSelection.tempImages.clear();
            confirmed = true;
            finish();
            overridePendingTransition(R.anim.activity_translate_in,
                    R.anim.activity_translate_out);
        } else if (view.getId() == R.id.tv_content) {
            // The folder popup opens anchored below the title bar.
            popupWindow.showAsDropDown(titleLayout);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        // 获取最大选择数
        maxCount = getIntent().getIntExtra("maxCount", 10);
        // 获取所有图片
        imageManager = ImageManager.getInstance();
        imageManager.init(getApplicationContext());
        // ImageManager must be initialised with the application context before any buckets are
        // requested.
        imageBuckets = imageManager.getBuckets(true);
        images = new ArrayList<>();
        for (int i = 0; i < imageBuckets.size(); i++) {
            images.addAll(imageBuckets.get(i).images);
        }
        ImageBucket bucket = new ImageBucket();
        bucket.bucketName = "所有图片";
        bucket.images = images;
        // The count is taken once, so it reflects the images gathered at creation time.
        bucket.count = bucket.images.size();
        // Inserting at 0 shifts every real bucket down by one position in the popup list.
        imageBuckets.add(0, bucket);
        initViews();
        initGridView();
        initButtons();
        initPopupWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving this screen empties the temporary list, and the selected list unless confirm
        // was tapped.
        if (!confirmed) {
            ImageSelection.selectedImages.clear();
        }
        ImageSelection.tempImages.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 监听popupWindow取消
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity closes an open folder popup before normal handling
        // continues.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        return super.onTouchEvent(event);
    }

}
