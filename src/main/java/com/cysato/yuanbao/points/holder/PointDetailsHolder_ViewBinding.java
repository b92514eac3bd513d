/*
 * Attaches the three TextView fields of a PointDetailsHolder to views found by id inside source.
 * unbind then drops the target and nulls those fields, so each instance can be unbound only once.
 */
package com.cysato.yuanbao.points.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;

public class PointDetailsHolder_ViewBinding implements Unbinder {
  private PointDetailsHolder target;

  @UiThread
  public PointDetailsHolder_ViewBinding(PointDetailsHolder target, View source) {
    this.target = target;

    // If the id is missing from source or the view is not a TextView, the lookup throws with the
    // quoted field name in the message.
    target.mPointDetailsDate = Utils.findRequiredViewAsType(source, R.id.tv_pointdetails_date, "field 'mPointDetailsDate'", TextView.class);
    target.mPointDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mPointDetailsName'", TextView.class);
    target.mJiFen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mJiFen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointDetailsHolder target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPointDetailsDate = null;
    target.mPointDetailsName = null;
    target.mJiFen = null;
  }
}
