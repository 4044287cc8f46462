/*
 * Supplies item_msg_job rows without putting any data in them. onBindViewHolder is empty and the
 * holder caches no views, so every row looks the same whatever mData contains.
 */
package com.garvitec.tchl.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * The raw BaseRecyclerViewAdapter and raw List parameter mean element types are never checked.
 * Binding never reads the elements anyway.
 */
public class MsgJobAdapter extends BaseRecyclerViewAdapter {
    public MsgJobAdapter(Context mContext, List mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayout() {
        return R.layout.item_msg_job;
    }

    /**
     * Nothing is written on bind, so recycled rows stay as the layout defines them.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * The holder only wraps the row view and keeps no child references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
