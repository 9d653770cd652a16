/*
 * Binds one artwork model to the work detail screen: it loads the work image at a size worked out
 * from the screen and the stored work size, shows load progress, fills the text fields and hides
 * empty ones, and shows the like count with up to seven liker avatars. updateView is the entry
 * point. It runs every part in a fixed order inside one try block, so an exception in an early
 * step leaves the later views unfilled. The loaded bitmap is kept in mBitmap, copied into the
 * PhotoView given to setBigImage, and passed on when the image is tapped. Liking updates the
 * model, the icon and the avatars at once, while the count text changes only when the server
 * replies.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.image.big.widget.photoview.PhotoView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.view.CircleImageView;
import com.ixlelor.artgoer.core.view.LikePeopleLayout;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.handler.PraiseHandler;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.ui.activity.WorksActivity;
import com.ixlelor.artgoer.ui.bean.BigImageBean;
import com.ixlelor.frame.util.ArtUtils;
import com.ixlelor.frame.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * mContext and setOnEvent are not declared here; they come from BaseHelper.
 */
public class WorksDetailHepler_old extends BaseHelper {
    // 界面信息
    private TextView worksName; // 作品名称
    private TextView authorName; // 作者名字
    private TextView worksSize; // 尺寸
    private TextView worksMaterial; // 材质
    private TextView worksYears; // 年代
    public TextView worksDes; // 作品描述
    private TextView worksform; // 作品来源（展览）
    public LikePeopleLayout layout;

    private ImageView praiseImg; // 赞图片
    private TextView likeCount; // 点赞人数

    public TextView comment_text; // 最新评论
    public TextView comment_name;
    public CircleImageView headerImg;
    private  PhotoView bigImage;

    /**
     * The main work image. The image loader draws into it, and a tap on it opens the big image
     * screen.
     */
    public ImageView img;
    private Animation animScale;
    private TextView tv_progress;
    private ProgressBar pb_load_local;
    /**
     * w and h hold the last requested image size. getPicPath or getPicPath2 writes them, and the
     * getters return 0 until one of them has run.
     */
    private int w;
    private int h;
    /**
     * Null until onLoadingComplete runs. A failed or cancelled load leaves it null.
     */
    private Bitmap mBitmap;
    private Drawable mDrawable;
    /**
     * The "#0" pattern prints no decimals, so progress reads as whole percents.
     */
    private DecimalFormat df = new DecimalFormat("#0");// 格式化小数

    /**
     * The info text views are looked up by id inside mInfoView, while the image, progress text and
     * progress bar are passed in. mContext must be set before initAnim, because loading the
     * animation needs a context.
     */
    public WorksDetailHepler_old(Context context, View mInfoView,
            ImageView img, TextView tv, ProgressBar bar) {
        super();
        this.mContext = context;
        initAnim();
        this.img = img;
        tv_progress = tv;
        this.pb_load_local = bar;
        this.img.setClickable(false);// 加载图片时禁止点击图片
        worksName = (TextView) mInfoView.findViewById(R.id.worksName);
        authorName = (TextView) mInfoView.findViewById(R.id.authorName);
        worksSize = (TextView) mInfoView.findViewById(R.id.worksSize);
        worksMaterial = (TextView) mInfoView.findViewById(R.id.worksMaterial);
        worksYears = (TextView) mInfoView.findViewById(R.id.worksYears);
        worksDes = (TextView) mInfoView.findViewById(R.id.worksDes);
        worksform = (TextView) mInfoView.findViewById(R.id.worksform);
        layout = (LikePeopleLayout) mInfoView.findViewById(R.id.likePeoples);
        praiseImg = (ImageView) mInfoView.findViewById(R.id.btnLike);
        likeCount = (TextView) mInfoView.findViewById(R.id.likeCount);
        comment_text = (TextView) mInfoView.findViewById(R.id.comment_text);
        comment_name = (TextView) mInfoView.findViewById(R.id.comment_name);
        headerImg = (CircleImageView) mInfoView.findViewById(R.id.header_logo);
       
    }

    /**
     * Reads the Serializable "params" extra from the host activity's intent. mContext must be an
     * Activity started with that extra; otherwise the cast or the field read throws.
     */
    private int getWorkCount() {
        WorksActivity.Params mParams = (WorksActivity.Params) (((Activity) mContext))
                .getIntent().getSerializableExtra("params");
        return mParams.workCount;
    }

