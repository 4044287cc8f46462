/*
 * Shows a grid of images in one of two modes, chosen only by whether imgPath is null. In the first
 * mode, mData holds image URL strings and tapping a cell opens PreviewImageActivity on the whole
 * list at that index. In the second mode, imgPath holds picked Uris, there is one extra trailing
 * add cell, and each delete button removes its Uri from the caller's list and redraws.
 * getItemCount and onBindViewHolder both branch on the same null test, so the count and the
 * binding always agree on the mode.
 */
package com.garvitec.tchl.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pridedor.sdmoney.common.utils.DensityUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;
import com.garvitec.tchl.utils.ImageUtils;
import com.garvitec.tchl.utils.multiphoto.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseRecyclerViewAdapter<String> {

    public ImageAdapter(Context mContext, List<String> mData) {
        super(mContext, mData);
    }

    /**
     * imgPath is null in URL mode. When it is non-null it switches both counting and binding to
     * picked mode.
     */
    List<Uri> imgPath;
    View.OnClickListener onAddClickListener;

    /**
     * Grid of picked local images (imgPath, kept as the caller's list) with delete buttons, then
     * an add cell that runs onAddClick.
     */
    public ImageAdapter(Context mContext, List<Uri> imgPath, View.OnClickListener onAddClick) {
        super(mContext, new ArrayList<String>());
        this.imgPath = imgPath;
        this.onAddClickListener = onAddClick;
    }

    public List<Uri> getImgPath() {
        return imgPath;
    }

    @Override
    public int getItemCount() {
        // Example: 3 picked Uris give 4 cells. Positions 0–2 are images and position 3 is the add
        // cell. An empty list still gives one add cell.
        return imgPath == null ? super.getItemCount() : imgPath.size() + 1;
    }

    private void bindPicked(ImageHolder holder, final int position) {
        // The only index equal to the list size is the trailing add cell.
        boolean isAdd = position == imgPath.size();
        if (isAdd) {
            holder.ivImage.setActualImageResource(R.drawable.ty_tianjia);
        } else {
            ImageUtils.loadImgFromUri(holder.ivImage, imgPath.get(position));
        }
        // Image cells clear the listener here. Otherwise a recycled holder that once showed the
        // add cell would keep running onAddClick.
        holder.ivImage.setOnClickListener(isAdd ? onAddClickListener : null);
        holder.mImgDelete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        // The listener captures this bind's position. notifyDataSetChanged rebinds every cell
        // afterwards, so each captured index is refreshed after a removal. The removal also
        // changes the list that getImgPath returns to the caller.
        holder.mImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgPath.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageHolder imageHolder = (ImageHolder) holder;
        if (imgPath != null) {
            bindPicked(imageHolder, position);
            return;
        }
        ImageUtils.loadImg(imageHolder.ivImage, mData.get(position));
        // 15dp of right padding, converted to pixels for the screen density, spaces the URL-mode
        // cells.
        imageHolder.mFlLayout.setPadding(0, 0, DensityUtil.dip2px(mContext, 15.0F), 0);
        imageHolder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PreviewImageActivity.class);
                // This cast requires mData to really be an ArrayList. Any other List type throws
                // ClassCastException when the cell is tapped, not when the adapter is built.
                intent.putStringArrayListExtra("image_url_list_key", (ArrayList<String>) mData);
                intent.putExtra("image_current_position", position);
                mContext.startActivity(intent);
            }
        });
        // URL-mode images can only be previewed, so the delete button is hidden.
        imageHolder.mImgDelete.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, ViewGroup parent, int viewType) {
        return new ImageHolder(view);
    }

    @Override
    public int getLayout() {
        return R.layout.item_img;
    }

    /**
     * The ids item_img_fl, img and img_delete must exist in item_img for the lookups below to
     * return views.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        FrameLayout mFlLayout;
        SimpleDraweeView ivImage;
        ImageView mImgDelete;

        public ImageHolder(View itemView) {
            super(itemView);
            mFlLayout = (FrameLayout) itemView.findViewById(R.id.item_img_fl);
            ivImage = (SimpleDraweeView) itemView.findViewById(R.id.img);
            mImgDelete = (ImageView) itemView.findViewById(R.id.img_delete);
        }
    }

}
