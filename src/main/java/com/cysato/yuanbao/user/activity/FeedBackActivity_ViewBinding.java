/*
 * Butter Knife binding for FeedBackActivity: the base binding wires the title views, then the
 * required edit_content view is looked up into mContent. unbind clears that field before the base
 * unbinds, and a second unbind throws because target is nulled the first time.
 */
package com.cysato.yuanbao.user.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class FeedBackActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private FeedBackActivity target;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the search root so every view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an EditText; the
    // quoted name appears in that error.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mContent'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;

    super.unbind();
  }
}
