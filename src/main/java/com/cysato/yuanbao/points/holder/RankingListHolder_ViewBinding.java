/*
 * Connects the single title text view of a RankingListHolder for ButterKnife: the constructor
 * finds it by id in the source view, and unbind clears it and the stored target.
 */
package com.cysato.yuanbao.points.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;

public class RankingListHolder_ViewBinding implements Unbinder {
  private RankingListHolder target;

  @UiThread
  public RankingListHolder_ViewBinding(RankingListHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ranking_item_vlaue, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
