/*
 * Connects the avatar and name views of a HelpSupportHolder for ButterKnife. The constructor finds
 * each view by id in the source view and stores it in the holder's field, and unbind clears those
 * fields and the stored target.
 */
package com.cysato.yuanbao.help.support.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HelpSupportHolder_ViewBinding implements Unbinder {
  private HelpSupportHolder target;

  @UiThread
  public HelpSupportHolder_ViewBinding(HelpSupportHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpSupportHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
  }
}
