/*
 * Binds one artwork's data into detail views looked up from a given root view: name, author line,
 * material, description, exhibition link, sale state, like count, liker avatars, the uploader's
 * profile row and derivative goods. The constructor finds every view once. bind then runs the
 * separate bind steps in order inside one try block, so a failing step stops the rest and leaves
 * later views with their earlier content. The listener classes in this package read its
 * package-visible fields and call back into bindUserPics, applyLikeIcon and tryRemovePraiseUser.
 * The main image is requested at a size worked out from the screen and the work's stated
 * proportions.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.image.big.widget.photoview.PhotoView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.view.CircleImageView2;
import com.ixlelor.artgoer.core.view.LikePeopleLayout;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.ui.activity.WorksParams;
import com.ixlelor.frame.util.StringUtils;
import com.ixlelor.frame.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 艺术品item  viewhelp
 */
public class WorksViewHelper extends BaseViewHelper {

    PhotoView photoView;

    /**
     * Passed to the big-image viewer by BigImageClickListener.
     */
    Bitmap bitmap;

    public CircleImageView2 userHeader;

    private TextView userNameText;
    private TextView userAboutText;
    private TextView attentionButton;

    public View userInfoView;


    private TextView authorNameText;
    private TextView worksMaterialText;
    private TextView worksFormText;
    private TextView yspLabel;
    public LikePeopleLayout likePeopleLayout;
    private LinearLayout imageList;


    private TextView worksNameText;

    public TextView commentText;
    public TextView commentNameText;



    public ImageView workImage;
    ProgressBar progressBar;
    TextView progressText;
    public TextView worksDesText;
    /**
     * Formats percentages with no decimal places for WorkProgressListener.
     */
    DecimalFormat percentFormat = new DecimalFormat("#0");




    /**
     * Five avatar slots in layout order; bindUserPics fills them by index 0 to 4.
     */
    public List<ImageView> userPics;
    public CircleImageView2 headerLogo;


    public TextView saleButton;
    public TextView salePriceText;
    public TextView saleTypeText;


    private View musicButton;

    /**
     * The like counter also carries the heart icon and receives both the like tap and the like
     * animation.
     */
    TextView likeCountText;

    public ImageView audioImage;


    /**
     * context is assigned before initAnimation because the animation is loaded from it. The image
     * starts unclickable; loadWorkImage gives it a click handler only when the work has a picture.
     */
    public WorksViewHelper(Context context, View view, ImageView workImage, TextView progressText, ProgressBar progressBar) {
        this.context = context;
        initAnimation();
        this.workImage = workImage;
        this.progressText = progressText;
        this.progressBar = progressBar;
        this.workImage.setClickable(false);


        worksNameText = (TextView) view.findViewById(R.id.worksName);
        authorNameText = (TextView) view.findViewById(R.id.authorName);

        worksMaterialText = (TextView) view.findViewById(R.id.worksMaterial);
        worksDesText = (TextView) view.findViewById(R.id.worksDes);

        worksFormText = (TextView) view.findViewById(R.id.worksform);
        yspLabel = (TextView) view.findViewById(R.id.ysp_label);
        likePeopleLayout = (LikePeopleLayout) view.findViewById(R.id.likePeoples);
        likeCountText = (TextView) view.findViewById(R.id.likeCount);

        imageList = (LinearLayout) view.findViewById(R.id.img_list);

        commentText = (TextView) view.findViewById(R.id.comment_text);
        commentNameText = (TextView) view.findViewById(R.id.comment_name);

        headerLogo = (CircleImageView2) view.findViewById(R.id.header_logo);


        saleTypeText = (TextView) view.findViewById(R.id.sale_type);
        salePriceText = (TextView) view.findViewById(R.id.sale_price);

        saleButton = (TextView) view.findViewById(R.id.sale_btn);


        userPics = new ArrayList<>();
        userPics.add((CircleImageView2) view.findViewById(R.id.userpic1));
        userPics.add((CircleImageView2) view.findViewById(R.id.userpic2));
        userPics.add((CircleImageView2) view.findViewById(R.id.userpic3));
        userPics.add((CircleImageView2) view.findViewById(R.id.userpic4));
        userPics.add((CircleImageView2) view.findViewById(R.id.userpic5));


        userInfoView = view.findViewById(R.id.user_info);
        userHeader = (CircleImageView2) view.findViewById(R.id.user_header);
        userNameText = (TextView) view.findViewById(R.id.user_name);
        userAboutText = (TextView) view.findViewById(R.id.user_about);
        attentionButton = (TextView) view.findViewById(R.id.btn_attention);


        musicButton =  view.findViewById(R.id.music_btn);
        // The audio icon is looked up inside the music button, so the layout must contain the
        // music button.
        audioImage = (ImageView)musicButton.findViewById(R.id.audio_img);

    }

