/*
 * Binds JiNanGongHuiMainActivity's views. The constructor finds the header ImageView and six
 * clickable image views by id, failing if any is missing. It gives each clickable view a
 * debouncing listener that calls the matching activity method. unbind works only once: it clears
 * the listeners and references, then lets the parent binding clear its own.
 */
package com.cysato.yuanbao.jngonghui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class JiNanGongHuiMainActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private JiNanGongHuiMainActivity target;

  /**
   * Each view field keeps one clickable view so unbind can remove its listener later; they are
   * filled in the same order as the click methods.
   */
  private View view2131296513;

  private View view2131296508;

  private View view2131296514;

  private View view2131296510;

  private View view2131296509;

  private View view2131296515;

  @UiThread
  public JiNanGongHuiMainActivity_ViewBinding(JiNanGongHuiMainActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiNanGongHuiMainActivity_ViewBinding(final JiNanGongHuiMainActivity target, View source) {
    // The parent binding runs first, so its lookups come before these.
    super(target, source);

    this.target = target;

    // Throws if the id is absent or the view is not an ImageView; the quoted text names the field
    // in that error.
    target.jhghImage = Utils.findRequiredViewAsType(source, R.id.jngh_main_picture, "field 'jhghImage'", ImageView.class);
    View view;
    // The local view variable is reused for each lookup, and the field copy keeps each view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.jngh_szjj_image, "method 'onClickJnghSzjj'");
    view2131296513 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables after the previous
    // one, so a quick double tap starts the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJnghSzjj();
      }
    });
    view = Utils.findRequiredView(source, R.id.jngh_ldcy_image, "method 'onClickJnghLdcy'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJnghLdcy();
      }
    });
    view = Utils.findRequiredView(source, R.id.jngh_xwsd_image, "method 'onClickJnghXwsd'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJnghXwsd();
      }
    });
    view = Utils.findRequiredView(source, R.id.jngh_lmxj_image, "method 'onClickJnghLmxj'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJnghLmxj();
      }
    });
    view = Utils.findRequiredView(source, R.id.jngh_llyj_image, "method 'onClickJnghLlyj'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJnghLlyj();
      }
    });
    view = Utils.findRequiredView(source, R.id.jngh_zcfg_image, "method 'onClickJnghZcfg'");
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJnghZcfg();
      }
    });
  }

  @Override
  public void unbind() {
    JiNanGongHuiMainActivity target = this.target;
    // A second unbind fails here instead of dereferencing fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call sees null.
    this.target = null;

    target.jhghImage = null;

    // Removing each listener drops the anonymous class that holds target, so the view no longer
    // keeps the activity reachable.
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;

    // The parent unbind runs last, after this binding's own fields are cleared.
    super.unbind();
  }
}
