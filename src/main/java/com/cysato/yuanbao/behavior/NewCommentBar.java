/*
 * Builds the bottom comment bar from layout_comment_new_bar and adds it to a parent supplied by
 * the caller. Each factory method inflates the layout against the given parent, records that
 * parent, creates a BottomSheetBar delegate and adds the bar before initView runs. initView
 * depends on that order: it needs mRootView, and it attaches FloatingAutoHideDownBehavior only
 * when the parent is a CoordinatorLayout. The support, offer and share rows get click handlers,
 * and getters and setters expose the found views to callers.
 */
package com.cysato.yuanbao.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.widget.BottomSheetBar;

public class NewCommentBar {
    private Context mContext;
    private BottomSheetBar mDelegation;
    private ImageButton mFavView;
    private ImageButton mShareView;
    private LinearLayout mCommentLayout;
    /**
     * Exactly one of mCoordinatorLayout and mFrameLayout is set, depending on which factory built
     * the bar; initView tests the coordinator field.
     */
    private CoordinatorLayout mCoordinatorLayout;
    private View mRootView;
    private FrameLayout mFrameLayout;
    private TextView tv_support;
    private TextView tv_offer;
    private TextView tv_share;
    private LinearLayout ll_support;
    private LinearLayout ll_offer;
    private LinearLayout ll_share;

    /**
     * Private, so instances come only from the factory methods, which fill in the root view and
     * parent.
     */
    private NewCommentBar(Context context) {
        mContext = context;
    }

    /**
     * Inflating against the parent without attaching gives the root
     * CoordinatorLayout.LayoutParams, which initView casts; the view is added before initView
     * runs.
     */
    public static NewCommentBar delegation(Context context, CoordinatorLayout parent) {
        NewCommentBar newCommentBar = new NewCommentBar(context);
        newCommentBar.mRootView = LayoutInflater.from(context).inflate(R.layout.layout_comment_new_bar, parent, false);
        newCommentBar.mCoordinatorLayout = parent;
        newCommentBar.mDelegation = BottomSheetBar.delegation(context);
        newCommentBar.mCoordinatorLayout.addView(newCommentBar.mRootView);
        newCommentBar.initView();
        return newCommentBar;
    }

    /**
     * With a FrameLayout parent no behavior is attached, so the bar gets no content padding or
     * scroll handling.
     */
    public static NewCommentBar delegation_(Context context, FrameLayout parent) {
        NewCommentBar newCommentBar = new NewCommentBar(context);
        newCommentBar.mRootView = LayoutInflater.from(context).inflate(R.layout.layout_comment_new_bar, parent, false);
        newCommentBar.mFrameLayout = parent;
        newCommentBar.mDelegation = BottomSheetBar.delegation(context);
        newCommentBar.mFrameLayout.addView(newCommentBar.mRootView);
        newCommentBar.initView();
        return newCommentBar;
    }

    public static NewCommentBar delegation_appbarlayout(Context context, FrameLayout parent) {
        NewCommentBar newCommentBar = new NewCommentBar(context);
        newCommentBar.mRootView = LayoutInflater.from(context).inflate(R.layout.layout_comment_new_bar, parent, false);
        newCommentBar.mFrameLayout = parent;
        newCommentBar.mDelegation = BottomSheetBar.delegation(context);
        newCommentBar.mFrameLayout.addView(newCommentBar.mRootView);
        newCommentBar.initView();
        return newCommentBar;
    }

    private void initView() {
        // The behavior pads the scrolling content and reacts to nested scrolls; only a
        // CoordinatorLayout parent runs one, and a FrameLayout parent gives frame layout params.
        if (mCoordinatorLayout != null) {
            // The cast holds only because the view was inflated against a CoordinatorLayout;
            // setting the behavior on the params of an already added view takes effect through
            // those same params.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mRootView.getLayoutParams();
            params.setBehavior(new FloatingAutoHideDownBehavior());
        }

        // findViewById returns null when an id is absent from the inflated layout, and the row
        // listeners below would then fail.
        tv_support = (TextView) mRootView.findViewById(R.id.tv_support);
        tv_offer = (TextView) mRootView.findViewById(R.id.tv_offer);
        tv_share = (TextView) mRootView.findViewById(R.id.tv_share);

        ll_support = (LinearLayout) mRootView.findViewById(R.id.ll_support);
        ll_offer = (LinearLayout) mRootView.findViewById(R.id.ll_offer);
        ll_share = (LinearLayout) mRootView.findViewById(R.id.ll_share);

        // Clicks are handled on the row containers, so taps anywhere in a row count, not only on
        // its text.
        ll_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("1111111111111111111111111");
            }
        });
        ll_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("22222222222222222222222222");
            }
        });
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("333333333333333333333333333");
            }
        });
    }

    public void setFavDrawable(int id) {
        mFavView.setImageResource(id);
    }

    /**
     * Returns the delegate created in the factory method; setCommitButtonEnable acts on that same
     * instance.
     */
    public BottomSheetBar getBottomSheet() {
        return mDelegation;
    }

    /**
     * Forwards to the delegate's commit button.
     */
    public void setCommitButtonEnable(boolean enabled) {
        mDelegation.getBtnCommit().setEnabled(enabled);
    }

    public void performClick() {
        mCommentLayout.performClick();
    }

    public TextView getTv_support() {
        return tv_support;
    }

    /**
     * Replaces only the stored reference: the view in the bar, and any listener set in initView,
     * stay as they were; later getters return the new object.
     */
    public void setTv_support(TextView tv_support) {
        this.tv_support = tv_support;
    }

    public TextView getTv_offer() {
        return tv_offer;
    }

    public void setTv_offer(TextView tv_offer) {
        this.tv_offer = tv_offer;
    }

    public TextView getTv_share() {
        return tv_share;
    }

    public void setTv_share(TextView tv_share) {
        this.tv_share = tv_share;
    }

    public LinearLayout getLl_support() {
        return ll_support;
    }

    public void setLl_support(LinearLayout ll_support) {
        this.ll_support = ll_support;
    }

    public LinearLayout getLl_offer() {
        return ll_offer;
    }

    public void setLl_offer(LinearLayout ll_offer) {
        this.ll_offer = ll_offer;
    }

    public LinearLayout getLl_share() {
        return ll_share;
    }

    public void setLl_share(LinearLayout ll_share) {
        this.ll_share = ll_share;
    }
}
