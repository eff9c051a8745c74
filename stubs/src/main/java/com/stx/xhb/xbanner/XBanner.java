// Stand-in for XBanner (com.stx.xhb.xbanner); not the library's code. A support ViewPager in a FrameLayout.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of banner data. Each page is an ImageView, or the given layout, filled by the
 * XBannerAdapter. With auto play on and more than one page it turns to the next page (wrapping
 * to the first) every few seconds while attached to a window and not stopped by stopAutoPlay.
 */
public class XBanner extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL_MS = 5000;

    /** Fills one page's view from its data item. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<SimpleBannerInfo> data = new ArrayList<>();
    private XBannerAdapter adapter;
    private int layoutResId = -1;
    private boolean autoPlayAble;
    private boolean stopped;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = getRealCount();
            if (count > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            main.postDelayed(this, AUTO_PLAY_INTERVAL_MS);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setAdapter(new Pages());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        restartAutoPlay();
    }

    /** Pages as ImageViews. */
    public void setBannerData(List<? extends SimpleBannerInfo> models) {
        setBannerData(-1, models);
    }

    /** Pages inflated from layoutResId. */
    public void setBannerData(int layoutResId, List<? extends SimpleBannerInfo> models) {
        this.layoutResId = layoutResId;
        data.clear();
        if (models != null) data.addAll(models);
        refresh();
        pager.setCurrentItem(0, false);
        restartAutoPlay();
    }

    /** Number of pages. */
    public int getRealCount() {
        return data.size();
    }

    /** Resumes auto play (if setAutoPlayAble(true)) after stopAutoPlay. */
    public void startAutoPlay() {
        stopped = false;
        restartAutoPlay();
    }

    public void stopAutoPlay() {
        stopped = true;
        main.removeCallbacks(turnPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        main.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private void restartAutoPlay() {
        main.removeCallbacks(turnPage);
        if (autoPlayAble && !stopped && getRealCount() > 1 && isAttachedToWindow()) main.postDelayed(turnPage, AUTO_PLAY_INTERVAL_MS);
    }

    private void refresh() {
        PagerAdapter pages = pager.getAdapter();
        if (pages != null) pages.notifyDataSetChanged();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page;
            if (layoutResId != -1) {
                page = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            } else {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                page = image;
            }
            if (adapter != null) adapter.loadBanner(XBanner.this, data.get(position), page, position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // pages are rebuilt whenever the data or the adapter changes
            return POSITION_NONE;
        }
    }
}
