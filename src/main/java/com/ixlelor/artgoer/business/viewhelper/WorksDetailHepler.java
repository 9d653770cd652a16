/*
 * Fills a work-detail page for one artwork from an ExhibitWorkVoModel: the title, an author line
 * with size and year, the material, a description clamped to four lines, a source link, the like
 * count and liker avatars. updateView is the entry point. It first builds a resized image URL and
 * keeps its width and height in fields. It then loads that image through Universal Image Loader
 * while a percentage label and progress bar track it, and keeps the loaded Bitmap for the
 * full-screen viewer and an optional PhotoView. A tap on the like counter flips the model's praise
 * flag and avatar list at once, and the shown number is corrected when the async HTTP reply
 * arrives.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.ixlelor.artgoer.data.BigImageBean;
import com.ixlelor.frame.util.ArtUtils;
import com.ixlelor.frame.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Holds views looked up from one detail layout and rewrites them each time updateView receives a
 * model; w, h and mBitmap always describe the most recently requested or loaded work.
 */
public class WorksDetailHepler extends BaseHelper {

    public ImageView    img                 ;
    private Animation   animScale            ;
    
    private TextView    worksName            ;
    private TextView    authorName            ;
    private TextView    worksMaterial          ;
    public TextView    worksDes            ;
    private TextView    worksform          ;
    public LikePeopleLayout    layout    ;
    private TextView likeCount;
    public TextView comment_text;
    public TextView comment_name;
    public CircleImageView headerImg;
    private PhotoView bigImage;
    /**
     * Pixel size requested for the work image, set by getPicPath or getPicPath2 and read back
     * through getWorksPicWidth and getWorksPicHeight; both stay 0 until one of those runs.
     */
    private int w;
    private int h;
    /**
     * The four small liker avatars; setPeoples2 shows or hides the parent of each one, so each
     * avatar sits inside its own container.
     */
    public List<ImageView> mUserPics;
    private TextView tv_progress;
    private ProgressBar pb_load_local;
    /**
     * Formats load progress as a whole-number percentage with no decimal part.
     */
    private DecimalFormat df = new DecimalFormat("#0");  
    /**
     * Last bitmap delivered by onLoadingComplete; null until then, and handed to the big-image
     * screen on click.
     */
    private Bitmap mBitmap;
	private Drawable mDrawable;
    
    /**
     * The caller supplies the image view and its progress widgets separately from the root view
     * that holds the text fields. The image starts unclickable and becomes clickable only when
     * ImageLoading reports a completed load, so a tap cannot open the viewer before mBitmap
     * exists.
     */
    public WorksDetailHepler(Context _context, View view, ImageView v, TextView tv_progress, ProgressBar pb_load_local) {
        super();
        mContext = _context;
        initAnim();
        img = v;
        this.tv_progress = tv_progress;
        this.pb_load_local = pb_load_local;
        img.setClickable(false);
        
        worksName = (TextView) view.findViewById(R.id.worksName);
        authorName = (TextView) view.findViewById(R.id.authorName);
        worksMaterial = (TextView) view.findViewById(R.id.worksMaterial);
        worksDes = (TextView) view.findViewById(R.id.worksDes);
        worksform = (TextView) view.findViewById(R.id.worksform);
        layout = (LikePeopleLayout) view.findViewById(R.id.likePeoples);
        
        likeCount = (TextView) view.findViewById(R.id.likeCount);
        
        comment_text = (TextView) view.findViewById(R.id.comment_text);
        comment_name = (TextView) view.findViewById(R.id.comment_name);
        headerImg = (CircleImageView) view.findViewById(R.id.header_logo);
        
        mUserPics = new ArrayList<ImageView>();
        mUserPics.add((CircleImageView) view.findViewById(R.id.userpic1));
        mUserPics.add((CircleImageView) view.findViewById(R.id.userpic2));
        mUserPics.add((CircleImageView) view.findViewById(R.id.userpic3));
        mUserPics.add((CircleImageView) view.findViewById(R.id.userpic4));
    }
    
