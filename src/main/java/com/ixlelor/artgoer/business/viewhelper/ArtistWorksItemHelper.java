/*
 * Fills one artwork grid item with the work's picture, title, comment count and praise count,
 * using views looked up once in the constructor. Both updateView forms bind the same fields and
 * differ only in the select icon: the one-argument form hides it, and the two-argument form shows
 * it in a selected or unselected state.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;

/**
 * @Description:画家作品的item帮助类
 */
public class ArtistWorksItemHelper extends BaseHelper {

    private ImageView workimg;
    private TextView workTitle;
    private TextView workCommentCount;
    private TextView workPraiseCount;    //喜欢数目
    private ImageView selectIcon;

    public ArtistWorksItemHelper(Context _context, View view) {
        mContext = _context;
        initView(view);
    }

    private void initView(View view) {
        workimg = (ImageView) view.findViewById(R.id.workimg);
        workTitle = (TextView) view.findViewById(R.id.works_title);
        workCommentCount = (TextView) view.findViewById(R.id.works_comment_count);
        workPraiseCount = (TextView) view.findViewById(R.id.works_praise_count);
        workPraiseCount = (TextView) view.findViewById(R.id.works_praise_count);
        selectIcon = (ImageView) view.findViewById(R.id.select_icon);
    }

    public void updateView(ExhibitWorkVoModel model) {
        setWorkImage(model);
        setWorkTitle(model.workName);
        setWorkCommentCount(model.commentCount);
        setWorkPraiseCount(model.praiseCount);
        // GONE rather than INVISIBLE, so the icon also gives up its space when selection is off.
        selectIcon.setVisibility(View.GONE);
    }

    public void updateView(ExhibitWorkVoModel model, boolean isSelectStatus) {
        setWorkImage(model);
        setWorkTitle(model.workName);
        setWorkCommentCount(model.commentCount);
        setWorkPraiseCount(model.praiseCount);
        selectIcon.setVisibility(View.VISIBLE);
        // The flag only chooses between the two drawables; the icon is made visible regardless of
        // it.
        if (isSelectStatus) {
            selectIcon.setImageResource(R.drawable.icon_selected_item);
        } else {
            selectIcon.setImageResource(R.drawable.icon_unselected_item);
        }
    }

    private void setWorkImage(ExhibitWorkVoModel model) {
        // Loads worksPic asynchronously through the shared ImageLoader singleton; the trailing
        // null means no loading listener is attached.
        ImageLoader.getInstance().displayImage(model.worksPic, workimg, ArtGoerApplication.getDisplayImageOptionsHigh(), null);
    }

    private void setWorkCommentCount(int count) {
        // Appending an empty string turns the count into its decimal text, so 0 shows as "0";
        // passing the bare int to setText would be read as a string resource id.
        workCommentCount.setText(count + "");
    }

    private void setWorkTitle(String title) {
        workTitle.setText(title);

    }

    private void setWorkPraiseCount(int count) {
        workPraiseCount.setText(count + "");
    }
}
