/*
 * Shows one goods picture, given only as a path string, full screen with pinch zoom up to 2.5x. It
 * loads a low-quality thumbnail first, then a larger rendition with percentage progress. The
 * collect button is hidden, so the only actions are saving the loaded large bitmap to the gallery
 * and tapping the picture to close the host. Arguments from newInstance are read in onCreate,
 * onCreateView wires the views, and loading starts 500 ms later on the main thread. The large
 * bitmap field is shared by the loader, the save button and onDestroyView, which recycles it.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.image.big.widget.photoview.PhotoView;
import com.image.big.widget.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.util.ImageSaver;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.ui.activity.ShowGoodsBigImageActivity;

import java.text.DecimalFormat;

public class GoodsBigImageFragment extends BaseFragment {
    PhotoView photoView;
    ProgressBar progressBar;
    TextView progressText;
    private ImageView collectButton;
    private ImageView downloadButton;
    private int position;
    private GoodsCollectListener listener;
    /**
     * Formats a percentage with no decimals, so 66.6 becomes "67".
     */
    DecimalFormat percentFormat = new DecimalFormat("#0");
    /**
     * Holds only the large image, set when it loads; the save button and onDestroyView both read
     * it.
     */
    Bitmap bitmap;
    private Handler handler = null;
    private boolean collected = false;
    private String picPath;

    /**
     * The path is stored under "pic" together with the position and collected flag; the listener
     * is set on the instance and is not part of the bundle.
     */
    public static GoodsBigImageFragment newInstance(int position, String picPath,
            boolean isSelfCollect, GoodsCollectListener listener) {
        GoodsBigImageFragment fragment = new GoodsBigImageFragment();
        fragment.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("isSelfCollect", isSelfCollect);
        bundle.putString("pic", picPath);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The Handler binds to the thread calling initViews, which is the main thread during
     * onCreateView, so loadImage runs there after the 500 ms delay.
     */
    private void scheduleLoad() {
        try {
            handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    loadImage();
                }
            }, 500);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void initViews() {
        collectButton = (ImageView) rootView.findViewById(R.id.image_collect);
        downloadButton = (ImageView) rootView.findViewById(R.id.imgae_down);
        progressText = (TextView) rootView.findViewById(R.id.tv_progress);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_load_local);
        photoView = (PhotoView) rootView.findViewById(R.id.image);
        photoView.setVisibility(View.VISIBLE);
        photoView.setMaxScale(2.5f);
        progressBar.setVisibility(View.GONE);
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

            @Override
            public void onViewTap(View view, float v, float v2) {
                // Tapping the picture closes the host. A host of another type makes the cast throw
                // ClassCastException, which is caught and printed.
                try {

                    ((ShowGoodsBigImageActivity)getActivity()).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Saving works only once the large image has loaded and before onDestroyView
                    // recycles it. The file name is the current time in milliseconds plus ".jpg".
                    if (bitmap != null && !bitmap.isRecycled()) {
                        ImageSaver.saveImageToGallery(activity,
                                bitmap,
                                System.currentTimeMillis() + ".jpg",
                                ImageSaver.artgoerRoot);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

        // Hidden here; nothing in this class sends a collect request.
        collectButton.setVisibility(View.GONE);

        scheduleLoad();
    }

    /**
     * Needs a non-null picPath, which is null when there were no arguments. Only ".gif" and ".GIF"
     * count as GIFs. A GIF gets the same jpg URL as its thumbnail; for example, "b.GIF" becomes
     * "b.GIF?imageView2/2/w/640/format/jpg".
     */
    final String getLargeImageUrl() {
        if (!picPath.endsWith(".gif") && !picPath.endsWith(".GIF")) {
            return picPath + "?imageMogr2/format/webp/thumbnail/1024x";
        } else {
            return picPath + "?imageView2/2/w/640/format/jpg";
        }

    }

    /**
     * Non-GIF thumbnails ask for webp at thumbnail/100x and quality 15; GIFs reuse the large
     * image's URL.
     */
    private String getThumbImageUrl() {
        if (!picPath.endsWith(".gif") && !picPath.endsWith(".GIF")) {
            return picPath + "?imageMogr2/format/webp/thumbnail/100x/quality/15";
        } else {
            return picPath + "?imageView2/2/w/640/format/jpg";
        }

    }

    /**
     * The large image is requested once the thumbnail has finished loading or has failed.
     */
    final void loadImage() {
        // The progress text is updated only by the large image's listener, not by the thumbnail's.
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        Logger.verbose("下载小图：" + getThumbImageUrl());
        ImageLoader.getInstance().displayImage(getThumbImageUrl(),
                photoView,
                ArtGoerApplication.getDelayDisplayOptions(),
                new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // A failed thumbnail is passed on as complete with a null bitmap, so the
                        // view is cleared but the large request still starts.
                        onLoadingComplete(imageUri, view, null);
                    }

                    // This bitmap parameter is the thumbnail and shadows the field, which is why
                    // the large-image callback assigns through GoodsBigImageFragment.this.bitmap.
                    @SuppressLint("NewApi")
                    @Override
                    public void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
                        // 显示缩略图
                        photoView.setImageBitmap(bitmap);
                        // 显示高清图
                        ImageLoader.getInstance().displayImage(getLargeImageUrl(),
                                photoView,
                                ArtGoerApplication.getDelayDisplayOptions(),
                                new ImageLoadingListener() {

                                    @Override
                                    public void onLoadingStarted(String imageUri, View view) {
                                        // Restores the thumbnail when the large request starts, so
                                        // it stays visible during the download.
                                        photoView.setImageBitmap(bitmap);
                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri,
                                            View view,
                                            FailReason failReason) {
                                        // On failure only the progress views are hidden; the field
                                        // stays null and saving stays disabled.
                                        progressBar.setVisibility(View.GONE);
                                        progressText.setVisibility(View.GONE);
                                        return;
                                    }

                                    @Override
                                    public void onLoadingComplete(String imageUri,
                                            View view,
                                            Bitmap loadedImage) {
                                        // The only assignment of the field, which enables saving
                                        // and gives onDestroyView something to recycle.
                                        GoodsBigImageFragment.this.bitmap = loadedImage;
                                        photoView.setImageBitmap(GoodsBigImageFragment.this.bitmap);
                                        progressBar.setVisibility(View.GONE);
                                        progressText.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onLoadingCancelled(String imageUri, View view) {
                                    }

                                },
                                new ImageLoadingProgressListener() {

                                    @Override
                                    public void onProgressUpdate(String imageUri,
                                            View view,
                                            int current,
                                            int total) {
                                        // Dividing as double avoids integer division; 300 of 400
                                        // gives 75.0 and the text "75%".
                                        progressText.setText(percentFormat.format((double) current / total * 100.0) + "%");
                                    }

                                });
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }

                }, new ImageLoadingProgressListener() {

                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                    }
                });

        // initViews has already hidden this button, so this changes only its image, not what is on
        // screen.
        if (collected) {
            collectButton.setImageResource(R.drawable.icon_favorite_press);
        }

    }

    public void setListener(GoodsCollectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, position falls back to 1, collected to false and picPath to null.
        position = getArguments() != null ? getArguments().getInt("position") : 1;
        collected = getArguments() != null ? getArguments().getBoolean("isSelfCollect") : false;
        picPath = getArguments() != null ? getArguments().getString("pic") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // rootView must be set before initViews, which looks up every view through it.
        rootView = inflater.inflate(R.layout.activity_show_big_image, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
	public void onDestroyView() {
        super.onDestroyView();
        // Recycles the large bitmap and clears the field, so a later save click finds null and
        // does nothing.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

}
