/*
 * Wires HelpAddProcessActivity's views after the base title bindings. It looks up the time text
 * view and the comment field by id, assigns them to the activity, and routes clicks on the time
 * view to onClickSj. unbind reverses all of this, and may run only once.
 */
package com.cysato.yuanbao.help.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class HelpAddProcessActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private HelpAddProcessActivity target;

    /**
     * Kept so that unbind can still detach the click listener after the activity's field has been
     * cleared.
     */
    private View tvSjView;

    @UiThread
    public HelpAddProcessActivity_ViewBinding(HelpAddProcessActivity target) {
        // With no root given, views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpAddProcessActivity_ViewBinding(final HelpAddProcessActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_sj, "field 'mTvSj' and method 'onClickSj'");
        target.mTvSj = Utils.castView(view, R.id.tv_sj, "field 'mTvSj'", TextView.class);
        tvSjView = view;
        // Butter Knife's debouncing listener ignores rapid repeat clicks, so a quick double tap
        // opens only one date dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSj(p0);
            }
        });

        target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    }

    @Override
    public void unbind() {
        HelpAddProcessActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSj = null;
        target.mEtComment = null;

        tvSjView.setOnClickListener(null);
        tvSjView = null;

        super.unbind();
    }
}
