/*
 * Lets the user compose and send a crowdsourcing request with a description, up to nine pictures,
 * a reward, a category, a location, a deadline and agreement to the terms. selectedItems is the
 * shared model for the picture grid: one PublishIamgeBean per picture, followed, while there are
 * fewer than nine entries, by the "添加" string that getItemView draws as the add cell. Each picture
 * starts uploading as soon as it is added from the camera (request 10015) or the album picker
 * (request 11012), and a non-null remote path marks it as uploaded. A result with code 10013
 * brings back the category. submit checks every field in turn before handing a PayParmData to the
 * payment screen, and the static shouldFinish flag closes this screen on its next onResume.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.ixlelor.artgoer.common.BaseArtSelectImageActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.ChooseImgDialog;
import com.ixlelor.artgoer.common.EmojiFilter;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.RemotePathJoiner;
import com.ixlelor.art.album.utils.NoScrollGridView;
import com.ixlelor.artgoer.data.PayParmData;
import com.ixlelor.artgoer.data.PublishIamgeBean;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.popwindow.PopMenuAdderss;
import com.ixlelor.frame.util.DatePatterns;
import com.ixlelor.frame.util.DateUtils2;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.StringUtils;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * 发起众包
 */
public class SendCrowdsourcingActivity extends BaseArtSelectImageActivity implements
        ItemViewFactory {

    /**
     * Today's date, captured in onCreate; month is 1-based because Calendar.MONTH counts from 0,
     * so March is stored as 3.
     */
    int year, month, day;
    /**
     * 0 means no category has been chosen, and submit rejects it; it is set from the int extra
     * "result" of a 10013 result.
     */
    int categoryId;// 类别id
    public TextView authorizeText;// 阅读授权协议
    public TextView lookMessageText;// 查看注意事项
    TextView timeText;// 时间
    TimeSelector timeSelector;// 时间选择器
    private TextView kindText;// 类别

    /**
     * Empty until assigned, and copied unchanged into PayParmData by submit.
     */
    protected String province = "";
    protected String city = "";
    protected String town = "";
    TextView locationText;
    public ImageView checkImage;
    /**
     * Starts true, so the agreement begins checked; toggleAgreement flips it along with the check
     * image, and submit refuses to continue while it is false.
     */
    private boolean agreed = true;

    /**
     * Static, so it is shared by every instance; onCreate clears it, and onResume finishes the
     * screen and clears it again when it has been set.
     */
    public static boolean shouldFinish = false;

    /**
     * The size checks in addImage, onActivityResult and onResume compare with the literal 9, not
     * with this field.
     */
    public final int maxImages = 9;
    private EditText contentEdit;
    private EditText priceEdit;
    /**
     * The last location text returned for request 1 with result code 1.
     */
    private String selectedLocation = "";
    private LinearLayout locationLayout;
    PopMenuAdderss addressMenu;

    EmptyViewListAdapter imageAdapter;

    Handler handler4 = new SendUploadHandler(this);

    /**
     * 当前拍照的时候，图片存放的目录，当通过拍照选择过一张图片之后需要将该值归空
     */
    public String cameraPath = null;
    /**
     * 临时变量存储拍照URI
     */
    public String photoPath = null;

    /**
     * Views for the picture grid keyed by adapter position; getItemView builds each position's
     * view once and returns that same view afterwards, ignoring the convertView it is given.
     */
    private HashMap<Integer, View> imageViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_send_crowdsourcing);
        shouldFinish = false;
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DATE);
        initTitleBar();

        // Created before initAdapter attaches the adapter, because getItemView reads this map as
        // soon as the grid asks for cells.
        imageViews = new HashMap<Integer, View>();

        initViews();
        initAdapter();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * Posts requestParams through the shared HTTP client, giving token as the first argument, with
     * a SendUploadResponseHandler tied to this activity and the given image.
     */
    void postPublish(ApiRequestParams requestParams, String token,
                             final PublishIamgeBean image, final int source) {

        SendUploadResponseHandler bledsResponse = new SendUploadResponseHandler(this, image);

        HttpHelper.getClient().post(token, requestParams, bledsResponse);
    }

    /**
     * Each picture gets its own SendUploadThread with a fresh ApiRequestParams, so several uploads
     * can run at once.
     */
    private void uploadInBackground(final PublishIamgeBean image) {

            new SendUploadThread(this, new ApiRequestParams(), image)
                    .start();

    }

    /**
     * 将本地图片加入界面以及待提交列表，并且上传
     */
    private void addImage(final String path) {
        // Removing the placeholder first keeps it after the new picture once it is re-added below.
        this.selectedItems.remove("添加");

        PublishIamgeBean info = new PublishIamgeBean();
        info.setLocalPath(path);
        info.setThumbnailPath(path);
        info.setImageId(System.currentTimeMillis());
        selectedItems.add(info);

        // The upload starts before the grid refreshes, and the new cell shows default_bg while its
        // remote path is still null.
        uploadInBackground(info);
        // Re-adds the add cell only below nine entries. With eight pictures plus the placeholder,
        // removing the placeholder leaves 8 and the new picture makes 9. Since 9 < 9 fails, the
        // grid ends with nine pictures and no add cell.
        if (selectedItems.size() < 9) {
            selectedItems.add("添加");
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 切换协议选项
     */
    final void toggleAgreement() {
        if (agreed) {
            checkImage.setImageResource(R.drawable.icon_uncheck);
        } else {
            checkImage.setImageResource(R.drawable.checked);
        }
        agreed = !agreed;
    }

    private void initViews() {
        kindText = (TextView) findViewById(R.id.tv_kind);
        timeText = (TextView) findViewById(R.id.tv_time);
        checkImage = (ImageView) findViewById(R.id.image_check);
        authorizeText = (TextView) findViewById(R.id.tv_authorize);
        lookMessageText = (TextView) findViewById(R.id.look_message);
        priceEdit = (EditText) findViewById(R.id.edit_price);

        checkImage.setOnClickListener(new SendSubmitClickListener(this));
        authorizeText.setOnClickListener(new SendSubmitButtonListener(this));
        lookMessageText.setOnClickListener(new SendSelectClickListener(this));
        imageGrid = (NoScrollGridView) findViewById(R.id.gridview);
        contentEdit = (EditText) findViewById(R.id.inputText);
        contentEdit
                .setHint("请在这里描述您的需要/您面对的问题/您想要找到的资源尽可能的具体而详尽，以便提高用户帮您解决的效率");
        // 检测内容
        new EmojiFilter.TextChangedListener(this).attachTo(contentEdit);
        // Multi-line input that wraps: single-line mode is off and horizontal scrolling is
        // disabled, so long text breaks onto new lines.
        contentEdit.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        contentEdit.setSingleLine(false);
        contentEdit.setHorizontallyScrolling(false);
        locationLayout = (LinearLayout) findViewById(R.id.location_but);
        locationText = (TextView) findViewById(R.id.location_text);
        addressMenu = new PopMenuAdderss(this);
        addressMenu.setOnConfirmListener(new SendAddressConfirmListener(this));
        ((View) locationText.getParent())
                .setOnClickListener(new SendPickerClickListener(this));
        ((View) timeText.getParent())
                .setOnClickListener(new SendDateClickListener(this));
        // The date strings are built without zero padding, so month 3 and day 7 appear as "-3-7";
        // the last one is a fixed far limit.
        timeSelector = new TimeSelector(this, new SendDateResultHandler(this),
                "" + year + "-" + month + "-" + day + " 00:00", "" + year
                + "-1-1 00:00", "2100-12-31 00:00");
        // Year-month-day mode only, with the wheels looping.
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.setIsLoop(true);

        contentEdit.addTextChangedListener(new SendContentTextWatcher(this));

        ((View) kindText.getParent()).setOnClickListener(new SendPickImageClickListener(this));
    }

    private void initAdapter() {
        // The grid starts with just the placeholder, so a single add cell shows.
        selectedItems = new ArrayList<Object>();
        selectedItems.add("添加");

        imageAdapter = new EmptyViewListAdapter(this, selectedItems, this);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new SendImageItemClickListener(this));
    }

    /**
     * 提交发布项目数据
     */
    final void submit() {

        // The checks run in this order and stop at the first failure, each with its own toast, so
        // only one problem is reported per tap.
        if (StringUtils.isEmpty(contentEdit.getText().toString())) {//需求内容
            ToastUtil.showToast(this, "请输入需求内容");
            return;
        }

        // allImagesUploaded shows its own toast, so this return needs none.
        if (!allImagesUploaded()) {
            return;
        }
        final String imgPaths = RemotePathJoiner.joinRemotePaths(this.selectedItems);
        // An empty joined result is treated as no picture uploaded, as when the list holds only
        // the placeholder.
        if (StringUtils.isEmpty(imgPaths)) {//至少上传1张图片
            ToastUtil.showToast(this, "至少上传一张图片");
            return;
        }

        // Rejects an empty reward or one that starts or ends with a dot: ".5" and "5." fail while
        // "5.5" passes; nothing else about the text is checked here.
        if (StringUtils.isEmpty(priceEdit.getText().toString())
                ||priceEdit.getText().toString().endsWith(".") ||
                priceEdit.getText().toString().startsWith(".")
                ) {//请填写有效的酬金
            ToastUtil.showToast(this, "请填写有效酬金");
            return;
        }

        if (categoryId == 0) {//类别
            ToastUtil.showToast(this, "请选择类别");
            return;
        }

        if (StringUtils.isEmpty(locationText.getText().toString())) {//请选择地点
            ToastUtil.showToast(this, "请选择地址");
            return;
        }

        // The deadline must be non-empty, and once parsed with DatePatterns.dateFormat,
        // DateUtils2.isNotInFuture must return false for it.
        if (StringUtils.isEmpty(timeText.getText().toString()) ||
                DateUtils2.isNotInFuture(DateUtils2.parseDate(timeText.getText().toString(),
                        DatePatterns.dateFormat))) {//请选择截止时间
            ToastUtil.showToast(this, "请选择有效截止时间");
            return;
        }

        if (!agreed) {

            ToastUtil.showToast(this, "小汪提示：同意协议才能成功发起项目哦~请详细阅读进行勾选");
            return;
        }

        // Reward and deadline go on as the raw field text, and the location goes as the separate
        // province, city and town fields rather than the displayed location text.
        PayParmData payParm = new PayParmData();
        payParm.catagoryId = categoryId;
        payParm.completeDate = timeText.getText().toString();
        payParm.imgPaths = imgPaths;
        payParm.summary = contentEdit.getText().toString();
        payParm.totalReward = priceEdit.getText().toString();
        payParm.province = province;
        payParm.city = city;
        payParm.town = town;

        // This screen is not finished here; it closes later, for example through shouldFinish in
        // onResume.
        ActivityNavigator.openBuyCrowdsourcingGoods(this, payParm);
    }

    /**
     * 弹出选择拍照 和 相册选择对话框
     */
    final void showChooseImgDialog() {
        // The album and camera choices each get their own listener bound to this activity.
        ChooseImgDialog.Builder builder = new ChooseImgDialog.Builder(this);
        builder.setAlbumListener(new SendImagePickClickListener(this));
        builder.setCameraListener(new SendCameraClickListener(this));
        builder.create().show();
    }

    /**
     * 所有图片是否上传完毕。如果有未上传完毕的则这个方法会直接展示Toast
     * 如果都上传完毕了则返回true，否则返回false
     */
    private boolean allImagesUploaded() {
        // Only picture entries are checked and the placeholder string is skipped, so a list with
        // no pictures passes.
        for (final Object item : this.selectedItems) {
            if (item instanceof PublishIamgeBean) {
                final PublishIamgeBean itemImg = (PublishIamgeBean) item;
                if (itemImg.getRemotePath() == null) {
                    ToastUtil.showToast(this, "图片没有全部上传完毕请稍等");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent,
                            Object data) {
        SendImageViewHolder holder = null;
        // Reuses the view cached for this position and recovers its holder from the tag; otherwise
        // it inflates item_image once and caches it.
        if (imageViews.containsKey(position)
                && imageViews.get(position) != null) {
            convertView = imageViews.get(position);
            holder = (SendImageViewHolder) convertView.getTag();
        } else {
            holder = new SendImageViewHolder(this);
            convertView = LayoutInflater.from(this).inflate(
                    R.layout.item_image, null, false);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.img);
            convertView.setTag(holder);
            imageViews.put(position, convertView);
        }
        if (data instanceof PublishIamgeBean) {
            // An uploaded picture loads a 400 by 400 thumbnail of its remote path; a picture
            // without one yet shows default_bg.
            if (((PublishIamgeBean) data).getRemotePath() != null) {
                holder.imageView.setBackgroundResource(R.color.white);
                ImageLoader.getInstance().displayImage(
                        ArtGoerApplication.buildThumbnailUrl(
                                ((PublishIamgeBean) data).getRemotePath(), 400, 400),
                        holder.imageView, ArtGoerApplication.getRgbDisplayOptions());
            } else {
                holder.imageView.setBackgroundResource(R.color.white);
                holder.imageView.setImageResource(R.drawable.default_bg);
            }
        } else if (data instanceof String) {
            holder.imageView.setBackgroundResource(R.drawable.icon_addpic_unfocused);
            holder.imageView.setImageResource(R.drawable.icon_addpic_unfocused);
        }
        // Every cell is forced to full width and to an 80dp height converted to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.dp2px(this, 80.0F));

        holder.imageView.setLayoutParams(params);
        return convertView;
    }

    /**
     * Back sits on the left, and the right text button is made visible and wired to
     * SendConfirmClickListener.
     */
    public void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("发起众包");
        titleBar.setLeftButton(R.drawable.btn_back, new SendBackClickListener(this));
        titleBar.getRightTextButton().setVisibility(View.VISIBLE);
        titleBar.getRightTextButton().setText("  发送 ");
        titleBar.getRightTextButton().setOnClickListener(new SendConfirmClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera result: the picture is read from photoPath, not from data, and cameraPath is
        // cleared in finally whether or not adding succeeds.
        if (requestCode == 10015) {
            try {
                if (resultCode == Activity.RESULT_OK && photoPath != null) {
                    addImage(photoPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.cameraPath = null;
            }

        } else if (requestCode == 11012
                && resultCode == Activity.RESULT_OK) {
            // Album result: the returned list replaces selectedPaths, and each path becomes a
            // picture that starts uploading, placed before the placeholder as in addImage.
            this.selectedPaths =
                    data.getStringArrayListExtra(
                            "select_result");
            this.selectedItems.remove("添加");
            for (final String path : this.selectedPaths) {
                PublishIamgeBean info = new PublishIamgeBean();
                info.setLocalPath(path);
                info.setThumbnailPath(path);
                info.setImageId(System.currentTimeMillis());
                this.selectedItems.add(info);
                this.uploadInBackground(info);
            }
            if (this.selectedItems.size() < 9) {
                this.selectedItems.add("添加");
            }
            imageAdapter.notifyDataSetChanged();
        }

        // This is a separate if, so it is tested for every result, including the ones handled
        // above. Request 1 with result code 1 brings the location, and result code 10013 from any
        // request brings the category.
        if (requestCode == 1 && resultCode == 1) {
            selectedLocation = data.getStringExtra("location");
            locationText.setText(selectedLocation);

        } else if (resultCode == 10013) {
            // A missing extra leaves categoryId at 0, so submit still asks for a category.
            categoryId = data.getIntExtra("result", 0);
            String resultStr = data.getStringExtra("resultStr");
            kindText.setText(resultStr);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Removing and re-adding keeps the placeholder last and present while there are fewer
            // than nine entries.
            this.selectedItems.remove("添加");
            if (this.selectedItems.size() < 9) {
                this.selectedItems.add("添加");
            }
            imageAdapter.notifyDataSetChanged();
            if (shouldFinish){
                // The flag is cleared before finishing so a later instance does not close at once.
                shouldFinish= false;
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
