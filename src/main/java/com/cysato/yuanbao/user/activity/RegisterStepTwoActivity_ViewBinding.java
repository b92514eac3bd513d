/*
 * Connects RegisterStepTwoActivity to its layout. It looks up the success image and the two
 * buttons, stores them in the activity's fields, and wires debounced clicks to onClickLaterBtn and
 * onClickWanShanXinXi. unbind may run only once; it clears the fields, removes both listeners and
 * then hands over to the base binding.
 */
package com.cysato.yuanbao.user.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class RegisterStepTwoActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private RegisterStepTwoActivity target;

  private View view2131296518;

  private View view2131296898;

  @UiThread
  public RegisterStepTwoActivity_ViewBinding(RegisterStepTwoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterStepTwoActivity_ViewBinding(final RegisterStepTwoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mregisterSuccess = Utils.findRequiredViewAsType(source, R.id.iv_register_success, "field 'mregisterSuccess'", ImageView.class);
    // One lookup serves both the field and the click handler, and castView checks that the view is
    // a Button.
    view = Utils.findRequiredView(source, R.id.later_btn, "field 'mlater_btn' and method 'onClickLaterBtn'");
    target.mlater_btn = Utils.castView(view, R.id.later_btn, "field 'mlater_btn'", Button.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLaterBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.wanshanxinxi, "field 'mwanshanxinxi' and method 'onClickWanShanXinXi'");
    target.mwanshanxinxi = Utils.castView(view, R.id.wanshanxinxi, "field 'mwanshanxinxi'", Button.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWanShanXinXi();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterStepTwoActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mregisterSuccess = null;
    target.mlater_btn = null;
    target.mwanshanxinxi = null;

    // Detaching both listeners drops the references from the buttons back to the activity.
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;

    super.unbind();
  }
}
