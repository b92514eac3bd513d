/*
 * Connects the views of the user info screen to the fields and click methods of UserInfoActivity,
 * and later undoes that link. The constructor looks up each view by id in the given root and fails
 * if a required view is absent. It casts the view to the field's type and, for clickable views,
 * sets a debounced listener that calls the matching activity method. The clicked views are kept
 * here so unbind can detach their listeners. The binding is built once and unbound once; the base
 * title binding is set up first and released last.
 */
package com.cysato.yuanbao.user.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class UserInfoActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Set back to null by unbind, and a null value marks the bindings as already released.
   */
  private UserInfoActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners again.
   */
  private View shengView;

  private View shiView;

  private View quView;

  private View zhanghuAnquanView;

  private View touxiangView;

  private View ncLayoutView;

  private View bdyxLayoutView;

  private View xbTypeLayoutView;

  private View csrqLayoutView;

  private View lawyerMessageView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no root given, the whole window decor view is searched, so any id in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    // The base title views are bound before this screen's own views.
    super(target, source);

    this.target = target;

    View view;
    target.tv_popupShow = Utils.findRequiredViewAsType(source, R.id.tv_popup_show, "field 'tv_popupShow'", TextView.class);
    // The province label is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_sheng_show, "field 'mTvSheng' and method 'selectSheng'");
    target.mTvSheng = Utils.castView(view, R.id.tv_sheng_show, "field 'mTvSheng'", TextView.class);
    shengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds the final target, so each click calls the activity that was bound.
        target.selectSheng();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shi_show, "field 'mTvShi' and method 'selectShi'");
    target.mTvShi = Utils.castView(view, R.id.tv_shi_show, "field 'mTvShi'", TextView.class);
    shiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qu_show, "field 'mTvQu' and method 'selectQu'");
    target.mTvQu = Utils.castView(view, R.id.tv_qu_show, "field 'mTvQu'", TextView.class);
    quView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectQu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhanghu_anquan, "field 'mTvZhangHuAnQuan' and method 'ZhangHuAnQuan'");
    target.mTvZhangHuAnQuan = Utils.castView(view, R.id.tv_zhanghu_anquan, "field 'mTvZhangHuAnQuan'", TextView.class);
    zhanghuAnquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ZhangHuAnQuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_touxiang, "field 'mTouXiang' and method 'onClickTouXiang'");
    target.mTouXiang = Utils.castView(view, R.id.iv_touxiang, "field 'mTouXiang'", ImageView.class);
    touxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTouXiang();
      }
    });
    // These views are fields only and get no listener. The description string names the field, so
    // a missing id fails with a readable exception.
    target.mNc = Utils.findRequiredViewAsType(source, R.id.et_nc, "field 'mNc'", TextView.class);
    target.mEtCsrq = Utils.findRequiredViewAsType(source, R.id.tv_message_csrq, "field 'mEtCsrq'", TextView.class);
    target.mCsrq = Utils.findRequiredViewAsType(source, R.id.tv_csrq, "field 'mCsrq'", TextView.class);
    target.mYx = Utils.findRequiredViewAsType(source, R.id.et_bdyx, "field 'mYx'", TextView.class);
    target.mxbvalue = Utils.findRequiredViewAsType(source, R.id.tv_xb_value, "field 'mxbvalue'", TextView.class);
    target.mshengvalue = Utils.findRequiredViewAsType(source, R.id.tv_sheng_value, "field 'mshengvalue'", TextView.class);
    target.mshivalue = Utils.findRequiredViewAsType(source, R.id.tv_shi_value, "field 'mshivalue'", TextView.class);
    target.mquvalue = Utils.findRequiredViewAsType(source, R.id.tv_qu_value, "field 'mquvalue'", TextView.class);
    target.tv_lsxx = Utils.findRequiredViewAsType(source, R.id.tv_lsxx, "field 'tv_lsxx'", TextView.class);
    // Row layouts are bound only for clicks, so no field on the activity is set for them.
    view = Utils.findRequiredView(source, R.id.ll_nc, "method 'onClickNc'");
    ncLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNc();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bdyx, "method 'onClickBdyx'");
    bdyxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBdyx();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xb_type, "method 'selectZXLB'");
    xbTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectZXLB();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_csrq, "method 'OnClickDatePicker'");
    csrqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_lawyer_message, "method 'LawyerMessage'");
    lawyerMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LawyerMessage();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree.
    target.tv_popupShow = null;
    target.mTvSheng = null;
    target.mTvShi = null;
    target.mTvQu = null;
    target.mTvZhangHuAnQuan = null;
    target.mTouXiang = null;
    target.mNc = null;
    target.mEtCsrq = null;
    target.mCsrq = null;
    target.mYx = null;
    target.mxbvalue = null;
    target.mshengvalue = null;
    target.mshivalue = null;
    target.mquvalue = null;
    target.tv_lsxx = null;

    // Removing each listener also drops the anonymous listener that holds the activity through the
    // captured target.
    shengView.setOnClickListener(null);
    shengView = null;
    shiView.setOnClickListener(null);
    shiView = null;
    quView.setOnClickListener(null);
    quView = null;
    zhanghuAnquanView.setOnClickListener(null);
    zhanghuAnquanView = null;
    touxiangView.setOnClickListener(null);
    touxiangView = null;
    ncLayoutView.setOnClickListener(null);
    ncLayoutView = null;
    bdyxLayoutView.setOnClickListener(null);
    bdyxLayoutView = null;
    xbTypeLayoutView.setOnClickListener(null);
    xbTypeLayoutView = null;
    csrqLayoutView.setOnClickListener(null);
    csrqLayoutView = null;
    lawyerMessageView.setOnClickListener(null);
    lawyerMessageView = null;

    // The base title bindings are released last, which is the reverse of the constructor's order.
    super.unbind();
  }
}