    /**
     * Builds one derivative goods tile with a 300x300 thumbnail, the name and a price with a "¥ "
     * prefix. A tap opens that item's detail page.
     */
    private View createGoodsView(final StoreGoodsBean goods) {
        View itemView;
        TextView nameView;
        TextView priceView;
        ImageView imageView;
        LayoutInflater mInflater = LayoutInflater.from(context);
        itemView = mInflater.inflate(R.layout.item_works_goods_image, null);

        imageView = (ImageView) itemView.findViewById(R.id.img);
        nameView = (TextView) itemView.findViewById(R.id.name);
        priceView = (TextView) itemView.findViewById(R.id.price);
        String url = ArtGoerApplication.buildThumbnailUrl(goods.pictureUrl, 300, 300);
        ImageLoader.getInstance().displayImage(url, imageView, ArtGoerApplication.getArgbDisplayOptions(), null, null);
        nameView.setText(goods.goodsName);
        priceView.setText("¥ " + goods.sellingPrice);
        itemView.setOnClickListener(new GoodsClickListener(this, goods));
        return itemView;
    }

    /**
     * A count of zero or less clears the text, so the counter shows only the heart instead of "0".
     */
    private void setLikeCount(int count, boolean collectState) {
        if (count > 0) {
            likeCountText.setText(count + "");
        } else {
            likeCountText.setText(null);
        }
        updateLikeIcon(collectState);
    }

    // Lets the separate listener classes reach the private like icon update
    static void applyLikeIcon(WorksViewHelper helper, boolean isLike) {
        helper.updateLikeIcon(isLike);
    }



    /**
     * Does nothing if the layout has no profile row, and hides the row when the work has no user.
     * Otherwise it shows the avatar, the name and a "works N / fans M" line. The follow button is
     * hidden when the user's id matches the logged-in user. Tapping the row opens that user's home
     * page.
     */
    private void bindUser(final UserModel user) {

        if (userInfoView == null) {
            return;
        }

        if (user == null) {
            userInfoView.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().displayImage(user.getHeadPic(), userHeader, ArtGoerApplication.getRgbDisplayOptions(), null);
            userNameText.setText(user.getUserName());

            userAboutText.setText("作品");
            userAboutText.append(user.getWorksNum() + "");
            userAboutText.append(" / ");
            userAboutText.append("粉丝");
            userAboutText.append(user.getFansNum() + "");

            if (user.getId() == UserInfoModel.getInstance().getId()) {
                attentionButton.setVisibility(View.GONE);
            } else if (attentionButton != null) {
                attentionButton.setVisibility(View.VISIBLE);
                setAttentionState(user.isWatch());
                attentionButton.setOnClickListener(new WatchToggleListener(this, user));
            }

            userInfoView.setVisibility(View.VISIBLE);
            userInfoView.setOnClickListener(new UserClickListener4(this, user));
        }
    }

    /**
     * All five slots are hidden first, so a shorter list leaves no old avatars showing. Up to five
     * likers show as avatars. Above five, the first four show and the fifth slot becomes an
     * ellipsis icon: 7 likers give four avatars plus the ellipsis, while 5 give five avatars. The
     * click listener goes on the row holding the slots, and only when there is at least one liker.
     */
    final void bindUserPics(List<UserModel> praiseUsers, final int exhibitId, final int workId) {
        for (ImageView imageView : userPics) {
            ((View) imageView.getParent()).setVisibility(View.GONE);
        }

        if (praiseUsers != null && praiseUsers.size() != 0) {
            int count = praiseUsers.size();
            int showPics = count > 5 ? 4 : count;
            for (int i = 0; i < showPics; i++) {
                ImageLoader.getInstance().displayImage(praiseUsers.get(i).getHeadPic(), userPics.get(i), ArtGoerApplication.getRgbDisplayOptions(), null);
                ((View) userPics.get(i).getParent()).setVisibility(View.VISIBLE);
            }

            if (count > 5) {
                ((View) userPics.get(4).getParent()).setVisibility(View.VISIBLE);
                userPics.get(4).setImageResource(R.drawable.icon_ellipsis);
                userPics.get(4).setBackgroundColor(0x00FFFFFF);
            }

            ((View) (userPics.get(0).getParent().getParent())).setOnClickListener(new ImageClickListener(this,exhibitId,workId));
        }
    }

