/*
 * Binds one recommendation card on the home screen from a HomeVoModel. The card has a header built
 * from the first ExhibitArtistModel in the model's list, and a horizontal RecyclerView that holds
 * every entry. The constructor looks up the views and builds the adapter once. Each later
 * updateView call refills the shared works list, rebuilds the parallel worklist used for
 * navigation, and rewires the click listeners. The model's worksSrc decides which fields fill the
 * header and where clicks lead: 0 shows a city and a date range and opens gallery or exhibition
 * pages, while 1 opens personal or work pages.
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
import com.ixlelor.artgoer.core.intf.ItemClickListener;
import com.ixlelor.artgoer.data.ExhibitArtistModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.HomeVoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.ui.activity.WorksActivity;
import com.ixlelor.frame.util.ArtUtils;

import java.util.ArrayList;
import java.util.List;

public class ArtgoerRecommendItemHelper extends BaseHelper {

    private ImageView headLogo;
    private TextView tvTitle;
    private TextView tvCity;
    private TextView tvCityLine;
    private TextView tvContent;
    private TextView tvTime;
    private TextView tvTimeLine;
    private TextView tvLookCount;
    public TextView line;


    /**
     * Root view of the card; setClickListeners gives it the same listener as the title.
     */
    private View itemView;

    /**
     * Backing list for the adapter; it is refilled in place rather than reassigned, then handed to
     * the adapter again after each refill.
     */
    public ArrayList<ExhibitArtistModel> works;
    /**
     * Mirrors works index for index, so a tapped adapter position selects the matching entry when
     * the work screen opens.
     */
    List<ExhibitWorkVoModel> worklist = new ArrayList<ExhibitWorkVoModel>();
    private MyRecyclerView mRecyclerView;
    public ExhibitArtistAdapter mAdapter;
    private StaggeredGridLayoutManager layout = null;

    /**
     * Model from the last updateView; updateWorksData reads its worksSrc, so it must be stored
     * before that call.
     */
    private HomeVoModel model;

    public ArtgoerRecommendItemHelper(Context _context, View view) {
        mContext = _context;
        this.itemView = view;
        works = new ArrayList<ExhibitArtistModel>();
        // initView also builds the adapter, which needs mContext and works, so both are assigned
        // above.
        initView(view);
    }

    private void initView(View view) {
        headLogo = (ImageView) view.findViewById(R.id.header_logo);
        tvTitle = (TextView) view.findViewById(R.id.title);
        tvContent = (TextView) view.findViewById(R.id.content);

        tvCity = (TextView) view.findViewById(R.id.tv02);
        tvCityLine = (TextView) view.findViewById(R.id.tv02_line);
        tvTime = (TextView) view.findViewById(R.id.tv03);
        tvTimeLine = (TextView) view.findViewById(R.id.tv03_line);
        tvLookCount = (TextView) view.findViewById(R.id.look_count);

        line = (TextView) view.findViewById(R.id.line);


        mRecyclerView = (MyRecyclerView) view.findViewById(R.id.recyclerview);
        initAdpter();

    }


    /**
     * Copies author, picture and ids from each entry in works into a new work entry, tagged with
     * the current model's worksSrc; this requires updateView to have stored a model first.
     */
    public void updateWorksData() {
        worklist.clear();
        for (ExhibitArtistModel data : works) {
            ExhibitWorkVoModel model = new ExhibitWorkVoModel();
            model.author = data.author;
            model.worksPic = data.worksPic;
            model.id = data.worksId;
            // exhibitId takes the entry's own id, while id takes worksId.
            model.exhibitId = data.id;
            model.workSrc = this.model.worksSrc;
            worklist.add(model);
        }
    }


    private void initAdpter() {
        mRecyclerView.setHasFixedSize(true);
        // With horizontal orientation the span count is the number of rows, so items scroll
        // sideways in a single row until updateView raises it.
        layout = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layout);
        mAdapter = new ExhibitArtistAdapter(mContext, new ItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                WorksActivity.Params mParams = new WorksActivity.Params();
                mParams.position = position;
                mParams.workCount = worklist.size();
                setOnEvent(R.string.um_home_to_work_detail);
                ArtActivitesManager.toWorks(mContext, worklist, mParams);
            }
        });
        mAdapter.replaceItems(works);
        mRecyclerView.setAdapter(mAdapter);
    }


    public void updateView(HomeVoModel model) {
        // Cleared and refilled instead of reassigned, so the adapter keeps the same list instance.
        works.clear();
        works.addAll(model.exhibitArtistList);
        this.model = model;
        // Must follow the assignment above because updateWorksData reads this.model.worksSrc.
        updateWorksData();
        // For example, 6 entries are laid out in two rows, while 5 or fewer stay in one row.
        if (works.size() > 5) {
            layout.setSpanCount(2);
        } else {
            layout.setSpanCount(1);
        }
        mAdapter.replaceItems(works);
        mAdapter.notifyDataSetChanged();
        // Resets the horizontal offset, which may still be scrolled from an earlier model.
        mRecyclerView.scrollToPosition(0);
        // The header uses only the first entry, so exhibitArtistList must not be empty.
        ExhibitArtistModel data = works.get(0);
        setHeadLogo(model.worksSrc, data);
        setTitle(model.worksSrc, data);
        setContent(model.worksSrc, data);
        setCity(model.worksSrc, data.exhibitCity);
        // worksSrc 0 shows the exhibition start and end dates; any other value shows the creation
        // time with no end date.
        if (model.worksSrc == 0) {
            setTime(model.worksSrc, data.exhibitStartDate, data.exhibitEndDate);
        } else {
            setTime(data.createAt, null);
        }
        // Listeners are replaced on every update so they capture this model's first entry.
        setClickListeners(model.worksSrc, data);
        setLookCount(model.totalViewNums);
    }


    private void setLookCount(int viewerNum) {
        // Null-checked because the layout may lack a look_count view.
        if (tvLookCount != null)
            tvLookCount.setText(viewerNum + "");
    }

    /**
     * 0 shows the city and its divider; any other value hides both with GONE so they take no
     * space.
     */
    private void setCity(int worksSrc, String city) {
        if (worksSrc == 0) {
            tvCity.setText(city);
            tvCity.setVisibility(View.VISIBLE);
            tvCityLine.setVisibility(View.VISIBLE);

        } else {
            tvCity.setVisibility(View.GONE);
            tvCityLine.setVisibility(View.GONE);
        }

    }

    private void setTime(int worksSrc, String start, String end) {
        if (worksSrc == 0) {
            tvTime.setText(ArtUtils.handleDate(start, end));
            tvTime.setVisibility(View.VISIBLE);
            if (tvTimeLine != null) {
                tvTimeLine.setVisibility(View.VISIBLE);
            }


        } else {
            tvTime.setVisibility(View.GONE);
            if (tvTimeLine != null) {
                tvTimeLine.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Used for non-zero worksSrc: createAt is passed as the start and null as the end to
     * ArtUtils.handleDate.
     */
    private void setTime(String start, String end) {
        tvTime.setText(ArtUtils.handleDate(start, end));
        tvTime.setVisibility(View.VISIBLE);
        if (tvTimeLine != null) {
            tvTimeLine.setVisibility(View.VISIBLE);
        }
    }

    private void setHeadLogo(int worksSrc, ExhibitArtistModel data) {
        if (headLogo!=null)
            ImageLoader.getInstance().displayImage(data.headPic, headLogo, ArtGoerApplication.getDisplayImageOptionsHigh(), null);

    }

    /**
     * 0 uses the entry name and 1 uses the work name; any other value leaves the previous title
     * text.
     */
    private void setTitle(int worksSrc, ExhibitArtistModel data) {

        if (worksSrc == 0) {
            tvTitle.setText(data.name);

        } else if (worksSrc == 1) {
            tvTitle.setText(data.worksName);

        }

    }

    private void setContent(int worksSrc, ExhibitArtistModel data) {
        if (worksSrc == 0) {
            tvContent.setText(data.galleryName);

        } else if (worksSrc == 1) {
            tvContent.setText(data.name);

        }
    }

    private void setClickListeners(final int worksSrc, final ExhibitArtistModel data) {
        // Shared by the content text and the header image: 0 opens the organization page by
        // galleryId and 1 opens a personal page by the entry id, each after logging an analytics
        // event.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (worksSrc == 0) {
                    setOnEvent(R.string.um_home_to_organization_home);
                    ArtActivitesManager.toOrganizationHomePage(mContext, data.galleryId);

                } else if (worksSrc == 1) {
                    setOnEvent(R.string.um_home_to_personal_home);
                    ArtActivitesManager.toPersonalHomePage(mContext, data.id);
                }
            }
        };
        tvContent.setOnClickListener(listener);
        if (headLogo!=null)
            headLogo.setOnClickListener(listener);


        // Attached to the title and the whole card: 0 opens the exhibition detail by the entry id
        // with an empty extra string, while 1 builds a single work entry the way updateWorksData
        // does and opens only that work.
        View.OnClickListener clicklistener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (worksSrc == 0) {
                    setOnEvent(R.string.um_home_to_exhibit_detail);
                    int id = data.id;
                    ArtActivitesManager.toDisplayDetail(mContext, id, "");
                } else if (worksSrc == 1) {
                    ExhibitWorkVoModel model = new ExhibitWorkVoModel();
                    model.author = data.author;
                    model.worksPic = data.worksPic;
                    model.id = data.worksId;
                    model.exhibitId = data.id;
                    model.workSrc = worksSrc;
                    setOnEvent(R.string.um_home_to_work_detail);
                    ArtActivitesManager.toWorks(mContext, model);
                }
            }
        };
        tvTitle.setOnClickListener(clicklistener);
        itemView.setOnClickListener(clicklistener);

    }


}
