package com.garvitec.tchl.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Inflates getLayout() for each row and lets the subclass wrap it in its ViewHolder. mData is the
 * caller's list, so changes to it show after a notify.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mData;

    public BaseRecyclerViewAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    /**
     * One layout serves every view type; only the holder built from it can vary by viewType.
     */
    public abstract int getLayout();

    public abstract RecyclerView.ViewHolder createViewHolder(View view, ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Parent is passed only for its layout params; RecyclerView adds the row itself, so it
        // must not be attached here.
        View view = LayoutInflater.from(mContext).inflate(getLayout(), parent, false);
        return createViewHolder(view, parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mData == null ? 0 : mData.size();
    }

    public List<T> getmData() {
        return mData;
    }
}
