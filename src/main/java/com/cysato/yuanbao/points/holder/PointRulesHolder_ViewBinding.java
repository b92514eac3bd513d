/*
 * Assigns PointRulesHolder's mName and mJiFen from the views with ids tv_pointrules_name and
 * tv_jifen inside source. unbind drops the target and nulls both fields.
 */
package com.cysato.yuanbao.points.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;

public class PointRulesHolder_ViewBinding implements Unbinder {
  private PointRulesHolder target;

  @UiThread
  public PointRulesHolder_ViewBinding(PointRulesHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_pointrules_name, "field 'mName'", TextView.class);
    target.mJiFen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mJiFen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointRulesHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mJiFen = null;
  }
}
