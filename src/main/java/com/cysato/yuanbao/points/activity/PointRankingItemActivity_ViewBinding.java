/*
 * Binds PointRankingItemActivity's single text view after the base title binding. The constructor
 * looks up ranking_item_vlaue under the root view, and the one-argument form uses the activity's
 * decor view. unbind clears the field before the base unbind.
 */
package com.cysato.yuanbao.points.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class PointRankingItemActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private PointRankingItemActivity target;

  @UiThread
  public PointRankingItemActivity_ViewBinding(PointRankingItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointRankingItemActivity_ViewBinding(PointRankingItemActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id or the view is not a TextView.
    target.rankingTextView = Utils.findRequiredViewAsType(source, R.id.ranking_item_vlaue, "field 'rankingTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PointRankingItemActivity target = this.target;
    // Clearing twice throws, which limits unbind to one call per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankingTextView = null;

    super.unbind();
  }
}
