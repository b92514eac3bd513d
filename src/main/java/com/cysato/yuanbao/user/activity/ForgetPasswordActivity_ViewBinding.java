/*
 * Butter Knife binding for ForgetPasswordActivity. It resolves the eight input and label views and
 * the SMS button from the source view, throwing if any required id is missing. Button clicks go to
 * onClickRegisterSmsCode through a DebouncingOnClickListener. The button is also kept in
 * smsCallView so unbind can detach that listener, and unbind nulls every bound field before the
 * base class unbinds the title views.
 */
package com.cysato.yuanbao.user.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class ForgetPasswordActivity_ViewBinding extends BaseTitleActivity_ViewBinding {


    private ForgetPasswordActivity target;
    private View smsCallView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // The decor view is the root of the whole window, so all the activity's views are
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        // The base binding runs first so the title bar views are bound before this screen's
        // fields.
        super(target, source);
        this.target = target;

        target.muserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'muserName'", EditText.class);
        target.muserNameText = Utils.findRequiredViewAsType(source, R.id.iv_username_text, "field 'muserNameText'", TextView.class);
        target.mautoCodeText = Utils.findRequiredViewAsType(source, R.id.iv_auth_code, "field 'mautoCodeText'", TextView.class);
        target.mauthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'mauthCode'", EditText.class);
        target.mMm = Utils.findRequiredViewAsType(source, R.id.et_mm, "field 'mMm'", EditText.class);
        target.mMmText = Utils.findRequiredViewAsType(source, R.id.et_mm_text, "field 'mMmText'", TextView.class);
        target.mQrmm = Utils.findRequiredViewAsType(source, R.id.et_qrmm, "field 'mQrmm'", EditText.class);
        target.mQrmmText = Utils.findRequiredViewAsType(source, R.id.et_qrmm_text, "field 'mQrmmText'", TextView.class);


        // The view is looked up once and then cast, because the same instance also gets the click
        // listener; the description names both field and method for the error message.
        View view = Utils.findRequiredView(source, R.id.tv_sms_call, "field 'mSmsCall' and method 'onClickRegisterSmsCode'");
        target.mSmsCall = Utils.castView(view, R.id.tv_sms_call, "field 'mSmsCall'", Button.class);
        smsCallView = view;
        // Butter Knife's debouncing listener ignores clicks that repeat before the main thread
        // resets it, so a double tap calls onClickRegisterSmsCode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRegisterSmsCode();
            }
        });

    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.muserName = null;
        target.muserNameText = null;
        target.mautoCodeText = null;
        target.mauthCode = null;
        target.mMm = null;
        target.mMmText = null;
        target.mQrmm = null;
        target.mQrmmText = null;

        target.mSmsCall = null;

        // Removing the listener drops the anonymous class's reference to the activity along with
        // the stored view.
        smsCallView.setOnClickListener(null);
        smsCallView = null;

        super.unbind();
    }
}
