/*
 * Feeds a list of Banner into a ViewPager, one inflated widget_banner_item page per position. A
 * huge virtual page count is folded back onto the list by modulo, so paging never reaches an end.
 * Each page loads its banner's cimg into a SimpleDraweeView and reports clicks with that Banner to
 * the listener, which is read at click time.
 */
package com.pridedor.koalabear.widgets.normal;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pridedor.koalabear.widgets.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Kept by reference, so getCount and instantiateItem always see the list's current size and
     * contents.
     */
    private List<Banner> mBanners;
    private BannerLayout.OnBannerClickListener mOnBannerClickListener;

    public void setOnBannerClickListener(BannerLayout.OnBannerClickListener onBannerClickListener) {
        this.mOnBannerClickListener = onBannerClickListener;
    }

    public BannerAdapter(Context context, List<Banner> banners) {
        this.mContext = context;
        this.mBanners = banners;
    }

    @Override
    public int getCount() {
        // Lets the pager scroll on without end; an empty list has no pages, so the modulo in
        // instantiateItem never divides by zero.
        return mBanners.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the root view that instantiateItem returns.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView view = (ImageView) object;
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        //图片轮播器
        View bannerSimpleDrawee = View.inflate(mContext, R.layout.widget_banner_item, null);
        //List<Banner>取余取得对应的元素
        final int index = position % mBanners.size();
        SimpleDraweeView imageView = (SimpleDraweeView) bannerSimpleDrawee.findViewById(R.id
                .sdf_widget_banner_imageview);
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        // A null or empty cimg leaves the image unset, so the page shows whatever the layout
        // provides.
        if (!TextUtils.isEmpty(mBanners.get(index).cimg)) {
            imageView.setImageURI(Uri.parse(mBanners.get(index).cimg));
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked when the click happens, so a listener set after the pages were built
                // still receives clicks.
                if (null != mOnBannerClickListener) {
                    mOnBannerClickListener.onBannerClick(mBanners.get(index));
                }
            }
        });
        container.addView(bannerSimpleDrawee);
        return bannerSimpleDrawee;
    }
}
