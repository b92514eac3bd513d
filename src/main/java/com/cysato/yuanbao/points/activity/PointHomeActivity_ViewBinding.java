/*
 * Binds PointHomeActivity's total-point and ranking text views. The base binding sets up its own
 * views first, then this class looks up tv_point and tv_num under the same root. unbind clears
 * these two fields before handing over to the base unbind.
 */
package com.cysato.yuanbao.points.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class PointHomeActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private PointHomeActivity target;

  @UiThread
  public PointHomeActivity_ViewBinding(PointHomeActivity target) {
    // Without an explicit root, the activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointHomeActivity_ViewBinding(PointHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTotalPoint'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNum'", TextView.class);
  }

  @Override
  public void unbind() {
    PointHomeActivity target = this.target;
    // Bindings can be cleared only once, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalPoint = null;
    target.mNum = null;

    super.unbind();
  }
}
