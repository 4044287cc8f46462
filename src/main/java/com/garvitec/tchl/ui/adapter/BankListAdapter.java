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
 * Bank card rows that inflate item_bank but bind nothing, so every row shows only what the layout
 * itself contains. The list is a raw type, and its items are never read.
 */
public class BankListAdapter extends BaseRecyclerViewAdapter {

    public BankListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public int getLayout() {
        return R.layout.item_bank;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    /**
     * Holds no view references, because binding sets nothing.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }
}
