/*
 * Wires ConsultDetailActivity's annotated view fields to views found by id under a root view, and
 * attaches click listeners that call onClickThumbUp and onClickComment. A missing view or one of
 * the wrong type makes a lookup throw with a message naming the field. unbind clears the fields
 * and listeners and may be called only once.
 */
package com.cysato.yuanbao.consult.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConsultDetailActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private ConsultDetailActivity target;

  /**
   * Kept so unbind can remove the thumb-up view's listener.
   */
  private View view2131296495;

  /**
   * Kept so unbind can remove the comment button's listener.
   */
  private View view2131296455;

  @UiThread
  public ConsultDetailActivity_ViewBinding(ConsultDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultDetailActivity_ViewBinding(final ConsultDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_Content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_Content'", TextView.class);
    // One lookup serves both the field and the click handler; the view is fetched once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_thumbup, "field 'iv_Thumbup' and method 'onClickThumbUp'");
    target.iv_Thumbup = Utils.castView(view, R.id.iv_thumbup, "field 'iv_Thumbup'", ImageView.class);
    view2131296495 = view;
    // DebouncingOnClickListener ignores further clicks posted before the next frame, so a rapid
    // double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickThumbUp(clicked);
      }
    });
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.layout_coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.tv_Type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_Type'", TextView.class);
    // The comment button has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onClickComment'");
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickComment();
      }
    });
  }

  @Override
  public void unbind() {
    ConsultDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvNick = null;
    target.tvTime = null;
    target.tv_Content = null;
    target.iv_Thumbup = null;
    target.mCoordinatorLayout = null;
    target.tv_Type = null;

    // Listeners are removed so the views no longer call back into the activity.
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;

    // The parent binding's fields are cleared last.
    super.unbind();
  }
}
