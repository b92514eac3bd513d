/*
 * Connects HelpHolder's seven view fields to views in the row layout and releases them again. The
 * constructor looks up each id under source and casts the view to its field's type. unbind clears
 * the references. Each id here must match the @BindView id on the same field in HelpHolder, or
 * that field gets the wrong view or none.
 */
package com.cysato.yuanbao.help.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HelpHolder_ViewBinding implements Unbinder {
  private HelpHolder target;

  @UiThread
  public HelpHolder_ViewBinding(HelpHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is missing or the view
    // has another type. The quoted field name goes into that message, so it should follow the
    // field if it is renamed.
    target.mIvFace = Utils.findRequiredViewAsType(source, R.id.iv_help_face, "field 'mIvFace'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_help_name, "field 'mTvName'", TextView.class);
    target.mTvHelpStep = Utils.findRequiredViewAsType(source, R.id.tv_help_step, "field 'mTvHelpStep'", TextView.class);
    target.mTvHelpTime = Utils.findRequiredViewAsType(source, R.id.tv_help_time, "field 'mTvHelpTime'", TextView.class);
    target.mTvHelpAjlb = Utils.findRequiredViewAsType(source, R.id.tv_help_ajlb, "field 'mTvHelpAjlb'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvHelpSljg = Utils.findRequiredViewAsType(source, R.id.tv_help_sljg, "field 'mTvHelpSljg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpHolder target = this.target;
    // target is copied to a local and then cleared, so a second unbind call throws instead of
    // clearing again. The local still lets all seven fields be set to null, which drops the
    // holder's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFace = null;
    target.mTvName = null;
    target.mTvHelpStep = null;
    target.mTvHelpTime = null;
    target.mTvHelpAjlb = null;
    target.mTvContent = null;
    target.mTvHelpSljg = null;
  }
}
