/*
 * Lists people for a job in item_employ rows. Each row has an avatar, level, name, a sex/phone
 * line, two text buttons and a report icon. The adapter-wide type string picks the button labels.
 * For types "2" and "3", each row's recruittype and its complaint or comment flags also decide
 * visibility, enabled state and text. All button taps go to the optional onBtnClickListener with
 * the position and type, and tapping the avatar opens the profile preview for that userid.
 */
package com.garvitec.tchl.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;
import com.garvitec.tchl.modle.resp.JobBaomingResp;
import com.garvitec.tchl.utils.CommonViewUtils;
import com.garvitec.tchl.utils.ImageUtils;
import com.garvitec.tchl.utils.IntentUtils;

import java.util.List;

public class JobBaomingAdapter extends BaseRecyclerViewAdapter<JobBaomingResp.DataBean> {
    public static final int LUQU = 1, REJECT = 2, SEND_MSG = 3, JIEGU = 4;
    /**
     * This listener is null until setOnBtnClickListener is called. Each click checks for null, so
     * earlier taps do nothing.
     */
    onBtnClickListener onBtnClickListener;
    /**
     * type is compared with equals and switched on, so it must be non-null. It stays the same for
     * the adapter's life, which means every row goes through the same switch case.
     */
    String type;

    public JobBaomingAdapter(Context mContext, List mData, String type) {
        super(mContext, mData);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageUtils.loadImg(viewHolder.mSdvHead, mData.get(position).headimg);
        // Concatenating with "" passes a string to setText. Without it, a numeric level would be
        // taken as a string resource id rather than shown as digits.
        viewHolder.mTvLevel.setText("" + mData.get(position).level);
        viewHolder.mSdvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.turnToProfilePreviewAct(mContext, "" + mData.get(position).userid, type);
            }
        });
        viewHolder.mTvName.setText(mData.get(position).name);
        // The sex is written into the phone view first. For every type except "0", the telephone
        // then overwrites it, so only type "0" rows keep the sex text.
        CommonViewUtils.setSexView(viewHolder.mTvPhone, mData.get(position).sex);
        if (!type.equals("0")) {
            viewHolder.mTvPhone.setText(mData.get(position).telephone);
        }
        // The report icon starts hidden on every bind. Only the last branch of case "2" shows it
        // again.
        viewHolder.mImgJubao.setVisibility(View.GONE);
        // Type "0" labels the buttons 录取/拒绝 (admit/reject). Type "1" labels them 发消息/解雇
        // (message/dismiss). Both rely on the buttons' visible and enabled state from the layout.
        switch (type) {
            case "0":
                viewHolder.mTv1.setText("录取");
                viewHolder.mTv2.setText("拒绝");
                break;
            case "1":
                viewHolder.mTv1.setText("发消息");
                viewHolder.mTv2.setText("解雇");
                break;
            case "2":
                // recruittype 2 shows only the first button, enabled and labelled 同意验收.
                if (mData.get(position).recruittype == 2) {
                    viewHolder.mTv1.setVisibility(View.VISIBLE);
                    viewHolder.mTv1.setEnabled(true);
                    viewHolder.mTv1.setText("同意验收");
                    viewHolder.mTv2.setVisibility(View.GONE);
                } else if (mData.get(position).recruittype == 8) {
                    // The disabled first button names who complained, or just says 投诉.
                    viewHolder.mTv1.setVisibility(View.VISIBLE);
                    viewHolder.mTv2.setVisibility(View.GONE);
                    viewHolder.mTv1.setEnabled(false);
                    // The business flag is checked first. When both complaint flags are 1, the row
                    // reads 商家已投诉.
                    if (mData.get(position).business_complaint == 1) {
                        viewHolder.mTv1.setText("商家已投诉");
                    } else if (mData.get(position).personal_complaint == 1) {
                        viewHolder.mTv1.setText("用户已投诉");
                    } else {
                        viewHolder.mTv1.setText("投诉");
                    }
                } else {
                    // The other branches show again what is hidden here.
                    viewHolder.mTv1.setVisibility(View.GONE);
                    viewHolder.mTv2.setVisibility(View.GONE);
                    viewHolder.mImgJubao.setVisibility(View.VISIBLE);
                }
                // Only type "2" rows wire the report icon, and it forwards to onClickBtnThird.
                viewHolder.mImgJubao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onBtnClickListener != null) {
                            onBtnClickListener.onClickBtnThird(position, type);
                        }
                    }
                });
                break;
            case "3":
                // Type "3" starts with a single disabled first button. The branches below
                // re-enable it only to offer 去评价.
                viewHolder.mTv2.setVisibility(View.GONE);
                viewHolder.mTv1.setVisibility(View.VISIBLE);
                viewHolder.mTv1.setEnabled(false);
                if (mData.get(position).recruittype == 9) {
                    viewHolder.mTv1.setVisibility(View.VISIBLE);
                    // Here the personal flag is checked first, the reverse of case "2". With both
                    // flags set, this row reads 用户已投诉.
                    if (mData.get(position).personal_complaint == 1) {
                        viewHolder.mTv1.setText("用户已投诉");
                    } else if (mData.get(position).business_complaint == 1) {
                        viewHolder.mTv1.setText("商家已投诉");
                    }
                } else if (mData.get(position).recruittype == 6) {

                    viewHolder.mTv1.setVisibility(View.VISIBLE);
                    if (mData.get(position).business_comment == 1) {
                        viewHolder.mTv1.setEnabled(false);
                        viewHolder.mTv1.setText("已评价");
                    } else {
                        //呼叫商家评价
                        viewHolder.mTv1.setEnabled(true);
                        viewHolder.mTv1.setText("去评价");
                    }
                } else if (mData.get(position).recruittype == 5) {
                    // recruittype 5 leaves the button disabled and labelled 已解雇.
                    viewHolder.mTv1.setText("已解雇");
                } else {
                    // All other recruittype values follow the same comment rule as recruittype 6.
                    // A business_comment of 1 shows a disabled 已评价, and anything else shows an
                    // enabled 去评价.
                    if (mData.get(position).business_comment == 1) {
                        viewHolder.mTv1.setEnabled(false);
                        viewHolder.mTv1.setText("已评价");
                    } else {
                        //呼叫商家评价
                        viewHolder.mTv1.setEnabled(true);
                        viewHolder.mTv1.setText("去评价");
                    }
                }
                break;
            default:
                // An unrecognised type hides both buttons.
                viewHolder.mTv1.setVisibility(View.GONE);
                viewHolder.mTv2.setVisibility(View.GONE);
        }
        // Listeners are attached even to buttons disabled above. A disabled view does not fire
        // click listeners on touch, so only enabled buttons reach onClickBtnFirst.
        viewHolder.mTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBtnClickListener != null) {
                    onBtnClickListener.onClickBtnFirst(position, type);
                }
            }
        });
        viewHolder.mTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBtnClickListener != null) {
                    onBtnClickListener.onClickBtnSecond(position, type);
                }
            }
        });
    }

    public void setOnBtnClickListener(JobBaomingAdapter.onBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    @Override
    public int getLayout() {
        return R.layout.item_employ;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mSdvHead;
        TextView mTvLevel;
        TextView mTvName;
        TextView mTvPhone;
        TextView mTv1;
        TextView mTv2;
        ImageView mImgJubao;

        public ViewHolder(View itemView) {
            super(itemView);
            mSdvHead = (SimpleDraweeView) itemView.findViewById(R.id.employ_head);
            mTvLevel = (TextView) itemView.findViewById(R.id.employ_level);
            mTvName = (TextView) itemView.findViewById(R.id.employ_name);
            mTvPhone = (TextView) itemView.findViewById(R.id.employ_sex_phone);
            mTv1 = (TextView) itemView.findViewById(R.id.employ_btn_1);
            mTv2 = (TextView) itemView.findViewById(R.id.employ_btn_2);
            mImgJubao = (ImageView) itemView.findViewById(R.id.item_employ_jubao);
        }
    }

    /**
     * position indexes mData at bind time. type is passed back so one listener can serve adapters
     * built with different types.
     */
    public interface onBtnClickListener {
        void onClickBtnFirst(int position, String type);

        void onClickBtnSecond(int position, String type);

        void onClickBtnThird(int position, String type);
    }
}
