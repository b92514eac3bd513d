/*
 * Wires the iv_xz view of a ConsultViewPagerFragment layout to the fragment's showFlowLayout
 * method, on top of the bindings the base class makes, and removes that wiring again on unbind.
 */
package com.cysato.yuanbao.consult.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseViewPagerFragment_ViewBinding;

public class ConsultViewPagerFragment_ViewBinding extends BaseViewPagerFragment_ViewBinding {
  private ConsultViewPagerFragment target;

  /**
   * Kept only so unbind can detach the click listener, because the fragment itself holds no field
   * for this view.
   */
  private View view2131296451;

  @UiThread
  public ConsultViewPagerFragment_ViewBinding(final ConsultViewPagerFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_xz, "method 'showFlowLayout'");
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFlowLayout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296451.setOnClickListener(null);
    view2131296451 = null;

    super.unbind();
  }
}
