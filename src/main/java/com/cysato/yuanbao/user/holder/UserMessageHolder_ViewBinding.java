/*
 * Fills and clears UserMessageHolder's three TextView fields. The constructor finds each one by id
 * in the row view, and unbind nulls them and drops the holder, so unbind works once per binding.
 */
package com.cysato.yuanbao.user.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;

public class UserMessageHolder_ViewBinding implements Unbinder {
  private UserMessageHolder target;

  @UiThread
  public UserMessageHolder_ViewBinding(UserMessageHolder target, View source) {
    this.target = target;

    // Butter Knife throws IllegalStateException if the id is missing or is not a TextView, and the
    // quoted field name appears in that message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_message_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_user_message_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_user_message_content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMessageHolder target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTime = null;
    target.mContent = null;
  }
}
