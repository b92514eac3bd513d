/*
 * Connects OpoHolder's three annotated fields to views in a row. The constructor looks each one up
 * by id under the given root and stores it, and unbind clears them again, so unbind must follow
 * construction and may run only once.
 */
package com.cysato.yuanbao.opo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;

public class OpoHolder_ViewBinding implements Unbinder {
  private OpoHolder target;

  @UiThread
  public OpoHolder_ViewBinding(OpoHolder target, View source) {
    this.target = target;

    // A missing view, or one of another class, makes this lookup throw with the field named in the
    // message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_opo_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_opo_time, "field 'mTime'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_opo_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpoHolder target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTime = null;
    target.ivPic = null;
  }
}
