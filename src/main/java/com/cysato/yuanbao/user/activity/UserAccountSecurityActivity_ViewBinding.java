/*
 * Connects UserAccountSecurityActivity to its layout with ButterKnife. The constructor looks up
 * the three password fields and the two clear icons under the given root view and attaches click
 * listeners, and unbind undoes all of it. The one-argument constructor uses the activity window's
 * decor view as that root. unbind can run only once after construction, because a second call
 * throws.
 */
package com.cysato.yuanbao.user.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class UserAccountSecurityActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private UserAccountSecurityActivity target;

  private View viewOldPwdClear;

  private View viewNewPwdClear;

  @UiThread
  public UserAccountSecurityActivity_ViewBinding(UserAccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountSecurityActivity_ViewBinding(final UserAccountSecurityActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mYmm = Utils.findRequiredViewAsType(source, R.id.et_ymm, "field 'mYmm'", TextView.class);
    target.mXmm = Utils.findRequiredViewAsType(source, R.id.et_xmm, "field 'mXmm'", TextView.class);
    target.mQrmm = Utils.findRequiredViewAsType(source, R.id.et_qrmm, "field 'mQrmm'", TextView.class);
    // clearOldPwd and clearQrmm both carry this id, so one listener calls them in turn, and one
    // tap empties the old-password and confirm fields.
    view = Utils.findRequiredView(source, R.id.iv_old_pwd_clear, "method 'clearOldPwd' and method 'clearQrmm'");
    viewOldPwdClear = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearOldPwd();
        target.clearQrmm();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_pwd_clear, "method 'clearNewPwd'");
    viewNewPwdClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearNewPwd();
      }
    });
  }

  @Override
  public void unbind() {
    UserAccountSecurityActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYmm = null;
    target.mXmm = null;
    target.mQrmm = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    viewOldPwdClear.setOnClickListener(null);
    viewOldPwdClear = null;
    viewNewPwdClear.setOnClickListener(null);
    viewNewPwdClear = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
