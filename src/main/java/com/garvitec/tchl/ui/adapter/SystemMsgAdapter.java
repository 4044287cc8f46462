/*
 * Binds one system message per row of item_system_msg: each ViewHolder finds its four views once
 * when it is created, and onBindViewHolder refills them from the bean at that position every time
 * a row is bound or recycled.
 */
package com.garvitec.tchl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;
import com.garvitec.tchl.modle.resp.SystemMsgResp;
import com.garvitec.tchl.utils.CommonUtils;

import java.util.List;

/**
 * Lists system messages: title, content and time, with a dot on the ones not read yet (is_read 0).
 */
public class SystemMsgAdapter extends BaseRecyclerViewAdapter<SystemMsgResp.DataBean> {

    public SystemMsgAdapter(Context mContext, List<SystemMsgResp.DataBean> mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, ViewGroup parent, int viewType) {
        // Wraps the given row view; if one of the ids looked up in ViewHolder is not in that view,
        // findViewById returns null for it.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SystemMsgResp.DataBean bean = mData.get(position);
        viewHolder.mTvTitle.setText(bean.title);
        viewHolder.mTvContent.setText(bean.content);
        // create_time is in Unix seconds, and CommonUtils multiplies it by 1000 before printing
        // "yyyy-MM-dd HH:mm", so a value of 0 shows as 1970-01-01 in local time.
        viewHolder.mTvTime.setText(CommonUtils.getDateToString(bean.create_time));
        // Only an is_read of exactly 0 counts as unread; any other value hides the dot, and GONE
        // also frees the dot's space in the row.
        viewHolder.mDot.setVisibility(bean.is_read == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayout() {
        return R.layout.item_system_msg;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvContent;
        TextView mTvTime;
        View mDot;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.sys_msg_title);
            mTvContent = (TextView) itemView.findViewById(R.id.sys_msg_content);
            mTvTime = (TextView) itemView.findViewById(R.id.sys_msg_time);
            mDot = itemView.findViewById(R.id.sys_msg_dot);
        }
    }
}
