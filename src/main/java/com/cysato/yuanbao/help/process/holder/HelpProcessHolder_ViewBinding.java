/*
 * Connects a HelpProcessHolder to its row view. The constructor finds the show_time and tv_content
 * views in the source view and stores them in the holder's fields. unbind clears those fields and
 * drops the holder, after which this binding can't be used again.
 */
package com.cysato.yuanbao.help.process.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;

public class HelpProcessHolder_ViewBinding implements Unbinder {
  private HelpProcessHolder target;

  @UiThread
  public HelpProcessHolder_ViewBinding(HelpProcessHolder target, View source) {
    this.target = target;

    target.mShowTime = Utils.findRequiredViewAsType(source, R.id.show_time, "field 'mShowTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpProcessHolder target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowTime = null;
    target.mTvContent = null;
  }
}
