/*
 * Binds a header block for either a gallery or a user: header image, title, one content line, an
 * attention button and an optional type label with a "more" link. bind applies the BindInfo and
 * then dispatches on the data type; the gallery and user paths install click listeners that call
 * back into this helper's navigation methods or its followGallery and followUser requests. The
 * follow response handlers update the button through setAttentionState and write the result into
 * bundle, which is read from the hosting Activity's intent. openProfile, openGallery and
 * openGalleryById use IntentNavigator with fragment when one is set, and ActivityNavigator with
 * context otherwise.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.navigation.IntentNavigator;
import com.ixlelor.artgoer.request.SocialRequests;

public class GalleryUserInfoHelper extends BaseViewHelper
{
    private TextView attentionButton;

    private TextView titleView;

    private TextView contentView;

    public TextView typeNameView;

    public TextView moreView;

    private ImageView headerImage;

    /**
     * Null when the intent carries no extra under bundleKey; the follow handlers check for that.
     */
    public Bundle bundle;

    /**
     * Read once in bindViews during construction, so changing it afterwards does not reload
     * bundle.
     */
    public String bundleKey = "GalleryInfoBundle";

    /**
     * Set by the caller after construction; when non-null, navigation goes through the fragment.
     */
    public Fragment fragment;

    private boolean directToContext = false;

    public GalleryUserInfoHelper(Context context, View view)
    {
        this.context = context;
        bindViews(view);
    }

    /**
     * context must be an Activity, since the bundle is read from its intent.
     */
    public void bindViews(View rootView)
    {
        Activity activity = (Activity)context;
        bundle = activity.getIntent().getBundleExtra(bundleKey);
        typeNameView = (TextView)rootView.findViewById(R.id.type_name);
        moreView = (TextView)rootView.findViewById(R.id.to_more);
        headerImage = (ImageView)rootView.findViewById(R.id.headerimg);
        attentionButton = (TextView)rootView.findViewById(R.id.btn_attention);
        titleView = (TextView)rootView.findViewById(R.id.title);
        contentView = (TextView)rootView.findViewById(R.id.content);
    }

    public void setAttentionStateFlag(boolean attened)
    {
        setAttentionState(attened ? 1 : 0);
    }

    /**
     * 0 shows the not-followed look and 1 the followed look; any other value leaves the button
     * unchanged.
     */
    public void setAttentionState(int index)
    {
        if (index == 0)
        {
            attentionButton.setBackgroundResource(R.drawable.btn_attention_no);
            attentionButton.setText("关注");
            attentionButton.setTextColor(Color.BLACK);
        }
        else if (index == 1)
        {
            attentionButton.setText("已关注");
            attentionButton.setBackgroundResource(R.drawable.btn_attention_yes);
            attentionButton.setTextColor(Color.WHITE);
        }
    }

    /**
     * The listener goes on the title's parent so the whole row is clickable; it opens the user
     * through handleAttention.
     */
    private void setTitleAction(String title, final int id)
    {
        titleView.setText(title);

        View parent = (View)titleView.getParent();

        AttentionTitleClickListener clickListener = new AttentionTitleClickListener(this, id);

        parent.setOnClickListener(clickListener);
    }

    /**
     * Gallery variant: a click on the row opens the gallery's home page.
     */
    private void setTitleLink(final int id, String title)
    {
        titleView.setText(title);

        View parent = (View)titleView.getParent();

        OpenGalleryTitleClickListener clickListener = new OpenGalleryTitleClickListener(this, id);

        parent.setOnClickListener(clickListener);
    }

    private void setContentText(String content, String altContent)
    {
        // Null or whitespace-only content falls back to altContent; bindUser passes getVerifyMan()
        // first and getSelfDesc() as the fallback.
        if (content != null && content.trim().length() != 0)
        {
            contentView.setText(content);
        }
        else
        {
            contentView.setText(altContent);
        }
    }

    private void setExhibitWorkCityText(int exhibit, int work, String city)
    {
        // Builds three label:value pairs joined by single spaces, e.g. exhibit 3 and work 12 put
        // ":3" and ":12" after their labels; a null city is appended as the text null.
        StringBuffer contentStringBuffer = new StringBuffer("展览:");

        contentStringBuffer.append(exhibit);

        contentStringBuffer.append(" ");
        contentStringBuffer.append("作品:");
        contentStringBuffer.append(work);

        contentStringBuffer.append(" ");
        contentStringBuffer.append("城市:");
        contentStringBuffer.append(city);

        contentView.setText(contentStringBuffer);
    }

    public void bindGallery(GalleryModel gallery)
    {
        // gallery.id is unboxed here, so it must not be null.
        loadHeaderImage(gallery.id.intValue(), gallery.galleryPic);

        setTitleLink(gallery.id.intValue(), gallery.galleryName);

        setExhibitWorkCityText(gallery.exhibitNum, gallery.workNum, gallery.cityName);

        setAttentionStateFlag(gallery.attention);

        // The listener reads gallery.attention at click time, so a successful follow changes what
        // the next click does.
        GalleryAttentionClickListener clickListener = new GalleryAttentionClickListener(this, gallery);

        attentionButton.setOnClickListener(clickListener);
    }

    public void bindUser(UserModel user)
    {
        loadHeaderImageForTag(user.getHeadPic(), user.getId());

        setTitleAction(user.getUserName(), user.getId());

        String content = user.getVerifyMan();

        String altContent = user.getSelfDesc();

        setContentText(content, altContent);

        // The logged-in user's own entry always shows as followed, and its click opens that user's
        // page instead of sending a follow request.
        if (user.getId() == UserInfoModel.getInstance().getId())
        {
            setAttentionStateFlag(true);

            attentionButton.setOnClickListener(new UserAttentionClickListener2(this, user));
        }
        else
        {
            // Other users start from isWatch; UserWatchClickListener follows them on click, or
            // opens their page once watched.
            setAttentionStateFlag(user.isWatch());

            UserWatchClickListener clickListener = new UserWatchClickListener(this, user);

            attentionButton.setOnClickListener(clickListener);
        }
    }

    /**
     * Applies the label first, then the "more" listener: an explicit bindInfo.moreClickListener
     * wins, otherwise galleries get the organisation list and users get the talent list. Data of
     * any other type only gets the label update.
     */
    public void bind(Object data, BindInfo bindInfo)
    {
        bindTagInfo(bindInfo);

        // With a null bindInfo the more link is hidden by bindTagInfo, so no listener is
        // installed.
        if (bindInfo != null && bindInfo.moreClickListener != null)
        {
            moreView.setOnClickListener(bindInfo.moreClickListener);
        }

        if (data instanceof GalleryModel)
        {
            bindGallery((GalleryModel)data);
            if (bindInfo != null && bindInfo.moreClickListener == null)
            {
                OpenProfileClickListener gvHeadClickListener = new OpenProfileClickListener(this);
                moreView.setOnClickListener(gvHeadClickListener);
            }
        }
        else if (data instanceof UserModel)
        {
            bindUser((UserModel)data);
            if (bindInfo != null && bindInfo.moreClickListener == null)
            {
                OpenGalleryPageClickListener gvHeadClickListener = new OpenGalleryPageClickListener(this);
                moreView.setOnClickListener(gvHeadClickListener);
            }
        }
    }

    /**
     * A null bindInfo hides both the label and the more link; otherwise the label shows
     * bindInfo.text and the link follows showMore.
     */
    private void bindTagInfo(BindInfo bindInfo)
    {
        if (bindInfo == null)
        {
            typeNameView.setVisibility(View.GONE);
            moreView.setVisibility(View.GONE);
        }
        else if (bindInfo != null)
        {
            typeNameView.setVisibility(View.VISIBLE);
            typeNameView.setText(bindInfo.text);
            moreView.setVisibility(bindInfo.showMore ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Clicks on the image's parent open the gallery's home page.
     */
    private void loadHeaderImage(int galleryId, String galleryPic)
    {
        ImageLoader.getInstance().displayImage(galleryPic, headerImage, ArtGoerApplication.getRgbDisplayOptions(), null);

        OpenGalleryClickListener clickListener = new OpenGalleryClickListener(this, galleryId);

        View parent = (View)headerImage.getParent();

        parent.setOnClickListener(clickListener);
    }

    /**
     * User variant: clicks on the image's parent go through handleAttention with the user id.
     */
    private void loadHeaderImageForTag(String imageUrl, final int id)
    {
        ImageLoader.getInstance().displayImage(imageUrl, headerImage, ArtGoerApplication.getRgbDisplayOptions(), null);

        View parent = (View)headerImage.getParent();

        AttentionClickListener2 clickListener = new AttentionClickListener2(this, id);

        parent.setOnClickListener(clickListener);
    }

    final void openProfile()
    {
        if (fragment != null)
        {
            IntentNavigator.openTalentList(fragment);
        }
        else
        {
            ActivityNavigator.openTalentList(context);
        }
    }

    final void openGallery()
    {
        if (fragment != null)
        {
            IntentNavigator.openOrganisationList(fragment);
        }
        else
        {
            ActivityNavigator.openOrganisationList(context);
        }
    }

    final void openGalleryById(int galleryId)
    {
        if (fragment != null)
        {
            IntentNavigator.openOrganizationHome(fragment, galleryId);
        }
        else
        {
            ActivityNavigator.openOrganizationHomeOld(context, galleryId);
        }
    }

    /**
     * directToContext chooses the arts home screen over the user profile; with a fragment, the
     * arts home uses the fragment's context and the profile goes through IntentNavigator.
     */
    final void handleAttention(int id)
    {
        if (directToContext)
        {
            if (fragment != null)
            {
                ActivityNavigator.openArtsHomeById(fragment.getContext(), id);
            }
            else
            {
                ActivityNavigator.openArtsHomeById(context, id);
            }
        }
        else
        {
            if (fragment != null)
            {
                IntentNavigator.openUserProfile(fragment, Integer.valueOf(id));
            }
            else
            {
                ActivityNavigator.openArtgoerUser(context, Integer.valueOf(id));
            }
        }
    }

    /**
     * Sends the request with gallery.id; the button only changes once FollowGalleryResponseHandler
     * gets a success.
     */
    void followGallery(GalleryModel gallery)
    {
        AsyncHttpResponseHandler responseHandler = new FollowGalleryResponseHandler(this, gallery);

        SocialRequests.loadCollection(context, gallery.id, responseHandler);
    }

    /**
     * Same pattern for users, with the user's id and FollowUserResponseHandler.
     */
    void followUser(UserModel user)
    {
        AsyncHttpResponseHandler responseHandler = new FollowUserResponseHandler(this, user);

        SocialRequests.loadDetail(context, user.getId(), responseHandler);
    }
}
