/*
 * Binds one home-feed exhibit row: a header taken from the first artist in the list, and a
 * horizontally scrolling strip with one image per work. bind copies the artists out of a
 * HomeVoModel and derives the works list from them. It then fills the header texts and click
 * targets, and finally rebuilds the strip. The works list is shared with ExhibitWorkClickListener,
 * which reads it at tap time to open the works viewer. The header listeners get the first artist
 * and the row's worksSrc as their type, and the holder is reused across rows.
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
import com.ixlelor.artgoer.common.CustomViewPager;
import com.ixlelor.artgoer.common.ViewPagerHorizontalScrollView;
import com.ixlelor.artgoer.data.ExhibitArtistModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.HomeVoModel;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页展览横向滚动布局
 */
public class ExhibitHorizontalHolder extends BaseViewHelper {

    // 头像
    private ImageView headerLogo;

    private TextView titleView;

    private TextView contentView;

    private TextView tv02View;

    private TextView tv02LineView;

    private TextView tv03View;

    private TextView tv03LineView;

    private TextView lookCountView;

    private ViewPagerHorizontalScrollView scrollView;

    private LinearLayout horizontalLine;

    public TextView lineView;

    private View itemView;

    protected RelativeLayout rootLayout;


    private HomeVoModel home;

    protected boolean visible = true;

    public ArrayList<ExhibitArtistModel> artists;

    /**
     * Filled from artists by syncWorks. It is package-private so the click listeners can pass it,
     * with its current size, to the works viewer.
     */
    List<ExhibitWorkVoModel> works = new ArrayList<ExhibitWorkVoModel>();

    public ExhibitHorizontalHolder(Context context, View itemView) {

        this.context = context;
        this.itemView = itemView;
        artists = new ArrayList<ExhibitArtistModel>();

        initViews(itemView);
    }

    /**
     * Keeps the image's aspect ratio at the fixed 220dp strip height, clamped to between half and
     * three times that height, and integer division truncates the result. On a screen where 220dp
     * is 660px, a 1000x500 work gives 1320px. A 100x1000 work gives 66px, which is raised to
     * 330px.
     */
    private int scaleWidth(int origWidth, int origHeight) {

        int resWidth = origWidth * DisplayUtil.dp2px(context, 220) / origHeight;

        if (resWidth < DisplayUtil.dp2px(context, 220) / 2) {
            resWidth = DisplayUtil.dp2px(context, 220) / 2;
        } else if (resWidth > DisplayUtil.dp2px(context, 220) * 3) {
            resWidth = DisplayUtil.dp2px(context, 220) * 3;
        }

        return resWidth;
    }


    /**
     * Appends an image-processing query to the URL: "a.jpg" with 350 and 350 gives
     * "a.jpg?imageMogr2/format/webp/thumbnail/350x350".
     */
    private String buildThumbUrl(String url, int width, int height) {

        return url + "?imageMogr2/format/webp/thumbnail/" + width + "x" + height;
    }

    /**
     * Does nothing when the layout has no look_count view. The count is shown as plain decimal
     * text.
     */
    private void setLookCount(int count) {

        if (lookCountView != null) {
            lookCountView.setText("" + count);
        }
    }


    // 设置头像
    private void loadHeader(int via, ExhibitArtistModel vo) {
        // Runs only when the layout includes an avatar view.
        if (headerLogo != null) {
            ImageLoader.getInstance().displayImage(vo.headPic,
                    headerLogo, ArtGoerApplication.getArgbDisplayOptions(), null);
        }
    }

    // 设置tv02
    private void showTv02(int via, String address) {

        // 画展
        if (via == 0) {

            // For type 0 the city and its separator are shown. The else branch hides both with
            // GONE, so the row closes the gap they leave.
            tv02View.setText(address);
            tv02View.setVisibility(View.VISIBLE);

            tv02LineView.setVisibility(View.VISIBLE);
        } else {

            tv02View.setVisibility(View.GONE);
            tv02LineView.setVisibility(View.GONE);
        }
    }

