/*
 * Binds an exhibit row whose artists are shown by a horizontal RecyclerView, with a header taken
 * from the first artist. The constructor wires the recycler and adapter once around the holder's
 * artists list. bind refills that list and derives works, then sets one or two rows and refreshes
 * the adapter. Last, it fills the header and click targets. Item taps go through
 * ExhibitRecyclerItemListener, which opens the works viewer with this holder's works list. Header
 * taps use the gallery and detail listeners built from the first artist.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.ExhibitArtistAdapter;
import com.ixlelor.artgoer.common.MyRecyclerView;
import com.ixlelor.artgoer.data.ExhibitArtistModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.HomeVoModel;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ExhibitRecyclerHolder extends BaseViewHelper {


    // 头像
    private ImageView headerLogo;

    private TextView titleView;

    private TextView contentView;

    private TextView tv02View;

    private TextView tv02LineView;

    private TextView tv03View;

    private TextView tv03LineView;

    private TextView lookCountView;

    private MyRecyclerView recyclerView;

    public TextView bottomLine;

    private View itemView;

    public TextView lineView;

    private HomeVoModel home;

    public ArrayList<ExhibitArtistModel> artists;

    /**
     * Filled from artists by syncWorks, and read by ExhibitRecyclerItemListener at tap time.
     */
    List<ExhibitWorkVoModel> works = new ArrayList<ExhibitWorkVoModel>();

    /**
     * Created in setupRecycler and kept so bind can change the span count.
     */
    private StaggeredGridLayoutManager layoutManager = null;

    public ExhibitArtistAdapter adapter = null;

    public ExhibitRecyclerHolder(Context context, View itemView) {

        this.context = context;
        this.itemView = itemView;
        artists = new ArrayList<ExhibitArtistModel>();
        initViews(itemView);
    }

    /**
     * Does nothing when the layout lacks a look_count view.
     */
    private void setLookCount(int count) {

        if (lookCountView != null) {
            lookCountView.setText("" + count);
        }
    }

    // 设置头像
    private void loadHeader(int heaeType, ExhibitArtistModel vo) {
        // Runs only when the layout includes an avatar.
        if (headerLogo != null) {
            ImageLoader.getInstance().displayImage(vo.headPic,
                    headerLogo, ArtGoerApplication.getArgbDisplayOptions(), null);
        }
    }

    // 设置tv02
    private void showTv02(int type, String address) {

        // 画展
        if (type == 0) {

            // Type 0 shows the city and its separator. Other types hide both with GONE.
            tv02View.setText(address);
            tv02View.setVisibility(View.VISIBLE);

            tv02LineView.setVisibility(View.VISIBLE);
        } else {

            tv02View.setVisibility(View.GONE);
            tv02LineView.setVisibility(View.GONE);
        }
    }

    // 设置tv03
    private void showTv03(int type, String startDate, String endDate) {

        // 画展
        if (type == 0) {

            // tv03LineView may be absent from the layout, hence the null checks.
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
     * bottom_line is used without a check in bind whenever there are artists. The avatar, look
     * count and tv03 separator may be missing.
     */
    private void initViews(View view) {
        bottomLine = (TextView) view.findViewById(R.id.bottom_line);
        headerLogo = (ImageView) view.findViewById(R.id.header_logo);
        titleView = (TextView) view.findViewById(R.id.title);
        contentView = (TextView) view.findViewById(R.id.content);
        tv02View = (TextView) view.findViewById(R.id.tv02);
        tv02LineView = (TextView) view.findViewById(R.id.tv02_line);
        tv03View = (TextView) view.findViewById(R.id.tv03);
        tv03LineView = (TextView) view.findViewById(R.id.tv03_line);
        lookCountView = (TextView) view.findViewById(R.id.look_count);
        lineView = (TextView) view.findViewById(R.id.line);
        recyclerView = (MyRecyclerView) view.findViewById(R.id.recyclerview);

        setupRecycler();
    }


    /**
     * Shows one formatted date for rows that are not exhibitions, with a null end.
     */
    private void setDateRange(String startTime, String endTime) {

        String timeStr = ToastUtil.formatDateRange(startTime, endTime);
        tv03View.setText(timeStr);
        tv03View.setVisibility(View.VISIBLE);

        if (tv03LineView != null) {
            tv03LineView.setVisibility(View.VISIBLE);
        }
    }

    private void setupRecycler() {

        // With one span and HORIZONTAL orientation the grid starts as a single scrolling row, and
        // bind may raise it to two.
        recyclerView.setHasFixedSize(true);
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ExhibitArtistAdapter(context, new ExhibitRecyclerItemListener(this));
        // The adapter gets this holder's artists list, which bind later clears and refills in
        // place before calling replaceItems again.
        adapter.replaceItems(artists);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Type 0 shows the artist name and type 1 the work name. Other types keep the old text.
     */
    private void setTitle(int type, ExhibitArtistModel vo) {

        // 画展
        if (type == 0) {

            titleView.setText(vo.name);
        } else if (type == 1) {

            titleView.setText(vo.worksName);
        }
    }

    private void setContent(int type, ExhibitArtistModel vo) {

        // 画展
        if (type == 0) {

            contentView.setText(vo.galleryName);
        } else if (type == 1) {

            contentView.setText(vo.name);
        }
    }


    /**
     * The avatar and name share a gallery listener, and the title and whole row share a detail
     * listener. Both are built from the row's type and first artist.
     */
    private void bindClick(int type, ExhibitArtistModel vo) {

        // 点击画廊头像、名称
        ExhibitGalleryClickListener galleryClickListener = new ExhibitGalleryClickListener(this, type, vo);

        contentView.setOnClickListener(galleryClickListener);
        if (headerLogo != null) {
            headerLogo.setOnClickListener(galleryClickListener);
        }


        // 点击画展详情
        ExhibitWorkClickListener2 detailClickListener = new ExhibitWorkClickListener2(this, type, vo);

        titleView.setOnClickListener(detailClickListener);
        itemView.setOnClickListener(detailClickListener);
    }

    /**
     * Builds one work per artist in the same order, so adapter position i matches work i in the
     * viewer. home must be set first. Width and height are not copied here.
     */
    public void syncWorks() {
        works.clear();
        for (ExhibitArtistModel artist : artists) {
            ExhibitWorkVoModel vo = new ExhibitWorkVoModel();
            vo.author = artist.author;
            vo.worksPic = artist.worksPic;
            vo.id = artist.worksId;
            vo.exhibitId = artist.id;
            vo.workSrc = home.worksSrc;
            works.add(vo);
        }
    }

    /**
     * Order matters: artists and home are updated, then works, then the span count, then the
     * adapter. The header and clicks are set only when the list is non-empty; otherwise the clicks
     * are cleared.
     */
    public void bind(HomeVoModel vo) {

        artists.clear();
        if (vo.exhibitArtistList != null) {
            artists.addAll(vo.exhibitArtistList);
        }

        home = vo;
        syncWorks();
        // More than five artists are laid out over two rows. Six artists give two rows, and five
        // stay on one.
        if (artists.size() > 5) {
            layoutManager.setSpanCount(2);
        } else {
            layoutManager.setSpanCount(1);
        }

        // The adapter is refreshed before the scroll reset, so position 0 refers to the new data.
        adapter.replaceItems(artists);
        adapter.notifyDataSetChanged();

        recyclerView.scrollToPosition(0);

        setLookCount(vo.totalViewNums);

        // When the list is empty, header texts stay from the previous row, but the header taps are
        // cleared.
        if (artists.size() != 0) {

            ExhibitArtistModel dVo = artists.get(0);
            loadHeader(vo.worksSrc, dVo);
            setTitle(vo.worksSrc, dVo);
            setContent(vo.worksSrc, dVo);
            showTv02(vo.worksSrc, dVo.exhibitCity);
            // Exhibitions show their date range, and other rows show the first artist's createAt.
            if (vo.worksSrc == 0) {
                showTv03(vo.worksSrc, dVo.exhibitStartDate, dVo.exhibitEndDate);
            } else {
                setDateRange(dVo.createAt, null);
            }

            bindClick(vo.worksSrc, dVo);

            // isline为false时显示bottomLine
            if (!vo.isline) {
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                bottomLine.setVisibility(View.GONE);
            }

        } else {
            contentView.setOnClickListener(null);
            if (headerLogo != null) {
                headerLogo.setOnClickListener(null);
            }
            titleView.setOnClickListener(null);
            itemView.setOnClickListener(null);
        }

    }
}
