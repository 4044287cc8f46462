package com.garvitec.tchl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;
import com.garvitec.tchl.modle.resp.AddressListResp;
import com.garvitec.tchl.ui.act.AddressActivity;
import com.garvitec.tchl.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows address rows with a place and its detail, and reports delete, edit and checkbox taps to a
 * host listener by row position. The check states live in a separate list of flags that the
 * adapter sizes and the host updates through setChecked.
 */
public class AddressAdapter extends BaseRecyclerViewAdapter<AddressListResp.DataBean> {
    /**
     * One flag per row, parallel to the data list by index. It must be resized through initData
     * whenever the row count changes.
     */
    private List<Boolean> listCheck = new ArrayList<>();

    private onClickListener onClickListener;

    public AddressAdapter(Context context, List<AddressListResp.DataBean> list) {
        super(context, list);
        // Runs after the base constructor has stored the list, so the flags match the initial row
        // count.
        initData();
    }

    /**
     * Rebuilds the flags as all false, one per item that getItemCount reports. For example, three
     * addresses give [false, false, false]. An empty list gives no flags.
     */
    public void initData() {
        listCheck.clear();
        for (int i = 0; i < getItemCount(); i++) {
            listCheck.add(false);
        }
    }

    /**
     * The listener may stay null. Every callback checks for null, so taps are then ignored.
     */
    public void setOnClickListener(AddressAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    public int getLayout() {
        return R.layout.item_address;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, ViewGroup parent, int viewType) {
        return new Viewhoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Viewhoder viewhoder = (Viewhoder) holder;
        // Both texts come straight from the item at this position, with no null handling here.
        viewhoder.mTvSquare.setText(mData.get(position).place);
        viewhoder.mTvDetail.setText(mData.get(position).placedetail);
        viewhoder.mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.turnToAddressAct(mContext, AddressActivity.EDIT);
            }
        });

        viewhoder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is the value captured when the row was bound, not looked up at tap
                // time.
                if (onClickListener != null)
                    onClickListener.onDelete(position);
            }
        });
        viewhoder.mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.onEdit(position);
            }
        });
        // The checked state is restored from the flags with no listener attached, so a recycled box
        // fires onChecked only for taps, with its new position.
        viewhoder.mCheckBox.setOnCheckedChangeListener(null);
        // The size check keeps rows added after the last initData from throwing. Such rows show
        // unchecked.
        viewhoder.mCheckBox.setChecked(position < listCheck.size() && listCheck.get(position));
        viewhoder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only reports the tap. The flag changes only if the host calls setChecked.
                if (onClickListener != null)
                    onClickListener.onChecked(position, isChecked);
            }
        });
    }

    /**
     * Throws IndexOutOfBoundsException when position is not below the flag count, for example
     * after rows were added without calling initData. It rebinds every row so that the box shows
     * the new state.
     */
    public void setChecked(int position, boolean isChecked) {
        listCheck.set(position, isChecked);
        this.notifyDataSetChanged();
    }


    /**
     * Caches the five row views from item_address so binding does not look them up again.
     */
    public static class Viewhoder extends RecyclerView.ViewHolder {
        TextView mTvSquare;
        TextView mTvDetail;
        TextView mTvDelete;
        TextView mTvEdit;

        CheckBox mCheckBox;

        public Viewhoder(View itemView) {
            super(itemView);
            mTvSquare = itemView.findViewById(R.id.address_square);
            mTvDetail = itemView.findViewById(R.id.address_detail);
            mTvDelete = itemView.findViewById(R.id.address_delete);
            mTvEdit = itemView.findViewById(R.id.address_edit);
            mCheckBox = itemView.findViewById(R.id.address_check);

        }
    }

    /**
     * Host callbacks. All three receive the position captured at bind time.
     */
    public interface onClickListener {

        void onDelete(int position);

        void onEdit(int position);

        void onChecked(int position, boolean checked);

    }

}