    // 设置tv03
    private void showTv03(int via, String startDate, String endDate) {

        // 画展
        if (via == 0) {

            // Joins start and end into one formatted string. tv03LineView may be absent from the
            // layout, hence the null checks, while tv03View is used directly.
            String timeStr = ToastUtil.formatDateRange(startDate, endDate);
            tv03View.setText(timeStr);
            tv03View.setVisibility(View.VISIBLE);

            if(tv03LineView != null) {
                tv03LineView.setVisibility(View.VISIBLE);
            }
        } else {

            tv03View.setVisibility(View.GONE);

            if(tv03LineView != null) {
                tv03LineView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds each child by id once. The title, content, tv02, tv03, line, strip and scroll views
     * are used without checks, while the avatar, look count and tv03 separator are checked for
     * null where they are used.
     */
    private void initViews(View view) {
        rootLayout = (RelativeLayout) view.findViewById(R.id.item_found);
        headerLogo = (ImageView) view.findViewById(R.id.header_logo);
        titleView = (TextView) view.findViewById(R.id.title);
        contentView = (TextView) view.findViewById(R.id.content);
        tv02View = (TextView) view.findViewById(R.id.tv02);
        tv02LineView = (TextView) view.findViewById(R.id.tv02_line);
        tv03View = (TextView) view.findViewById(R.id.tv03);
        tv03LineView = (TextView) view.findViewById(R.id.tv03_line);
        lookCountView = (TextView) view.findViewById(R.id.look_count);
        horizontalLine = (LinearLayout) view.findViewById(R.id.horizontal_line);
        lineView = (TextView) view.findViewById(R.id.line);

        scrollView = (ViewPagerHorizontalScrollView) view.findViewById(R.id.horizontalScrollView);

        // works is still empty here, so this call only clears the strip and clears focusability.
        renderWorkImages();
    }

    /**
     * Used for rows that are not exhibitions. It shows one formatted date, which bind gives as the
     * creation time with a null end, and always shows the date line.
     */
    private void setDateRange(String startTime, String endTime) {

        String timeStr = ToastUtil.formatDateRange(startTime, endTime);
        tv03View.setText(timeStr);
        tv03View.setVisibility(View.VISIBLE);

        if(tv03LineView != null) {
            tv03LineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the strip from scratch. Removing the old views first keeps images from an earlier
     * row out of a reused holder. Each image is 220dp high and as wide as scaleWidth gives, or
     * 220dp square when either size is missing.
     */
    private void renderWorkImages() {

        horizontalLine.removeAllViews();

        for (int i = 0; i < works.size(); i++) {

            ImageView imageView = new ImageView(context);
            int resPicWidth = DisplayUtil.dp2px(context, 220);
            // Both dimensions go through Integer.valueOf, so each must hold a valid integer or a
            // NumberFormatException is thrown.
            if (works.get(i).worksWidth != null && works.get(i).worksHeight != null) {
                resPicWidth = scaleWidth(Integer.valueOf(works.get(i).worksWidth), Integer.valueOf(works.get(i).worksHeight));
            }

            LinearLayout.LayoutParams lightImageParams = new LinearLayout.LayoutParams(resPicWidth,
                    DisplayUtil.dp2px(context, 220));
            // The first image gets no margin, the last gets 10dp on both sides, and the rest get
            // 10dp on the left. With three works, the second gets a left margin and the third gets
            // left and right margins. A single work counts as the last and gets both.
            if (i == 0 || i == works.size() - 1) {
                if (i == works.size() - 1) {
                    lightImageParams.setMargins(DisplayUtil.dp2px(context, 10), 0,
                            DisplayUtil.dp2px(context, 10), 0);
                }
            } else {
                lightImageParams.setMargins(DisplayUtil.dp2px(context, 10), 0,
                        0, 0);
            }

            imageView.setLayoutParams(lightImageParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The thumbnail is always requested at 350x350 whatever the view's width, and
            // CENTER_CROP fills the box.
            ImageLoader.getInstance().displayImage(buildThumbUrl(works.get(i).worksPic, 350, 350), imageView, ArtGoerApplication.getRgbDisplayOptions(), null);


            // Each listener keeps its index, so a tap opens the works viewer at that image.
            imageView.setOnClickListener(new ExhibitWorkClickListener(this, i));
            horizontalLine.addView(imageView);
        }
        horizontalLine.setFocusable(false);
        scrollView.setFocusable(false);
    }

    /**
     * Type 0 shows the artist's name and type 1 the work name. Other types leave the previous text
     * in place.
     */
    private void setTitle(int via, ExhibitArtistModel vo) {

        // 画展
        if (via == 0) {

            titleView.setText(vo.name);
        } else if (via == 1) {

            titleView.setText(vo.worksName);
        }
    }

    /**
     * Type 0 shows the gallery name and type 1 the artist's name. Other types keep the old text.
     */
    private void setContent(int via, ExhibitArtistModel vo) {

        // 画展
        if (via == 0) {

            contentView.setText(vo.galleryName);
        } else if (via == 1) {

            contentView.setText(vo.name);
        }
    }


    /**
     * The avatar and name share one listener that opens the artist side, and the title and whole
     * row share one that opens the detail. Both carry the row's type and first artist.
     */
    private void bindClick(int type, ExhibitArtistModel vo) {

        // 点击画廊头像、名称
        ExhibitArtistClickListener artistClickListener = new ExhibitArtistClickListener(this, type, vo);

        contentView.setOnClickListener(artistClickListener);
        if (headerLogo != null) {
            headerLogo.setOnClickListener(artistClickListener);
        }


        // 点击画展详情
        ExhibitWorkDetailClickListener detailClickListener = new ExhibitWorkDetailClickListener(this, type, vo);

        titleView.setOnClickListener(detailClickListener);
        itemView.setOnClickListener(detailClickListener);
    }

    /**
     * Builds one work per artist, in the same order, so work i matches artist i. home must already
     * be set, because each work takes its workSrc from home.worksSrc.
     */
    public void syncWorks() {
        works.clear();
        for (ExhibitArtistModel artist : artists) {
            ExhibitWorkVoModel vo = new ExhibitWorkVoModel();
            vo.author = artist.author;
            vo.worksPic = artist.worksPic;
            vo.id = artist.worksId;
            vo.exhibitId = artist.id;
            vo.worksWidth = artist.worksWidth;
            vo.worksHeight = artist.worksHeight;
            vo.workSrc = home.worksSrc;
            works.add(vo);
        }
    }

    /**
     * Order matters: artists and home must be updated before syncWorks, and works must be filled
     * before renderWorkImages. The header and clicks are set only when the list is non-empty; the
     * strip is always rebuilt. viewPager and position are not used here.
     */
    public void bind(HomeVoModel vo, CustomViewPager viewPager, int position) {

        // Copies into the holder's own list, so clearing it on the next bind leaves the model's
        // list intact. A null list leaves it empty.
        artists.clear();
        if (vo.exhibitArtistList != null) {
            artists.addAll(vo.exhibitArtistList);
        }

        home = vo;
        syncWorks();
        setLookCount(vo.totalViewNums);

        // With no artists the header texts keep what the previous row set, but the header taps are
        // removed below.
        if (artists.size() != 0) {
            // The separator line shows only when isline is false.
            if (!vo.isline) {
                lineView.setVisibility(View.VISIBLE);
            } else {
                lineView.setVisibility(View.GONE);
            }

            ExhibitArtistModel dVo = artists.get(0);
            loadHeader(vo.worksSrc, dVo);
            setTitle(vo.worksSrc, dVo);
            setContent(vo.worksSrc, dVo);
            showTv02(vo.worksSrc, dVo.exhibitCity);
            // Exhibitions show their date range, and other rows show only the first artist's
            // createAt.
            if (vo.worksSrc == 0) {
                showTv03(vo.worksSrc, dVo.exhibitStartDate, dVo.exhibitEndDate);
            } else {
                setDateRange(dVo.createAt, null);
            }

            // Resets a reused holder's scroll so the new row starts at its first image.
            scrollView.scrollTo(0, 0);
            bindClick(vo.worksSrc, dVo);
        } else {
            contentView.setOnClickListener(null);
            if (headerLogo != null) {
                headerLogo.setOnClickListener(null);
            }
            titleView.setOnClickListener(null);
            itemView.setOnClickListener(null);
        }

        // Runs in both branches, so an empty list leaves an empty strip.
        renderWorkImages();


    }

}
