/*
 * Binds the input field, send button and send layout of ConsultReplyActivity and routes clicks on
 * the button to OnClickSend, on top of the base title bar bindings. unbind clears all of this
 * again.
 */
package com.cysato.yuanbao.consult.reply.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class ConsultReplyActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private ConsultReplyActivity target;

  private View view2131296297;

  @UiThread
  public ConsultReplyActivity_ViewBinding(ConsultReplyActivity target) {
    // Without an explicit root view, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultReplyActivity_ViewBinding(final ConsultReplyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etInputText = Utils.findRequiredViewAsType(source, R.id.et_input_text, "field 'etInputText'", EditText.class);
    // One lookup serves both the btnSend field, through castView, and the click listener. The view
    // is also kept here so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.b_send, "field 'btnSend' and method 'OnClickSend'");
    target.btnSend = Utils.castView(view, R.id.b_send, "field 'btnSend'", Button.class);
    view2131296297 = view;
    // The debouncing listener filters rapid repeated taps before it calls OnClickSend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSend();
      }
    });
    target.mSendLayout = Utils.findRequiredViewAsType(source, R.id.send_layout, "field 'mSendLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConsultReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputText = null;
    target.btnSend = null;
    target.mSendLayout = null;

    // The listener captures target, so it is removed before super.unbind to stop the button from
    // referring back to the activity.
    view2131296297.setOnClickListener(null);
    view2131296297 = null;

    super.unbind();
  }
}
