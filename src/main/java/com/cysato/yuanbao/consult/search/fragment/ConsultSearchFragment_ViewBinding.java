/*
 * Connects a ConsultSearchFragment to its input field and search button and routes button clicks
 * to onClickBtnSearch; unbind clears both fields and the listener. Each lookup throws if its view
 * is missing or of the wrong type.
 */
package com.cysato.yuanbao.consult.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;

public class ConsultSearchFragment_ViewBinding implements Unbinder {
  private ConsultSearchFragment target;

  /**
   * Kept so unbind can detach the search button's click listener.
   */
  private View view2131296315;

  @UiThread
  public ConsultSearchFragment_ViewBinding(final ConsultSearchFragment target, View source) {
    this.target = target;

    View view;
    target.etInputText = Utils.findRequiredViewAsType(source, R.id.et_input_text, "field 'etInputText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClickBtnSearch'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    view2131296315 = view;
    // The debouncing listener ignores a rapid second click, avoiding a double clear and refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultSearchFragment target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputText = null;
    target.btnSearch = null;

    view2131296315.setOnClickListener(null);
    view2131296315 = null;
  }
}
