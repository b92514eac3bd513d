/*
 * Connects clicks on the iv_arrow_down view to PointRankingListlFragmentViewPager.showFlowLayout
 * through a debouncing listener. It keeps that view so unbind can remove the listener and drop
 * both references before the base binding unbinds.
 */
package com.cysato.yuanbao.points.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseViewPagerFragment_ViewBinding;

public class PointRankingListlFragmentViewPager_ViewBinding extends BaseViewPagerFragment_ViewBinding {
  private PointRankingListlFragmentViewPager target;

  private View view2131296451;

  @UiThread
  public PointRankingListlFragmentViewPager_ViewBinding(final PointRankingListlFragmentViewPager target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_arrow_down, "method 'showFlowLayout'");
    view2131296451 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap calls
    // showFlowLayout only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFlowLayout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops a later click from calling into a fragment that is already
    // unbound.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;

    super.unbind();
  }
}
