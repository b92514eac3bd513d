/*
 * Wires the views of the bind-phone screen into UserBindPhoneActivity's fields and routes taps on
 * six views to the activity's handler methods, then undoes all of it on unbind. The constructor
 * looks up each view under the given root and casts it where the field has a narrower type. Every
 * clickable view is also kept in a field of this binding so unbind can detach its listener later.
 * unbind may run once: it clears the target's view fields and removes the six click listeners
 * before the base binding releases its own views.
 */
package com.cysato.yuanbao.user.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class UserBindPhoneActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    /**
     * Held until unbind; null here means the bindings were already cleared.
     */
    private UserBindPhoneActivity target;

    /**
     * Each of these six fields holds a view that received a click listener below, kept only so
     * unbind can remove that listener.
     */
    private View view7f09023b;
    private View view7f090251;
    private View view7f0900f5;
    private View view7f0900f4;
    private View view7f0900f3;
    private View view7f0900e5;

    @UiThread
    public UserBindPhoneActivity_ViewBinding(UserBindPhoneActivity target) {
        // Binds against the window's decor view, so lookups search the whole activity layout; the
        // content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserBindPhoneActivity_ViewBinding(final UserBindPhoneActivity target, View source) {
        // The base binding first binds its own title-bar views from the same root.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws, quoting the field description in its message, if the id
        // is absent under source or the view is not of the given class.
        target.mOldPhone = Utils.findRequiredViewAsType(source, R.id.ll_old_phone, "field 'mOldPhone'", LinearLayout.class);
        target.moldphone = Utils.findRequiredViewAsType(source, R.id.et_old_sjh, "field 'moldphone'", EditText.class);
        target.mnewphone = Utils.findRequiredViewAsType(source, R.id.et_new_sjh, "field 'mnewphone'", EditText.class);
        // A view that is both a field and a click target is looked up once and then cast, so the
        // field and the listener share the same instance.
        View view = Utils.findRequiredView(source, R.id.tv_old_sms_call, "field 'moldsmscall' and method 'onClickOldSmsCode'");
        target.moldsmscall = Utils.castView(view, R.id.tv_old_sms_call, "field 'moldsmscall'", Button.class);
        view7f09023b = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls onClickOldSmsCode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOldSmsCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sms_call, "field 'mnewsmscall' and method 'onClickNewSmsCode'");
        target.mnewsmscall = Utils.castView(view, R.id.tv_sms_call, "field 'mnewsmscall'", Button.class);
        view7f090251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewSmsCode();
            }
        });
        target.moldauthcode = Utils.findRequiredViewAsType(source, R.id.et_oldauth_code, "field 'moldauthcode'", EditText.class);
        target.mnewauthcode = Utils.findRequiredViewAsType(source, R.id.et_newauth_code, "field 'mnewauthcode'", EditText.class);
        // mbeijing is bound as a plain View, so no cast is needed.
        target.mbeijing = Utils.findRequiredView(source, R.id.ve_beijing, "field 'mbeijing'");
        target.mllmm = Utils.findRequiredViewAsType(source, R.id.ll_mm, "field 'mllmm'", LinearLayout.class);
        target.mnewmm = Utils.findRequiredViewAsType(source, R.id.et_new_mm, "field 'mnewmm'", EditText.class);
        target.mqrmm = Utils.findRequiredViewAsType(source, R.id.et_qrmm, "field 'mqrmm'", EditText.class);

        // The four clear icons bind only a handler method and no field, so this binding holds the
        // only stored reference to each of them.
        view = Utils.findRequiredView(source, R.id.iv_ysjh_clear, "method 'clearYsjh'");
        view7f0900f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearYsjh();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xsjh_clear, "method 'clearXsjh'");
        view7f0900f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearXsjh();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xmm_clear, "method 'clearXmm'");
        view7f0900f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearXmm();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qrmm_clear, "method 'clearQrmm'");
        view7f0900e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearQrmm();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local so the field can be nulled at once; a second unbind then
        // finds null and throws instead of clearing twice.
        UserBindPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to views that belong to a layout
        // which may be discarded.
        target.mOldPhone = null;
        target.moldphone = null;
        target.mnewphone = null;
        target.moldsmscall = null;
        target.mnewsmscall = null;
        target.moldauthcode = null;
        target.mnewauthcode = null;
        target.mbeijing = null;
        target.mllmm = null;
        target.mnewmm = null;
        target.mqrmm = null;

        // The anonymous listeners capture target, so each is removed before the reference is
        // dropped; otherwise the view would keep the activity reachable.
        view7f09023b.setOnClickListener(null);
        view7f09023b = null;
        view7f090251.setOnClickListener(null);
        view7f090251 = null;
        view7f0900f5.setOnClickListener(null);
        view7f0900f5 = null;
        view7f0900f4.setOnClickListener(null);
        view7f0900f4 = null;
        view7f0900f3.setOnClickListener(null);
        view7f0900f3 = null;
        view7f0900e5.setOnClickListener(null);
        view7f0900e5 = null;

        // The base unbind runs last, after this subclass has cleared everything it added.
        super.unbind();
    }
}
