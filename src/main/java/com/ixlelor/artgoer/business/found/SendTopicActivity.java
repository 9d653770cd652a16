/*
 * Lets the user compose a topic with title, text, location, tags and up to nine images or one
 * video, then publishes it. selectedItems backs the image grid and mixes PublishIamgeBean entries
 * with a "添加" string that is drawn as the add tile. Each path returned by the camera, picker or
 * video screen becomes a bean, and its upload starts at once on its own thread. A bean counts as
 * uploaded once it has a remote path; trySubmit sends the topic only when the text is not blank
 * and every bean has one. hasVideo controls both the add tile and which request field receives the
 * joined remote paths.
 */
package com.ixlelor.artgoer.business.found;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.TopicTagPicker;
import com.ixlelor.artgoer.common.BaseArtSelectImageActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.ChooseImgDialog;
import com.ixlelor.artgoer.common.EmojiFilter;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.util.RemotePathJoiner;
import com.ixlelor.art.album.utils.NoScrollGridView;
import com.ixlelor.artgoer.data.PublishIamgeBean;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.StringUtils;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SendTopicActivity
        extends BaseArtSelectImageActivity
        implements ItemViewFactory {

    /**
     * 标签ID
     */
    private int tagId;

    /**
     * 内容输入框
     */
    private EditText contentInput;

    /**
     * 标题输入框
     */
    private EditText titleInput;

    /**
     * 话题标签选择器
     */
    private TopicTagPicker topicTagHelper;

    /**
     * 图片适配器
     */
    EmptyViewListAdapter imageAdapter;

    /**
     * Grid views keyed by position. getItemView reuses the stored view for a position and ignores
     * convertView, so each position keeps one inflated view for the life of the activity.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * 是否有视频
     */
    boolean hasVideo = false;

    /**
     * 最大图片数量
     */
    public final int maxImageCount = 9;

    /**
     * 位置
     */
    private LinearLayout locationButton;

    /**
     * 地址
     */
    private TextView locationText;

    /**
     * 地址信息
     */
    private String location = "";

    /**
     * 句柄
     */
    Handler uploadHandler = new UploadMessageHandler(this);

    /**
     * 创建一个上传图片封装的data对象，并加入已选列表
     *
     * @param itemPath       本地路径
     * @param thumbnailPath  缩略图路径
     */
    private PublishIamgeBean createBean(String itemPath, String thumbnailPath) {
        // The bean is appended to selectedItems here, so callers remove the add placeholder first
        // to keep it last. Every call in this file passes the same value for local and thumbnail
        // path; the id is the current time in milliseconds.
        PublishIamgeBean imageBean = new PublishIamgeBean();
        imageBean.setLocalPath(itemPath);
        imageBean.setThumbnailPath(thumbnailPath);

        imageBean.setImageId(System.currentTimeMillis());
        selectedItems.add(imageBean);
        return imageBean;
    }

    final void postWithCallback(ApiRequestParams params, String url, PublishIamgeBean imageItem,
                                final int type, int imageType) {
        // The handler is built with this activity, the image type and the bean.
        ImageUploadResponseHandler responseHandler = new ImageUploadResponseHandler(
            this, imageType, imageItem);
        HttpHelper.getClient()
                  .post(url, params, responseHandler);
    }

    private void uploadInBackground(PublishIamgeBean imageItem, int imageType) {
        ApiRequestParams params = new ApiRequestParams();
        // Each upload gets its own thread and fresh params; this file passes imageType 1 for
        // photos and 2 for videos.
        new ImageUploadThread(this, imageType, params, imageItem).start();
    }

    private void addSelectedImage(String itemPath) {
        // Removing the placeholder first and adding it back after the new bean keeps it at the
        // end. With 8 entries after the add, 8 is below 9 and the tile returns; with 9 it stays
        // out.
        selectedItems.remove("添加");
        PublishIamgeBean imageBean = createBean(itemPath, itemPath);
        uploadInBackground(imageBean, 1);
        if (selectedItems.size() < maxImageCount) {
            selectedItems.add("添加");
        }
        imageAdapter.notifyDataSetChanged();
    }

    private void handleVideoResult(Intent data) {
        try {
            // The path comes from the DATA column of the first row the returned uri resolves to.
            // Any exception in this block is printed and no video is added.
            Uri uri = data.getParcelableExtra("uri");
            String[] proj = { MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION };
            Cursor cursor = getContentResolver()
                                      .query(uri, proj, null, null, null);
            String path = null;
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                path = cursor.getString(column_index);
            }
            if (cursor != null) {
                cursor.close();
            }
            if (path != null && !StringUtils.isEmpty(path)) {
                // The placeholder is not put back for a video, so the grid shows no add tile;
                // onResume also keeps it out while hasVideo is true.
                selectedItems.remove("添加");
                PublishIamgeBean imageBean = createBean(path, path);
                imageBean.setMp4LocalPath(path);
                imageBean.setVideo(true);
                hasVideo = true;
                uploadInBackground(imageBean, 2);
                imageAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        imageGrid = (NoScrollGridView) findViewById(R.id.gridview);
        contentInput = (EditText) findViewById(R.id.inputText);
        titleInput = (EditText) findViewById(R.id.inputTitle);
        // One emoji watcher instance is attached to both input fields.
        EmojiFilter.TextChangedListener textWatcher = new EmojiFilter.TextChangedListener(this);
        textWatcher.attach(contentInput);
        textWatcher.attach(titleInput);
        contentInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        titleInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // 自动换行,  去掉android:singleLine属性等
        contentInput.setSingleLine(false);
        titleInput.setSingleLine(false);
        // 自动换行
        contentInput.setHorizontallyScrolling(false);
        titleInput.setHorizontallyScrolling(false);

        locationButton = (LinearLayout) findViewById(R.id.location_but);
        locationText = (TextView) findViewById(R.id.location_text);
        locationButton.setOnClickListener(new SendTopicCommandListener(this));

        // The tag picker needs tagId, which is why onCreate reads the intent extra before calling
        // initViews.
        topicTagHelper = new TopicTagPicker(this, tagId);
    }

    private void setupGrid() {
        // The grid starts with only the placeholder, which getItemView draws as the add-picture
        // tile.
        selectedItems = new ArrayList<Object>();
        selectedItems.add("添加");
        imageAdapter = new EmptyViewListAdapter(this, selectedItems, this);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new ImageGridItemClickListener(this));
    }

    private void submitTopic(String topicContent) {
        final String remotePaths = RemotePathJoiner.joinRemotePaths(selectedItems);

        // An empty joined string stops the submit with a toast asking for at least one image or
        // video.
        if (!StringUtils.isEmpty(remotePaths)) {
            // The send button is made unclickable before the request, so repeated taps cannot post
            // the topic twice.
            titleBar.getRightTextButton()
                    .setClickable(false);
            ApiRequestParams params = new ApiRequestParams();
            // With a video, the joined paths go in the last argument and the image argument is
            // null; without a video it is the reverse.
            String url = params.getAddTopicUrl(topicContent, hasVideo ? null : remotePaths,
                topicTagHelper.getSelectedTagIds(), location, hasVideo ? remotePaths : null);
            Logger.verbose("发起话题：" + url + "?" + params.toString());
            HttpHelper.getClient()
                      .post(url, params, new PublishTopicResponseHandler(this)
            );
        } else {
            ToastUtil.show(this, "至少上传一张图片或视频");
        }
    }

    final void trySubmit() {
        final String topicContent = contentInput.getText().toString();
        // Text made only of whitespace counts as empty; the title is not checked.
        if (topicContent.trim()
                             .length() > 0) {
            // allImagesUploaded shows its own toast when it returns false, so no message is needed
            // here.
            if (allImagesUploaded()) {
                submitTopic(topicContent);
            }
        } else {
            ToastUtil.show(this, "请输入话题的描述");
        }
    }

    final void showChooseDialog() {
        // The flag is true when selectedItems holds exactly one entry, as when only the add
        // placeholder is present.
        ChooseImgDialog.Builder builder = new ChooseImgDialog.Builder(this, selectedItems.size() == 1);
        builder.setAddImageListener(new AddImageClickListener(this));
        builder.setPreviewListener(new SendTopicPreviewListener(this));
        builder.setCameraListener(new CameraCaptureListener(this));
        builder.create().show();
    }

    private boolean allImagesUploaded() {
        for (Object item : selectedItems) {
            if (item instanceof PublishIamgeBean) {
                // A null remote path marks a bean whose upload has not finished; the first such
                // bean ends the loop with a toast. String entries are skipped.
                if (((PublishIamgeBean) item).getRemotePath() == null) {
                    ToastUtil.show(this, "图片没有全部上传完毕请稍等");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object dataItem) {
        ImageViewHolder holder = null;
        // A cached view for this position is reused with the holder in its tag; otherwise a new
        // view is inflated and stored under the position.
        if (viewCache.containsKey(position)
            && viewCache.get(position) != null) {
            convertView = viewCache.get(position);
            holder = (ImageViewHolder) convertView.getTag();
        } else {
            holder = new ImageViewHolder(this);
            convertView = LayoutInflater.from(this)
                    .inflate(R.layout.item_image, null, false);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
            viewCache.put(position, convertView);
        }
        if (dataItem instanceof PublishIamgeBean) {
            // Until a remote path arrives, the tile shows the default background. A video tile
            // loads its remote path directly, while a photo tile loads a 400 by 400 thumbnail URL
            // built from that path.
            if (((PublishIamgeBean) dataItem).getRemotePath() == null) {
                holder.imageView.setBackgroundResource(R.color.white);
                holder.imageView.setImageResource(R.drawable.default_bg);
            } else {
                holder.imageView.setBackgroundResource(R.color.white);
                if ( ((PublishIamgeBean) dataItem).isVideo()) {
                    ImageLoader.getInstance()
                               .displayImage(((PublishIamgeBean) dataItem).getRemotePath(),
                            holder.imageView, ArtGoerApplication.getRgbDisplayOptions());
                } else {
                    ImageLoader.getInstance()
                               .displayImage(ArtGoerApplication.buildThumbnailUrl(((PublishIamgeBean) dataItem).getRemotePath(), 400, 400),
                            holder.imageView, ArtGoerApplication.getRgbDisplayOptions());
                }
            }
        } else if (dataItem instanceof String) {
            // A String entry, which here is the placeholder, shows the add-picture icon.
            holder.imageView.setBackgroundResource(R.drawable.icon_addpic_unfocused);
            holder.imageView.setImageResource(R.drawable.icon_addpic_unfocused);
        }
        // Every tile is reset to full width and 80 dp high on each bind.
        holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 80.0f)));
        return convertView;
    }

    public void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("编辑");
        titleBar.setLeftButton(
            R.drawable.btn_back, new CloseActivityListener(this)
        );

        titleBar.getRightTextButton()
                .setVisibility(View.VISIBLE);
        titleBar.getRightTextButton()
                .setText("  发送 ");
        titleBar.getRightTextButton()
                .setOnClickListener(new SendTopicActionListener(this));
    }

    /**
     * 拍照后返回保存文件路径
     */
    public String photoPath = null;
    /**
     * The camera result reads takenPhotoPath; in this file photoPath is only cleared.
     */
    public String takenPhotoPath = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera result: the photo is read from takenPhotoPath, while the finally block clears
        // both paths.
        if (requestCode == 10015) {
            try {
                if (resultCode == RESULT_OK && takenPhotoPath != null) {
                    addSelectedImage(takenPhotoPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                photoPath = null;
                takenPhotoPath = null;
            }
        } else if (requestCode == 11012) {
            if (resultCode == RESULT_OK) {
                // Each returned path becomes a bean and starts an upload. The placeholder then
                // returns only while fewer than nine entries remain.
                selectedPaths = data.getStringArrayListExtra("select_result");
                selectedItems.remove("添加");
                for (String path : selectedPaths) {
                    PublishIamgeBean imageBean = createBean(path, path);
                    uploadInBackground(imageBean, 1);
                }
                if (selectedItems.size() < maxImageCount) {
                    selectedItems.add("添加");
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
        // These checks are separate ifs rather than else branches, and each requires the request
        // and result codes to match. The location string is kept for submitTopic and also shown on
        // screen.
        if (requestCode == 1
            && resultCode == 1) {
            location = data.getStringExtra("location");
            locationText.setText(location);
        }
        if (requestCode == 10002
            && resultCode == 10002) {
            handleVideoResult(data);
        }
        if (requestCode == 10003
            && resultCode == 10003) {
            // This result drops every chosen image or video, clears hasVideo and leaves only the
            // placeholder.
            selectedItems.clear();
            selectedItems.add("添加");
            hasVideo = false;
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_send_topic);
        // tagId is 0 when the extra is absent.
        this.tagId = getIntent().getIntExtra("tag_id", 0);
        initTitleBar();
        // viewCache must exist before setupGrid sets the adapter, because getItemView reads it for
        // every tile.
        viewCache = new HashMap<Integer, View>();
        initViews();
        setupGrid();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Each resume rebuilds the placeholder: it is removed, then added back at the end only
            // when fewer than nine entries remain and no video is chosen.
            selectedItems.remove("添加");
            if (selectedItems.size() < maxImageCount && !hasVideo) {
                selectedItems.add("添加");
            }
            imageAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