    /**
     * Reads the Serializable "params" extra that launched the hosting activity; mContext must be
     * an Activity started with that extra, otherwise the cast or the field access throws.
     */
    private int getWorkCount() {
        Intent intent = ((Activity) mContext).getIntent();
        WorksActivity.Params mParams = (WorksActivity.Params) intent.getSerializableExtra("params");
        return mParams.workCount;
    }

    /**
     * Loads the scale animation that plays on the like counter after each accepted tap.
     */
    private void initAnim(){
        
        animScale = AnimationUtils.loadAnimation(mContext, R.anim.scale);
    }
    
    /**
     * Lets a full-screen PhotoView receive the bitmap; if it is set before loading finishes,
     * onLoadingComplete pushes the image into it as well.
     */
    public void setBigImage(PhotoView pv) {
        this.bigImage = pv;
    }
    
    public PhotoView getBigImage() {
        return bigImage;
    }
    
    /**
     * Scales the work to the screen width, keeps its aspect ratio and appends resize query
     * parameters. worksHeight and worksWidth are parsed as integers, so a non-numeric value throws
     * NumberFormatException. Example: a screen 1080 wide and a 2000x1500 work give w=1080 and
     * h=810.
     */
    private String getPicPath2(final ExhibitWorkVoModel model){
        double maxWidth = DisplayUtil.getScreenWidth((Activity)mContext);
        
        int wH = Integer.parseInt(model.worksHeight);
        int wW = Integer.parseInt(model.worksWidth);
        double maxHeight = maxWidth * wH / wW;
        w = (int) maxWidth;
        h = (int) maxHeight;
        StringBuffer buffer = new StringBuffer();
        buffer.append(model.worksPic).append("?imageView2/2").append("/w/").append(w).append("/h/").append(h);
        return buffer.toString();
    }
    
    /**
     * Builds the request URL like getPicPath2 but clamps extreme shapes and asks for a webp
     * thumbnail of w by h. w and h are stored for the getters, so each call changes what they
     * return.
     */
    private String getPicPath(final ExhibitWorkVoModel model){
        double maxWidth = DisplayUtil.getScreenWidth((Activity)mContext);
        
        int wH = Integer.parseInt(model.worksHeight);
        int wW = Integer.parseInt(model.worksWidth);
        double maxHeight = maxWidth * wH / wW;
        double screenHeight = DisplayUtil.getScreenHeight((Activity)mContext);
        w = (int) maxWidth;
        h = (int) maxHeight;
        StringBuffer buffer = new StringBuffer();
        buffer.append(model.worksPic);
        // Very wide case, taken only when the scaled width exceeds four times the scaled height.
        // Example: on a screen 1080 wide, a 4000x500 work scales to 1080x135; 1080 > 540, so h
        // becomes the raw height 500, or one third of the screen height if 500 were larger than
        // the screen.
        if(w > h) { //防止图片太宽
            if(w > h * 4) {
                h = Integer.parseInt(model.worksHeight);
                if(h > screenHeight){
                    h = (int) screenHeight / 3;
                }
            }
        } else if(w < h) {      //防止图片太长
            if(h > w * 2){
                h = (int) screenHeight * 2 / 3;
            }
        }
        // w is never changed above, so the thumbnail width always equals the screen width.
        buffer.append("?imageMogr2/format/webp/thumbnail/" + w + "x" + h);
        System.out.println("图片地址：" + buffer.toString());
        return buffer.toString();
    }
    
    public int getWorksPicWidth(){
        return w;
    }
    
    public int getWorksPicHeight(){
        return h;
    }
    
