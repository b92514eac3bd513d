/*
 * Connects AppChatActivity's annotated fields and click handlers to views inside a source view,
 * and undoes that in unbind. The one-argument constructor uses the window's decor view as the
 * source. Required lookups throw when an id is missing rather than leaving a field null. Each
 * click goes through a DebouncingOnClickListener, so a rapid burst of taps calls the handler once.
 */
package com.cysato.yuanbao.lawyerDetails.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class AppChatActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private AppChatActivity target;

    @UiThread
    public AppChatActivity_ViewBinding(AppChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppChatActivity_ViewBinding(final AppChatActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mEtInputText = Utils.findRequiredViewAsType(source, R.id.et_input_text, "field 'mEtInputText'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.b_send, "field 'btnSend' and method 'OnClickSend'");
        target.btnSend = Utils.castView(view, R.id.b_send, "field 'btnSend'", Button.class);
        // The raw view is kept so that unbind can still detach its listener after target.btnSend
        // has been cleared.
        btnSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickSend();
            }
        });

        view = Utils.findRequiredView(source, R.id.chat_main_layout, "method 'hideKeyboard'");
        // The chat layout has no field on the activity, so this reference is the only handle
        // unbind has for removing its listener.
        chatMainLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideKeyboard();
            }
        });

    }

    @Override
    public void unbind() {
        AppChatActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtInputText = null;
        target.btnSend = null;

        btnSendView.setOnClickListener(null);
        btnSendView = null;
        chatMainLayoutView.setOnClickListener(null);
        chatMainLayoutView = null;
        super.unbind();
    }

    private View btnSendView;
    private View chatMainLayoutView;
}
