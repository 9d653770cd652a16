/*
 * Collects everything needed to start a crowdfunding project and posts it in one request. The
 * description is typed on EditDescActivity and read back from its static projectIntro on every
 * resume; the deadline comes from a TimeSelector, the city from a PopMenuAdderss, and images from
 * an album or camera dialog. Each picked image is wrapped in a PublishIamgeBean and starts
 * uploading on its own thread at once, while the grid shows the beans plus a trailing "添加"
 * placeholder. Click handling sits in separate Send* classes constructed with this activity.
 * validateInput checks each field and that every upload has a remote path, and submitCrowdfunding
 * sends the values with the joined remote paths.
 */
package com.ixlelor.artgoer.business.crowdfunding;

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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtSelectImageActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.ChooseImgDialog;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.common.EmojiFilter;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.util.RemotePathJoiner;
import com.ixlelor.art.album.utils.NoScrollGridView;
import com.ixlelor.artgoer.data.PublishIamgeBean;
import com.ixlelor.artgoer.ui.popwindow.PopMenuAdderss;
import com.ixlelor.frame.util.DatePatterns;
import com.ixlelor.frame.util.DateUtils2;
import com.ixlelor.frame.util.DensityUtil2;
import com.ixlelor.frame.util.StringUtils;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * 发起众筹界面
 */
public class SendCrowdfundingActivity extends BaseArtSelectImageActivity implements ItemViewFactory{

    private EditText nameInput;
    private EditText cardInput;
    private EditText titleInput;
    private EditText moneyInput;
    /**
     * Holds the deadline as the first ten characters of the selector result; validateInput and
     * submitCrowdfunding read it back from here.
     */
    TextView dayText;
    private EditText phoneInput;
    
    private EditText bankNameInput;
    private EditText branchNameInput;
    private EditText bankUserNameInput;
    private EditText bankNumInput;
    // 日期选择控件
    int year;
    /**
     * Today's date, filled in onCreate before initViews. month is 1-based, unlike Calendar.MONTH.
     */
    int month;
    int day;
    /**
     * These start empty and are passed unchanged to the project URL in submitCrowdfunding.
     */
    protected String rewardA = "";
    protected String rewardB = "";
    protected String rewardC = "";
    //滚轮控件
    TimeSelector timeSelector;


    private TextView descText;
    
    PopMenuAdderss addressMenu;
    TextView addressText;

    

    private NoScrollGridView imageGrid2;
    EmptyViewListAdapter imageAdapter;
    /**
     * Mixed list of PublishIamgeBean entries and at most one "添加" string that the grid draws as
     * the add button. The string is kept last and re-added only while the list holds fewer than
     * maxImages items: with 8 images it is appended, giving 9 items, and a 9th image leaves it
     * off.
     */
    List<Object> imageList;
    /**
     * Row views keyed by grid position, so getItemView returns the same view object for a position
     * each time instead of using convertView.
     */
    private HashMap<Integer, View> viewCache;
    // 最多可添加的图片数
    public final int maxImages = 9;

    /**
     * Both camera paths are cleared after every camera result. cameraPath must be non-null when
     * request 10015 returns, or the shot is not added.
     */
    public String pendingCameraPath = null;
    public String cameraPath = null;

    /*********************检查与授权*********************/
    public ImageView checkImage;
    public TextView authorizeText;
    public TextView lookMessageText;
    
    /**
     * Sends the post through the shared HttpHelper client, giving the response handler this
     * activity and the image bean the upload belongs to.
     */
    void postCrowdfunding(ApiRequestParams params,String url,PublishIamgeBean ib,int tag){
    	SendImageUploadResponseHandler sendImageUploadResponseHandler = new SendImageUploadResponseHandler(this,ib);
        HttpHelper.getClient().post(url, params, sendImageUploadResponseHandler);
    }

    /**
     * Each image gets its own thread and fresh params as soon as it is added. validateInput later
     * blocks submission until every bean has a remote path.
     */
    private void uploadImage(PublishIamgeBean ib){
        ApiRequestParams params = new ApiRequestParams();
        SendImageUploadThread sendImageUploadThread = new SendImageUploadThread(this,params,ib);
        sendImageUploadThread.start();
    }
    
