/*
 * Binds the tab_nav view to PointDetailFragmentViewPager.mTabNav when the fragment's view is
 * created, and clears it again on unbind before the base binding releases its own views.
 */
package com.cysato.yuanbao.points.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseViewPagerFragment_ViewBinding;

public class PointDetailFragmentViewPager_ViewBinding extends BaseViewPagerFragment_ViewBinding {
  private PointDetailFragmentViewPager target;

  @UiThread
  public PointDetailFragmentViewPager_ViewBinding(PointDetailFragmentViewPager target, View source) {
    super(target, source);

    this.target = target;

    // The view is required, so a layout without tab_nav fails here instead of leaving mTabNav
    // null.
    target.mTabNav = Utils.findRequiredViewAsType(source, R.id.tab_nav, "field 'mTabNav'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PointDetailFragmentViewPager target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabNav = null;

    super.unbind();
  }
}
