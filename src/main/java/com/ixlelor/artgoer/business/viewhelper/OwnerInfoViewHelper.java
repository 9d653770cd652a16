/*
 * Binds a header block for either a gallery or a user: avatar, title, a stats or description line,
 * an attention button and an optional section title with a more link. bindHeader picks bindGallery
 * or bindUser by the runtime type of the model. The listeners it attaches call back into this
 * helper to navigate or to send follow requests. Built with a fragment, navigation goes through
 * IntentNavigator; otherwise it goes through ActivityNavigator with the context. The response
 * handlers write attentionButton and galleryInfoBundle directly.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.navigation.IntentNavigator;
import com.ixlelor.artgoer.request.SocialRequests;

public class OwnerInfoViewHelper extends BaseViewHelper {

    /**
     * bindViews reads this key from the constructor, so changing it later has effect only if
     * bindViews runs again.
     */
    public String bundleExtraKey = "GalleryInfoBundle";

    /**
     * Null when the activity intent has no such extra; both follow handlers check for that before
     * writing.
     */
    public Bundle galleryInfoBundle;

    public TextView typeNameView;

    public TextView moreView;

    private ImageView headerImage;

    private TextView titleView;

    /**
     * 简介
     */
    private TextView contentView;

    /**
     * Selects toggleFollow's target: the arts home when true, the user profile when false, which
     * is the default.
     */
    private boolean fragmentMode = false;

    ImageView attentionButton;

    public Fragment fragment;

    /**
     * context becomes the fragment's activity, so the fragment must be attached, because bindViews
     * casts it to Activity.
     */
    public OwnerInfoViewHelper(Fragment fragment, View v) {
        this.fragment = fragment;
        this.context = this.fragment.getActivity();
        bindViews(v);
    }

    /**
     * The context must be an Activity, since bindViews reads its intent.
     */
    public OwnerInfoViewHelper(Context context, View v) {
        this.context = context;
        bindViews(v);
    }

    /**
     * Reached from UserMoreClickListener.
     */
    final void openGalleryInfo() {
        if (fragment != null) {
            IntentNavigator.openTalentList(fragment);
        } else {
            ActivityNavigator.openTalentList(context);

        }
    }

    /**
     * position is the gallery id passed by bindGallery and the attention listener, not a list
     * index.
     */
    void openItem(int position) {
        if (fragment != null) {
            IntentNavigator.openOrganizationHome(fragment, position);
        } else {
            ActivityNavigator.openOrganizationHomeOld(context, position);
        }
    }

    /**
     * Produces one line of exhibit count, works count and city, each with its label and separated
     * by spaces; a null city appears as the text null.
     */
    private void setStatsText(int exhibitCount, int worksCount, String address) {
        StringBuffer sb = new StringBuffer("展览:");
        sb.append(exhibitCount).append(" ").append("作品:").append(worksCount).append(" ").append("城市:").append(address);
        contentView.setText(sb);
    }

    /**
     * The image's parent view, not the image itself, gets the tap listener.
     */
    private void showGalleryHeader(int position, String url) {
        ImageLoader.getInstance().displayImage(url, headerImage, ArtGoerApplication.getRgbDisplayOptions(), null);
        ((View) headerImage.getParent()).setOnClickListener(new GalleryHeaderClickListener(this, position));
    }

    /**
     * Without a header model both the section title and the more link are hidden; otherwise the
     * title shows and the more link follows visible.
     */
    private void bindHeaderData(HeaderInfoModel infoModel) {
        if (infoModel == null) {
            typeNameView.setVisibility(View.GONE);
            moreView.setVisibility(View.GONE);
        } else if (infoModel != null) {
            typeNameView.setVisibility(View.VISIBLE);
            typeNameView.setText(infoModel.title);
            this.moreView.setVisibility(infoModel.visible ? View.VISIBLE : View.GONE);
        }
    }

    private void showUserHeader(String url, int position) {
        ImageLoader.getInstance().displayImage(url, headerImage, ArtGoerApplication.getRgbDisplayOptions(), null);
        ((View) headerImage.getParent()).setOnClickListener(new UserHeaderClickListener(this, position));
    }

    /**
     * Shows the first argument unless it is null or blank, and the fallback in that case; bindUser
     * passes the verification text first and the self description second.
     */
    private void setContent(String mimeType, String fallback) {
        if (mimeType == null || mimeType.trim().length() == 0) {
            contentView.setText(fallback);
        } else {
            contentView.setText(mimeType);
        }
    }

    /**
     * Reached from GalleryMoreClickListener.
     */
    final void openMoreInfo() {
        if (fragment != null) {
            IntentNavigator.openOrganisationList(fragment);
        } else {
            ActivityNavigator.openOrganisationList(context);

        }
    }

    private void setGalleryTitle(int position, String title) {
        titleView.setText(title);
        ((View) titleView.getParent()).setOnClickListener(new GalleryTitleClickListener(this, position));
    }

    /**
     * On success, GalleryAttentionResponseHandler2 updates the icon, the model and the bundle.
     */
    void attendGallery(GalleryModel galleryModel) {
        SocialRequests.loadCollection(context, galleryModel.id, new GalleryAttentionResponseHandler2(this, galleryModel));
    }

    void watchUser(UserModel userModel) {
        SocialRequests.loadDetail(context, userModel.getId(), new UserWatchResponseHandler(this, userModel));
    }

    private void setUserTitle(String nickname, int position) {
        titleView.setText(nickname);
        ((View) titleView.getParent()).setOnClickListener(new UserTitleClickListener(this, position));
    }

    /**
     * position is a user id. With fragmentMode false, a fragment opens the user profile through
     * IntentNavigator; with true, the arts home opens via fragment.getContext() or context.
     */
    void toggleFollow(int position) {
        if (fragmentMode) {
            if (fragment != null) {
                ActivityNavigator.openArtsHomeById(fragment.getContext(), position);
            } else {
                ActivityNavigator.openArtsHomeById(context, position);
            }
        } else {
            if (fragment != null) {
                IntentNavigator.openUserProfile(fragment, Integer.valueOf(position));
            } else {
                ActivityNavigator.openArtgoerUser(context, Integer.valueOf(position));
            }
        }
    }

    /**
     * Must run before any bind call; calling it again re-reads the bundle and rebinds every view
     * from the new root.
     */
    public void bindViews(View rootView) {
        galleryInfoBundle = ((Activity) context).getIntent().getBundleExtra(bundleExtraKey);

        typeNameView = (TextView) rootView.findViewById(R.id.type_name);
        moreView = (TextView) rootView.findViewById(R.id.to_more);
        headerImage = (ImageView) rootView.findViewById(R.id.headerimg);
        attentionButton = (ImageView) rootView.findViewById(R.id.btn_attention);
        titleView = (TextView) rootView.findViewById(R.id.title);
        contentView = (TextView) rootView.findViewById(R.id.content);
    }

    /**
     * The attention listener is replaced on each bind, so a rebound view acts on the new model.
     */
    public void bindGallery(GalleryModel galleryModel) {
        showGalleryHeader(galleryModel.id, galleryModel.galleryPic);
        setGalleryTitle(galleryModel.id, galleryModel.galleryName);
        setStatsText(galleryModel.exhibitNum, galleryModel.workNum, galleryModel.cityName);
        setAttentionState(galleryModel.attention);
        attentionButton.setOnClickListener(new GalleryAttentionClickListener2(this, galleryModel));
    }

    public void bindUser(UserModel userModel) {
        showUserHeader(userModel.getHeadPic(), userModel.getId());
        setUserTitle(userModel.getUserName(), userModel.getId());
        setContent(userModel.getVerifyMan(), userModel.getSelfDesc());
        // One's own card always shows the followed icon, and its button opens one's own page
        // instead of following.
        if (userModel.getId() == UserInfoModel.getInstance().getId()) {
            setAttentionState(true);
            attentionButton.setOnClickListener(new SelfUserClickListener(this, userModel));
        } else {
            setAttentionState(userModel.isWatch());
            attentionButton.setOnClickListener(new UserWatchClickListener2(this, userModel));
        }
    }

    /**
     * The header section is bound first, then a caller's more listener. The default more listener
     * is set only when a header model exists without one. A model of neither type updates only the
     * header section, and a null header model leaves the more link's old listener in place.
     */
    public void bindHeader(Object infoModel, HeaderInfoModel headerModel) {
        bindHeaderData(headerModel);
        if (headerModel != null && headerModel.moreClickListener != null) {
            moreView.setOnClickListener(headerModel.moreClickListener);
        }
        if (infoModel instanceof GalleryModel) {
            bindGallery((GalleryModel) infoModel);
            if (headerModel != null && headerModel.moreClickListener == null) {
                moreView.setOnClickListener(new GalleryMoreClickListener(this));
            }
        } else if (infoModel instanceof UserModel) {
            bindUser((UserModel) infoModel);
            if (headerModel != null && headerModel.moreClickListener == null) {
                moreView.setOnClickListener(new UserMoreClickListener(this));
            }
        }
    }

    public void setFragmentMode(boolean fragmentMode) {
        this.fragmentMode = fragmentMode;
    }

    /**
     * The response handlers set the same arrow icon directly on success.
     */
    public void setAttentionState(boolean isWatch) {
        int attentionResId = isWatch ? R.drawable.arrow_right : R.drawable.collection;
        attentionButton.setImageResource(attentionResId);
    }


}
