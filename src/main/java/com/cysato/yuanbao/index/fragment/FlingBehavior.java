/*
 * Custom AppBarLayout behavior that corrects nested flings. onNestedPreScroll records the
 * direction of each pre-scroll, and onNestedFling later flips the fling velocity to match it. For
 * a downward fling from a RecyclerRefreshLayout, it marks the fling as consumed unless the list's
 * first visible row is near the top.
 */
package com.cysato.yuanbao.index.fragment;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.cysato.yuanbao.widget.RecyclerRefreshLayout;

public final class FlingBehavior extends AppBarLayout.Behavior {
    /**
     * Written on every pre-scroll and true when the last dy was positive, so the fling check
     * depends on a pre-scroll having happened first.
     */
    private boolean isPositive;
    /**
     * Highest adapter position of the first visible row that still lets a downward fling reach the
     * app bar: position 3 passes, position 4 counts as consumed.
     */
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;

    public FlingBehavior()
    {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, float velocityX, float velocityY, boolean consumed)
    {
        //让抛动速度的方向与最近一次预滚动的方向保持一致
        if ((velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive))
        {
            // Example: velocityY 1500 after a pre-scroll with dy -8 becomes -1500; a velocity of
            // exactly 0 is left unchanged.
            velocityY = velocityY * -1;
        }
        //向下抛动时,列表未回到顶部附近则视为已消费,AppBarLayout不展开
        if (target instanceof RecyclerRefreshLayout && velocityY < 0)
        {
            RecyclerRefreshLayout refreshLayout = (RecyclerRefreshLayout) target;
            // Requires the refresh layout's first child to be the RecyclerView, otherwise this
            // cast throws.
            final RecyclerView recyclerView = (RecyclerView) refreshLayout.getChildAt(0);
            final View child = recyclerView.getChildAt(0);
            consumed = recyclerView.getChildAdapterPosition(child) > TOP_CHILD_FLING_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, abl, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                  int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        isPositive = dy > 0;
    }
}
