/*
 * Fills one wallet-record row per bean: the holder caches five views, and each bind picks a
 * counterpart name, loads the head image and formats the title, the time and two money values.
 */
package com.garvitec.tchl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;
import com.garvitec.tchl.modle.resp.WalletListResp;
import com.garvitec.tchl.utils.CommonUtils;
import com.garvitec.tchl.utils.ImageUtils;

import java.util.List;

/**
 * Lists wallet records: what happened (by type) and with whom, when, the signed amount and the
 * balance after it.
 */
public class WalletListApdater extends BaseRecyclerViewAdapter<WalletListResp.DataBean> {
    /**
     * Record types as the backend numbers them.
     */
    private static final String[] TYPES = {"", "充值", "提现", "保证金冻结", "保证金退还", "扣款", "收入"};

    public WalletListApdater(Context mContext, List<WalletListResp.DataBean> mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WalletListResp.DataBean bean = mData.get(position);
        // The business name is used when present; otherwise the person's name is used, and that
        // may also be empty.
        String who = TextUtils.isEmpty(bean.businessname) ? bean.name : bean.businessname;
        ImageUtils.loadImg(viewHolder.mSdvHead, bean.headimg);
        // bean.type indexes TYPES directly, so it must be 0 to 6; type 6 with who "A" gives "收入 -
        // A", and an empty who drops the dash part.
        viewHolder.mTvTitle.setText(TextUtils.isEmpty(who) ? TYPES[bean.type] : TYPES[bean.type] + " - " + who);
        viewHolder.mTvTime.setText(CommonUtils.getDateToString(bean.create_time));
        // %+ always prints a sign: 12.5 gives "+12.50", -3 gives "-3.00" and 0 gives "+0.00"; the
        // formatting follows the device's default locale.
        viewHolder.mTvFee.setText(String.format("%+.2f", bean.fee));
        // after_fee is rounded to two decimals, so a balance of 100 shows as "余额 100.00".
        viewHolder.mTvBalance.setText(String.format("余额 %.2f", bean.after_fee));
    }

    @Override
    public int getLayout() {
        return R.layout.item_wallet_record;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mSdvHead;
        TextView mTvTitle;
        TextView mTvTime;
        TextView mTvFee;
        TextView mTvBalance;

        public ViewHolder(View itemView) {
            super(itemView);
            mSdvHead = (SimpleDraweeView) itemView.findViewById(R.id.wallet_record_head);
            mTvTitle = (TextView) itemView.findViewById(R.id.wallet_record_title);
            mTvTime = (TextView) itemView.findViewById(R.id.wallet_record_time);
            mTvFee = (TextView) itemView.findViewById(R.id.wallet_record_fee);
            mTvBalance = (TextView) itemView.findViewById(R.id.wallet_record_balance);
        }
    }
}
