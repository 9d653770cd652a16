/*
 * Fills one row of a user ranking list: an optional section label, avatar, name, work count,
 * either fans or weekly views, a horizontal strip of work thumbnails, and an attention button.
 * Views are found once in the constructor; bind then sets every part, and the listeners it creates
 * call back into package-level members here. A follow goes out through requestWatch, and
 * AttentionResponseHandler changes attentionButton and the model only after the server succeeds.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.ViewPagerHorizontalScrollView;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.request.SocialRequests;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.List;

public class UserRankViewHolder extends BaseViewHelper {
    private View rootView;
    private TextView rankView;
    private TextView labelView;
    private ImageView headerImage;
    private TextView titleView;
    private TextView firstWorkView;
    private TextView secondWorkView;
    private TextView thirdWorkView;
    private LinearLayout workContainer;
    private ViewPagerHorizontalScrollView workScroll;
    private RelativeLayout containerLayout;
    /**
     * Package-level so AttentionResponseHandler can switch its icon after a successful follow.
     */
    ImageView attentionButton;
    /**
     * Set on every bind. WorkImageClickListener reads it at tap time for the list and its size.
     */
    List<ExhibitWorkVoModel> workList;

    public UserRankViewHolder(Context context, View itemView) {
        this.rootView = itemView;
        this.context = context;
        bindViews();
    }

    /**
     * For example, "a.jpg" with 300 and 300 becomes
     * "a.jpg?imageMogr2/format/webp/thumbnail/300x300".
     */
    private String buildThumbUrl(String str, int width, int height) {
        return str + "?imageMogr2/format/webp/thumbnail/" + width + "x" + height;
    }

    private void bindAttention(UserModel model) {
        // A watched user shows the arrow, an unwatched one the collection icon. The listener
        // decides what a tap does from the same flag.
        int i = model.isWatch() ? R.drawable.arrow_right : R.drawable.collection;
        this.attentionButton.setImageResource(i);
        this.attentionButton.setOnClickListener(new UserAttentionClickListener(this, model));
    }

    private void bindViews() {
        this.rankView = ((TextView) this.rootView.findViewById(R.id.tv_rank));
        this.labelView = ((TextView) this.rootView.findViewById(R.id.label));
        this.headerImage = ((ImageView) this.rootView.findViewById(R.id.headerimg));
        this.titleView = ((TextView) this.rootView.findViewById(R.id.title));
        this.firstWorkView = ((TextView) this.rootView.findViewById(R.id.tv_one));
        this.secondWorkView = ((TextView) this.rootView.findViewById(R.id.tv_two));
        this.thirdWorkView = ((TextView) this.rootView.findViewById(R.id.tv_three));
        // The third count line is hidden from the start.
        this.thirdWorkView.setVisibility(View.GONE);
        this.containerLayout = ((RelativeLayout) this.rootView.findViewById(R.id.myitem));
        this.attentionButton = ((ImageView) this.rootView.findViewById(R.id.btn_attention));
        this.workContainer = ((LinearLayout) this.rootView.findViewById(R.id.horizontal_line));
        this.workScroll = ((ViewPagerHorizontalScrollView) this.rootView.findViewById(R.id.horizontalScrollView));
    }

    /**
     * The model is passed to the handler so it can be marked watched on success; on failure only a
     * toast appears.
     */
    void requestWatch(UserModel model) {
        SocialRequests.loadDetail(this.context, model.getId(), new AttentionResponseHandler(this, model));
    }

    private void renderWorks() {
        // Old thumbnails are removed first, so rebinding a recycled row never stacks images from
        // an earlier user.
        this.workContainer.removeAllViews();
        if ((this.workList == null) || (this.workList.size() == 0)) {
            this.workScroll.setVisibility(View.GONE);
            return;
        }
        this.workScroll.setVisibility(View.VISIBLE);
        // Resets any horizontal offset left by the previous user in this recycled row.
        this.workScroll.scrollTo(0, 0);
        for (int i = 0; i < this.workList.size(); i++) {
            ImageView imageView = new ImageView(this.context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dp2px(this.context, 100.0F), DisplayUtil.dp2px(this.context, 100.0F));
            // Margins by index: the first item gets none, middle items 10dp on the left, and the
            // last 10dp on both sides. With 3 items that gives none, left 10, left and right 10. A
            // single item counts as last, so it gets both.
            if ((i == 0) || (i == -1 + this.workList.size())) {
                if (i == -1 + this.workList.size()) {
                    params.setMargins(DisplayUtil.dp2px(this.context, 10.0F), 0, DisplayUtil.dp2px(this.context, 10.0F), 0);
                }
            } else {
                params.setMargins(DisplayUtil.dp2px(this.context, 10.0F), 0, 0, 0);
            }
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(buildThumbUrl(this.workList.get(i).worksPic, 300, 300), imageView, ArtGoerApplication.getRgbDisplayOptions(), null);
            // Each image carries its index, which the click listener passes on as the start
            // position.
            imageView.setOnClickListener(new WorkImageClickListener(this, i));
            this.workContainer.addView(imageView);
        }
        // Focus is turned off on the strip so it does not take focus from the row.
        this.workContainer.setFocusable(false);
        this.workScroll.setFocusable(false);
    }

    /**
     * Same steps as the avatar and name listeners: a showToast call, then the user's home page.
     */
    void openUserDetail(int userId) {
        showToast(R.string.um3_4_0_baidu_click_19);
        ActivityNavigator.openArtsHomeById(this.context, userId);
    }

    private void bindName(UserModel model) {
        this.titleView.setText(model.getUserName());
        ((View) this.titleView.getParent()).setOnClickListener(new UserNameClickListener(this, model));
    }

    private void bindHead(UserModel model) {
        // With no head picture the image and click listener from an earlier bind are cleared
        // so a recycled view does not keep them.
        if (model.getHeadPic() != null) {
            ImageLoader.getInstance().displayImage(model.getHeadPic(), this.headerImage, ArtGoerApplication.getRgbDisplayOptions(), null);
            this.headerImage.setOnClickListener(new UserAvatarClickListener(this, model));
        } else {
            ImageLoader.getInstance().displayImage(null, this.headerImage, ArtGoerApplication.getRgbDisplayOptions(), null);
            this.headerImage.setOnClickListener(null);
        }
    }

    public void hideRank() {
        this.rankView.setVisibility(View.GONE);
    }

    /**
     * The number is shown exactly as given, with no offset added.
     */
    public void showRank(int position) {
        this.rankView.setVisibility(View.VISIBLE);
        this.rankView.setText(position + "");
    }

    public void bind(UserModel model, String label, int from) {
        // A null label hides the label's whole parent; any other value, even an empty string,
        // shows it.
        if (label == null) {
            ((View) this.labelView.getParent()).setVisibility(View.GONE);
        } else {
            ((View) this.labelView.getParent()).setVisibility(View.VISIBLE);
            this.labelView.setText(label);
        }
        bindHead(model);
        bindName(model);
        this.firstWorkView.setText("作品：" + model.getWorksNum());
        // from 1 shows weekly views on the second line; any other value shows fans.
        if(from!=1){
            this.secondWorkView.setText("粉丝：" + model.getFansNum());
        }else{
            this.secondWorkView.setText("周浏览量：" + model.getWeekViewerNum());
        }
        this.workList = model.workList;
        if ((this.workList != null) && (this.workList.size() > 0)) {
            // 16777215 is 0x00FFFFFF, whose alpha byte is zero, so the row becomes transparent.
            // Rows without works get the bottom-border drawable instead.
            this.containerLayout.setBackgroundColor(16777215);
        } else {
            this.containerLayout.setBackgroundResource(R.drawable.bg_border_line_bottom);
        }
        // workList must be set before this call, since renderWorks reads it.
        renderWorks();
        bindAttention(model);
    }
}
