// Stand-in for the LRecyclerView library (com.github.jdsjlzx): adapter wrapping the app's adapter with header rows.
package com.github.jdsjlzx.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_REFRESH = 10000001;
    private static final int TYPE_EMPTY = 10000002;
    private static final int TYPE_FOOTER = 10000003;
    private static final int TYPE_HEADER = 10000100;

    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    LRecyclerView mRecyclerView;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // The app often notifies only its own adapter, so every change is passed on here.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                innerChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                innerChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                innerChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                innerChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                innerChanged();
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void innerChanged() {
        if (mRecyclerView != null) {
            mRecyclerView.mLoading = false;
            mRecyclerView.changed();
        } else {
            notifyDataSetChanged();
        }
    }

    private int refreshRows() {
        return mRecyclerView != null && mRecyclerView.mRefreshing ? 1 : 0;
    }

    private int innerStart() {
        return refreshRows() + mHeaderViews.size();
    }

    private int emptyRows() {
        return mInnerAdapter.getItemCount() == 0 && mRecyclerView != null && mRecyclerView.mEmptyView != null ? 1 : 0;
    }

    private int footerRows() {
        return mRecyclerView != null && mRecyclerView.footerText() != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return innerStart() + mInnerAdapter.getItemCount() + emptyRows() + footerRows();
    }

    @Override
    public int getItemViewType(int position) {
        int refresh = refreshRows();
        if (position < refresh) {
            return TYPE_REFRESH;
        }
        position -= refresh;
        if (position < mHeaderViews.size()) {
            return TYPE_HEADER + position;
        }
        position -= mHeaderViews.size();
        if (position < mInnerAdapter.getItemCount()) {
            return mInnerAdapter.getItemViewType(position);
        }
        return position - mInnerAdapter.getItemCount() < emptyRows() ? TYPE_EMPTY : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH) {
            FrameLayout box = container(parent);
            box.addView(new ProgressBar(parent.getContext()),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new Holder(box);
        }
        if (viewType == TYPE_FOOTER) {
            FrameLayout box = container(parent);
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            box.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(box);
        }
        if (viewType == TYPE_EMPTY || (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size())) {
            return new Holder(container(parent));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_FOOTER) {
            ((TextView) ((ViewGroup) holder.itemView).getChildAt(0)).setText(mRecyclerView.footerText());
        } else if (type == TYPE_EMPTY) {
            attach((ViewGroup) holder.itemView, mRecyclerView.mEmptyView);
        } else if (type >= TYPE_HEADER && type < TYPE_HEADER + mHeaderViews.size()) {
            attach((ViewGroup) holder.itemView, mHeaderViews.get(type - TYPE_HEADER));
        } else if (type != TYPE_REFRESH) {
            if (mOnItemClickListener != null) {
                // Set before the inner bind, so a listener the app's adapter puts on the row wins.
                final RecyclerView.ViewHolder row = holder;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = row.getAdapterPosition() - innerStart();
                        if (mOnItemClickListener != null && index >= 0 && index < mInnerAdapter.getItemCount()) {
                            mOnItemClickListener.onItemClick(v, index);
                        }
                    }
                });
            }
            mInnerAdapter.onBindViewHolder(holder, position - innerStart());
        }
    }

    private static FrameLayout container(ViewGroup parent) {
        FrameLayout box = new FrameLayout(parent.getContext());
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return box;
    }

    private static void attach(ViewGroup box, View view) {
        if (view.getParent() == box) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        box.removeAllViews();
        box.addView(view);
    }

    private static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
