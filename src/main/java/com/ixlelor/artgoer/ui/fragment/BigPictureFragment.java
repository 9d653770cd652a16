/*
 * Shows one picture full screen with pinch zoom up to 2.5x. It loads a small low-quality thumbnail
 * first and then a larger rendition, showing percentage progress for the larger one. The user can
 * save the loaded large bitmap to the gallery and, when logged in, collect or uncollect the
 * picture through a POST request; uncollecting reports the fragment's position to the listener.
 * Arguments built by newInstance are read in onCreate, onCreateView wires the views, and loading
 * starts 500 ms later on the main thread. The large bitmap lives in a field shared by the loader,
 * the save button and onDestroyView, which recycles it.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.ImageSaver;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.PictureVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.ShowBigImageActivity;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONObject;

import java.text.DecimalFormat;

public class BigPictureFragment extends BaseFragment {
    PhotoView photoView;
    ProgressBar progressBar;
    TextView progressText;
    ImageView collectButton;
    private ImageView downloadButton;
    /**
     * Index handed back to the listener when the picture is uncollected; it falls back to 1 when
     * there are no arguments.
     */
    int position;
    OnCollectChangedListener listener;
    /**
     * Formats a percentage with no decimals, so 33.33 becomes "33".
     */
    DecimalFormat percentFormat = new DecimalFormat("#0");
    /**
     * Holds only the large image, set when it finishes loading; it is null before that and again
     * after onDestroyView.
     */
    Bitmap bitmap;
    private PictureVoModel picture;
    private Handler handler = null;
    /**
     * Seeded from isSelfCollect and changed afterwards only by a successful collect reply whose
     * status is "200".
     */
    boolean collected = false;

    /**
     * Position, collected flag and picture go into the arguments bundle that onCreate reads back;
     * the listener is set on the instance directly and is not part of the bundle.
     */
    public static BigPictureFragment newInstance(int position, PictureVoModel picture,
            boolean isSelfCollect, OnCollectChangedListener listener) {
        BigPictureFragment fragment = new BigPictureFragment();
        fragment.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("isSelfCollect", isSelfCollect);
        bundle.putSerializable("PictureVoModel", picture);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Action 0 collects and 1 uncollects, as chosen by the collect button. A null picture id is
     * sent as 0, and picture itself must be non-null because it is dereferenced here.
     */
    private void collect(final int action) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getPictureCollectionUrl(picture.picPath,
                0,
                picture.pictureName == null ? null : picture.pictureName,
                picture.pictureDesc != null ? picture.pictureDesc
                        : null,
                picture.id == null ? 0 : picture.id,
                action);

        Logger.verbose("喜欢图片收藏：" + url + "?" + params.toString());
        AsyncHttpResponseHandler collectHandler = new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int reCode, Header[] headers, byte[] responseBody) {
                try {
                    // hideLoading runs before parsing, so it still happens when the body is not
                    // JSON and the exception below is caught.
                    hideLoading();
                    String result = new String(responseBody);
                    // Only a status string of "200" changes anything; any other status leaves the
                    // flag and icon as they were and shows no toast.
                    if (new JSONObject(result).getString("status").equals("200")) {
                        // The flag follows the confirmed action, so a tap without a success reply
                        // makes the next tap send the same action again.
                        collected = action == 0;

                        if (action == 0) {
                            ToastUtil.show(activity, "收藏成功");
                            collectButton.setImageResource(R.drawable.like_red);
                        } else {
                            collectButton.setImageResource(R.drawable.like_white);
                            ToastUtil.show(activity, "已取消收藏");
                            // Only uncollecting notifies the listener, and only when one was set.
                            if (listener != null) {
                                listener.onCollectChanged(position);
                            }
                        }
                    }
                    Logger.verbose("取消收藏" + result);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                handleRequestFailure();
            }

        };

        HttpHelper.getClient().post(url, params, collectHandler);
    }

    /**
     * 收藏请求失败：收起加载并提示网络错误
     */
    void handleRequestFailure() {
        hideLoading();
        showNetworkError();
    }

    /**
     * The Handler binds to the thread calling initViews, which is the main thread during
     * onCreateView, so loadImage later runs there too; the 500 ms delay holds back both image
     * requests.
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
                // Tapping the picture closes the host. A host that is not a ShowBigImageActivity
                // makes the cast throw ClassCastException, which is caught and printed.
                try {
                    ((ShowBigImageActivity)getActivity()).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Saving works only after the large image has loaded and before onDestroyView
                    // recycles it, so the thumbnail is never saved. The file name is the current
                    // time in milliseconds plus ".jpg".
                    if (bitmap != null && !bitmap.isRecycled()) {
                        ImageSaver.saveImageToGallery(activity, bitmap, System.currentTimeMillis() + ".jpg", ImageSaver.artgoerRoot);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

        collectButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to the login screen and no request is made.
                if (UserInfoModel.getInstance().isLogin()) {
                    // The button toggles on the collected flag, which a successful reply updates.
                    if (collected) {
                        collect(1);
                    } else {
                        collect(0);
                    }
                } else {
                    ActivityNavigator.openLogin((Context) activity);
                }
            }
        });
        scheduleLoad();
    }

    /**
     * Needs a non-null picture and picPath. The GIF check matches only the exact suffixes ".gif"
     * and ".GIF", so "a.Gif" takes the webp branch. For a GIF this URL equals the thumbnail URL;
     * for example, "a.gif" becomes "a.gif?imageView2/2/w/640/format/jpg".
     */
    final String getLargeImageUrl() {
        if (!picture.picPath.endsWith(".gif") && !picture.picPath.endsWith(".GIF")) {
            return picture.picPath + "?imageMogr2/format/webp/thumbnail/1024x";
        } else {
            return picture.picPath + "?imageView2/2/w/640/format/jpg";
        }

    }

    /**
     * Non-GIF thumbnails ask for webp with thumbnail/100x at quality 15, a much smaller request
     * than the 1024x large one. GIFs reuse the large image's URL.
     */
    private String getThumbImageUrl() {
        if (!picture.picPath.endsWith(".gif") && !picture.picPath.endsWith(".GIF")) {
            return picture.picPath + "?imageMogr2/format/webp/thumbnail/100x/quality/15";
        } else {
            return picture.picPath + "?imageView2/2/w/640/format/jpg";
        }

    }

    /**
     * Two steps: the thumbnail loads first and the large image is requested once it has
     * completed or failed.
     */
    final void loadImage() {
        // Both progress views appear now, but only the large image's progress listener writes the
        // text.
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        Logger.verbose("下载小图：" + getThumbImageUrl());
        ImageLoader.getInstance().displayImage(getThumbImageUrl(), photoView,
                ArtGoerApplication.getDelayDisplayOptions(), new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // A failed thumbnail is treated as complete with a null bitmap. This
                        // clears the view but still starts the large request.
                        onLoadingComplete(imageUri, view, null);
                    }

                    // This bitmap parameter is the thumbnail, and it shadows the field of the same
                    // name; that is why the large-image callback writes through
                    // BigPictureFragment.this.bitmap.
                    @SuppressLint("NewApi")
                    @Override
                    public void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
                        // 显示缩略图
                        photoView.setImageBitmap(bitmap);
                        // 显示高清图
                        ImageLoader.getInstance().displayImage(getLargeImageUrl(), photoView,
                                ArtGoerApplication.getDelayDisplayOptions(),
                                new ImageLoadingListener() {

                                    @Override
                                    public void onLoadingStarted(String imageUri, View view) {
                                        // Puts the thumbnail back once the large request starts,
                                        // so it stays on screen while the download runs.
                                        photoView.setImageBitmap(bitmap);
                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri, View view,
                                            FailReason failReason) {
                                        // On failure only the progress views are hidden. The
                                        // thumbnail stays and the field stays null, so saving does
                                        // nothing.
                                        progressBar.setVisibility(View.GONE);
                                        progressText.setVisibility(View.GONE);
                                        return;
                                    }

                                    @Override
                                    public void onLoadingComplete(String imageUri, View view,
                                            Bitmap loadedImage) {
                                        // The only place the field is set, which makes the large
                                        // image available to the save button and to onDestroyView.
                                        BigPictureFragment.this.bitmap = loadedImage;
                                        photoView.setImageBitmap(BigPictureFragment.this.bitmap);
                                        progressBar.setVisibility(View.GONE);
                                        progressText.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onLoadingCancelled(String imageUri, View view) {
                                    }

                                }, new ImageLoadingProgressListener() {

                                    @Override
                                    public void onProgressUpdate(String imageUri, View view,
                                            int current, int total) {
                                        // The cast to double avoids integer division, which would
                                        // show 0 until the end. For 512 of 2048 the value is 25.0
                                        // and the text reads "25%".
                                        progressText.setText(percentFormat.format((double) current
                                                / total * 100.0)
                                                + "%");
                                    }

                                });
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }

                }, new ImageLoadingProgressListener() {

                    // The thumbnail's own progress is ignored.
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                    }
                });

        // Because loadImage runs after the 500 ms delay, a picture opened as already collected
        // turns red only then; when not collected, the icon is left as the layout set it.
        if (collected) {
            collectButton.setImageResource(R.drawable.like_red);
        }

    }

    public void setListener(OnCollectChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, position falls back to 1, collected to false and picture to null.
        position = getArguments() != null ? getArguments().getInt("position") : 1;
        collected = getArguments() != null ? getArguments().getBoolean("isSelfCollect") : false;
        picture = getArguments() != null ? (PictureVoModel) getArguments().getSerializable(
                "PictureVoModel")
                : null;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // rootView must be assigned before initViews, because every view lookup there goes through
        // it.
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
