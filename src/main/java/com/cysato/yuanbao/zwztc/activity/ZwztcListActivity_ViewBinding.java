/*
 * Butter Knife binding for ZwztcListActivity. The constructor finds the two clickable layouts in
 * the source view, keeps references to them, and attaches debouncing listeners that call the
 * activity's click methods. unbind() removes the listeners and clears the references; a second
 * call throws.
 */
package com.cysato.yuanbao.zwztc.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class ZwztcListActivity_ViewBinding extends BaseTitleActivity_ViewBinding {

    private ZwztcListActivity target;
    private View oneplusoneLayout;
    private View gonghuiLayout;

    @UiThread
    public ZwztcListActivity_ViewBinding (ZwztcListActivity target) {
        // Uses the window's decor view as the source, so the ids are looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZwztcListActivity_ViewBinding (final ZwztcListActivity target, View source) {
        // The base binding for the title views runs first.
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and its description string names the bound
        // method in the error.
        view = Utils.findRequiredView(source, R.id.oneplusone_layout, "method 'onClickOnePlusOne'");
        oneplusoneLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOnePlusOne();
            }
        });

        view = Utils.findRequiredView(source, R.id.gonghui_layout, "method 'onClickJiNanGonghui'");
        gonghuiLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickJiNanGonghui();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks bindings that were already cleared, so this check is what makes a
        // repeated unbind() fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        oneplusoneLayout.setOnClickListener(null);
        oneplusoneLayout = null;

        gonghuiLayout.setOnClickListener(null);
        gonghuiLayout = null;

        // The base title bindings are released only after this class has cleared its own
        // listeners.
        super.unbind();
    }
}
