/*
 * Connects the twelve view fields of a PointRankingListHolder to views inside a row layout and
 * later releases them. The constructor keeps the holder as target and looks up each field's view
 * by id within source. source must therefore contain all twelve ids with matching view types.
 * unbind works once: it clears the stored target, then nulls every field, and a second call
 * throws.
 */
package com.cysato.yuanbao.points.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PointRankingListHolder_ViewBinding implements Unbinder {
  private PointRankingListHolder target;

  @UiThread
  public PointRankingListHolder_ViewBinding(PointRankingListHolder target, View source) {
    this.target = target;

    // mPortrait must be a CircleImageView and mLingyuText a LinearLayout. A view of any other type
    // under these ids makes the lookup throw.
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.iv_ls_portrait, "field 'mPortrait'", CircleImageView.class);
    target.mNc = Utils.findRequiredViewAsType(source, R.id.tv_ls_nick, "field 'mNc'", TextView.class);
    target.mZynx = Utils.findRequiredViewAsType(source, R.id.tv_ls_zynx, "field 'mZynx'", TextView.class);
    target.mJiFen = Utils.findRequiredViewAsType(source, R.id.tv_ls_jf, "field 'mJiFen'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.tv_ls_area, "field 'mArea'", TextView.class);
    target.mLs = Utils.findRequiredViewAsType(source, R.id.tv_ls_ls, "field 'mLs'", TextView.class);
    target.lingyuyi = Utils.findRequiredViewAsType(source, R.id.tv_ls_ly, "field 'lingyuyi'", TextView.class);
    target.lingyuer = Utils.findRequiredViewAsType(source, R.id.tv_ls_ly_2, "field 'lingyuer'", TextView.class);
    target.lingyusan = Utils.findRequiredViewAsType(source, R.id.tv_ls_ly_3, "field 'lingyusan'", TextView.class);
    target.mAreaText = Utils.findRequiredViewAsType(source, R.id.tv_diyu, "field 'mAreaText'", TextView.class);
    target.mSsls = Utils.findRequiredViewAsType(source, R.id.tv_ls, "field 'mSsls'", TextView.class);
    target.mLingyuText = Utils.findRequiredViewAsType(source, R.id.ll_lingyu, "field 'mLingyuText'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointRankingListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind hits the check above.
    this.target = null;

    target.mPortrait = null;
    target.mNc = null;
    target.mZynx = null;
    target.mJiFen = null;
    target.mArea = null;
    target.mLs = null;
    target.lingyuyi = null;
    target.lingyuer = null;
    target.lingyusan = null;
    target.mAreaText = null;
    target.mSsls = null;
    target.mLingyuText = null;
  }
}
