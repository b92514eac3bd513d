/*
 * Butter Knife binding for LaunchActivity: it finds the picture and countdown text under the given
 * root view, assigns them to the activity's fields and attaches debounced click listeners that
 * call showLawyer and closeAd. The views are kept so unbind can detach those listeners; the target
 * is cleared first, so a second unbind throws.
 */
package com.cysato.yuanbao;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class LaunchActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private LaunchActivity target;

  private View pictureView;
  private View adTextView;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    // Uses the window's decor view as root, so both ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, and castView
    // likewise if the view is not of the expected type.
    view = Utils.findRequiredView(source, R.id.launch_activity_picture, "field 'advertisement_picture' and method 'showLawyer'");
    target.advertisement_picture = Utils.castView(view, R.id.launch_activity_picture, "field 'advertisement_picture'", ImageView.class);
    this.pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLawyer();
      }
    });
    view = Utils.findRequiredView(source, R.id.adtextview, "field 'adtextview' and method 'closeAd'");
    target.adtextview = Utils.castView(view, R.id.adtextview, "field 'adtextview'", TextView.class);
    this.adTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeAd();
      }
    });
  }

  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advertisement_picture = null;
    target.adtextview = null;

    this.pictureView.setOnClickListener(null);
    this.pictureView = null;
    this.adTextView.setOnClickListener(null);
    this.adTextView = null;

    // Runs after this class's own references are cleared, so the base binding releases its views
    // last.
    super.unbind();
  }
}