    /**
     * Removes only the first entry with a matching id. The loop must stop right after the removal,
     * because continuing a for-each over a list changed this way can throw
     * ConcurrentModificationException.
     */
    private boolean removePraiseUser(int userId, List<UserModel> praiseUsers) {
        boolean removed = false;
        for (UserModel user : praiseUsers) {
            if (userId == user.getId()) {
                praiseUsers.remove(user);
                removed = true;
                break;
            }
        }
        return removed;
    }

    // Lets the separate listener classes reach the private praise user removal
    static boolean tryRemovePraiseUser(WorksViewHelper helper, int userId, List<UserModel> praiseUsers) {
        return helper.removePraiseUser(userId, praiseUsers);
    }

    /**
     * Sizes the thumbnail to the full screen width and a height scaled by the work's stated
     * proportions, and stores the result in imageWidth and imageHeight. Missing dimensions are
     * written back to the work as "750", which gives a square. For example, a work 1000 wide and
     * 1500 high on a 1080-wide screen gives 1080x1620.
     */
    private String buildThumbUrl(ExhibitWorkVoModel work) {
        String result;
        double screenWidth = DisplayUtil.getScreenWidth((Activity) context);

        if ((work.worksHeight == null) || (work.worksHeight.length() < 1)) {
            work.worksHeight = "750";
        }
        if ((work.worksWidth == null) || (work.worksWidth.length() < 1)) {
            work.worksWidth = "750";
        }
        // Integer.parseInt throws for a non-numeric size; bind's catch then skips the remaining
        // bind steps.
        double screenHeight = screenWidth * (Integer.parseInt(work.worksHeight)) / (Integer.parseInt(work.worksWidth));

        double baseHeight = DisplayUtil.getScreenHeight((Activity) context);

        imageWidth = (int)screenWidth;
        imageHeight = (int)screenHeight;

        StringBuffer pics = new StringBuffer().append(work.worksPic);

        // Works more than four times wider than high at screen width use the work's own height
        // instead. That height is cut to a third of the screen height if it is taller than the
        // screen. For example, 5000x1000 on a 1080-wide screen scales to 216 high, so 1000 is
        // used.
        if((imageWidth>imageHeight) &&(imageWidth>imageHeight*4)){//宽/高>4
            imageHeight = Integer.parseInt(work.worksHeight);
            if((double)imageHeight>baseHeight){
                imageHeight = (int)baseHeight/3;
            }
        }else if((imageWidth<imageHeight) &&(imageHeight>imageWidth*2)){//高/宽>2
            imageHeight = (int)baseHeight*2/3;
        }

        // The query asks the image server for a webp thumbnail at the computed width and height.
        result = pics.append("?imageMogr2/format/webp/thumbnail/" + imageWidth + "x" + imageHeight).toString();

        return result;
    }



    /**
     * Switches the counter's text color and heart drawable between the liked and unliked look.
     */
    private void updateLikeIcon(boolean isLike) {
        if (isLike) {
            likeCountText.setTextColor(0xFFEA5520);
            ToastUtil.setTextDrawable(context, likeCountText, R.drawable.btn_heart_big_press);
        } else {
            likeCountText.setTextColor(0xFF999999);
            ToastUtil.setTextDrawable(context, likeCountText, R.drawable.btn_heart_big);
        }
    }

    /**
     * A work with no picture loads nothing and leaves the image unclickable. While the thumbnail
     * downloads, the loading callback and the progress listener receive its events.
     */
    private void loadWorkImage(final ExhibitWorkVoModel work) {
        if (!StringUtils.isEmpty(work.worksPic)) {
            ImageLoader.getInstance().displayImage(buildThumbUrl(work), workImage, ArtGoerApplication.getArgbDisplayOptions(),
                    new ImageLoadingCallback(this), new WorkProgressListener(this));
            workImage.setOnClickListener(new BigImageClickListener(this, work));
        }
    }

