/*
 * Binds the single WebView with id user_info into UserInfoH5Activity, searching the window decor
 * view when no root is given and failing if the view is absent. unbind clears that field and the
 * target, and a second call throws IllegalStateException.
 */
package com.cysato.yuanbao.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;

public class UserInfoH5Activity_ViewBinding implements Unbinder {
  private UserInfoH5Activity target;

  @UiThread
  public UserInfoH5Activity_ViewBinding(UserInfoH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoH5Activity_ViewBinding(UserInfoH5Activity target, View source) {
    this.target = target;

    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_info = null;
  }
}
