/*
 * Reads the URL list and the start index from the intent and shows the images in a ViewPager with
 * a "current/total" counter. initView relies on the views found in onActCreate and the list read
 * in initData, so both must run before it. Each page is a single image view, created on demand and
 * removed again when the pager drops it.
 */
package com.garvitec.tchl.utils.multiphoto;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;

import java.util.ArrayList;

/**
 * Full-screen pager over the image URLs in "image_url_list_key", opened at
 * "image_current_position"; tapping an image closes it.
 */
public class PreviewImageActivity extends BaseFragmentActivity {

    ViewPager mViewPager;
    TextView mTvIndex;
    ArrayList<String> urls;

    @Override
    public int getLayout() {
        return R.layout.activity_preview_image;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {
        mViewPager = (ViewPager) findViewById(R.id.preview_pager);
        mTvIndex = (TextView) findViewById(R.id.preview_index);
    }

    @Override
    public void initData() {
        urls = getIntent().getStringArrayListExtra("image_url_list_key");
        // A missing extra becomes an empty list, so the pager simply has no pages.
        if (urls == null) {
            urls = new ArrayList<>();
        }
    }

    @Override
    public void initView() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its own image view, so comparing identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView iv = new SimpleDraweeView(mContext);
                // FIT_CENTER scales the whole image to fit the screen without cropping.
                iv.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                iv.setImageURI(Uri.parse(urls.get(position)));
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view lets the pager discard pages it no longer keeps;
                // instantiateItem makes a new one when the page comes back.
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: position 2 of 5 pictures shows "3/5".
                mTvIndex.setText((position + 1) + "/" + urls.size());
            }
        });
        int position = getIntent().getIntExtra("image_current_position", 0);
        mViewPager.setCurrentItem(position);
        // Sets the counter for the opening page, for example "1/4" for the default position 0 with
        // four URLs.
        mTvIndex.setText((position + 1) + "/" + urls.size());
    }
}
