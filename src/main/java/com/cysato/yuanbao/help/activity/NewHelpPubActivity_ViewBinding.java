/*
 * Butter Knife binding for NewHelpPubActivity. The one-argument constructor uses the window's
 * decor view as the root. The two-argument constructor finds R.id.wx_help_assistance_pub under
 * that root and assigns it, and fails if the view is missing or is not a WebView. unbind clears
 * the field and may run only once.
 */
package com.cysato.yuanbao.help.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;

public class NewHelpPubActivity_ViewBinding implements Unbinder {
  private NewHelpPubActivity target;

  @UiThread
  public NewHelpPubActivity_ViewBinding(NewHelpPubActivity target) {
    // The decor view is the root of the whole window, so the lookup searches the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHelpPubActivity_ViewBinding(NewHelpPubActivity target, View source) {
    this.target = target;

    target.wx_help_assistance_pub = Utils.findRequiredViewAsType(source, R.id.wx_help_assistance_pub, "field 'wx_help_assistance_pub'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHelpPubActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wx_help_assistance_pub = null;
  }
}
