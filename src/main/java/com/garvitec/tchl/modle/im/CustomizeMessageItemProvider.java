/*
 * Renders CustomizeMessage rows in the IM conversation list as job cards. newView inflates the
 * card layout and caches its child views in a ViewHolder stored as the view's tag. bindView reads
 * that tag back and fills salary and headcount through CommonViewUtils, plus the job and business
 * names, while hiding the distance and salary-type views. The ProviderTag ties this provider to
 * CustomizeMessage and shows rows centred, without a portrait, and with read state.
 */
package com.garvitec.tchl.modle.im;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.utils.CommonViewUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 自定义消息显示模板
 */
@ProviderTag(messageContent = CustomizeMessage.class, showPortrait = false, showSummaryWithName = false,  showReadState = true, centerInHorizontal = true)
public class CustomizeMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomizeMessage> {

	@Override
	public void bindView(View v, int position, CustomizeMessage content, UIMessage message) {
		// The tag is the holder from newView, so the view must come from this provider's newView.
		ViewHolder holder = (ViewHolder) v.getTag();
		// Salary text is built from both salary type and amount; the separate salary-type view is
		// hidden below.
		CommonViewUtils.setSalaryView(holder.mTvJobSalary, content.getSalarytype(), content.getSalary());
		// Headcount text is built from qynum and recruitnum together.
		CommonViewUtils.setPeopleNumView(holder.mTvJobPeopleNum, content.getQynum(), content.getRecruitnum());
		holder.mTvJobName.setText(content.getPname());
		holder.mTvCompanyName.setText(content.getBussinessname());
		// Both views are hidden on every bind, so a reused view never shows them.
		holder.mTvCompanyDistance.setVisibility(View.GONE);
		holder.mTvJobSalaryType.setVisibility(View.GONE);
	}

	@Override
	public Spannable getContentSummary(CustomizeMessage customizeMessage) {
		return null;
	}

	@Override
	public void onItemClick(View view, int position, CustomizeMessage customizeMessage, UIMessage message) {

	}

	@Override
	public View newView(Context context, ViewGroup group) {
		// With a null parent, the layout_ attributes on the XML root are not turned into layout
		// params.
		View view = LayoutInflater.from(context).inflate(R.layout.item_private_conversation_provider_custom, null);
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

	/**
	 * Caches the card's child views so bindView avoids repeated findViewById lookups.
	 */
	class ViewHolder {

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