    private void addImage(String path){
        // The placeholder is removed first so the new image lands before it, then re-appended at
        // the end under the maxImages rule.
        imageList.remove("添加");

        PublishIamgeBean iamge = new PublishIamgeBean();
        iamge.setLocalPath(path);
        iamge.setThumbnailPath(path);
        // The id is taken from the clock at creation time.
        iamge.setImageId(System.currentTimeMillis());
        imageList.add(iamge);

        uploadImage(iamge);
        if (imageList.size() < maxImages) {
            imageList.add("添加");
        }

        imageAdapter.notifyDataSetChanged();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera result: the path was prepared before launch and is added only on success;
        // failures are logged and the paths are always cleared.
        if (requestCode == 10015) {
            try {
                if (resultCode == RESULT_OK && cameraPath != null) {
                    addImage(cameraPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                pendingCameraPath = null;
                cameraPath = null;
            }
        } else if (requestCode == 11012) {
            // Album result: every returned path becomes a bean that starts uploading straight
            // away. The count of paths is not compared with maxImages; only whether the
            // placeholder returns depends on the new total.
            if (resultCode == RESULT_OK) {
                // Also stored in the base-class field selectedPaths. A RESULT_OK intent without
                // this extra would make the loop throw.
                selectedPaths = data.getStringArrayListExtra("select_result");
                imageList.remove("添加");
                for (String path : selectedPaths) {
                	PublishIamgeBean iamge = new PublishIamgeBean();
                	iamge.setLocalPath(path);
                	iamge.setThumbnailPath(path);
                	// Beans in one batch are made in quick succession, so several can carry the
                	// same millisecond id.
                	iamge.setImageId(System.currentTimeMillis());
                    imageList.add(iamge);
                    uploadImage(iamge);
                }
                if (imageList.size() < maxImages) {
                    imageList.add("添加");
                }
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1000) {
            // Any result for request 1000, whatever its result code, closes this screen as well.
            finish();
        }
    }

    //地址选择器确定
    protected class  PickerConfirmListener implements PopMenuAdderss.OnConfirmListener {

        @Override
        public void onConfirm() {
            BaseAddressItem selectedCity = addressMenu.getSelectedCity();
            if (selectedCity != null) {
                addressText.setText(selectedCity.getOutID());
            } else {
                ToastUtil.showToast(SendCrowdfundingActivity.this, "请选择地区");
            }
        }
    }

    protected  class  PickerSelectListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            addressMenu.showMenu(addressText);
        }
    }

    class SendDateSelectedHandler implements TimeSelector.ResultHandler{

        @Override
        public void handle(String time) {
            // A result such as "2030-06-15 00:00" keeps "2030-06-15". A string shorter than ten
            // characters would throw StringIndexOutOfBoundsException.
            dayText.setText(time.substring(0, 10));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_send_crowdfun);

        // Read before initViews, which builds the selector's start value from these fields; 1 is
        // added because Calendar.MONTH counts from 0.
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);

        // Must exist before initImageGrid, because the adapter calls getItemView, which reads and
        // fills this map.
        viewCache = new HashMap<Integer, View>();

        initViews();
        initImageGrid();
    }
    
