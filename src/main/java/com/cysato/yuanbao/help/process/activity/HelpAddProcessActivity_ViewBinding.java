/*
 * Binds HelpAddProcessActivity's date text and comment field and wires the date-picker and
 * keyboard-closing click handlers. unbind undoes every reference the constructor set.
 */
package com.cysato.yuanbao.help.process.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class HelpAddProcessActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private HelpAddProcessActivity target;

  private View tvSjView;

  private View layContainerView;

  @UiThread
  public HelpAddProcessActivity_ViewBinding(HelpAddProcessActivity target) {
    // Uses the window's decor view as the root the ids are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAddProcessActivity_ViewBinding(final HelpAddProcessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks tv_sj; the message names the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.tv_sj, "field 'mTvSj' and method 'onClickSj'");
    target.mTvSj = Utils.castView(view, R.id.tv_sj, "field 'mTvSj'", TextView.class);
    tvSjView = view;
    // The debouncing listener drops rapid repeat clicks before calling onClickSj.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSj(p0);
      }
    });
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lay_container, "method 'dismissKeyborade'");
    layContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissKeyborade();
      }
    });
  }

  @Override
  public void unbind() {
    HelpAddProcessActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSj = null;
    target.mEtComment = null;

    // Listeners are cleared so the views no longer hold the activity through the anonymous
    // classes.
    tvSjView.setOnClickListener(null);
    tvSjView = null;
    layContainerView.setOnClickListener(null);
    layContainerView = null;

    super.unbind();
  }
}
