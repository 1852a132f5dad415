/*
 * Each dot is drawn as a right-hand drawable on the tab's TextView, unlike the library, which uses
 * a message view.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Stand-in for FlycoTabLayout's CommonTabLayout, called members only: text tabs,
 * the current one blue, each with an optional red dot.
 */
public class CommonTabLayout extends LinearLayout {
    private ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private boolean[] mDots;
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        mTabEntitys = tabEntitys;
        mDots = new boolean[tabEntitys.size()];
        removeAllViews();
        for (int i = 0; i < tabEntitys.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setText(tabEntitys.get(i).getTabTitle());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no null check on the listener here, unlike the library, so a click
                    // with no listener set throws.
                    if (position == mCurrentTab) {
                        mListener.onTabReselect(position);
                    } else {
                        setCurrentTab(position);
                        mListener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    // Without calling the listener
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabs();
    }

    public void showDot(int position) {
        // A position past the end throws here, whereas the library uses the last tab instead.
        mDots[position] = true;
        updateTabs();
    }

    public void hideMsg(int position) {
        mDots[position] = false;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            CustomTabEntity entity = mTabEntitys.get(i);
            tab.setTextColor(i == mCurrentTab ? 0xFF1E88E5 : 0xFF666666);
            tab.setCompoundDrawablesWithIntrinsicBounds(i == mCurrentTab ? entity.getTabSelectedIcon()
                    : entity.getTabUnselectedIcon(), 0, mDots[i] ? android.R.drawable.presence_busy : 0, 0);
        }
    }
}