    /**
     * With no picture URL nothing is requested, and img and the progress widgets are left as they
     * were.
     */
    private void setWorksPic(final ExhibitWorkVoModel model){
        if(!StringUtils.isEmpty(model.worksPic)){
            
            ImageLoader.getInstance().displayImage(getPicPath(model), img, ArtGoerApplication.getDisplayImageOptionsHigh(),
                    new ImageLoading(), new ImageLoadingProgressListener() {

						@Override
						public void onProgressUpdate(String imageUri, View view, int current, int total) {
							// Fraction loaded: 512 of 1024 gives 0.5, shown as "50%".
							double f = (double) current/(double) total;
							tv_progress.setText(df.format(f*100)+"%");
						}
					});
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-checks the picture, because the model may have been changed after this
                    // listener was attached.
                    if(model.worksPic == null || model.worksPic.equals("")) {
                        return ;
                    }
                    setOnEvent(R.string.um_work_detail_to_big_image);
                    // Inside WorksActivity, a BigImageBean carrying the current pager position is
                    // stored on the activity and passed along; elsewhere the viewer opens at
                    // position 0. Both paths call getWorkCount, so the host must carry the params
                    // extra.
                    if(mContext instanceof WorksActivity) {
                        BigImageBean bean = new BigImageBean();
                        ((WorksActivity) mContext).bigImage = bean;
                        ArrayList<String> list = new ArrayList<String>();
                        list.add(model.worksPic);
                        bean.position = ((WorksActivity) mContext).getPosition();
                        ArtActivitesManager.toBigImage(mContext, mBitmap, list, bean, getWorkCount());
                    } else {
                        ArrayList<String> list = new ArrayList<String>();
                        list.add(model.worksPic);
                        int position = 0;
                        ArtActivitesManager.toBigImage(mContext, mBitmap, list, position, getWorkCount());
                    }
                }
            });
        }
    }

    /**
     * Hides the percentage label and progress bar on failure, cancel or completion. On completion
     * it also stores the bitmap, shows it in img and in the optional PhotoView, and enables the
     * tap that opens the viewer.
     */
    private class ImageLoading implements ImageLoadingListener{
        
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            
        }
        @Override
        public void onLoadingFailed(String imageUri, View view,
                                                            FailReason failReason) {
        	tv_progress.setVisibility(View.GONE);
        	pb_load_local.setVisibility(View.GONE);
			
		}
        @Override
        public void onLoadingComplete(String imageUri, View view,
                                                                    Bitmap loadedImage) {
        	tv_progress.setVisibility(View.GONE);
        	pb_load_local.setVisibility(View.GONE);
            mBitmap = loadedImage;
            if(bigImage != null) {
                bigImage.setImageBitmap(mBitmap);
            }
            img.setImageBitmap(mBitmap);
            img.setClickable(true);
        }
        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        	tv_progress.setVisibility(View.GONE);
        	pb_load_local.setVisibility(View.GONE);
        }
    }
    
    /**
     * Appends " | size" to the author line and skips null, blank or the literal "0". It must run
     * after authorName.setText, as updateView does, because append builds on the current text.
     */
    private void setWorksSize(final String size){
        if(size == null || size.trim().length() == 0 || "0".equals(size)){
            return;
        }
            authorName.append(" | " + size);
    }
    
    /**
     * Same pattern as setWorksSize with a year suffix: author "A", size "50x60" and years "1990"
     * give "A | 50x60 | 1990年".
     */
    public void setWorksYears(final String years){
        if(years == null || years.trim().length() == 0 || "0".equals(years)){
            return;
        }
            authorName.append(" | " + years + "年");
    }

    /**
     * Hides the material line for null or blank input. Visibility is set both ways because the
     * same view is reused across models.
     */
    public void setWorksMaterial(final String material){
        if(material == null || material.trim().length() == 0){
            worksMaterial.setVisibility(View.GONE);
            return;
        }
        
        worksMaterial.setVisibility(View.VISIBLE);
        worksMaterial.setText(material);
    }
    
    /**
     * Shows the description and, unless isAll is true, clamps it to four lines after the next
     * layout pass. Tapping the text restores the full string.
     */
    public void setWorksDes(boolean isAll,final String des){
        if(des == null || des.trim().length() == 0){
            worksDes.setVisibility(View.GONE);
        } else {
            worksDes.setVisibility(View.VISIBLE);
            worksDes.setText(des);
        }
        
        //判断字数是否超过4行
        ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = worksDes.getViewTreeObserver();
                // Removed first so the truncation runs once; the setText below causes another
                // layout pass that would otherwise call this again.
                obs.removeGlobalOnLayoutListener(this);
                if(worksDes.getLineCount()>4){
                    // getLineEnd(3) is the offset just after the fourth line, and two more
                    // characters are dropped to make room for the ellipsis. If the fourth line
                    // ends at offset 120, characters 0 to 117 are kept and "……" is appended.
                    int lineEndIndex = worksDes.getLayout().getLineEnd(3);
                    String text =worksDes.getText().subSequence(0, lineEndIndex-2)+"……";
                    worksDes.setText(text);
                }
            }
        };
        ViewTreeObserver observer = worksDes.getViewTreeObserver();
        if(!isAll){
        	observer.addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
       // The click listener is attached even when isAll is true or the view is hidden; it always
       // restores the untruncated des.
       worksDes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				worksDes.setText(des);
			}
		});
    }
    
    /**
     * Order matters: authorName is reset by setText before size and years are appended to it. Any
     * exception, such as a NumberFormatException from non-numeric dimensions in getPicPath, is
     * printed and stops the remaining steps, so later fields keep their previous content.
     */
    public void updateView(final ExhibitWorkVoModel model) {
        try {
	        setWorksPic(model);
	        worksName.setText(model.workName);
	        authorName.setText(model.author);
	        
	        setWorksSize(model.worksSize);
	        setWorksYears(model.worksYears);
	        setWorksMaterial(model.worksMaterial);
	        setWorksDes(false, model.worksDesc);
	        // A work with a gallery shows and links its exhibit by name and id; otherwise the
	        // source line names the user on the model and links to that user's page.
	        if(model.gallery != null){
	            setWorksForm(model.exhibitName,model.exhibitId);
	        }else {
	            setWorksForm(model.user);
	        }
	        setPraiseNum(model.praiseCount,model.praise);
	        setGoodTimesListener(model);
	        setPeoples2(model.praiseUsers,model.exhibitId, model.id);
        } catch(Exception e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Shows the gallery name and links to its organization page. A null model hides the line and
     * returns without setting a listener; a blank name hides the line but still sets the listener.
     */
    public void setWorksForm(final GalleryModel model){
        if(model == null){
            worksform.setVisibility(View.GONE);
            return;
        }
        
        if(model.galleryName == null || model.galleryName.trim().length() == 0){
            worksform.setVisibility(View.GONE);
        }else {
            worksform.setVisibility(View.VISIBLE);
            worksform.setText(model.galleryName);
        }
        
        worksform.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                ArtActivitesManager.toOrganizationHomePage(mContext, model.id);
            }
        });
    }
    
    /**
     * Links the source line to the exhibit detail page; the listener captures exhibitId as given,
     * and an Integer may be null.
     */
    public void setWorksForm(String exhibitName,final Integer exhibitId){
        if(exhibitName == null || exhibitName.trim().length() == 0){
            worksform.setVisibility(View.GONE);
        }else {
            worksform.setVisibility(View.VISIBLE);
            worksform.setText(exhibitName);
        }
        
        worksform.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                ArtActivitesManager.toDisplayDetail(mContext,exhibitId,"");
            }
        });
    }
    
    /**
     * Shows a user name and links to that user's personal page, with the same hiding rules as the
     * gallery overload.
     */
    public void setWorksForm(final UserModel model){
        if(model == null){
            worksform.setVisibility(View.GONE);
            return;
        }
        
        if(model.getUserName() == null || model.getUserName().trim().length() == 0){
            worksform.setVisibility(View.GONE);
        }else {
            worksform.setVisibility(View.VISIBLE);
            worksform.setText(model.getUserName());
        }
        
        worksform.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                ArtActivitesManager.toPersonalHomePage(mContext, model.getId());
            }
        });
    }
    
    /**
     * Sets both the text color and the heart drawable on every call, so the counter always matches
     * the flag passed in: the pressed heart for liked, the plain heart otherwise.
     */
    private void setPraiseImg(boolean praise){
        if(praise){
            likeCount.setTextColor(0xffff9100);
            ArtUtils.setCompoundDrawableLeft(mContext, likeCount, R.drawable.btn_heart_press); 
        } else {
            likeCount.setTextColor(0xff999999);
            ArtUtils.setCompoundDrawableLeft(mContext, likeCount, R.drawable.btn_heart); 
        }
    }
    
    /**
     * A count of 0 or less clears the text instead of showing "0"; PraiseListener treats that
     * empty text as zero.
     */
    private void setPraiseNum(int praiseCount,boolean praise){
        if(praiseCount > 0){
            likeCount.setText(praiseCount+"");
        }else {
            likeCount.setText(null);
        }
        setPraiseImg(praise);
    }
    
    /**
     * Loads an avatar into the comment header with the default display options and no listener.
     */
    protected void setHeaderImg(final String pic) {
        ImageLoader.getInstance().displayImage(pic, headerImg, ArtGoerApplication.getDisplayImageOptions(), null);
    }
    
    protected void setCommentText(final String txt) {
        comment_text.setText(txt);
    }
    
    protected void setCommentName(final String name) {
        comment_name.setText(name);
    }
    
    /**
     * Inflates one liker item, loads its avatar when a URL is given, and shows the badge only when
     * verifySrc is exactly 1. It then appends the item to the LikePeopleLayout.
     */
    private void setPeopleHeader(final String userPic, final int verifySrc){
        View child = LayoutInflater.from(mContext).inflate(R.layout.item_like_people, null, false);
        ImageView header = (ImageView) child.findViewById(R.id.header_logo);
        View isvip = child.findViewById(R.id.isvip);
        if(userPic != null) {
            ImageLoader.getInstance().displayImage(userPic, header, ArtGoerApplication.getDisplayImageOptions(), null);
        }
        if(verifySrc == 1) {
            isvip.setVisibility(View.VISIBLE);
        } else {
            isvip.setVisibility(View.GONE);
        }
        layout.addView(child);
    }
    
    /**
     * Hides all four avatar containers, then shows one per liker, up to four, in list order. With
     * null or empty input everything stays hidden and no click listener is set.
     */
    private void setPeoples2(final List<UserModel> praiseUsers, final int exhibitId, final int worksId) {
      for(ImageView up : mUserPics) {
          ((View)up.getParent()).setVisibility(View.GONE);
      }
      if(praiseUsers == null)
          return;
      int count = 4;
      int size = praiseUsers.size();
    if(size == 0) {
        return;
    }
    if(size < 4) {
        count = size;
    }
    
    for(int i = 0 ; i < count ; i++) {
        UserModel model = praiseUsers.get(i);
        ImageLoader.getInstance().displayImage(model.getHeadPic(), mUserPics.get(i), ArtGoerApplication.getDisplayImageOptions(), null);
        ((View)mUserPics.get(i).getParent()).setVisibility(View.VISIBLE);
    }
    
    ((View)(mUserPics.get(0).getParent().getParent())).setOnClickListener(new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            ArtActivitesManager.toWorksFans(mContext, exhibitId, worksId);
        }
    });
}

    /**
     * Rebuilds the LikePeopleLayout with up to seven liker items. Item clicks index praiseUsers by
     * position, so positions match the order in which items were added.
     */
    private void setPeoples(final List<UserModel> praiseUsers, final int exhibitId, final int worksId) {
        int count = 7;
        layout.removeAllViewsInLayout();
        if (praiseUsers == null || praiseUsers.size() == 0)
            return;
        if (praiseUsers.size() < 7) {
            count = praiseUsers.size();
        }
        for (int i = 0; i < count; i++) {
            setPeopleHeader(praiseUsers.get(i).getHeadPic(), praiseUsers.get(i).getVerifySrc());
        }
        layout.setOnMoreClickListener(new com.ixlelor.artgoer.core.view.OnMoreClickListener() {
            @Override
            public void onMoreClick(View widget) {
                ArtActivitesManager.toWorksFans(mContext,exhibitId,worksId);
            }
        });
        layout.setOnItemClickListener(new com.ixlelor.artgoer.core.view.OnItemClickListener() {
            @Override
            public void onItemClick(View widget, int postion) {
                UserModel mUser = praiseUsers.get(postion);
                ArtActivitesManager.toPersonalHomePage(mContext, mUser.getId());
            }
        });
    }

    private void setGoodTimesListener(final ExhibitWorkVoModel model) {
        likeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is required; without it the tap only opens the login screen and nothing
                // else changes.
                if(!UserInfoModel.getInstance().isLogin()){
                	ArtActivitesManager.toLogin(mContext);
                }else{
		        	// Stays disabled until PraiseListener answers, so a second request cannot
		        	// start while one is in flight.
		        	likeCount.setClickable(false);
		            // The flag, icon and avatar strip change before the server replies; only the
		            // number waits for the reply, through the +1 or -1 passed to PraiseListener.
		            if(model.praise){
		                model.praise = false;
		                setPraiseImg(false);
		                PraiseHandler.cancelPraiseWorks(
		                        mContext, model.exhibitId, model.id,
		                        new PraiseListener(v, -1));
		                // The current user's entry is removed by id, and the strip is redrawn only
		                // if an entry was found.
		                if(removeHeader(UserInfoModel.getInstance().getId(),model.praiseUsers)){
		                    setPeoples2(model.praiseUsers,model.exhibitId,model.id);
		                }
		                
		            }else {
		                model.praise = true;
		                setPraiseImg(true);
		                PraiseHandler.praiseWorks(mContext, model.exhibitId,
		                        model.id, new PraiseListener(v, +1));
		                if(model.praiseUsers == null){
		                    model.praiseUsers = new ArrayList<UserModel>();
		                }
		                // The current user goes to the front of the list so they appear as the
		                // first avatar.
		                model.praiseUsers.add(0,UserInfoModel.getInstance());
		                setPeoples2(model.praiseUsers,model.exhibitId,model.id);
		            }
		            likeCount.startAnimation(animScale);
                }
            }
        });
    }
    
    /**
     * On success it applies mNumber to the shown count; on either outcome it re-enables the like
     * counter. The View argument is not stored.
     */
    private class PraiseListener extends AsyncHttpResponseHandler {
        private int mNumber;

        public PraiseListener(View v, int number) {
            this.mNumber = number;
        }
        
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                Throwable throwable) {
            ArtUtils.showMsg(mContext, "点赞失败,请稍后再试！");
            likeCount.setClickable(true);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Empty text means zero, so +1 shows "1" and -1 leaves it empty. Otherwise the text is
            // parsed: "3" with -1 gives "2", and "1" with -1 gives an empty label rather than "0".
            if(likeCount.getText().toString().length() == 0){
                likeCount.setText(mNumber > 0?mNumber+"":null);
            }else {
                int num = Integer.valueOf(likeCount.getText().toString()) + mNumber;
                likeCount.setText(num == 0?"":num+"");
            }
            likeCount.setClickable(true);
        }
    }
    
    /**
     * Removes the first entry whose id matches and returns at once, so iteration never continues
     * after the list changes; returns false when no entry matches.
     */
    private boolean removeHeader(int userId,List<UserModel> list){
          for (UserModel userModel : list) {
            if(userId == userModel.getId()){
                list.remove(userModel);
                return true;
            }
        }
        return false;
    }

	/**
	 * Bitmap from the latest completed load, or null before any load completes.
	 */
	public Bitmap getBitmap() {
		return mBitmap;
	}
	
	public Drawable getDrawable() {
		return mDrawable;
	}
}
