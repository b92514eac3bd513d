/*
 * Attached to a bottom bar in a CoordinatorLayout, this behavior keeps a NestedScrollView's
 * content clear of the bar and reacts to that content's scrolling. When the layout asks whether
 * the bar depends on a NestedScrollView sibling, it pads that scroll view's last child by the
 * bar's height once, and sets a scroll listener that notices when the content reaches its end.
 * Vertical nested scrolls are accepted, and the soft keyboard is hidden whenever one starts. When
 * a scroll stops with the bar only partly moved, mIsAnimatingOut decides which animation settles
 * it.
 */
package com.cysato.yuanbao.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.cysato.R;
import com.cysato.yuanbao.util.TDevice;

public class FloatingAutoHideDownBehavior extends CoordinatorLayout.Behavior<View> {

    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();

    /**
     * Read only in onStopNestedScroll, where it picks animateOut over animateIn.
     */
    private boolean mIsAnimatingOut = false;

    /**
     * Set by the scroll listener: true while the viewport's bottom lines up exactly with the
     * bottom of the content's last child.
     */
    private boolean mIsScrollToBottom = false;

    /**
     * Used when the behavior is set in code, as NewCommentBar does through setBehavior.
     */
    public FloatingAutoHideDownBehavior() {
        super();
    }

    /**
     * Signature CoordinatorLayout needs to create the behavior from layout XML attributes.
     */
    public FloatingAutoHideDownBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, final View child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    /**
     * CoordinatorLayout may call this for every sibling on each layout, so the work here repeats:
     * the tag keeps padding from growing, and each call replaces the previous scroll listener. It
     * returns the base result (false by default), so no real dependency is registered.
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, final View child, View dependency) {

        if (child != null && dependency != null && dependency instanceof NestedScrollView) {
            final NestedScrollView nestedScrollView = (NestedScrollView) dependency;
            // Before measurement the bar's height is 0, so padding is held back until a later call
            // sees a real height.
            if (nestedScrollView.getChildCount() > 0 && child.getHeight() > 0) {
                View childLast = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
                // Pad the content once by the bar's height so the bar doesn't cover its end
                if (childLast.getTag(R.id.detail_behavior_content_padding_done) == null) {
                    // Example: padding 16 and bar height 48 give 64, stored in the tag so later
                    // calls skip this block.
                    int bottom = childLast.getPaddingBottom() + child.getHeight();
                    childLast.setTag(R.id.detail_behavior_content_padding_done, bottom);
                    childLast.setPadding(childLast.getPaddingLeft(), childLast.getPaddingTop(), childLast.getPaddingRight()
                            , bottom);
                }
            }

            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (v.getChildCount()>0){
                        View view=v.getChildAt(v.getChildCount()-1);
                        // Example: last child bottom 2000, viewport height 800, scrollY 1200 give
                        // diff 0, so the end is reached; any other value clears the flag.
                        int diff=view.getBottom()-(v.getHeight()+scrollY);
                        if(diff==0){
                            animateIn(child);
                            mIsScrollToBottom=true;
                        }else{
                            mIsScrollToBottom=false;
                        }
                    }

                }
            });
        }
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild
            , View target, int nestedScrollAxes) {
        // Runs on every nested scroll start, including ones that end up rejected.
        TDevice.hideSoftKeyboard(coordinatorLayout);
        // Only an axes mask that is exactly vertical matches; a mask with both axes falls through
        // to the base class.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
        // Translation 0 (fully in place) or equal to the height (fully pushed down) counts as at
        // rest; only in-between positions get settled.
        if (child.getTranslationY() == 0 || child.getTranslationY() == child.getHeight()) return;

        if (mIsAnimatingOut) {
            animateOut(child);
        } else {
            animateIn(child);
        }
    }

    public static void showBottomLayout(final CoordinatorLayout coordinatorLayout, final View layout, View view) {
    }

    private void animateOut(final View button) {
    }

    private void animateIn(View button) {
    }
}
