/*
 * Binds the views of HelpPubActivity's form to its fields and routes taps on them to its handler
 * methods, then undoes all of it in unbind. The constructor looks up each id under one root view.
 * Views that only need a reference go straight into a target field. Clickable views also get a
 * debouncing listener, and they are kept in this class's own fields. unbind must run exactly once
 * after construction: it nulls the target's fields, detaches every listener this class set and
 * then hands over to the base binding.
 */
package com.cysato.yuanbao.help.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class HelpPubActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Held only so unbind can clear it; a null value marks the bindings as already cleared.
   */
  private HelpPubActivity target;

  /**
   * This and the following View fields keep each view that received a click listener here, so
   * unbind can detach that listener later. For click-only views these fields are the only
   * reference this class holds.
   */
  private View viewTvType;

  private View viewSSheng;

  private View viewSCity;

  private View viewSArea;

  private View viewTextviewGuide;

  private View viewPubShenfenzheng1;

  private View viewPubShenfenzheng2;

  private View viewPubJjknzm;

  private View viewPubSuzhuang;

  private View viewPubSqwts;

  private View viewPubAjsltzs;

  private View viewCbPromiseXieyi;

  private View viewMainLayout;

  private View viewBtSaveHelp;

  @UiThread
  public HelpPubActivity_ViewBinding(HelpPubActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpPubActivity_ViewBinding(final HelpPubActivity target, View source) {
    // The base binding runs first, so the title views it binds are in place before this form's
    // views are bound.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // is used in that error; this view both fills mTvType and takes a click.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onClickType'");
    // castView checks the found view against TextView and throws naming the field if the type
    // differs, so the layout's view here must be a TextView or subclass.
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    viewTvType = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs the re-enable step it posts, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClickType is the only handler here that receives the tapped view; every other handler
        // takes no argument.
        target.onClickType(v);
      }
    });
    // The three region views are bound in the same order they are cleared in unbind; each opens
    // its own selector handler: selectSheng, selectShi and selectQu.
    view = Utils.findRequiredView(source, R.id.s_sheng, "field 'mSheng' and method 'selectSheng'");
    target.mSheng = Utils.castView(view, R.id.s_sheng, "field 'mSheng'", TextView.class);
    viewSSheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSheng();
      }
    });
    view = Utils.findRequiredView(source, R.id.s_city, "field 'mCity' and method 'selectShi'");
    target.mCity = Utils.castView(view, R.id.s_city, "field 'mCity'", TextView.class);
    viewSCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectShi();
      }
    });
    view = Utils.findRequiredView(source, R.id.s_area, "field 'mArea' and method 'selectQu'");
    target.mArea = Utils.castView(view, R.id.s_area, "field 'mArea'", TextView.class);
    viewSArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectQu();
      }
    });
    // Fields with no click handler are found and type-checked in one call, with the same
    // throw-on-missing and throw-on-wrong-type behaviour as above.
    target.mShengval = Utils.findRequiredViewAsType(source, R.id.s_sheng_value, "field 'mShengval'", TextView.class);
    target.mShival = Utils.findRequiredViewAsType(source, R.id.s_shi_value, "field 'mShival'", TextView.class);
    target.mQuval = Utils.findRequiredViewAsType(source, R.id.s_qu_value, "field 'mQuval'", TextView.class);
    // These inputs are cast as EditText even though their field names begin with Tv, so the layout
    // must use EditText (or a subclass) for these ids.
    target.mTvProposer = Utils.findRequiredViewAsType(source, R.id.tv_proposer, "field 'mTvProposer'", EditText.class);
    target.mTvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'mTvUserid'", EditText.class);
    target.mTvLxfs = Utils.findRequiredViewAsType(source, R.id.tv_lxfs, "field 'mTvLxfs'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtContent'", EditText.class);
    target.mCBPromise = Utils.findRequiredViewAsType(source, R.id.cb_promise, "field 'mCBPromise'", CheckBox.class);
    target.mIVSfzz = Utils.findRequiredViewAsType(source, R.id.iv_sfz_z, "field 'mIVSfzz'", ImageView.class);
    target.mIVSfzf = Utils.findRequiredViewAsType(source, R.id.iv_sfz_f, "field 'mIVSfzf'", ImageView.class);
    target.mIVKnzm = Utils.findRequiredViewAsType(source, R.id.iv_knzm, "field 'mIVKnzm'", ImageView.class);
    target.MIVLatzs = Utils.findRequiredViewAsType(source, R.id.iv_latzs, "field 'MIVLatzs'", ImageView.class);
    target.MIVSuZhuang = Utils.findRequiredViewAsType(source, R.id.iv_sz, "field 'MIVSuZhuang'", ImageView.class);
    target.MIVSqwts = Utils.findRequiredViewAsType(source, R.id.iv_sqwts, "field 'MIVSqwts'", ImageView.class);
    target.txJjknzm = Utils.findRequiredViewAsType(source, R.id.tx_jjknzm, "field 'txJjknzm'", TextView.class);
    target.txSuzhuang = Utils.findRequiredViewAsType(source, R.id.tx_suzhuang, "field 'txSuzhuang'", TextView.class);
    // From here on the views only take clicks, so no target field is set and the View field of
    // this class holds the sole reference used by unbind.
    view = Utils.findRequiredView(source, R.id.textview_guide, "method 'textViewGuide'");
    viewTextviewGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.textViewGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_shenfenzheng1, "method 'onClickSFZZ'");
    viewPubShenfenzheng1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSFZZ();
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_shenfenzheng2, "method 'onClickSFZF'");
    viewPubShenfenzheng2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSFZF();
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_jjknzm, "method 'onClickKNZM'");
    viewPubJjknzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickKNZM();
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_suzhuang, "method 'onClickSz'");
    viewPubSuzhuang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSz();
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_sqwts, "method 'onClickSqwts'");
    viewPubSqwts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSqwts();
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_ajsltzs, "method 'onClickLATZS'");
    viewPubAjsltzs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLATZS();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_promise_xieyi, "method 'xieyi'");
    viewCbPromiseXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.xieyi();
      }
    });
    // A tap on main_layout that no clickable child consumes reaches this listener and calls
    // hideKeyboard.
    view = Utils.findRequiredView(source, R.id.main_layout, "method 'hideKeyboard'");
    viewMainLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideKeyboard();
      }
    });
    // The submit button is bound last; its handler save runs under the same shared debounce as
    // every other listener here.
    view = Utils.findRequiredView(source, R.id.bt_save_help, "method 'save'");
    viewBtSaveHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before any of its views
    // are released.
    HelpPubActivity target = this.target;
    // Calling unbind a second time hits this check and throws, so callers must pair one unbind
    // with one construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any handler that runs after
    // this and reads one of these fields will get null.
    target.mTvType = null;
    target.mSheng = null;
    target.mCity = null;
    target.mArea = null;
    target.mShengval = null;
    target.mShival = null;
    target.mQuval = null;
    target.mTvProposer = null;
    target.mTvUserid = null;
    target.mTvLxfs = null;
    target.mEtContent = null;
    target.mCBPromise = null;
    target.mIVSfzz = null;
    target.mIVSfzf = null;
    target.mIVKnzm = null;
    target.MIVLatzs = null;
    target.MIVSuZhuang = null;
    target.MIVSqwts = null;
    target.txJjknzm = null;
    target.txSuzhuang = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // still hold the final target and would otherwise keep the activity reachable from the views.
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewSSheng.setOnClickListener(null);
    viewSSheng = null;
    viewSCity.setOnClickListener(null);
    viewSCity = null;
    viewSArea.setOnClickListener(null);
    viewSArea = null;
    viewTextviewGuide.setOnClickListener(null);
    viewTextviewGuide = null;
    viewPubShenfenzheng1.setOnClickListener(null);
    viewPubShenfenzheng1 = null;
    viewPubShenfenzheng2.setOnClickListener(null);
    viewPubShenfenzheng2 = null;
    viewPubJjknzm.setOnClickListener(null);
    viewPubJjknzm = null;
    viewPubSuzhuang.setOnClickListener(null);
    viewPubSuzhuang = null;
    viewPubSqwts.setOnClickListener(null);
    viewPubSqwts = null;
    viewPubAjsltzs.setOnClickListener(null);
    viewPubAjsltzs = null;
    viewCbPromiseXieyi.setOnClickListener(null);
    viewCbPromiseXieyi = null;
    viewMainLayout.setOnClickListener(null);
    viewMainLayout = null;
    viewBtSaveHelp.setOnClickListener(null);
    viewBtSaveHelp = null;

    // The base binding is cleared last, the reverse of construction order.
    super.unbind();
  }
}
