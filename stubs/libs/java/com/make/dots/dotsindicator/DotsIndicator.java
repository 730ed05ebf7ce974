/*
 * Stand-in for the make-dots DotsIndicator library (not served by any registry): a row of round
 * dots, one per page of the ViewPager given to setViewPager, with the current page's dot larger
 * and darker. The dots follow page changes, and are rebuilt when the pager's adapter changes or
 * when the adapter that the dataSetObserver is registered with reports a change.
 */
package com.make.dots.dotsindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class DotsIndicator extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF424242;
    private static final int UNSELECTED_COLOR = 0xFFBDBDBD;

    private final int dotSize;
    private final int selectedDotSize;
    private final int dotMargin;
    private ViewPager viewPager;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshDots();
        }

        @Override
        public void onInvalidated() {
            refreshDots();
        }
    };

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectDot(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
                                     @Nullable PagerAdapter newAdapter) {
            refreshDots();
        }
    };

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        dotSize = (int) (8 * density);
        selectedDotSize = (int) (10 * density);
        dotMargin = (int) (4 * density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public DataSetObserver getDataSetObserver() {
        return dataSetObserver;
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
            this.viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
            viewPager.addOnAdapterChangeListener(adapterChangeListener);
        }
        refreshDots();
    }

    private void refreshDots() {
        int count = 0;
        if (viewPager != null && viewPager.getAdapter() != null) {
            count = viewPager.getAdapter().getCount();
        }
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            addView(dot);
        }
        selectDot(viewPager != null ? viewPager.getCurrentItem() : 0);
    }

    private void selectDot(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            boolean selected = i == position;
            int size = selected ? selectedDotSize : dotSize;
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);
            params.gravity = Gravity.CENTER_VERTICAL;
            dot.setLayoutParams(params);
            ((GradientDrawable) dot.getBackground()).setColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            dot.setSelected(selected);
        }
    }
}