    private void initViews(){
        titleBar = (BaseTitlebar)findViewById(R.id.title_bar);
        titleBar.setTitle("发起项目");
        titleBar.getRightTextButton().setText("下一步");
        titleBar.getRightTextButton().setOnClickListener(new SendSubmitListener(this));
        titleBar.setLeftButton(R.drawable.btn_back, new SendBackListener(this));
        imageGrid2 = (NoScrollGridView) findViewById(R.id.gridview);
        

        titleInput = (EditText)findViewById(R.id.inputTitle);
        moneyInput = (EditText)findViewById(R.id.intputMomey);
        dayText = (TextView) findViewById(R.id.intputDay);
        nameInput = (EditText)findViewById(R.id.intputName);
        cardInput = (EditText)findViewById(R.id.intputCard);
        phoneInput = (EditText)findViewById(R.id.intputPhone);

        bankNameInput = (EditText)findViewById(R.id.intputBankName);
        branchNameInput = (EditText)findViewById(R.id.intputBranchName);
        bankUserNameInput = (EditText)findViewById(R.id.intputBankUserName);
        bankNumInput = (EditText)findViewById(R.id.intputBankNum);
    	descText = (TextView) findViewById(R.id.tv_desc);
    	addressText = (TextView) findViewById(R.id.tv_address);
        checkImage = (ImageView) findViewById(R.id.image_check);
        authorizeText = (TextView) findViewById(R.id.tv_authorize);
        lookMessageText = (TextView) findViewById(R.id.look_message);
    	final EmojiFilter.TextChangedListener textChangedListener = new EmojiFilter.TextChangedListener(this);
    	textChangedListener.attachTo(titleInput);
    	textChangedListener.attachTo(moneyInput);
    	textChangedListener.attachTo(nameInput);
    	textChangedListener.attachTo(cardInput);
    	textChangedListener.attachTo(moneyInput);
    	textChangedListener.attachTo(bankNameInput);
        textChangedListener.attachTo(branchNameInput);
        textChangedListener.attachTo(bankUserNameInput);
        textChangedListener.attachTo(bankNumInput);

        // The listener goes on the parent of descText, so tapping anywhere in the description row
        // triggers SendEditDescListener.
        final View descContent = (View) descText.getParent();
    	descContent.setOnClickListener(new SendEditDescListener(this));

        checkImage.setOnClickListener(new SendPrimaryActionListener(this));

        authorizeText.setOnClickListener(new SendSecondaryActionListener(this));

        lookMessageText.setOnClickListener(new SendCategoryListener(this));

        // 弹出框
        addressMenu = new PopMenuAdderss(this);
        addressMenu.setOnConfirmListener(new SendPickerConfirmListener(this));
        ((View)addressText.getParent()).setOnClickListener(new SendPickerSelectListener(this));
        ((View)dayText.getParent()).setOnClickListener(new SendDatePickerListener(this));
         // The first date string is today at midnight with unpadded month and day, for example
         // 2030-6-5 00:00; the other two are 1 January of this year and the last day of 2100.
         timeSelector = new TimeSelector(this, new SendDateSelectedHandler(), (year)+"-"+month+"-"+day+" 00:00", (year)+"-"+1+"-"+1+" 00:00", "2100-12-31 00:00");
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.setIsLoop(true);

    }
    
