/*
 * Scrolling-view behavior that accepts every nested scroll and passes each consumed vertical
 * distance to offset. Placing the view below the app bar is left to the inherited
 * ScrollingViewBehavior.
 */
package com.cysato.yuanbao.index.fragment;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class ScrollToTopBehavior extends AppBarLayout.ScrollingViewBehavior {
    int offsetTotal = 0;
    boolean scrolling = false;

    public ScrollToTopBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        offset(child, dyConsumed);
    }

    public void offset(View child, int offset) {
        //目前不处理滚动偏移
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild,
                                       View target, int nestedScrollAxes) {
        // Returning true for any axis means onNestedScroll also runs for horizontal scrolls, where
        // dyConsumed may be 0.
        return true;
    }
}
