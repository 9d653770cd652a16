/*
 * Shows store goods in a non-scrolling grid; bindItems replaces the contents of the one list that
 * the StoreGridAdapter and click listener both read. The analytics ids given to the constructor
 * are kept for StoreGoodsItemClickListener, which reports them only when statId is positive.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.StoreGridAdapter;
import com.ixlelor.art.album.utils.NoScrollGridView;

import java.util.ArrayList;

public class StoreGoodsGridView extends BaseViewHelper {

    private NoScrollGridView gridView;
    private StoreGridAdapter adapter;
    ArrayList<Object> items;
    Context viewContext;
    int statId = 0;
    int statStrId = 0;
    private View rootView;

    public StoreGoodsGridView(Context context, View view, int statId, int statStrId) {
        this.viewContext = context;
        this.rootView = view;
        this.statId = statId;
        this.statStrId = statStrId;
        initGrid();
    }

    private void initGrid() {

        items = new ArrayList<>();
        gridView = (NoScrollGridView) rootView
                .findViewById(R.id.noScrollgridview);

        adapter = new StoreGridAdapter(items, 2);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new StoreGoodsItemClickListener(this));

    }

    public void bindItems(ArrayList<Object> _items) {
        // Copies into the shared list instead of replacing it, since the adapter and listener hold
        // the original reference.
        items.clear();
        items.addAll(_items);
        adapter.notifyDataSetChanged();
    }

}
