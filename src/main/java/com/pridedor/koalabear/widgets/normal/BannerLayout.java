/*
 * Auto-scrolling banner built from a ViewPager, a BannerAdapter and a row of dot indicators. The
 * first setBannerData with a non-empty list runs init. init finds the pager, hooks this class in
 * as its page listener and, for more than one banner, builds the dots. It also starts the Handler
 * loop, which pages forward every 2000 ms, and swaps in a FixedSpeedScroller so each page change
 * takes 300 ms. Later setBannerData calls replace the adapter and rebuild the dots. onPageSelected
 * moves the highlighted dot and forwards page events to an optional listener. Detaching from the
 * window stops the loop, and attaching again resumes it.
 */
package com.pridedor.koalabear.widgets.normal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.pridedor.koalabear.widgets.CommonUtils;
import com.pridedor.koalabear.widgets.R;

import java.lang.reflect.Field;
import java.util.List;

@SuppressLint("HandlerLeak")
public class BannerLayout extends RelativeLayout
        implements ViewPager.OnPageChangeListener {

    private ViewPager mBannerViewPager;

    // 默认位置
    private static final int DEFAULT_POSITION = 500;

    // 当前位置
    private int mCurrentPosition = DEFAULT_POSITION;

    // 上一个位置
    private int mLastPosition;

    // 默认切换的时长
    private static final int DEFAULT_DURATION = 300;

    // 轮播切换的间隔
    private static final int SWTICH_MILLS = 2000;

    private BannerAdapter mBannerAdapter;

    private LinearLayout mBannerDotLayout;

    private List<Banner> mBanners;

    private OnBannerPageChangeListener mOnBannerPageChangeListener;

    /**
     * When false, only the paging stops; handleMessage keeps reposting itself.
     */
    private boolean mPlayable = true;//可播放

    /**
     * Assigned only when init's reflection gets as far as creating it; onAttachedToWindow takes a
     * non-null value as proof that the loop was started.
     */
    private FixedSpeedScroller mScroller;

    private OnBannerClickListener mOnBannerClickListener;

    private Context mContext;

    /**
     * 本控件对应的Handler
     */
    private Handler mHandler = new Handler() {

        // Reposts itself every time, so once started the loop runs while the view is attached, even
        // while playback is paused.
        @Override
        public void handleMessage(Message msg) {
            //位置到达上限时重置为默认位置
            if (mCurrentPosition == Integer.MAX_VALUE) {
                mCurrentPosition = DEFAULT_POSITION;
            }
            // Both conditions must hold for a page change; the message is reposted either way.
            if (mPlayable && CommonUtils.isDelockOn(mContext)) {//连续切换图片
                // 从第一个位置切换到下一个位置
                mBannerViewPager.arrowScroll(FOCUS_FORWARD);
            }
            // 等待一定的时间之后再发消息
            //不断进入循环
            mHandler.sendEmptyMessageDelayed(0, SWTICH_MILLS);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    //重写BannerLayout的构造方法
    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflates widget_banner_layout into this view, so the findViewById calls in init and
        // setBannerDotLayout find the pager and dot group as descendants.
        LayoutInflater.from(mContext).inflate(R.layout.widget_banner_layout, this);
    }

    public void setPlayable(boolean playable) {
        mPlayable = playable;
    }

    public void setOnBannerPageChangeListener(OnBannerPageChangeListener onBannerPageChangeListener) {
        this.mOnBannerPageChangeListener = onBannerPageChangeListener;
    }

    /**
     * Every call keeps the given list as mBanners; after the first, an empty list hides the view
     * and a non-empty one shows it again.
     */
    public void setBannerData(List<Banner> banners) {
        // A non-null adapter means init has already passed its empty check, so mBannerViewPager is
        // set.
        if (mBannerAdapter != null) {
            mBanners = banners;
            // A new adapter each time, which picks up the click listener set by
            // setmOnBannerClickListener.
            mBannerAdapter = new BannerAdapter(mContext, mBanners);
            mBannerAdapter.setOnBannerClickListener(mOnBannerClickListener);
            mBannerViewPager.setAdapter(mBannerAdapter);
            // This path does not start the Handler loop; the loop runs only if init started it.
            setBannerDotLayout();
            // Unlike init, this path does not check the list for null.
            this.setVisibility(mBanners.isEmpty() ? GONE : VISIBLE);
        } else {
            mBanners = banners;
            // On a null or empty list init only hides the view and leaves mBannerAdapter null, so
            // the next call comes through init again.
            init();
        }
    }

    /**
     * 初始化
     */
    private void init() {
        if (mBanners == null || mBanners.size() == 0) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        // 装配适配器
        mBannerAdapter = new BannerAdapter(mContext, mBanners);

        // The pager is looked up only here, once a non-empty list has arrived.
        mBannerViewPager = (ViewPager) findViewById(R.id.sdf_widget_banner_viewpager);
        //使viewpager拥有无限轮播图片的能力，此处添加adapter
        mBannerViewPager.setAdapter(mBannerAdapter);
        mBannerViewPager.setOnPageChangeListener(this);
        mBannerViewPager.setSoundEffectsEnabled(false);
        if (null != mOnBannerClickListener) {
            //将点击事件添加到banner图
            mBannerAdapter.setOnBannerClickListener(mOnBannerClickListener);
        }
        // With a single banner there are no dots, no loop and no scroller; mBannerDotLayout stays
        // null, and onPageSelected returns before touching it when the size is 1.
        if (mBanners.size() != 1) {
            setBannerDotLayout();
            // 从第一个开始轮播
            mHandler.sendEmptyMessageDelayed(0, SWTICH_MILLS);
            try {
                // 通过反射替换ViewPager的Scroller以固定切换时长
                Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
                scrollerField.setAccessible(true);
                // The accelerating interpolator makes each page move speed up across its 300 ms.
                mScroller = new FixedSpeedScroller(mContext, new AccelerateInterpolator());
                scrollerField.set(mBannerViewPager, mScroller);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 重新显示时继续轮播（离开窗口时已停止）
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init sets mScroller where it starts the loop, so only a loop it started goes on here.
        if (mScroller != null) {
            // Removing before posting keeps a single pending message, so repeated attaches never
            // speed up the loop.
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, SWTICH_MILLS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting loop so that no page changes are posted while the view is off
        // screen.
        mHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (null != mOnBannerPageChangeListener) {
            mOnBannerPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (null != mOnBannerPageChangeListener) {
            mOnBannerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * Takes effect from the next setBannerData, which hands it to the adapter that it builds.
     */
    public void setmOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.mOnBannerClickListener = onBannerClickListener;
    }

    @Override
    public void onPageSelected(int position) {
        if (null != mOnBannerPageChangeListener) {
            mOnBannerPageChangeListener.onPageSelected(position);
        }
        // On the first selection mCurrentPosition is still 500, so dot 0 is the one darkened. For
        // example, with 3 banners, selecting 1 and then 2 makes mLastPosition 1, which darkens dot
        // 1 and highlights dot 2.
        mLastPosition = mCurrentPosition == DEFAULT_POSITION ? 0 : mCurrentPosition;
        mCurrentPosition = position;
        int count = mBanners.size();
        if (mBanners.size() == 1) {
            return;
        }
        //刷新页面
        View currentDot = mBannerDotLayout.getChildAt(mCurrentPosition % count);
        if (null != currentDot) {
            currentDot.setBackgroundResource(R.drawable.icon_banner_dot_active);
        }
        View lastDot = mBannerDotLayout.getChildAt(mLastPosition % count);
        if (null != lastDot) {
            lastDot.setBackgroundResource(R.drawable.icon_banner_dot_dark);
        }
    }

    /**
     * 设置banner的白色小点点
     */
    private void setBannerDotLayout() {
        // 给小圆点设置布局规则
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The margins are raw pixels, 5 on each side of every dot.
        layoutParams.leftMargin = 5;
        layoutParams.rightMargin = 5;
        mBannerDotLayout = (LinearLayout) findViewById(R.id.sdf_widget_banner_dot_group);
        mBannerDotLayout.setVisibility(VISIBLE);
        // Clearing first keeps repeated calls from setBannerData from stacking extra dots.
        mBannerDotLayout.removeAllViews();
        // 创建指示点
        int size = mBanners.size();
        ImageView[] mDotView = new ImageView[size];
        for (int i = 0; i < size; i++) {
            ImageView childImageView = new ImageView(mContext);
            childImageView.setLayoutParams(new RelativeLayout.LayoutParams(5, 5));
            mDotView[i] = childImageView;
            // Dot 0 starts highlighted; onPageSelected moves the highlight from then on.
            if (i == 0) {
                mDotView[i].setBackgroundResource(R.drawable.icon_banner_dot_active);
            } else {
                mDotView[i].setBackgroundResource(R.drawable.icon_banner_dot_dark);
            }
            mBannerDotLayout.addView(mDotView[i], layoutParams);
        }
    }

    /**
     * Overrides both startScroll forms, so every scroll the pager starts, whether swipe-settle or
     * programmatic, runs for mDuration regardless of the duration requested.
     */
    public class FixedSpeedScroller extends Scroller {
        // 默认切换速度的执行时间
        private int mDuration = DEFAULT_DURATION;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        /**
         * Takes effect from the next scroll; a scroll already running keeps its duration.
         */
        public void setmDuration(int mDuration) {
            this.mDuration = mDuration;
        }

        public int getmDuration() {
            return mDuration;
        }
    }

    /**
     * Receives the pager's callbacks unchanged, so positions are raw virtual pages that need %
     * size to index the list.
     */
    public interface OnBannerPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset,
                            int positionOffsetPixels);

        void onPageSelected(int position);
    }

    /**
     * Receives the Banner at the clicked page's list index.
     */
    public interface OnBannerClickListener {
        void onBannerClick(Banner banner);
    }
}
