/*
 * Stand-in for the grid with header and footer rows that the pull-to-refresh widget library
 * (com.handmark.pulltorefresh.library fork) ships, which no registry serves. Each header and
 * footer takes a full row: its first cell holds it at the grid's full width and the other cells
 * of the row are empty cells as tall as it. Item clicks report the position in the caller's own
 * adapter; clicks on header and footer rows are not reported.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GridViewWithHeaderAndFooter extends GridView {

    private final List<FullWidthRow> mHeaders = new ArrayList<FullWidthRow>();
    private final List<FullWidthRow> mFooters = new ArrayList<FullWidthRow>();
    private RowAdapter mRowAdapter;
    private int mRequestedColumns;
    private int mLaidOutColumns;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View v) {
        mHeaders.add(new FullWidthRow(getContext(), v));
        notifyRowsChanged();
    }

    /**
     * data and isSelectable are ignored here, so footer cells always report disabled and getItem
     * gives null for them. The library grid keeps both values with each footer it adds.
     */
    public void addFooterView(View v, Object data, boolean isSelectable) {
        mFooters.add(new FullWidthRow(getContext(), v));
        notifyRowsChanged();
    }

    private void notifyRowsChanged() {
        if (mRowAdapter != null) {
            mRowAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setNumColumns(int numColumns) {
        // Called from GridView's constructor too, before this class's field initializers run.
        mRequestedColumns = numColumns;
        super.setNumColumns(numColumns);
    }

    int columns() {
        int n = getNumColumns();
        if (n <= 0) {
            n = mRequestedColumns;
        }
        return n > 0 ? n : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mRowAdapter != null && columns() != mLaidOutColumns) {
            mLaidOutColumns = columns();
            mRowAdapter.notifyDataSetChanged();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mRowAdapter = adapter == null ? null : new RowAdapter(adapter);
        mLaidOutColumns = columns();
        super.setAdapter(mRowAdapter);
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int dataPosition = position - mHeaders.size() * columns();
                if (mRowAdapter != null && dataPosition >= 0 && dataPosition < mRowAdapter.mAdapter.getCount()) {
                    listener.onItemClick(parent, view, dataPosition, id);
                }
            }
        });
    }

    /** Holds a header or footer at the grid's full width. */
    private class FullWidthRow extends FrameLayout {
        FullWidthRow(Context context, View content) {
            super(context);
            addView(content);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth() - gridHorizontalPadding();
            super.onMeasure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    private int gridHorizontalPadding() {
        return getPaddingLeft() + getPaddingRight();
    }

    /** An empty cell as tall as the first cell of its row. */
    private static class EmptyCell extends View {
        private final View mRowLeader;

        EmptyCell(Context context, View rowLeader) {
            super(context);
            mRowLeader = rowLeader;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = mRowLeader == null ? 0 : mRowLeader.getMeasuredHeight();
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    /** The caller's adapter with the header rows before it and the footer rows after it. */
    private class RowAdapter extends BaseAdapter {
        final ListAdapter mAdapter;
        private View mRowLeader;

        RowAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        private int headerCells() {
            return mHeaders.size() * columns();
        }

        /** Data cells, padded to whole rows when footers follow. */
        private int dataCells() {
            int n = mAdapter.getCount();
            int cols = columns();
            if (!mFooters.isEmpty() && n % cols != 0) {
                n += cols - n % cols;
            }
            return n;
        }

        @Override
        public int getCount() {
            return headerCells() + dataCells() + mFooters.size() * columns();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty() && mHeaders.isEmpty() && mFooters.isEmpty();
        }

        private int dataIndex(int position) {
            int index = position - headerCells();
            return index >= 0 && index < mAdapter.getCount() ? index : -1;
        }

        @Override
        public Object getItem(int position) {
            int index = dataIndex(position);
            return index < 0 ? null : mAdapter.getItem(index);
        }

        @Override
        public long getItemId(int position) {
            int index = dataIndex(position);
            return index < 0 ? -1 : mAdapter.getItemId(index);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int index = dataIndex(position);
            return index >= 0 && mAdapter.isEnabled(index);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            int index = dataIndex(position);
            return index < 0 ? AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER : mAdapter.getItemViewType(index);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int cols = columns();
            View view;
            int index = dataIndex(position);
            if (index >= 0) {
                view = mAdapter.getView(index, convertView, parent);
            } else if (position < headerCells()) {
                view = position % cols == 0 ? detach(mHeaders.get(position / cols)) : new EmptyCell(getContext(), mRowLeader);
            } else {
                int footerCell = position - headerCells() - dataCells();
                if (footerCell >= 0 && footerCell % cols == 0) {
                    view = detach(mFooters.get(footerCell / cols));
                } else {
                    view = new EmptyCell(getContext(), mRowLeader);
                }
            }
            if (position % cols == 0) {
                mRowLeader = view;
            }
            return view;
        }

        private View detach(View row) {
            if (row.getParent() instanceof ViewGroup && row.getParent() != GridViewWithHeaderAndFooter.this) {
                ((ViewGroup) row.getParent()).removeView(row);
            }
            return row;
        }
    }
}
