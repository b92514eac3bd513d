/*
 * Looks up the eight views of a ConsultHolder row inside the given source view and stores them in
 * the holder's fields, then clears those fields again on unbind.
 */
package com.cysato.yuanbao.consult.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConsultHolder_ViewBinding implements Unbinder {
  private ConsultHolder target;

  @UiThread
  public ConsultHolder_ViewBinding(ConsultHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted field name goes into that error message.
    target.iv_consult_face = Utils.findRequiredViewAsType(source, R.id.iv_consult_face, "field 'iv_consult_face'", CircleImageView.class);
    target.tv_consult_name = Utils.findRequiredViewAsType(source, R.id.tv_consult_name, "field 'tv_consult_name'", TextView.class);
    // The content field is found under R.id.tv_content, not under an id matching the field's own
    // name.
    target.tv_consult_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_consult_content'", TextView.class);
    target.tv_consult_time = Utils.findRequiredViewAsType(source, R.id.tv_consult_time, "field 'tv_consult_time'", TextView.class);
    target.tv_consult_type = Utils.findRequiredViewAsType(source, R.id.tv_consult_type, "field 'tv_consult_type'", TextView.class);
    target.iv_like_state = Utils.findRequiredViewAsType(source, R.id.iv_like_state, "field 'iv_like_state'", ImageView.class);
    target.tv_consult_like_count = Utils.findRequiredViewAsType(source, R.id.tv_consult_like_count, "field 'tv_consult_like_count'", TextView.class);
    target.tv_consult_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_consult_comment_count, "field 'tv_consult_comment_count'", TextView.class);
  }

  /**
   * CallSuper makes any override of unbind call this one. The target is nulled before the fields
   * are, so a repeated call throws instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConsultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_consult_face = null;
    target.tv_consult_name = null;
    target.tv_consult_content = null;
    target.tv_consult_time = null;
    target.tv_consult_type = null;
    target.iv_like_state = null;
    target.tv_consult_like_count = null;
    target.tv_consult_comment_count = null;
  }
}