    /**
     * Requires context to be an Activity whose intent carries a WorksParams extra under "params";
     * otherwise the cast fails or the null params throws.
     */
    final int getWorkCount() {
        Intent intent = ((Activity) context).getIntent();
        WorksParams params = (WorksParams) intent.getSerializableExtra("params");
        int workCount = params.workCount;
        return workCount;
    }



    /**
     * Old goods tiles are removed before new ones are added, so rebinding does not duplicate them.
     * The label and the list's parent are hidden when the work has no derivatives.
     */
    private void bindDerivatives(ExhibitWorkVoModel work) {

        if (work.derivatives == null || work.derivatives.size() == 0) {
            yspLabel.setVisibility(View.GONE);
            ((View) imageList.getParent()).setVisibility(View.GONE);

        } else {
            yspLabel.setVisibility(View.VISIBLE);
            ((View) imageList.getParent()).setVisibility(View.VISIBLE);

            imageList.removeAllViews();
            for (StoreGoodsBean goods : work.derivatives) {
                    View goodsView = createGoodsView(goods);
                    imageList.addView(goodsView);

            }
        }
    }





    /**
     * Scale animation played on the like counter on each like or unlike tap; the constructor loads
     * it once.
     */
    Animation likeAnimation;

    private void initAnimation() {
        likeAnimation = AnimationUtils.loadAnimation(context, R.anim.scale);
    }

    /**
     * Picks the sale views from sellType. A null, "0" or "10" hides them all. "1" shows the price
     * and buy button only when the price is nonzero. "2" shows the private-negotiation button only
     * when the work has a user. "3" or "4" shows only the sold label. Any other value leaves the
     * views as an earlier binding set them.
     */
    private void bindSellState(ExhibitWorkVoModel work) {
        if (work.sellType == null || "0".equals(work.sellType) || "10".equals(work.sellType)) {
            saleTypeText.setText("不出售");
            saleTypeText.setVisibility(View.GONE);
            salePriceText.setVisibility(View.GONE);
            saleButton.setVisibility(View.GONE);

        } else if ("1".equals(work.sellType)) {
            saleTypeText.setText("出售");
            saleTypeText.setVisibility(View.GONE);

            if (work.sellPrice != 0) {
                salePriceText.setText("¥ " + work.sellPrice);
                salePriceText.setVisibility(View.VISIBLE);
                saleButton.setText("购买");
                saleButton.setVisibility(View.VISIBLE);
                saleButton.setOnClickListener(new BuyClickListener2(this, work));
            } else {
                salePriceText.setVisibility(View.GONE);
                saleButton.setVisibility(View.GONE);
            }
        } else if ("2".equals(work.sellType)) {
            saleTypeText.setText("私洽");
            saleButton.setText("私洽");
            saleButton.setOnClickListener(new UserAvatarClickListener2(this, work));
            saleTypeText.setVisibility(View.GONE);
            salePriceText.setVisibility(View.GONE);
            if(work.user==null){
                saleButton.setVisibility(View.GONE);
            }else{
                saleButton.setVisibility(View.VISIBLE);
            }
        } else if ("3".equals(work.sellType) || "4".equals(work.sellType)) {
            saleTypeText.setText("已售");
            saleTypeText.setVisibility(View.VISIBLE);
            salePriceText.setVisibility(View.GONE);
            saleButton.setVisibility(View.GONE);

        }
    }

    private void bindLikeClick(ExhibitWorkVoModel work) {
        likeCountText.setOnClickListener(new PraiseClickListener8(this, work));
    }

    /**
     * Appends " | size" to the author line, skipping null, blank or "0". It must run after the
     * author text is set, as bind does, giving "author | size | years".
     */
    private void appendSize(String size) {
        if (size == null || size.trim().length() == 0 || "0".equals(size)) {
            return;
        }
        authorNameText.append(" | " + size);
    }

    /**
     * Clears the shown image and detaches the drawable's callback so the drawable no longer refers
     * to the image view.
     */
    public void recycle() {
        if (workImage != null) {
            Drawable drawable = workImage.getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
            workImage.setImageBitmap(null);
            if (drawable != null) {
                drawable.setCallback(null);
            }
        }
    }

