/*
 * Extends the IM kit's message list adapter so that rows whose content is a CustomizeMessage use
 * the custom job-card layout, while other messages go to the base adapter. newView inflates that
 * layout and puts a ViewHolder in the view's tag. bindView reads the tag back, so both methods
 * must make the same type test for a given position. Of the card's views, bindView fills only the
 * job name.
 */
package com.garvitec.tchl.modle.im;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class ConversationAdapterEx extends MessageListAdapter {

    /**
     * Used for inflating in newView instead of the context that newView receives.
     */
    Context context;

    public ConversationAdapterEx(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        if (getItem(position).getContent() instanceof CustomizeMessage) {
            CustomizeMessage message = (CustomizeMessage) data.getContent();
            // The cast holds only for views built by the custom branch of newView, which sets this
            // tag.
            ViewHolder holder = (ViewHolder) v.getTag();
            holder.mTvJobName.setText(message.getPname());
        }else {
            super.bindView(v, position, data);
        }
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
       if (getItem(position).getContent() instanceof CustomizeMessage) {
           // attachToRoot is false: group only supplies layout params, and the list adds the view
           // itself.
           View view = LayoutInflater.from(this.context).inflate(R.layout.item_private_conversation_provider_custom, group, false);

           ViewHolder viewHolder = new ViewHolder();
           viewHolder.mLlBg = (LinearLayout) view.findViewById(R.id.item_custom_ll);
           viewHolder.mTvJobName = (TextView) view.findViewById(R.id.job_name);
           viewHolder.mTvJobSalary = (TextView) view.findViewById(R.id.job_salary);
           viewHolder.mTvJobPeopleNum = (TextView) view.findViewById(R.id.job_people_num);
           viewHolder.mTvJobSalaryType = (TextView) view.findViewById(R.id.job_salary_type);
           viewHolder.mTvCompanyName = (TextView) view.findViewById(R.id.job_company_name);
           viewHolder.mSdvCompanyLogo = (SimpleDraweeView) view.findViewById(R.id.job_company_logo);
           viewHolder.mTvCompanyDistance = (TextView) view.findViewById(R.id.job_company_distance);
           view.setTag(viewHolder);
           return view;
       }
       return super.newView(context, position, group);
}

    /**
     * Caches the card's child views so bindView avoids repeated findViewById lookups.
     */
    class ViewHolder extends MessageListAdapter.ViewHolder {
        LinearLayout mLlBg;
        TextView mTvJobName;
        TextView mTvJobSalary;
        TextView mTvJobPeopleNum;
        TextView mTvJobSalaryType;
        TextView mTvCompanyName;
        SimpleDraweeView mSdvCompanyLogo;
        TextView mTvCompanyDistance;
        TextView mTvJobScore;
    }
}