    //显示图片
    private void initImageGrid() {
        imageList = new ArrayList<Object>();
        // The list starts with only the placeholder, so in validateInput a size under 2 means no
        // image has been added.
        imageList.add("添加");
        imageAdapter = new EmptyViewListAdapter(this,imageList,this);
        imageGrid2.setAdapter(imageAdapter);

        imageGrid2.setOnItemClickListener(new SendImageItemClickListener(this));
    }
    

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent,Object tag) {

        View contentView;
        SendImageViewHolder holder;

        // A cached view is reused as-is, so whatever it last displayed stays unless a branch below
        // replaces it.
        if (viewCache.containsKey(position) && viewCache.get(position) != null) {
            contentView = viewCache.get(position);
            holder = (SendImageViewHolder) contentView.getTag();
        } else {
            holder = new SendImageViewHolder(this);
            contentView = LayoutInflater.from(this).inflate(R.layout.item_image, null, false);
            holder.imageView = (ImageView) contentView.findViewById(R.id.img);
            contentView.setTag(holder);
            viewCache.put(position, contentView);
        }
        if(tag instanceof PublishIamgeBean){
            PublishIamgeBean iamge = (PublishIamgeBean) tag;
        	// A bean with a remote path is loaded as a 400 by 400 thumbnail. A bean with only
        	// local and thumbnail paths is left with the cached view's current image.
        	if(iamge.getRemotePath() != null){
                  ImageLoader.getInstance().displayImage(ArtGoerApplication.buildThumbnailUrl(((PublishIamgeBean)tag).getRemotePath(), 400,
                          400), holder.imageView, ArtGoerApplication.getRgbDisplayOptions());
                  
        	}else if(iamge.getLocalPath() != null && iamge.getThumbnailPath() != null){
        		
        	}else{
        		// Reached when a bean has no remote path and lacks a local or thumbnail path.
        		holder.imageView.setImageResource(R.drawable.default_bg);
        	}
       
        }
        if(tag instanceof String){
        	// The placeholder string gets the add icon as both background and image.
        	holder.imageView.setBackgroundResource(R.drawable.icon_addpic_unfocused);
        	holder.imageView.setImageResource(R.drawable.icon_addpic_unfocused);
        }
        // Every cell's height is a third of the screen width minus 40dp; a 1080-pixel screen where
        // 40dp is 120 pixels gives (1080 - 120) / 3 = 320-pixel cells.
        holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(DensityUtil2.getScreenWidth(this) - DisplayUtil
                .dp2px(this, 40.0F)) / 3));

        return contentView;
    }

    /**
     * 切换读协议状态
     */
    private boolean agreeChecked = true;
    /**
     * The icon switches to the state being entered before the flag flips. Because the flag starts
     * true, the first call shows the unchecked icon and sets it to false.
     */
    final void toggleAgree(){
        if (agreeChecked) {
            checkImage.setImageResource(R.drawable.icon_uncheck);
        } else {
            checkImage.setImageResource(R.drawable.checked);
        }
        agreeChecked = !agreeChecked;
    }

    /**
     * 显示选择图片对话框
     */
    final void showChooseImageDialog(){

        // The dialog offers album and camera, handled by SendAddImageListener and
        // SendCameraListener.
        ChooseImgDialog.Builder customBuilder = new ChooseImgDialog.Builder(this);
        customBuilder.setAlbumListener(new SendAddImageListener(this));
        customBuilder.setCameraListener(new SendCameraListener(this));
        customBuilder.create().show();
    }

    /**
     * 验证提交验证
     */
    final boolean validateInput(){
        // Checks run in form order and stop at the first failure with a toast. ret becomes true
        // only after every check, including the upload check, has passed.
        boolean ret = false;

        // 标题
       if(StringUtils.isEmpty(titleInput.getText().toString())){
    	   ToastUtil.showToast(SendCrowdfundingActivity.this, "请输入项目名称");
           return false;
       }
       // 项目介绍
       if(StringUtils.isEmpty(EditDescActivity.projectIntro)){
    	   // The intro is read from EditDescActivity's static field, not from a view on this
    	   // screen.
    	   ToastUtil.showToast(SendCrowdfundingActivity.this, "请输入项目介绍");
           return false;
       }
       //金额
        if(StringUtils.isEmpty(moneyInput.getText().toString())){
     	   ToastUtil.showToast(SendCrowdfundingActivity.this, "请输入众筹金额");
            return false;
        }
        // 截止日期
        if(StringUtils.isEmpty(dayText.getText().toString()) || DateUtils2.isNotInFuture(DateUtils2.parseDate(dayText.getText().toString(), DatePatterns.dateFormat))){
        // An empty deadline, or one DateUtils2 reports as not in the future, is rejected. The
        // parse runs only on non-empty text.
        ToastUtil.showToast(SendCrowdfundingActivity.this, "请选择有效截止日期");
        return false;
        }
     
        // 真实姓名
        if(StringUtils.isEmpty(nameInput.getText().toString())){
        	ToastUtil.showToast(SendCrowdfundingActivity.this, "请输入真实姓名");
            return false;
        }   
        // 身份证
        if(StringUtils.isEmpty(cardInput.getText().toString()) || !StringUtils.matchesPattern(cardInput.getText().toString())){
        	// The number must be non-empty and pass StringUtils.matchesPattern.
        	ToastUtil.showToast(SendCrowdfundingActivity.this, "请输入有效身份证号码");
            return false;
        }  
    	// 银行卡信息
        if(StringUtils.isEmpty(bankNameInput.getText().toString())){
        	ToastUtil.showToast(SendCrowdfundingActivity.this, "请输入银行卡名称");
            return false;
        } 
        if(StringUtils.isEmpty(branchNameInput.getText().toString())){
            ToastUtil.showToast(SendCrowdfundingActivity.this, "请输入支行名称");
            return false;
        }
        if(StringUtils.isEmpty(bankUserNameInput.getText().toString())){
            ToastUtil.showToast(SendCrowdfundingActivity.this, "请输入银行卡开户名");
            return false;
        }
        if(StringUtils.isEmpty(bankNumInput.getText().toString())){
            ToastUtil.showToast(SendCrowdfundingActivity.this, "请输入银行卡号");
            return false;
        }

        

        // Only length and first character are checked: exactly 11 characters starting with 1, so
        // "13800000000" passes and a 10-digit number fails.
        if(StringUtils.isEmpty(phoneInput.getText().toString()) || phoneInput.getText().toString().length()!= 11 || (!phoneInput.getText().toString().startsWith("1"))){
        	ToastUtil.showToast(SendCrowdfundingActivity.this, "请输入有效手机号");
        	return false;
        }
        // 所在地址
        if(StringUtils.isEmpty(addressText.getText().toString())){
        	ToastUtil.showToast(SendCrowdfundingActivity.this, "请选择城市信息");
            return false;
        }
        // agreeChecked is the flag toggleAgree flips; it starts true, so the agreement counts as
        // accepted until the user unchecks it.
        if(!agreeChecked){
            ToastUtil.showToast(SendCrowdfundingActivity.this, "小汪提示：同意协议才能成功发起项目哦~请详细阅读进行勾选");
            return false;
        }
        // The scan continues past a bean without a remote path; one unfinished upload is enough to
        // fail. For example, a list of an uploaded bean, a pending bean and the placeholder is
        // rejected.
        if(imageList.size() < 2){
        	ToastUtil.showToast(SendCrowdfundingActivity.this, "请上传图片");
            return false;
        }else{
        	boolean isUpload = true;
        	for (Object object : imageList) {
        		if(object instanceof PublishIamgeBean){
        			if(((PublishIamgeBean) object).getRemotePath() == null){
        				isUpload = false;
            			
        			}
        		}
        	}
        	if(!isUpload){
            	ToastUtil.showToast(SendCrowdfundingActivity.this, "图片没有全部上传完毕请稍等");
                return false;
        	}
            ret = true;
        }
        
        
        return ret;
    }


    /**
     * Runs no checks of its own. It shows the loading indicator and posts every field, the reward
     * strings and the remote paths joined by RemotePathJoiner from the mixed image list.
     */
    final void submitCrowdfunding(){
    	showLoading(this);
    	ApiRequestParams params = new ApiRequestParams();
    	String url = params.getCrowdfundingProjectAddUrl(titleInput.getText().toString(),EditDescActivity.projectIntro, moneyInput.getText().toString(), dayText.getText().toString(), nameInput.getText().toString(), cardInput.getText().toString(), phoneInput.getText().toString(),
                rewardA, rewardB, rewardC, RemotePathJoiner.joinRemotePaths(imageList), bankNameInput.getText().toString(), branchNameInput.getText().toString(), bankUserNameInput.getText().toString(),
                bankNumInput.getText().toString());
        Logger.verbose("众筹发起项目");
    	SendProjectResponseHandler responseHandler = new SendProjectResponseHandler(this);
        HttpHelper.getClient().post(url, params, responseHandler);
    }

    Handler handler2 = new SendUploadHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        // Resetting the shared intro means the next project screen starts with an empty
        // description.
        EditDescActivity.projectIntro = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up the intro EditDescActivity saved when the user returns from it.
        descText.setText(EditDescActivity.projectIntro);
       
        try {
            // The placeholder is re-appended at the end only while the list is under maxImages.
            // Any exception here is only printed.
            imageList.remove("添加");
            if (imageList.size() < maxImages) {
                imageList.add("添加");
            }
            imageAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
}
