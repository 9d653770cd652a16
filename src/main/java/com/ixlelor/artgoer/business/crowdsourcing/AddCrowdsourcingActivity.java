/*
 * Screen for taking on a crowdsourcing order by writing a solution, attaching photos, choosing a
 * location and giving a phone number. Photos come from an album or camera chooser, and each one
 * starts uploading on its own thread as soon as it is added. The grid list mixes these image beans
 * with a trailing "添加" string that acts as the add button. Submitting checks the text, the
 * location, the phone number, and that every image has a remote path. It then posts the form with
 * the project id taken from the launching intent.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.text.InputType;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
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
import com.ixlelor.artgoer.ui.popwindow.DeleteAddressDialog;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.StringUtils;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 众包接单：填写并提交解决方案
 * */
public class AddCrowdsourcingActivity extends BaseArtSelectImageActivity implements
        ItemViewFactory {

    /**
     * Posts one image upload with the response handler built around the same bean, so the reply
     * can be matched to that image.
     */
    void postPublish(ApiRequestParams params, String url, PublishIamgeBean imageBean, int i) {
        AsyncHttpResponseHandler handler = new AddUploadResponseHandler(this, imageBean);
        HttpHelper.getClient().post(url, params, handler);
    }

    /**
     * Each image gets its own thread and a fresh parameter set, so several uploads can run at
     * once.
     */
    private void uploadImage(PublishIamgeBean imageBean) {
        ApiRequestParams params = new ApiRequestParams();
        Thread thread = new AddUploadThread(this, params, imageBean);
        thread.start();
    }

    /**
     * Keeps the "添加" placeholder last. It is removed, the new image is appended, and it is put
     * back only while fewer than maxImageCount items remain: with 8 images it returns, with 9 it
     * stays out.
     */
    private void addLocalImage(String path) {
        selectedItems.remove("添加");
        PublishIamgeBean item = new PublishIamgeBean();
        item.setLocalPath(path);
        item.setThumbnailPath(path);
        item.setImageId(System.currentTimeMillis());
        selectedItems.add(item);
        // Uploading starts right away, well before submit; submitForm later waits on each bean's
        // remote path.
        uploadImage(item);
        if (selectedItems.size() < maxImageCount) {
            selectedItems.add("添加");
        }
        imageAdapter.notifyDataSetChanged();
    }

    private EditText contentEditText;
    private HashMap<Integer, View> viewCache;
    EmptyViewListAdapter imageAdapter;
    private LinearLayout locationButton;
    private LinearLayout tagDefaultLayout;
    private TextView locationText;
    private EditText phoneEditText;
    private EditText titleEditText;

    /**
     * Caps the grid: the add placeholder is shown only while the image count is below this.
     */
    public final int maxImageCount = 9;
    /**
     * Stays empty until the location screen returns a result, and submitForm refuses an empty
     * value.
     */
    private String location = "";

    private int getProjectId() {
        // The project being answered, read from the "id" intent extra; 0 when the extra is absent.
        return getIntent().getIntExtra("id", 0);
    }

    private void initViews() {
        imageGrid = (NoScrollGridView) findViewById(R.id.gridview);
        contentEditText = (EditText) findViewById(R.id.inputText);
        titleEditText = (EditText) findViewById(R.id.inputTitle);
        phoneEditText = (EditText) findViewById(R.id.ed_phone);
        contentEditText.setHint("请把您的解决方案细细道来，可以提高您被选中的几率噢～");
        // One emoji filter listener watches both the content and title fields.
        EmojiFilter.TextChangedListener listener = new EmojiFilter.TextChangedListener(this);
        listener.attach(contentEditText);
        listener.attach(titleEditText);
        contentEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);// 多行文本

        titleEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // With single-line and horizontal scrolling both off, long text wraps inside the fields.
        contentEditText.setSingleLine(false);
        titleEditText.setSingleLine(false);
        contentEditText.setHorizontallyScrolling(false);
        titleEditText.setHorizontallyScrolling(false);
        locationButton = (LinearLayout) findViewById(R.id.location_but);
        tagDefaultLayout = (LinearLayout) findViewById(R.id.show_tag_default);
        locationText = (TextView) findViewById(R.id.location_text);
        phoneEditText = (EditText) findViewById(R.id.ed_phone);
        // This form hides the tag row and shows the phone row, whose number submitForm requires.
        tagDefaultLayout.setVisibility(View.GONE);
        ((LinearLayout) phoneEditText.getParent()).setVisibility(View.VISIBLE);
        locationButton.setOnClickListener(new AddCrowdsourcingClickListener(this));
        contentEditText.addTextChangedListener(new ContentTextWatcher(this));
    }

    DeleteAddressDialog addressDialog;

    private void submitTopic(String content) {// 提交数据 并获取提交返回的数据
        String photos = RemotePathJoiner.joinRemotePaths(selectedItems);
        ApiRequestParams params = new ApiRequestParams();
        params.put("projectId", getProjectId());
        // Content, photo paths, location and phone are built into the URL, while the project id
        // travels in the posted parameters.
        String url = params.getCrowdsourcingOrderUrl(content, photos, location,phoneEditText.getText().toString());
        Logger.verbose("发起话题：" + url + "?" + params.toString());
        AsyncHttpResponseHandler handler = new AddSubmitResponseHandler(this);
        HttpHelper.getClient().post(url, params, handler);
    }

    Handler handler3 = new AddUploadHandler(this);
    private void initImageGrid() {
        // The list starts with only the "添加" string, so an empty form shows just the add button.
        selectedItems = new ArrayList<Object>();
        selectedItems.add("添加");
        imageAdapter = new EmptyViewListAdapter(this, selectedItems, this);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new AddImageItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_send_topic);
        initTitleBar();

        // Must exist before the grid is built, because getItemView reads it for every cell.
        viewCache = new HashMap<Integer, View>();

        initViews();
        initImageGrid();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reapplies the same placeholder rule as addLocalImage whenever the screen comes back,
            // then redraws the grid.
            selectedItems.remove("添加");
            if (selectedItems.size() < maxImageCount) {
                selectedItems.add("添加");
            }

            imageAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pendingCameraPath is cleared after every camera result; cameraPhotoPath is the file added
     * when the shot succeeds.
     */
    public String pendingCameraPath = null;
    public String cameraPhotoPath = null;

    final void submitForm() {
        String content = contentEditText.getText().toString();
        // Checks run in order and stop at the first problem: blank text, no location, a missing or
        // invalid phone, then pending uploads.
        if (content.trim().length() > 0) {
            if (StringUtils.isEmpty(location)) {
                ToastUtil.showToast(AddCrowdsourcingActivity.this, "请选择你的位置");
            } else if (StringUtils.isEmpty(phoneEditText.getText().toString())
                    || !ToastUtil.isMobileNumber(phoneEditText.getText().toString())) {
                ToastUtil.showToast(AddCrowdsourcingActivity.this, "请输入有效手机号");
            } else if (isAllImagesUploaded()) {
                submitTopic(content);
            }
        } else {
            ToastUtil.showToast(AddCrowdsourcingActivity.this, "请输入问题解决方案");
        }
    }

    /**
     * The chooser's album and camera buttons each get their own listener bound to this activity.
     */
    final void showImageChooser() {
        ChooseImgDialog.Builder builder = new ChooseImgDialog.Builder(this);
        builder.setAlbumListener(new AddImagePickClickListener(this));
        builder.setCameraListener(new AddCameraClickListener(this));

        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 10015) {// 拍照
            try {
                if (resultCode == RESULT_OK) {
                    // Only a successful shot adds the photo; a cancelled one leaves the grid as it
                    // was.
                    addLocalImage(cameraPhotoPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs whether or not adding the photo threw.
                pendingCameraPath = null;
            }
        }else  if (requestCode ==1 && resultCode ==1) {//地址
            location = data.getStringExtra("location");
            locationText.setText(location);
        }
        else if (requestCode == 11012) {// 选图结果
            if (resultCode == RESULT_OK) {
                // Each returned path becomes its own bean and upload. The placeholder is removed
                // first and reapplied after the loop, as in addLocalImage.
                selectedPaths = data.getStringArrayListExtra("select_result");
                selectedItems.remove("添加");
                for (String path : selectedPaths) {
                    PublishIamgeBean item = new PublishIamgeBean();
                    item.setLocalPath(path);
                    item.setThumbnailPath(path);
                    item.setImageId(System.currentTimeMillis());
                    selectedItems.add(item);

                    uploadImage(item);
                }
                if (selectedItems.size() < maxImageCount) {
                    selectedItems.add("添加");
                }
                imageAdapter.notifyDataSetChanged();
            }
        }

    }

    private boolean isAllImagesUploaded() {
        boolean allDone = true;
        for (Object object : selectedItems) {
            // Only image beans are checked; the "添加" string is skipped.
            if (object instanceof PublishIamgeBean) {
                PublishIamgeBean item = (PublishIamgeBean) object;
                if (item.getRemotePath() == null) {// 还有图片未上传完成
                    allDone = false;
                    ToastUtil.showToast(AddCrowdsourcingActivity.this, "图片没有全部上传完毕请稍等");
                    // Stops at the first image still uploading, so the toast appears once per
                    // check.
                    return false;
                }
            }
        }
        return allDone;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object object) {
        AddImageViewHolder holder;
        View view;
        // Views are cached by position and reused from that cache instead of convertView. Each
        // cell keeps its own view and holder, and only its content is rebound below.
        if (viewCache.containsKey(position) && viewCache.get(position) != null) {
            view = viewCache.get(position);
            holder = (AddImageViewHolder) view.getTag();
        } else {
            holder = new AddImageViewHolder(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            view = inflater.inflate(R.layout.item_image, null, false);
            holder.imageView = (ImageView) view.findViewById(R.id.img);
            view.setTag(holder);
            viewCache.put(position, view);
        }
        if (object instanceof PublishIamgeBean) {
            // An image shows its 400x400 thumbnail once it has a remote path, and a default
            // background while it has none.
            if (((PublishIamgeBean) object).getRemotePath() != null) {
                holder.imageView.setBackgroundResource(R.color.white);
                ImageLoader.getInstance().displayImage(
                        ArtGoerApplication.buildThumbnailUrl(
                                ((PublishIamgeBean) object).getRemotePath(), 400, 400),
                        holder.imageView, ArtGoerApplication.getRgbDisplayOptions());
            } else {

                holder.imageView.setBackgroundResource(R.color.white);
                holder.imageView.setImageResource(R.drawable.default_bg);
            }
        } else if (object instanceof String) {// 占位的添加按钮
            holder.imageView.setBackgroundResource(R.drawable.icon_addpic_unfocused);
            holder.imageView.setImageResource(R.drawable.icon_addpic_unfocused);
        }
        // Every cell, placeholder included, is set to full width and 80dp high.
        holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,DisplayUtil.dp2px(this,80)));
        return view;
    }

    /**
     * The left button and the right "发送" text button get listeners bound to this activity.
     */
    public void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("接单");
        titleBar.setLeftButton(R.drawable.btn_back, new AddBackClickListener(this));

        titleBar.getRightTextButton().setVisibility(View.VISIBLE);
        titleBar.getRightTextButton().setText("  发送 ");
        titleBar.getRightTextButton().setOnClickListener(new AddSubmitClickListener(this));
    }
}
