// Stand-in for the XBanner library: a banner of pages the user swipes through (a ViewPager), one
// per model. Each page is an ImageView, or the given item layout; loadImage's adapter fills it and
// a tap on it goes to the item click listener. In clip-children mode the neighbouring pages show
// at the sides.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager mPager;
    private final SparseArray<View> mPages = new SparseArray<>();
    private List<?> mModels = new ArrayList<>();
    private int mItemLayout;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mItemClickListener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setIsClipChildrenMode(boolean clipChildrenMode) {
        int side = clipChildrenMode ? Math.round(30 * getResources().getDisplayMetrics().density) : 0;
        mPager.setPadding(side, 0, side, 0);
        mPager.setClipToPadding(!clipChildrenMode);
        mPager.setPageMargin(side / 3);
        setClipChildren(!clipChildrenMode);
    }

    /**
     * Each page is a plain ImageView.
     */
    public void setBannerData(List<?> models) {
        setBannerData(0, models);
    }

    /**
     * Each page is inflated from the layout.
     */
    public void setBannerData(int layoutResId, List<?> models) {
        mItemLayout = layoutResId;
        mModels = models == null ? new ArrayList<>() : models;
        mPages.clear();
        mPager.setAdapter(new Pages());
    }

    /**
     * Fills the pages made so far, and each page made later.
     */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        for (int i = 0; i < mPages.size(); i++) {
            int position = mPages.keyAt(i);
            adapter.loadBanner(this, mModels.get(position), mPages.valueAt(i), position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    private class Pages extends PagerAdapter {

        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page;
            if (mItemLayout == 0) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page = image;
            } else {
                page = LayoutInflater.from(getContext()).inflate(mItemLayout, container, false);
            }
            page.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(XBanner.this, mModels.get(position), v, position);
                }
            });
            container.addView(page);
            mPages.put(position, page);
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, mModels.get(position), page, position);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            mPages.remove(position);
        }
    }
}
