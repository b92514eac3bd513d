/*
 * Assigns and clears BaseTitleActivity's mTitleBar in ButterKnife's binding form: the constructor
 * looks up the required view in the given source, and unbind sets the field back to null once.
 */
package com.cysato.yuanbao.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.widget.TitleBar;

/**
 * Binds the title bar. Subclass bindings call this constructor first and unbind last.
 */
public class BaseTitleActivity_ViewBinding implements Unbinder {
  private BaseTitleActivity target;

  @UiThread
  public BaseTitleActivity_ViewBinding(BaseTitleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a TitleBar; the quoted field
    // name goes into that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTitleActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
