/*
 * Assigns and clears BaseViewPagerFragment's tab bar and pager fields in ButterKnife's form: the
 * constructor looks both views up in the given source as required views, and unbind sets both
 * fields back to null once.
 */
package com.cysato.yuanbao.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;

/**
 * Binds the tab bar and the pager. Subclass bindings call this constructor first and unbind last.
 */
public class BaseViewPagerFragment_ViewBinding implements Unbinder {
  private BaseViewPagerFragment target;

  @UiThread
  public BaseViewPagerFragment_ViewBinding(BaseViewPagerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the content layout
    // must contain both tab_nav and view_pager.
    target.mTabNav = Utils.findRequiredViewAsType(source, R.id.tab_nav, "field 'mTabNav'", TabLayout.class);
    target.mBaseViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mBaseViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseViewPagerFragment target = this.target;
    // The target is dropped before the fields are cleared, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabNav = null;
    target.mBaseViewPager = null;
  }
}
