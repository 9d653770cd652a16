/*
 * Fills a gallery card: header logo, name, like count with heart style, up to five liker avatars
 * and an optional description line that opens a web page in a dialog. The constructor looks up the
 * views once through bindViews, and bindGallery is then called for each gallery to fill them and
 * wire click listeners that keep this helper as owner. LikeClickListener2 works on the same card
 * through likeCountView, likeAnimation, setLikedStyle, setAvatars and removeUserById, updating it
 * before the server answers. The description dialog is built on first use and cached in
 * descDialog.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.view.CircleImageView2;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.StringUtils;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GalleryCardHelper extends BaseViewHelper
{
    private RelativeLayout showUserLayout;

    private ImageView headerLogo;

    private TextView nameView;

    public TextView organizationView;

    /**
     * Package-private so LikeClickListener2 can disable it and run likeAnimation on it.
     */
    TextView likeCountView;

    /**
     * Holds the five avatar views in slot order 0 to 4; setAvatars shows and hides each view's
     * parent, not the view itself.
     */
    public List<ImageView> userAvatarViews;

    private GalleryModel gallery;

    private LinearLayout topicLayout;

    /**
     * Built by the first showDescDialog call with a non-empty URL and reused afterwards;
     * DialogCloseClickListener dismisses it.
     */
    Dialog descDialog = null;

    /**
     * Reloaded on every bindGallery and started by LikeClickListener2 after each like toggle.
     */
    Animation likeAnimation;

    public GalleryCardHelper(Context context, View view)
    {
        this.context = context;
        bindViews(view);
    }

    /**
     * A null root skips all lookups and leaves every view field null, which bindGallery then
     * dereferences, so callers must pass a real root.
     */
    private void bindViews(View rootView)
    {
        if (rootView != null)
        {
            showUserLayout = (RelativeLayout)rootView.findViewById(R.id.show_user);
            likeCountView = (TextView)rootView.findViewById(R.id.likeCount);
            topicLayout = (LinearLayout)rootView.findViewById(R.id.line_show_topic_induce);
            headerLogo = (ImageView)rootView.findViewById(R.id.header_logo);
            nameView = (TextView)rootView.findViewById(R.id.name);
            organizationView = (TextView)rootView.findViewById(R.id.organization_induce);
            CircleImageView2 userImage1 = (CircleImageView2)rootView.findViewById(R.id.userpic1);
            CircleImageView2 userImage2 = (CircleImageView2)rootView.findViewById(R.id.userpic2);
            CircleImageView2 userImage3 = (CircleImageView2)rootView.findViewById(R.id.userpic3);
            CircleImageView2 userImage4 = (CircleImageView2)rootView.findViewById(R.id.userpic4);
            CircleImageView2 userImage5 = (CircleImageView2)rootView.findViewById(R.id.userpic5);

            // The order of the adds fixes the slot indices setAvatars uses: slot 0 is userpic1 and
            // slot 4 is userpic5.
            userAvatarViews = new ArrayList<ImageView>();

            userAvatarViews.add(userImage1);
            userAvatarViews.add(userImage2);
            userAvatarViews.add(userImage3);
            userAvatarViews.add(userImage4);
            userAvatarViews.add(userImage5);
        }
    }

    /**
     * Most listeners are replaced on each call, but the logo and avatar-row listeners are only
     * replaced when there is a logo URL or at least one liker.
     */
    public void bindGallery(GalleryModel gallery)
    {
        this.gallery = gallery;

        loadLikeAnimation();

        loadHeaderLogo(gallery.galleryPic);

        setLikeCount(gallery.collectionNum, gallery.collection);

        setName(gallery.galleryName);

        setLikeClickListener(this.gallery);

        setAvatars(gallery.collectionUser, gallery.id);

        // galleryDescTxt is the text shown on the card, while a click on it opens galleryDesc as a
        // URL; they are separate fields.
        if (!StringUtils.isEmpty(gallery.galleryDescTxt))
        {
            topicLayout.setVisibility(View.VISIBLE);

            setOrganizationText(gallery.galleryDescTxt);
        }
        else
        {
            topicLayout.setVisibility(View.GONE);
        }

        // Attached even when the line is hidden; showDescDialog ignores an empty galleryDesc.
        DescriptionClickListener clickListener = new DescriptionClickListener(this, gallery);

        organizationView.setOnClickListener(clickListener);
    }

    private void loadLikeAnimation()
    {
        likeAnimation = AnimationUtils.loadAnimation(context, R.anim.scale);
    }

    private void loadHeaderLogo(String galleryPic)
    {
        // A null URL leaves the logo's earlier image and click listener in place.
        if (galleryPic != null)
        {
            ImageLoader.getInstance().displayImage(galleryPic, headerLogo, ArtGoerApplication.getRgbDisplayOptions(), null);

            HeaderLogoClickListener clickListener = new HeaderLogoClickListener(this, galleryPic);

            headerLogo.setOnClickListener(clickListener);
        }
    }

    private void setName(String name)
    {
        nameView.setVisibility(View.VISIBLE);

        nameView.setText(name);
    }

    /**
     * Redraws the avatar row from userList and points the row's click at the fans screen of
     * galleryId.
     */
    void setAvatars(List<UserModel> userList, int galleryId)
    {
        // Hides all five slots first so that slots used by an earlier, longer list do not stay
        // visible.
        for (ImageView userImageView : userAvatarViews)
        {
            View imageParent = (View)userImageView.getParent();

            imageParent.setVisibility(View.GONE);
        }

        // A null or empty list returns before the row listener is set, so the row keeps any
        // listener from an earlier bind.
        if (userList == null || userList.size() == 0)
        {
            return;
        }

        int originalSize = userList.size();

        // Example with three users A, B, C: visibleCount is 3 and slots 0, 1, 2 show C, B, A.
        int visibleCount = originalSize > 5 ? 5 : originalSize;

        // The first user in the list goes to the last visible slot; with five or more users slot 0 shows an ellipsis
        for (int i = 0; i < visibleCount; i++)
        {
            View imageParent = (View)userAvatarViews.get(i).getParent();

            imageParent.setVisibility(View.VISIBLE);

            // Example with seven users: visibleCount is 5, slot 0 gets the ellipsis, and i = 1 to
            // 4 put users 0 to 3 into slots 4 to 1, so users 4 to 6 are not drawn; exactly five
            // users also take this path and user 4 is not drawn.
            if (originalSize >= 5)
            {
                if (i == 0)
                {
                    View imageParent0 = (View)userAvatarViews.get(0).getParent();
                    imageParent0.setVisibility(View.VISIBLE);
                    userAvatarViews.get(0).setImageResource(R.drawable.icon_ellipsis);
                    // Alpha 0 makes the slot background transparent behind the ellipsis icon.
                    userAvatarViews.get(0).setBackgroundColor(0x00ffffff);
                }
                else
                {
                    ImageLoader.getInstance().displayImage(userList.get(i - 1).getHeadPic(),
                            userAvatarViews.get(visibleCount - i), ArtGoerApplication.getRgbDisplayOptions(), null);
                }
            }
            else
            {
                ImageLoader.getInstance().displayImage(userList.get(visibleCount - 1 - i).getHeadPic(),
                        userAvatarViews.get(i), ArtGoerApplication.getRgbDisplayOptions(), null);
            }
        }

        AvatarListClickListener clickListener = new AvatarListClickListener(this, galleryId);

        showUserLayout.setOnClickListener(clickListener);
    }

    private void setOrganizationText(String desc)
    {
        if (!StringUtils.isEmpty(desc))
        {
            organizationView.setText(desc);
        }
    }

    private void setLikeClickListener(GalleryModel gallery)
    {
        LikeClickListener2 clickListener = new LikeClickListener2(this, gallery);

        likeCountView.setOnClickListener(clickListener);
    }

    /**
     * A count of zero or less clears the text so only the heart drawable shows; a count of 12
     * shows as "12".
     */
    private void setLikeCount(int likeCount, boolean colloect)
    {
        if (likeCount > 0)
        {
            likeCountView.setText(likeCount + "");
        }
        else
        {
            likeCountView.setText(null);
        }

        setLikedStyle(colloect);
    }

    /**
     * LikeClickListener2 also calls this to switch the style before the server replies.
     */
    void setLikedStyle(boolean like)
    {
        if (like)
        {
            likeCountView.setTextColor(0xffea5520);

            ToastUtil.setTextDrawable(context, likeCountView, R.drawable.btn_heart_big_press);
        }
        else
        {
            likeCountView.setTextColor(0xff999999);

            ToastUtil.setTextDrawable(context, likeCountView, R.drawable.btn_heart_big);
        }
    }

    /**
     * context must be an Activity, since its layout inflater and screen width are used.
     */
    final void showDescDialog(String descUrl)
    {
        // Only the first call with a non-empty URL builds the dialog; later calls re-show the
        // cached one, so its WebView keeps the page of the first URL.
        if (descDialog == null && !StringUtils.isEmpty(descUrl))
        {
            Activity activity = (Activity)context;
            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.item_topic_desc, null, false);
            descDialog = new Dialog(context, R.style.dialog);
            descDialog.setCancelable(true);
            descDialog.setContentView(dialogView);

            WebView webView = (WebView)dialogView.findViewById(R.id.web_introduce);

            ImageView closeImage = (ImageView)dialogView.findViewById(R.id.image_close);

            int screenWidth = DisplayUtil.getScreenWidth(activity);

            // Width is the screen width less 70 dp converted to pixels; height is two thirds of
            // the screen width, e.g. 720 px on a screen 1080 px wide.
            webView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - DisplayUtil.dp2px(context, 70.0F), screenWidth * 2 / 3));

            webView.loadUrl(descUrl);

            closeImage.setOnClickListener(new DialogCloseClickListener(this));

            descDialog.setOnDismissListener(new DialogDismissListener(this));

            Window window = descDialog.getWindow();

            window.setGravity(Gravity.CENTER);
            descDialog.show();
        }
        else if (descDialog != null && !descDialog.isShowing() && !StringUtils.isEmpty(descUrl))
        {
            descDialog.show();
        }
    }

    /**
     * Removes the first user whose id matches and reports whether one was found; users must not be
     * null.
     */
    boolean removeUserById(int userId, List<UserModel> users)
    {
        boolean found = false;
        for (UserModel userModel : users)
        {
            if (userId == userModel.getId())
            {
                users.remove(userModel);
                found = true;
                // Stopping right after the removal is needed: on a standard fail-fast list,
                // continuing the for-each after modifying the list would raise
                // ConcurrentModificationException.
                break;
            }
        }

        return found;
    }
}
