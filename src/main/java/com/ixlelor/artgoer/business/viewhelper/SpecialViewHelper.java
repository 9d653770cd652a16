/*
 * Fills a special-gallery card from a SpecialVoModel with a 600x600 thumbnail, a name and a
 * description. The constructor takes the context from the fragment's activity and finds the three
 * views once. bind then loads the picture and sets both texts, hiding a text view when its value
 * is empty. A null model changes nothing.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.SpecialVoModel;
import com.ixlelor.frame.util.StringUtils;

public class SpecialViewHelper extends BaseViewHelper {

    private ImageView picView;

    private TextView nameView;

    private TextView descView;

    /**
     * Public so callers can reach it; inside the class only its activity is used, as the context.
     */
    public Fragment fragment;

    /**
     * The fragment must be attached, since getActivity supplies the context used for image
     * loading.
     */
    public SpecialViewHelper(Fragment fragment, View mRoot) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
        findViews(mRoot);
    }

    /**
     * 加载缩略图
     *
     * @param thumbUrl
     */
    private void loadPicture(String thumbUrl) {
        ImageLoader.getInstance().displayImage(
                ArtGoerApplication.buildThumbnailUrl(thumbUrl, 600, 600),
                picView, ArtGoerApplication.getRgbDisplayOptions(), null);
    }

    /**
     * Visibility is set in both branches because an earlier bind may have hidden the view.
     */
    private void showName(String name) {
        if (!StringUtils.isEmpty(name)) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(name);
        } else {
            nameView.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as showName: empty text hides the description, and non-empty text shows it again.
     */
    private void showDesc(String desc) {
        if (!StringUtils.isEmpty(desc)) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(desc);
        } else {
            descView.setVisibility(View.GONE);
        }
    }

    @Override
    public void findViews(View mRoot) {
        descView = (TextView) mRoot.findViewById(R.id.tv_special_desc);
        nameView = (TextView) mRoot.findViewById(R.id.tv_special_name);
        picView = (ImageView) mRoot.findViewById(R.id.image_special_work);
    }

    /**
     * A null vo leaves all three views as they were.
     */
    public void bind(SpecialVoModel vo) {
        if(vo != null) {
            loadPicture(vo.galleryPic);
            showName(vo.galleryName);
            showDesc(vo.galleryDescTxt);
        }
    }
}
