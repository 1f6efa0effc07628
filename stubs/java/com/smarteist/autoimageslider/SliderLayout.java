/*
 * Stand-in for com.smarteist:autoimageslider, which no registry here serves: a pager that shows
 * each added SliderView and moves on to the next one every few seconds.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends ViewPager {

    public enum Animations { WORM }

    private final List<SliderView> sliderViews = new ArrayList<>();
    private int scrollTimeInSec;

    private final Runnable moveOn = new Runnable() {
        @Override
        public void run() {
            if (!sliderViews.isEmpty()) {
                setCurrentItem((getCurrentItem() + 1) % sliderViews.size());
            }
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return sliderViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(sliderViews.get(position));
                return sliderViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setIndicatorAnimation(Animations animation) {
        // the stand-in draws no page indicator
    }

    public void setScrollTimeInSec(int scrollTimeInSec) {
        this.scrollTimeInSec = scrollTimeInSec;
        removeCallbacks(moveOn);
        postDelayed(moveOn, scrollTimeInSec * 1000L);
    }

    public void addSliderView(SliderView sliderView) {
        sliderViews.add(sliderView);
        getAdapter().notifyDataSetChanged();
    }
}
