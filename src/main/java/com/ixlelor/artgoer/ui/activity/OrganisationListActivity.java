package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.OwnerInfoViewHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.GalleryModel;

import java.util.ArrayList;
import java.util.List;

public class OrganisationListActivity extends BaseArtActivity implements ItemViewFactory {
    List<GalleryModel> galleries;
    private EmptyViewListAdapter galleryAdapter;
    int pageIndex = 1;
    private Bundle resultBundle;
    public PullToRefreshListView pullListView;

    private ListView listView;
    private boolean loading;



    void appendGalleries(List<GalleryModel> gs) {
        if (gs != null) {
            galleries.addAll(gs);
        }
        galleryAdapter.notifyDataSetChanged();
        if (galleries.size() == 0) {
            pullListView.setVisibility(View.GONE);
            setEmptyMessage("没有机构数据");
            showDefaultEmptyView();
        }
    }

    void loadGalleries(final boolean append, boolean loading) {
        if (loading) {
            showLoadingItem();
        }
        ApiRequestParams params = new ApiRequestParams();
        params.normalizePageIndex(pageIndex);
        String url = params.getRecommendGalleriesUrl();
        HttpHelper.get(url, params, new OrganisationListHandler(this, append));
    }

    private void initViews() {
        pullListView = (PullToRefreshListView) findViewById(R.id.itemlist);
        pullListView.setPullLoadEnabled(false);
        pullListView.setScrollLoadEnabled(true);
        listView = pullListView.getRefreshableView();

        listView.setDivider(null);
        listView.setSelector(R.color.list_color);
        galleries = new ArrayList<GalleryModel>();
        galleryAdapter = new EmptyViewListAdapter(getActivityContext(), galleries, this);
        listView.setAdapter(galleryAdapter);
        pullListView.setOnRefreshListener(new OrganisationRefreshListener(this));
    }

    @Override
    public View getItemView(int position, View view, ViewGroup parent, Object item) {
        OwnerInfoViewHelper helper;
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.item_recommend, null, false);
            helper = new OwnerInfoViewHelper(this, view);
            view.setTag(helper);
        } else {
            helper = (OwnerInfoViewHelper) view.getTag();
        }
        GalleryModel gallery = galleries.get(position);
        helper.bindGallery(gallery);
        return view;
    }

    public void initTitleBar() {
        BaseTitlebar titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle(getResources().getString(R.string.organization));
        titleBar.setLeftButton(R.drawable.btn_back, new OrganisationBackClickListener(this));

    }

    @Override
    protected void onPrepareData() {
        pageIndex = 1;
        pullListView.setHasMoreData(true);
        showLoadingItem();
        loadGalleries(true, false);
        super.onPrepareData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        if (requestCode == 1102 && resultCode == 1102) {
            Bundle bundle = data.getBundleExtra("GalleryInfoBundle");
            if (bundle != null) {
                resultBundle.putAll(bundle);
                for (int i = 0; i < galleries.size(); i++) {
                    GalleryModel g = galleries.get(i);
                    g.attention = bundle.getBoolean("GalleryId_" + g.id, g.attention);
                }
                galleryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("GalleryInfoBundle", resultBundle);
        setResult(1102, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_organization_or_talent_list);
        initTitleBar();
        initViews();
        resultBundle = new Bundle();
        getIntent().putExtra("GalleryInfoBundle", resultBundle);
        loading = false;
        showLoadingItem();
        loadGalleries(loading, true);
        loading = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
