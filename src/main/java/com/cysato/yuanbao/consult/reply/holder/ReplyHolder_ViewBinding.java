/*
 * Connects a ReplyHolder to its row views. The constructor looks up the four required views by id,
 * assigns them to the holder's fields and routes avatar clicks to onTouXiangClick, and unbind
 * undoes all of it. A missing or wrongly typed view makes the lookup throw with the quoted field
 * description.
 */
package com.cysato.yuanbao.consult.reply.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReplyHolder_ViewBinding implements Unbinder {
  private ReplyHolder target;

  /**
   * Holds the avatar view so unbind can remove its click listener after the holder's fields are
   * cleared.
   */
  private View view2131296453;

  @UiThread
  public ReplyHolder_ViewBinding(final ReplyHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onTouXiangClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view2131296453 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap does not
    // open the details screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTouXiangClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_pub_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyHolder target = this.target;
    // A second unbind throws because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;

    view2131296453.setOnClickListener(null);
    view2131296453 = null;
  }
}
