/*
 * Connects HelpSuccessActivity's close view to its close method through a debouncing listener and
 * detaches it again in unbind. The binding sets no fields on the activity. unbind must be called
 * exactly once after construction; a second call throws.
 */
package com.cysato.yuanbao.help.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class HelpSuccessActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private HelpSuccessActivity target;

  private View viewHelpClose;

  @UiThread
  public HelpSuccessActivity_ViewBinding(HelpSuccessActivity target) {
    // Searches under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpSuccessActivity_ViewBinding(final HelpSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if help_close is missing from the layout; no field is filled, only the click is
    // routed.
    view = Utils.findRequiredView(source, R.id.help_close, "method 'close'");
    viewHelpClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only this class's reference is cleared; with no bound fields, the target's members are left
    // untouched.
    target = null;

    viewHelpClose.setOnClickListener(null);
    viewHelpClose = null;

    super.unbind();
  }
}
