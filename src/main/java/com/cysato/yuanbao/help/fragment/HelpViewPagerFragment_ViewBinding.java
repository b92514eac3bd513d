/*
 * Adds the arrow-down click binding on top of BaseViewPagerFragment_ViewBinding. The superclass
 * constructor binds the inherited views first. Then iv_arrow_down is found, and its debounced
 * clicks call showFlowLayout.
 */
package com.cysato.yuanbao.help.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseViewPagerFragment_ViewBinding;

public class HelpViewPagerFragment_ViewBinding extends BaseViewPagerFragment_ViewBinding {
  private HelpViewPagerFragment target;

  private View viewIvArrowDown;

  @UiThread
  public HelpViewPagerFragment_ViewBinding(final HelpViewPagerFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_arrow_down, "method 'showFlowLayout'");
    viewIvArrowDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showFlowLayout(v);
      }
    });
  }

  @Override
  public void unbind() {
    // This level's listener is cleared before super.unbind runs. The null target check rejects a
    // second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewIvArrowDown.setOnClickListener(null);
    viewIvArrowDown = null;

    super.unbind();
  }
}
