/*
 * Connects LoginActivity to its layout. The constructor looks up every view the activity marks
 * with BindView or OnClick under a root view, fills the activity's eleven fields and routes clicks
 * on nine views to its handler methods. Each view with a listener is also held here so unbind can
 * detach it. Unbind nulls the activity fields, removes the listeners and then lets the base
 * binding clear its own part; it works once per binding.
 */
package com.cysato.yuanbao.user.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Bound activity. Unbind sets it to null, and a null value here means the bindings are already
   * cleared.
   */
  private com.cysato.yuanbao.user.activity.LoginActivity target;

  /**
   * Click-target views, held only so unbind can detach their listeners.
   */
  private View etLoginUsernameView;
  private View etLoginPwdView;
  private View tvLoginForgetPwdView;
  private View tvLoginRegisterView;
  private View btLoginSubmitView;
  private View ivWeixinLoginView;
  private View ivLoginSjhClearView;
  private View ivLoginPwdClearView;
  private View layLoginContainerView;

  /**
   * Uses the activity window's decor view as the root, so each id is searched in the whole view
   * tree.
   */
  @UiThread
  public LoginActivity_ViewBinding(com.cysato.yuanbao.user.activity.LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final com.cysato.yuanbao.user.activity.LoginActivity target,
      View source) {
    // The base binding runs first, for the views its own class handles.
    super(target, source);

    this.target = target;

    View view;
    target.mIvLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'mIvLoginLogo'", ImageView.class);
    target.mLlLoginUsername = Utils.findRequiredViewAsType(source, R.id.ll_login_username, "field 'mLlLoginUsername'", LinearLayout.class);
    // The two text fields are bound as fields and also get click handlers that move focus between
    // them.
    view = Utils.findRequiredView(source, R.id.et_login_username, "field 'mEtLoginUsername' and method 'onClickLoginUserName'");
    target.mEtLoginUsername = Utils.castView(view, R.id.et_login_username, "field 'mEtLoginUsername'", EditText.class);
    etLoginUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLoginUserName();
      }
    });
    target.mlogin_username_icon = Utils.findRequiredViewAsType(source, R.id.iv_login_username_icon, "field 'mlogin_username_icon'", ImageView.class);
    target.mLlLoginPwd = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'mLlLoginPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_login_pwd, "field 'mEtLoginPwd' and method 'onClickLoginPwd'");
    target.mEtLoginPwd = Utils.castView(view, R.id.et_login_pwd, "field 'mEtLoginPwd'", EditText.class);
    etLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLoginPwd();
      }
    });
    target.mlogin_pwd_icon = Utils.findRequiredViewAsType(source, R.id.iv_login_pwd_icon, "field 'mlogin_pwd_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_forget_pwd, "field 'mTvLoginForgetPwd' and method 'onClickLoginForgetPwd'");
    target.mTvLoginForgetPwd = Utils.castView(view, R.id.tv_login_forget_pwd, "field 'mTvLoginForgetPwd'", TextView.class);
    tvLoginForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLoginForgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'mTvLoginRegister' and method 'onClickLoginRegister'");
    target.mTvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'mTvLoginRegister'", TextView.class);
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLoginRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_submit, "field 'mBtLoginSubmit' and method 'onClickLoginSubmit'");
    target.mBtLoginSubmit = Utils.castView(view, R.id.bt_login_submit, "field 'mBtLoginSubmit'", Button.class);
    btLoginSubmitView = view;
    // The debouncing listener ignores a click that comes while an earlier one is still being
    // debounced, so a fast double tap on submit calls onClickLoginSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLoginSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin_login, "field 'mWxLogin' and method 'weixinLogin'");
    target.mWxLogin = Utils.castView(view, R.id.iv_weixin_login, "field 'mWxLogin'", ImageView.class);
    ivWeixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.weixinLogin();
      }
    });
    // The two clear icons and the container are only click targets, with no activity field.
    view = Utils.findRequiredView(source, R.id.iv_login_sjh_clear, "method 'clearLoginSjh'");
    ivLoginSjhClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearLoginSjh();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_pwd_clear, "method 'clearLoginPwd'");
    ivLoginPwdClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearLoginPwd();
      }
    });
    // A click on the container itself runs dismissKeyborade.
    view = Utils.findRequiredView(source, R.id.lay_login_container, "method 'dismissKeyborade'");
    layLoginContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dismissKeyborade();
      }
    });
  }

  @Override
  public void unbind() {
    com.cysato.yuanbao.user.activity.LoginActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLoginLogo = null;
    target.mLlLoginUsername = null;
    target.mEtLoginUsername = null;
    target.mlogin_username_icon = null;
    target.mLlLoginPwd = null;
    target.mEtLoginPwd = null;
    target.mlogin_pwd_icon = null;
    target.mTvLoginForgetPwd = null;
    target.mTvLoginRegister = null;
    target.mBtLoginSubmit = null;
    target.mWxLogin = null;

    // Each anonymous listener references the activity, so removing the listeners stops the views
    // from keeping it reachable.
    etLoginUsernameView.setOnClickListener(null);
    etLoginUsernameView = null;
    etLoginPwdView.setOnClickListener(null);
    etLoginPwdView = null;
    tvLoginForgetPwdView.setOnClickListener(null);
    tvLoginForgetPwdView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    btLoginSubmitView.setOnClickListener(null);
    btLoginSubmitView = null;
    ivWeixinLoginView.setOnClickListener(null);
    ivWeixinLoginView = null;
    ivLoginSjhClearView.setOnClickListener(null);
    ivLoginSjhClearView = null;
    ivLoginPwdClearView.setOnClickListener(null);
    ivLoginPwdClearView = null;
    layLoginContainerView.setOnClickListener(null);
    layLoginContainerView = null;

    // The base bindings are released last, after this class's fields and listeners.
    super.unbind();
  }
}