    private void initAnim() {
        animScale = AnimationUtils.loadAnimation(mContext, R.anim.scale);
    }
 
/**
 * If set before the image finishes loading, this view also receives the loaded bitmap.
 */
public void setBigImage(PhotoView pv  ){
        
        bigImage =pv;
    }
    public PhotoView getBigImage(){
        return bigImage;
    }
    /**
     * Scales the stored work size to the screen width and keeps the aspect ratio, then asks for
     * that size with an imageView2 query. Example: a screen 1080 wide and a work 800 wide by 600
     * high give w=1080, h=810.
     */
    private String getPicPath2(final ExhibitWorkVoModel model) {
        double maxWidth = DisplayUtil
                .getScreenWidth((Activity) mContext);
        // parseInt throws NumberFormatException on text that is not a whole number. updateView
        // catches it, which skips every later step.
        int wH = Integer.parseInt(model.worksHeight);
        int wW = Integer.parseInt(model.worksWidth);
        double maxHeight = wH * maxWidth / wW;

        w = (int) maxWidth;
        h = (int) maxHeight;

        StringBuffer buffer = new StringBuffer();
        buffer.append(model.worksPic).append("?imageView2/2/w/").append(w)
                .append("/h/").append(h);
        System.out.println("图片地址：" + buffer.toString());
        return buffer.toString();
    }

    /**
     * Builds the request size from the screen width and aspect ratio, then clamps the height for
     * very wide or very tall works before adding the thumbnail query.
     */
    private String getPicPath(final ExhibitWorkVoModel model) {
        double maxWidth = DisplayUtil
                .getScreenWidth((Activity) mContext);
        int wH = Integer.parseInt(model.worksHeight);
        int wW = Integer.parseInt(model.worksWidth);
        // 计算图片的高度
        double maxHeight = wH * maxWidth / wW;
        double screenHeight = DisplayUtil.getScreenHeight((Activity) mContext);

        w = (int) maxWidth;
        h = (int) maxHeight;

        StringBuffer buffer = new StringBuffer();
        buffer.append(model.worksPic);
        if (w > h) {
            // 长图
            if (w > (h * 4)) {
                // 作品图片的实际高度值
                h = Integer.parseInt(model.worksHeight);
                if(h > screenHeight){
                    // If that stored height is taller than the screen, it drops to a third of the
                    // screen height.
                    h = (int) screenHeight / 3;
                }
            }
        } else if (w < h) {
            // Tall works more than twice as high as wide get two thirds of the screen height.
            // Example: 1000 by 3000 on 1080x1920 scales to h=3240, and 3240 > 2160, so h =
            // 1920*2/3 = 1280.
            if ((h > (w * 2))) {
                h = ((int) screenHeight * 2 / 3);
            }
        }
        // The w x h box keeps the scaled width even when the height was clamped.
        buffer.append("?imageMogr2/format/webp/thumbnail/"+w+"x"+h);
        System.out.println("图片地址："+buffer.toString());
        return buffer.toString();
    }

    /**
     * Only meaningful after setWorksPic has built the image path.
     */
    public int getWorksPicWidth(){
        return w;
    }
    
