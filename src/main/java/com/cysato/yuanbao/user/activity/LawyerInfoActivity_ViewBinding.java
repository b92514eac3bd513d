/*
 * Connects LawyerInfoActivity to its layout. The constructor finds each required view under a root
 * view and stores it in the activity's fields. It also attaches click listeners that call the
 * activity's handlers for the three lingyu text views, the ll_lszl row and the two clear icons.
 * Views that carry a listener are also kept here so unbind can detach them. The base binding runs
 * first, and unbind clears this class's work before calling the base unbind; a binding can be
 * unbound only once.
 */
package com.cysato.yuanbao.user.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class LawyerInfoActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Activity being bound. Unbind sets it to null, and a null value here marks the bindings as
   * already cleared.
   */
  private com.cysato.yuanbao.user.activity.LawyerInfoActivity target;

  /**
   * Views holding click listeners, kept so unbind can remove those listeners; the activity holds
   * the field-bound views.
   */
  private View lingYuFirstView;
  private View lingYuSecondView;
  private View lingYuThirdView;
  private View llLszlView;
  private View ivSslsClearView;
  private View ivLsdzClearView;

  /**
   * Binds against the activity window's decor view, so each id is searched in the whole view tree.
   */
  @UiThread
  public LawyerInfoActivity_ViewBinding(com.cysato.yuanbao.user.activity.LawyerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawyerInfoActivity_ViewBinding(final com.cysato.yuanbao.user.activity.LawyerInfoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws when the id is missing, or, with the AsType form, when the view
    // has another type. The quoted text names the field in that error message.
    target.mcontainer = Utils.findRequiredViewAsType(source, R.id.lay_register_one_container, "field 'mcontainer'", LinearLayout.class);
    target.mzhiyenianxian = Utils.findRequiredViewAsType(source, R.id.ll_zhiye_nianxian, "field 'mzhiyenianxian'", LinearLayout.class);
    target.mnianxianline = Utils.findRequiredView(source, R.id.ve_nianxian, "field 'mnianxianline'");
    target.mZynx = Utils.findRequiredViewAsType(source, R.id.et_zynx, "field 'mZynx'", EditText.class);
    target.mSzls = Utils.findRequiredViewAsType(source, R.id.et_szls, "field 'mSzls'", EditText.class);
    target.mLsdz = Utils.findRequiredViewAsType(source, R.id.et_lsdz, "field 'mLsdz'", EditText.class);
    target.mZwjs = Utils.findRequiredViewAsType(source, R.id.et_zwjs, "field 'mZwjs'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_lingyu_first, "field 'mfirstlingyu' and method 'firstLingYu'");
    target.mfirstlingyu = Utils.castView(view, R.id.tv_lingyu_first, "field 'mfirstlingyu'", TextView.class);
    lingYuFirstView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a quick double tap calls firstLingYu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.firstLingYu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lingyu_second, "field 'msecondlingyu' and method 'secondLingYu'");
    target.msecondlingyu = Utils.castView(view, R.id.tv_lingyu_second, "field 'msecondlingyu'", TextView.class);
    lingYuSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.secondLingYu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lingyu_third, "field 'mthirdlingyu' and method 'thirdLingYu'");
    target.mthirdlingyu = Utils.castView(view, R.id.tv_lingyu_third, "field 'mthirdlingyu'", TextView.class);
    lingYuThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.thirdLingYu();
      }
    });
    target.msclszgzs = Utils.findRequiredViewAsType(source, R.id.iv_changchuan, "field 'msclszgzs'", ImageView.class);
    target.mlszgzs = Utils.findRequiredViewAsType(source, R.id.iv_lszgzs, "field 'mlszgzs'", ImageView.class);
    // ll_lszl has no activity field, only a click handler, so only this object holds the view.
    view = Utils.findRequiredView(source, R.id.ll_lszl, "method 'shangChuan'");
    llLszlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.shangChuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ssls_clear, "method 'clearSsls'");
    ivSslsClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearSsls();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lsdz_clear, "method 'clearLsdz'");
    ivLsdzClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearLsdz();
      }
    });
  }

  @Override
  public void unbind() {
    com.cysato.yuanbao.user.activity.LawyerInfoActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mcontainer = null;
    target.mzhiyenianxian = null;
    target.mnianxianline = null;
    target.mZynx = null;
    target.mSzls = null;
    target.mLsdz = null;
    target.mZwjs = null;
    target.mfirstlingyu = null;
    target.msecondlingyu = null;
    target.mthirdlingyu = null;
    target.msclszgzs = null;
    target.mlszgzs = null;

    // Each anonymous listener references the activity, so removing the listeners stops the views
    // from keeping it reachable.
    lingYuFirstView.setOnClickListener(null);
    lingYuFirstView = null;
    lingYuSecondView.setOnClickListener(null);
    lingYuSecondView = null;
    lingYuThirdView.setOnClickListener(null);
    lingYuThirdView = null;
    llLszlView.setOnClickListener(null);
    llLszlView = null;
    ivSslsClearView.setOnClickListener(null);
    ivSslsClearView = null;
    ivLsdzClearView.setOnClickListener(null);
    ivLsdzClearView = null;

    super.unbind();
  }
}
