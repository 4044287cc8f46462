/*
 * Drop-down popup that lists ListPopEntity items and marks one row as selected. initPop builds the
 * content view, the adapter and the window settings, and must run before showAsDown or
 * setSelectPosition, because the adapter field is only created there. Row taps go to the caller's
 * listener; nothing here changes the selection on a tap, so the caller updates it through
 * setSelectPosition. The inner adapter reuses row views through a holder kept in each row's tag.
 */
package com.garvitec.tchl.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvitec.tchl.R;
import com.garvitec.tchl.modle.ListPopEntity;

import java.util.List;

public class OrderListViewPop extends PopupWindow {
    private Activity mActivity;
    /**
     * Created by initPop; null until then.
     */
    ListPopAdapter adapter;
    public OrderListViewPop(Activity activity) {

        this.mActivity=activity;
    }
    public void initPop(List<ListPopEntity> list, AdapterView.OnItemClickListener listener) {
        // Each call inflates a fresh content view and adapter, replacing the earlier ones.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_pop_order_listview, null);
        ListView listView=(ListView)view.findViewById(R.id.listview);
        adapter=new ListPopAdapter(list,mActivity);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(listener);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus lets the popup receive the back key handled below.
        setFocusable(true);
        ColorDrawable dw=new ColorDrawable(0x99000000);
        setBackgroundDrawable(dw);
        // The content view must be focusable in touch mode for its key listener to get events;
        // returning false lets the back event continue after the popup is dismissed.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode== KeyEvent.KEYCODE_BACK&&isShowing())
                {
                    dismiss();
                }
                return false;
            }
        });
    }
    public void showAsDown(View view)
    {
        showAsDropDown(view);
    }
    public void setSelectPosition(int selectPosition)
    {
        // The index alone would leave visible rows unchanged, so the adapter is also told to
        // redraw.
        adapter.setSelectPosition(selectPosition);
        adapter.notifyDataSetChanged();
    }
    class ListPopAdapter extends BaseAdapter {
        private List<ListPopEntity>mList;
        private Activity mActivity;
        /**
         * Starts at 0, so the first row is highlighted until setSelectPosition is called; an index
         * outside the list highlights no row.
         */
        private int selectPosition=0;
        public void setSelectPosition(int selectPosition)
        {
            this.selectPosition=selectPosition;
        }
        private ListPopAdapter(List<ListPopEntity> list,Activity activity)
        {
            this.mList=list;
            this.mActivity=activity;
        }
        @Override
        public int getCount() {
            // A null list counts as empty, so getView is never asked for a row of it.
            return mList==null ?0:mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList==null? null:mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view;
            if(convertView==null)
            {
                viewHolder=new ViewHolder();
                // Inflates only when no recycled view is given; recycled rows reuse the holder
                // stored in their tag.
                view= LayoutInflater.from(mActivity).inflate(R.layout.view_listview_pop_item,null);
                viewHolder.tvContent=(TextView)view.findViewById(R.id.tv_content);
                viewHolder.imageSelect=(ImageView)view.findViewById(R.id.image_select);
                view.setTag(viewHolder);
            }
            else
            {
                viewHolder=(ViewHolder)convertView.getTag();
                view=convertView;
            }
            ListPopEntity popEntity=mList.get(position);
            viewHolder.tvContent.setText(popEntity.getContent());
            // Selected row: red text and a visible mark; other rows get dark text and an INVISIBLE
            // mark, which keeps its space so the text does not shift.
            if(position==selectPosition)
            {
                viewHolder.tvContent.setTextColor(ContextCompat.getColor(mActivity,R.color.font_color_red));
                viewHolder.imageSelect.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.tvContent.setTextColor(ContextCompat.getColor(mActivity,R.color.font_color_dark));
                viewHolder.imageSelect.setVisibility(View.INVISIBLE);
            }
           return view;
        }
        class ViewHolder
        {
            TextView tvContent;
            ImageView imageSelect;
        }
    }
}
