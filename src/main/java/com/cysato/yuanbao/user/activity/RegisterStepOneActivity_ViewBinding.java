/*
 * Connects RegisterStepOneActivity to its layout. Each constructor looks up the required views by
 * id, stores them in the activity's fields and attaches debounced click listeners that call the
 * activity's handler methods. The six clickable views are also kept here so unbind can detach
 * their listeners. unbind must follow construction and may run only once. It clears the activity's
 * view fields and the listeners, then lets BaseTitleActivity_ViewBinding clear its own bindings.
 */
package com.cysato.yuanbao.user.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class RegisterStepOneActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private RegisterStepOneActivity target;

  /**
   * Kept only so unbind can remove the listener; the same holds for the five fields below.
   */
  private View view2131296840;

  private View view2131296504;

  private View view2131296502;

  private View view2131296503;

  private View view2131296791;

  private View view2131296865;

  @UiThread
  public RegisterStepOneActivity_ViewBinding(RegisterStepOneActivity target) {
    // Binds against the window's decor view, so every id is looked up in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterStepOneActivity_ViewBinding(final RegisterStepOneActivity target, View source) {
    // The base binding runs before this class's lookups.
    super(target, source);

    this.target = target;

    View view;
    // A missing view or a view of the wrong type stops binding with an error that uses the
    // description string to name the field.
    target.mregisterUserName = Utils.findRequiredViewAsType(source, R.id.et_register_username, "field 'mregisterUserName'", EditText.class);
    target.mregisterUserNameText = Utils.findRequiredViewAsType(source, R.id.iv_register_username_text, "field 'mregisterUserNameText'", TextView.class);
    target.mautoCodeText = Utils.findRequiredViewAsType(source, R.id.iv_register_auth_code, "field 'mautoCodeText'", TextView.class);
    target.mregisterAuthCode = Utils.findRequiredViewAsType(source, R.id.et_register_auth_code, "field 'mregisterAuthCode'", EditText.class);
    target.mregisterMm = Utils.findRequiredViewAsType(source, R.id.et_register_mm, "field 'mregisterMm'", EditText.class);
    target.mregisterMmText = Utils.findRequiredViewAsType(source, R.id.et_register_mm_text, "field 'mregisterMmText'", TextView.class);
    target.mregisterQrmm = Utils.findRequiredViewAsType(source, R.id.et_register_qrmm, "field 'mregisterQrmm'", EditText.class);
    target.mregisterQrmmText = Utils.findRequiredViewAsType(source, R.id.et_register_qrmm_text, "field 'mregisterQrmmText'", TextView.class);
    target.misCheckRegister = Utils.findRequiredViewAsType(source, R.id.isCheckRegister, "field 'misCheckRegister'", CheckBox.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.tv_register_sms_call, "field 'mregisterSmsCall' and method 'onClickRegisterSmsCode'");
    target.mregisterSmsCall = Utils.castView(view, R.id.tv_register_sms_call, "field 'mregisterSmsCall'", Button.class);
    view2131296840 = view;
    // The listener is debounced, so rapid repeat taps are dropped before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegisterSmsCode();
      }
    });
    // The clear icons and the two text links are bound for clicks only; no activity field keeps
    // them.
    view = Utils.findRequiredView(source, R.id.iv_zcsjh_clear, "method 'clearZcSjh'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearZcSjh();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zcmm_clear, "method 'clearZcmm'");
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearZcmm();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zcqrmm_clear, "method 'clearZcqrmm'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearZcqrmm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_account, "method 'isAccount'");
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onclickXieYi'");
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickXieYi();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterStepOneActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views after unbinding.
    target.mregisterUserName = null;
    target.mregisterUserNameText = null;
    target.mautoCodeText = null;
    target.mregisterAuthCode = null;
    target.mregisterMm = null;
    target.mregisterMmText = null;
    target.mregisterQrmm = null;
    target.mregisterQrmmText = null;
    target.misCheckRegister = null;
    target.mregisterSmsCall = null;

    // Removing each listener drops the reference from the view back to the activity.
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;

    // The base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
