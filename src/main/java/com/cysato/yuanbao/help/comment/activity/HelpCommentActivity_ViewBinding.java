/*
 * Butter Knife binding for HelpCommentActivity. The superclass binds the title views first, then
 * the comment EditText is found and a tap on the container is wired to dismissKeyborade. The
 * container is kept in view2131296522 so unbind can remove its listener. unbind clears this
 * class's references before calling super.unbind, and throws if called twice.
 */
package com.cysato.yuanbao.help.comment.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class HelpCommentActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private HelpCommentActivity target;

  private View view2131296522;

  @UiThread
  public HelpCommentActivity_ViewBinding(HelpCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCommentActivity_ViewBinding(final HelpCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mcomment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mcomment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lay_container, "method 'dismissKeyborade'");
    view2131296522 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach dismissKeyborade.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissKeyborade();
      }
    });
  }

  @Override
  public void unbind() {
    HelpCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mcomment = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296522.setOnClickListener(null);
    view2131296522 = null;

    super.unbind();
  }
}
