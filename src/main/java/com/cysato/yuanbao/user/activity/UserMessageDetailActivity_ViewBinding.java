/*
 * Binds the title, time and content text views of UserMessageDetailActivity after the base title
 * bindings, and makes a debounced click on the content view call startHelp. The content view is
 * kept so unbind can remove its listener. unbind clears the fields, then the listener, then the
 * base bindings, and throws if it is called twice.
 */
package com.cysato.yuanbao.user.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class UserMessageDetailActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private UserMessageDetailActivity target;

  private View startHelpView;

  @UiThread
  public UserMessageDetailActivity_ViewBinding(UserMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMessageDetailActivity_ViewBinding(final UserMessageDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTVTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_message_title, "field 'mTVTitle'", TextView.class);
    target.mTVTime = Utils.findRequiredViewAsType(source, R.id.tv_user_message_time, "field 'mTVTime'", TextView.class);
    // The content view is looked up once and used both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_user_message_content, "field 'mTVContent' and method 'startHelp'");
    target.mTVContent = Utils.castView(view, R.id.tv_user_message_content, "field 'mTVContent'", TextView.class);
    startHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startHelp();
      }
    });
  }

  @Override
  public void unbind() {
    UserMessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVTitle = null;
    target.mTVTime = null;
    target.mTVContent = null;

    startHelpView.setOnClickListener(null);
    startHelpView = null;

    super.unbind();
  }
}
