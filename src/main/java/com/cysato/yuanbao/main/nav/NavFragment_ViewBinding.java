/*
 * Connects NavFragment to its three navigation buttons. The constructor looks up each required
 * view, casts it into the fragment's NavigationButton field and installs a debouncing click
 * listener; unbind() undoes all of this. Consult and me clicks go to onClick(View) with the
 * clicked view, while help clicks call help() with no argument.
 */
package com.cysato.yuanbao.main.nav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;

public class NavFragment_ViewBinding implements Unbinder {
  private NavFragment target;

  private View consultView;

  private View helpView;

  private View meView;

  @UiThread
  public NavFragment_ViewBinding(final NavFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the layout lacks the id, so a missing
    // button fails at bind time rather than showing up later as a null field.
    view = Utils.findRequiredView(source, R.id.nav_item_consult_new, "field 'mNavConsult' and method 'onClick'");
    target.mNavConsult = Utils.castView(view, R.id.nav_item_consult_new, "field 'mNavConsult'", NavigationButton.class);
    // Kept so that unbind() can remove the listener.
    consultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_help_new, "field 'mNavHelp' and method 'help'");
    target.mNavHelp = Utils.castView(view, R.id.nav_item_help_new, "field 'mNavHelp'", NavigationButton.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_me_new, "field 'mNavMe' and method 'onClick'");
    target.mNavMe = Utils.castView(view, R.id.nav_item_me_new, "field 'mNavMe'", NavigationButton.class);
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavFragment target = this.target;
    // A second unbind() throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavConsult = null;
    target.mNavHelp = null;
    target.mNavMe = null;

    consultView.setOnClickListener(null);
    consultView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    meView.setOnClickListener(null);
    meView = null;
  }
}
