/*
 * ButterKnife wiring for HelpFragment. The constructor finds the floating publish button, assigns
 * it to mPubHelp and makes its clicks call onClickFab through a debouncing listener, then assigns
 * the refresh layout to rLayout. unbind clears both fields and detaches the listener, and throws
 * if called a second time.
 */
package com.cysato.yuanbao.help.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.widget.RecyclerRefreshLayout;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  private View viewFabPubhelp;

  @UiThread
  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab_pubhelp, "field 'mPubHelp' and method 'onClickFab'");
    target.mPubHelp = Utils.castView(view, R.id.fab_pubhelp, "field 'mPubHelp'", FloatingActionButton.class);
    // Kept separately because unbind clears target first but still needs this view to remove the
    // listener.
    viewFabPubhelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFab();
      }
    });
    target.rLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'rLayout'", RecyclerRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPubHelp = null;
    target.rLayout = null;

    viewFabPubhelp.setOnClickListener(null);
    viewFabPubhelp = null;
  }
}