    /**
     * Order matters here: the author text is set before size and years are appended to it, and
     * loadWorkImage fills imageWidth and imageHeight. Any exception is printed and ends the
     * binding, leaving the later views unchanged.
     */
    public void bind(final ExhibitWorkVoModel work) {
        try {
            if (work.workAudio == null || work.workAudio.length() < 1) {
                musicButton.setVisibility(View.GONE);
            } else {
                musicButton.setVisibility(View.VISIBLE);
                musicButton.setOnClickListener(new StatisticsClickListener(this));
            }

            bindSellState(work);
            loadWorkImage(work);
            worksNameText.setText(work.workName);
            authorNameText.setText(work.author);
            appendSize(work.worksSize);
            appendYears(work.worksYears);
            bindMaterial(work.worksMaterial);
            bindDescription(false, work.worksDesc);

            // Without a gallery, the exhibition line is hidden and no exhibition listener is set.
            if (work.gallery != null) {
                bindGallery(work.exhibitName, work.exhibitId);
            } else {
                worksFormText.setVisibility(View.GONE);
            }

            setLikeCount(work.praiseCount, work.praise);

            bindLikeClick(work);

            bindUserPics(work.praiseUsers,work.exhibitId,work.id);

            bindUser(work.user);

            bindDerivatives(work);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Follows the same skip rule as appendSize and runs after it, so the years come last in the
     * author line.
     */
    public void appendYears(String years) {
        if (years == null || years.trim().length() == 0 || "0".equals(years)) {
            return;
        }
        authorNameText.append(" | " + years);
    }

    /**
     * A blank name hides the line, but the click listener is attached either way.
     */
    public void bindGallery(String exhibitName, Integer exhibitId) {
        if (exhibitName != null && exhibitName.trim().length() != 0) {
            worksFormText.setVisibility(View.VISIBLE);
            worksFormText.setText(exhibitName);
        } else {
            worksFormText.setVisibility(View.GONE);
        }

        worksFormText.setOnClickListener(new ExhibitClickListener2(this,exhibitId));
    }

    /**
     * The followed state shows white text on the followed background; otherwise the button reads
     * "follow" in black.
     */
    public void setAttentionState(boolean state) {
        if (state) {
            attentionButton.setText("已关注");
            attentionButton.setBackgroundResource(R.drawable.btn_attention_yes);
            attentionButton.setTextColor(0xFFFFFFFF);
        } else {
            attentionButton.setBackgroundResource(R.drawable.btn_attention_no);
            attentionButton.setText("关注");
            attentionButton.setTextColor(0xFF000000);
        }
    }

    /**
     * Thumbnail size from the last buildThumbUrl call; 0 until a work with a picture is bound.
     */
    private int imageWidth = 0;
    private int imageHeight = 0;

    /**
     * When isFirst is false, a one-shot listener cuts the text to four lines after layout. Tapping
     * always restores the full description. bind passes false, so bound descriptions start
     * shortened.
     */
    public void bindDescription(boolean isFirst, final String description) {
        if (description != null && description.trim().length() != 0) {
            worksDesText.setVisibility(View.VISIBLE);
            worksDesText.setText(description);
        } else {
            worksDesText.setVisibility(View.GONE);
        }

        ViewTreeObserver vto = worksDesText.getViewTreeObserver();
        DescriptionLayoutListener listener = new DescriptionLayoutListener(this);
        if (!isFirst) {
            vto.addOnGlobalLayoutListener(listener);
        }
        worksDesText.setOnClickListener(new ExpandDescriptionClickListener(this, description));
    }


    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * Shows the material line only for a non-blank value.
     */
    public void bindMaterial(String worksMaterial) {
        if (worksMaterial != null && worksMaterial.trim().length() != 0) {
            worksMaterialText.setVisibility(View.VISIBLE);
            worksMaterialText.setText(worksMaterial);
        } else {
            worksMaterialText.setVisibility(View.GONE);
        }
    }


    /**
     * Returns the audio time view, or null when there is no music button. The time text is updated
     * only while the button is visible.
     */
    public TextView setAudioTime(String time) {
        TextView audio_time = null;
        if(musicButton==null){
            return audio_time;
        }else{
            audio_time = (TextView) musicButton.findViewById(R.id.audio_time);
            if(musicButton.getVisibility()==View.VISIBLE){
                audio_time.setText(time);
            }
            return audio_time;
        }

    }
}
