/*
 * Adds a comment bar to a CoordinatorLayout and pairs it with a BottomSheetBar for typing.
 * delegation inflates the bar, creates the sheet, adds the bar to the parent and then wires it up.
 * initView casts to CoordinatorLayout params, so the bar must be inflated against that parent
 * first. Tapping the hint text opens the sheet, and setCommentHint keeps the hint the same in both
 * places.
 */
package com.cysato.yuanbao.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.widget.BottomSheetBar;

/**
 * 底部评论栏：加到 CoordinatorLayout 底部，点击后弹出 BottomSheetBar 输入评论。
 * 通过 delegation 创建
 */
public class CommentBar {
    private BottomSheetBar mDelegation;
    private View mRootView;
    private TextView mCommentText;

    private CommentBar() {
    }

    public static CommentBar delegation(Context context, CoordinatorLayout parent) {
        CommentBar bar = new CommentBar();
        // 以 parent 为根 inflate 得到 CoordinatorLayout.LayoutParams，再手动加入 parent
        bar.mRootView = LayoutInflater.from(context).inflate(R.layout.widget_comment_bar, parent, false);
        // One sheet is created per bar and returned later by getBottomSheet.
        bar.mDelegation = BottomSheetBar.delegation(context);
        parent.addView(bar.mRootView);
        bar.initView();
        return bar;
    }

    private void initView() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mRootView.getLayoutParams();
        // The behavior is set on the layout params, so the CoordinatorLayout applies it to this
        // bar as its direct child.
        params.setBehavior(new FloatingAutoHideDownBehavior());

        mCommentText = (TextView) mRootView.findViewById(R.id.tv_comment_hint);
        mCommentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is opened with the bar's current hint, which must not be null here;
                // the layout or setCommentHint has to provide one.
                mDelegation.show(mCommentText.getHint().toString());
            }
        });
    }

    /**
     * 设置评论栏和输入框的提示文字
     */
    public void setCommentHint(String hint) {
        mCommentText.setHint(hint);
        // The sheet's input field gets the same hint, so both views show the same text.
        mDelegation.getEditText().setHint(hint);
    }

    /**
     * 返回创建时生成的 BottomSheetBar
     */
    public BottomSheetBar getBottomSheet() {
        return mDelegation;
    }
}