    public int getWorksPicHeight(){
        return h;
    }
    /**
     * 作品的图片
     * 
     * @param model
     */
    private void setWorksPic(final ExhibitWorkVoModel model) {
        // With no picture URL, nothing is loaded and no tap listener is set.
        if (!StringUtils.isEmpty(model.worksPic)) {
            ImageLoader
                    .getInstance()
                    .displayImage(
                            getPicPath(model),
                            img,
                            ArtGoerApplication.getDisplayImageOptionsHigh(),
                            new ImageLoading(),
                            new ImageLoadingProgressListener() {
                                @Override
                                public void onProgressUpdate(
                                        String imageUri,
                                        View view, int current, int total) {
                                    // Example: 512 of 2048 bytes gives 0.25, shown as "25%".
                                    double f = (double) current / (double) total;
                                    tv_progress.setText(String
                                            .valueOf(df.format(f * 100))
                                            + "%");
                                }
                            });
            img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (model.worksPic != null
                            && !model.worksPic.equals("")) {
                        setOnEvent(R.string.um_work_detail_to_big_image);
                        // Inside WorksActivity, the bean is stored on the activity and carries its
                        // current position. Any other context passes position 0.
                        if (mContext instanceof WorksActivity) {
                            BigImageBean bean = new BigImageBean();
                            ((WorksActivity) mContext).mBigImageBean = bean;
                            ArrayList<String> list = new ArrayList<String>();
                            // The list holds the plain picture URL without the size query.
                            list.add(model.worksPic);
                            bean.position = ((WorksActivity) mContext)
                                    .getPosition();
                            ArtActivitesManager.toBigImage(mContext,
                                    mBitmap, list, bean,
                                    getWorkCount());
                        } else {
                            ArrayList<String> list = new ArrayList<String>();
                            list.add(model.worksPic);
                            int position = 0;
                            ArtActivitesManager.toBigImage(mContext,
                                    mBitmap, list, position,
                                    getWorkCount());
                        }
                    }
                }
            });
        }
    }

    /**
     * 加载图片的监听器
     */
    private class ImageLoading implements ImageLoadingListener {

        @Override
        public void onLoadingStarted(String imageUri, View view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, View view,
                FailReason failReason) {
            // Failure and cancel only hide the progress views, and mBitmap stays null.
            tv_progress.setVisibility(View.GONE);
            pb_load_local.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view,
                Bitmap loadedImage) {
            tv_progress.setVisibility(View.GONE);
            pb_load_local.setVisibility(View.GONE);
            // Kept for getBitmap and for the big image screen opened on tap.
            mBitmap = loadedImage;
            if(bigImage != null){
            	bigImage.setImageBitmap(mBitmap);
            }
            img.setImageBitmap(mBitmap);
            img.setClickable(true);// 加载图片结束后允许点击图片
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            tv_progress.setVisibility(View.GONE);
            pb_load_local.setVisibility(View.GONE);
        }
    }

    /**
     * Null until the work image has loaded.
     */
    public Bitmap getBitmap(){
        return mBitmap;
    }

    /***
     * 返回作品Drawable
     * 
     * @return mDrawable
     */
    public Drawable getDrawable() {
        return mDrawable;
    }
    /**
     * 作品的尺寸
     * 
     * @param size
     */
    private void setWorksSize(String size) {
        // Null, blank and "0" all hide the size row. Any other text is shown unchanged.
        if (size == null || size.trim().length() == 0) {
            worksSize.setVisibility(View.GONE);
        } else {
            if ("0".equals(size)) {
                worksSize.setVisibility(View.GONE);
            } else {
                worksSize.setVisibility(View.VISIBLE);
                worksSize.setText(size);
            }
        }
    }

    /**
     * 作品年代
     * 
     * @param year
     */
    public void setWorksYears(String year) {
        if (year == null || year.trim().length() == 0) {
            worksYears.setVisibility(View.GONE);
        } else {
            if ("0".equals(year)) {
                worksYears.setVisibility(View.GONE);
            } else {
                worksYears.setVisibility(View.VISIBLE);
                // Example: "1998" is shown as "1998年".
                worksYears.setText(year + "年");
            }
        }
    }

    /**
     * 作品材质
     * 
     * @param material
     */
    public void setWorksMaterial(String material) {
        // Unlike size and year, "0" is shown here as a material.
        if (material == null || material.trim().length() == 0) {
            worksMaterial.setVisibility(View.GONE);
        } else {
            worksMaterial.setVisibility(View.VISIBLE);
            worksMaterial.setText(material);

        }
    }

    /**
     * 设置作品描述
     * 
     * @param txt
     */
    public void setWorksDes(final String txt) {
        if (txt == null || txt.trim().length() == 0) {
            worksDes.setVisibility(View.GONE);
        } else {
            // Text equal to the placeholder label, after trimming, hides the row. This method does
            // not set the row's text; a tap opens the description screen with the full text.
            if (("作品备注").equals(txt.trim().toString())) {
                worksDes.setVisibility(View.GONE);
            } else {
                worksDes.setVisibility(View.VISIBLE);
                worksDes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ArtActivitesManager.toWorksDescription(mContext, txt);
                    }
                });
            }
        }
    }

    /**
     * Runs in order: image, name, author, size, material, year, description, source, like count
     * and icon, like click handler, liker avatars.
     */
    public void updateView(final ExhibitWorkVoModel model) {
        try {
        	setWorksPic(model);
        	worksName.setText(model.workName);
        	authorName.setText(model.author);
        	setWorksSize(model.worksSize);
        	setWorksMaterial(model.worksMaterial);
        	setWorksYears(model.worksYears);
        	setWorksDes(model.remarks);
        	// A gallery takes priority, and the uploading user is the fallback source.
        	if (model.gallery != null) {
                setWorksForm(model.gallery);
            } else {
                setWorksForm(model.user);
            }
        	setPraiseNum(model.praiseCount, model.praise);
        	setGoodTimesListener(model);
        	setPeoples(model.praiseUsers, model.exhibitId, model.id);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * 作品来源
     * 
     * @param model
     */
    public void setWorksForm(final GalleryModel model) {
        // A null gallery hides the row. With a gallery but a blank name, the row is hidden but
        // still gets a click listener that opens the gallery's page.
        if (model == null) {
            worksform.setVisibility(View.GONE);
        } else {
            if (model.galleryName == null
                    || model.galleryName.trim().length() == 0) {
                worksform.setVisibility(View.GONE);
            } else {
                worksform.setVisibility(View.VISIBLE);
                worksform.setText(model.galleryName);
            }
            worksform.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ArtActivitesManager.toOrganizationHomePage(mContext,
                            model.id);
                }
            });
        }
    }

    /**
     * 作品来源
     * 
     * @param model
     */
    public void setWorksForm(final UserModel model) {
        // Same rules as the gallery version, but a tap opens the user's personal page.
        if (model == null) {
            worksform.setVisibility(View.GONE);
        } else {
            if (model.getUserName() == null
                    || model.getUserName().trim().length() == 0) {
                worksform.setVisibility(View.GONE);
            } else {
                worksform.setVisibility(View.VISIBLE);
                worksform.setText(model.getUserName());
            }
            worksform.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ArtActivitesManager.toPersonalHomePage(mContext,
                            model.getId());
                }
            });
        }
    }

    /**
     * 设置点赞状态
     * 
     * @param praise
     *            点赞状态
     */
    private void setPraiseImg(final boolean praise) {
        // Only the icon shows the state. Both branches set the same count color.
        if (praise) {
            praiseImg.setImageResource(R.drawable.btn_like_press);
            likeCount.setTextColor(0xffff9100);
        } else {
            praiseImg.setImageResource(R.drawable.btn_like);
            likeCount.setTextColor(0xffff9100);
        }
    }

    /**
     * 点赞数量
     * 
     * @param number
     *            数量
     * @param praise
     *            点赞状态
     */
    private void setPraiseNum(final int number, boolean praise) {
    	// Zero or a negative count shows empty text. PraiseListener treats empty text as zero.
    	if (number > 0) {
    	    likeCount.setText(new StringBuilder().append(number).toString());
    	} else {
    	    likeCount.setText(null);
    	}
    	setPraiseImg(praise);
    }

    protected void setHeaderImg(String pic) {
        ImageLoader.getInstance().displayImage(pic, headerImg,
                ArtGoerApplication.getDisplayImageOptions(), null);
    }

    /**
     * Each avatar is inflated without a parent and added to the layout in call order. The verify
     * badge shows only when verifySrc is 1.
     */
    private void setPeopleHeader(String userPic, int verifySrc) {
        View child = LayoutInflater.from(mContext).inflate(
                R.layout.item_like_people, null, false);
        ImageView header = (ImageView) child.findViewById(R.id.header_logo);
        View isvip = (View) child.findViewById(R.id.isvip);// 加V
        if (userPic != null) {
            ImageLoader.getInstance().displayImage(userPic, header,
                    ArtGoerApplication.getDisplayImageOptions(), null);
        }
        if (verifySrc == 1) {
            isvip.setVisibility(View.VISIBLE);
        } else {
            isvip.setVisibility(View.GONE);
        }
        layout.addView(child);
    }

    private void setPeoples(final List<UserModel> praiseUsers, final int exhibitId,
            final int worksId) {

        // Cleared first, so a rebuild after a like toggle does not duplicate avatars. A null or
        // empty list leaves the layout empty, with no listeners set.
        layout.removeAllViewsInLayout();
        if (praiseUsers == null || praiseUsers.size() == 0)
            return;
        // At most seven avatars are shown. The "more" click opens the full fan list.
        int count = 7;
        if (praiseUsers.size() < 7)
            count = praiseUsers.size();
        for (int i = 0; i < count; i++) {
            setPeopleHeader(praiseUsers.get(i).getHeadPic(), praiseUsers.get(i).getVerifySrc());
        }
        layout.setOnMoreClickListener(new LikePeopleLayout.OnMoreClickListener() {

            @Override
            public void onMoreClick(View widget) {
                ArtActivitesManager.toWorksFans(mContext, exhibitId, worksId);
            }
        });
        layout.setOnItemClickListener(new LikePeopleLayout.OnItemClickListener() {

            @Override
            public void onItemClick(View widget, int postion) {
                // The position indexes the full praiseUsers list, whose first entries match the
                // avatars shown.
                UserModel mUser = (UserModel) praiseUsers.get(postion);
                ArtActivitesManager.toPersonalHomePage(mContext, mUser.getId());
            }
        });
    }

    /**
     * 点赞监听
     *
     */
    private void setGoodTimesListener(final ExhibitWorkVoModel model) {
        praiseImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Users who are not logged in go to login, and nothing else changes.
                if (!UserInfoModel.getInstance().isLogin()) {
                    ArtActivitesManager.toLogin(mContext);
                } else {
                    // Further taps are blocked until PraiseListener re-enables the button on
                    // success or failure.
                    praiseImg.setClickable(false);
                    // 如果当前用户已经点过赞，再次点击则取消赞
                    if (model.praise) {
                        model.praise = false;
                        setPraiseImg(false);
                        // The model and icon flip before the request finishes; only the count
                        // waits for the reply.
                        PraiseHandler.cancelPraiseWorks(mContext, model.exhibitId,
                                model.id, new PraiseListener(v, -1));
                        // Removes the current user's avatar entry. The avatars are rebuilt only if
                        // one was found.
                        boolean b = model.praiseUsers != null
                                && removeHeader(UserInfoModel.getInstance().getId(), model.praiseUsers);
                        if(b){
                            setPeoples(model.praiseUsers, model.exhibitId, model.id);
                        }
                    } else {
                        model.praise = true;
                        setPraiseImg(true);
                        PraiseHandler.praiseWorks(mContext, model.exhibitId, model.id,
                                new PraiseListener(v, 1));
                        if(model.praiseUsers == null){
                            model.praiseUsers = new ArrayList<>();
                        }
                        // The current user is put first so their avatar shows at the front. This
                        // changes the model's list itself.
                        model.praiseUsers.add(0, UserInfoModel.getInstance());
                        setPeoples(model.praiseUsers, model.exhibitId, model.id);
                    }
                    praiseImg.startAnimation(animScale);
                }
            }
        });
    }

    /**
     * Removes the first entry whose id matches and reports whether one was found. The break right
     * after remove keeps the for-each loop from reading the changed list.
     */
    private boolean removeHeader(int userId, List<UserModel> list) {
        boolean b = false;
        for(UserModel userModel : list){
            if(userId == userModel.getId()){
                list.remove(userModel);
                b = true;
                break;
            }
        }
        return b;
    }
    
    /**
     * Carries +1 for a like or -1 for a cancel and applies it to the shown count when the server
     * answers.
     */
    private class PraiseListener extends AsyncHttpResponseHandler {

        private int mNumber;

        public PraiseListener(final View v, final int number) {
            this.mNumber = number;
        }

        @Override
        public void onFailure(final int statusCode, final Header[] headers,
                final byte[] responseBody, final Throwable error) {
            // On failure the count is left as it was, and the button is enabled again.
            ArtUtils.showMsg(mContext, "点赞失败,请稍后再试！");
            praiseImg.setClickable(true);
        }

        @Override
        public void onSuccess(final int code, final Header[] headers,
                final byte[] responseBody) {
            // Empty text counts as zero. Example: empty text and +1 show "1", while empty text and
            // -1 stay empty.
            if (likeCount.getText().toString().length() == 0) {
                likeCount
                        .setText(mNumber > 0 ? new StringBuilder().append(
                                mNumber).toString() : null);
            } else {
                // Example: "3" with -1 shows "2", and "1" with -1 shows an empty text instead of
                // "0".
                int num = Integer.valueOf(likeCount.getText().toString())
                        + mNumber;
                likeCount.setText(num == 0 ? "" : new StringBuilder().append(
                        num).toString());
            }
            praiseImg.setClickable(true);
        }
    }

    protected void setCommentText(String txt) {
        comment_text.setText(txt);
    }

    protected void setCommentName(String name) {
        comment_name.setText(name);
    }

}
