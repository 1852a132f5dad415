/*
 * A FrameLayout whose first child from XML is the content. After inflation it adds a progress bar
 * and a "暂无数据" label, both centered, and keeps one of them or the content visible. show(null)
 * stands for child 0, the content.
 */
package com.dravevel.view.stateload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps the content and shows it, a loading view or an empty view.
 */
public class MultipleStatusView extends FrameLayout {
    private View mLoadingView;
    private TextView mEmptyView;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built here but added only in onFinishInflate, after the XML children, so index 0 stays
        // the content.
        mLoadingView = new ProgressBar(context);
        mEmptyView = new TextView(context);
        mEmptyView.setText("暂无数据");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(mLoadingView, center);
        addView(mEmptyView, center);
        // The content is the first state shown.
        showContent();
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showContent() {
        show(null);
    }

    // shown: a status view, or null for the content (the first child)
    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            // For showEmpty the children are content, progress bar and label, so only index 2
            // stays VISIBLE. A view that is not a child hides all three.
            getChildAt(i).setVisibility(getChildAt(i) == (shown == null ? getChildAt(0) : shown) ? VISIBLE : GONE);
        }
    }
}
