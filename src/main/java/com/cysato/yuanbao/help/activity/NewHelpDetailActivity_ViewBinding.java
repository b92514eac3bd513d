/*
 * Binds the views of NewHelpDetailActivity's detail screen to its fields and routes taps to its
 * show and click handlers. The sections are the poster's header and text, a lawyer block, support
 * controls and a set of document images. The constructor first fills view-only fields, then mixes
 * fields with click bindings, then adds click-only containers. Each clickable view is also kept in
 * this class's own fields. unbind must run once: it clears every target field, detaches every
 * listener it set and then defers to the base binding.
 */
package com.cysato.yuanbao.help.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewHelpDetailActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * A null value marks the bindings as cleared and makes a second unbind throw.
   */
  private NewHelpDetailActivity target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind can remove it; for
   * click-only views they are the only reference kept.
   */
  private View viewIvLsPortrait;

  private View viewIvComment;

  private View viewLayoutSupport;

  private View viewLlSupport;

  private View viewTvComment;

  private View viewShenfenzheng1;

  private View viewShenfenzheng2;

  private View viewJjknzm;

  private View viewSuzhuang;

  private View viewSqwts;

  private View viewAjsltzs;

  @UiThread
  public NewHelpDetailActivity_ViewBinding(NewHelpDetailActivity target) {
    // The decor view is the search root, so the content layout must already be attached when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHelpDetailActivity_ViewBinding(final NewHelpDetailActivity target, View source) {
    // Base title views are bound before this screen's own.
    super(target, source);

    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a view of another class throws at bind time,
    // so the layout must contain all of them with matching types.
    target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mIvPortrait'", CircleImageView.class);
    target.mTvNc = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNc'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    // mTvSlzt is checked against Button rather than TextView, so the view under tv_slzt must be a
    // Button or subclass.
    target.mTvSlzt = Utils.findRequiredViewAsType(source, R.id.tv_slzt, "field 'mTvSlzt'", Button.class);
    target.tv_support = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'tv_support'", TextView.class);
    target.img_support = Utils.findRequiredViewAsType(source, R.id.img_support, "field 'img_support'", ImageView.class);
    target.mLaywerLayout = Utils.findRequiredViewAsType(source, R.id.laywer_layout, "field 'mLaywerLayout'", LinearLayout.class);
    // The lawyer portrait fills a field and also calls showLawyer when tapped.
    view = Utils.findRequiredView(source, R.id.iv_ls_portrait, "field 'mIvLsPortrait' and method 'showLawyer'");
    target.mIvLsPortrait = Utils.castView(view, R.id.iv_ls_portrait, "field 'mIvLsPortrait'", CircleImageView.class);
    viewIvLsPortrait = view;
    // The debouncing listener ignores clicks on any debounced view until the main thread runs the
    // re-enable it posts, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showLawyer();
      }
    });
    target.mTvLsJf = Utils.findRequiredViewAsType(source, R.id.tv_ls_jf, "field 'mTvLsJf'", TextView.class);
    target.mZynx = Utils.findRequiredViewAsType(source, R.id.tv_ls_zynx, "field 'mZynx'", TextView.class);
    target.mTvLsNick = Utils.findRequiredViewAsType(source, R.id.tv_ls_nick, "field 'mTvLsNick'", TextView.class);
    target.mTvLsArea = Utils.findRequiredViewAsType(source, R.id.tv_ls_area, "field 'mTvLsArea'", TextView.class);
    target.mTvLsLs = Utils.findRequiredViewAsType(source, R.id.tv_ls_ls, "field 'mTvLsLs'", TextView.class);
    target.mTvLsLy1 = Utils.findRequiredViewAsType(source, R.id.tv_ls_ly, "field 'mTvLsLy1'", TextView.class);
    target.mTvLsLy2 = Utils.findRequiredViewAsType(source, R.id.tv_ls_ly_2, "field 'mTvLsLy2'", TextView.class);
    target.mTvLsLy3 = Utils.findRequiredViewAsType(source, R.id.tv_ls_ly_3, "field 'mTvLsLy3'", TextView.class);
    // layout_support is bound both as a field and for showSupport; ll_support, bound further down,
    // is a different id with its own handler, supportOnClick.
    view = Utils.findRequiredView(source, R.id.layout_support, "field 'layout_support' and method 'showSupport'");
    target.layout_support = Utils.castView(view, R.id.layout_support, "field 'layout_support'", LinearLayout.class);
    viewLayoutSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSupport();
      }
    });
    // The image fields use ids that differ from their click containers. For example, claimImage
    // holds R.id.knzm and acceptanceNoticeImage holds R.id.latzs. R.id.jjknzm and R.id.ajsltzs are
    // other views, bound below only for clicks.
    target.idFrontImage = Utils.findRequiredViewAsType(source, R.id.sfz1, "field 'idFrontImage'", CircleImageView.class);
    // All six document images are checked against CircleImageView, so a plain ImageView under
    // these ids would throw.
    target.idBackImage = Utils.findRequiredViewAsType(source, R.id.sfz2, "field 'idBackImage'", CircleImageView.class);
    target.claimImage = Utils.findRequiredViewAsType(source, R.id.knzm, "field 'claimImage'", CircleImageView.class);
    target.acceptanceNoticeImage = Utils.findRequiredViewAsType(source, R.id.latzs, "field 'acceptanceNoticeImage'", CircleImageView.class);
    target.complaintDocImage = Utils.findRequiredViewAsType(source, R.id.sz, "field 'complaintDocImage'", CircleImageView.class);
    target.entrustmentImage = Utils.findRequiredViewAsType(source, R.id.wts, "field 'entrustmentImage'", CircleImageView.class);
    // The two name labels are plain TextViews, filled without any click binding.
    target.claimTypeName = Utils.findRequiredViewAsType(source, R.id.zmclmc, "field 'claimTypeName'", TextView.class);
    target.complaintTypeName = Utils.findRequiredViewAsType(source, R.id.szmc, "field 'complaintTypeName'", TextView.class);
    // From here every binding is click-only: no target field is set.
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onClickComment'");
    viewIvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickComment();
      }
    });
    // ll_support routes to supportOnClick, while layout_support above routes to showSupport, so
    // each container calls its own handler.
    view = Utils.findRequiredView(source, R.id.ll_support, "method 'supportOnClick'");
    viewLlSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.supportOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'commentOnClick'");
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commentOnClick();
      }
    });
    // Each document container opens one viewer handler: shenfenzheng1 and shenfenzheng2 map to
    // showSfz1 and showSfz2, jjknzm to showKnzm, suzhuang to showSuzhuang, sqwts to showSqwts and
    // ajsltzs to showLatzs.
    view = Utils.findRequiredView(source, R.id.shenfenzheng1, "method 'showSfz1'");
    viewShenfenzheng1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSfz1();
      }
    });
    view = Utils.findRequiredView(source, R.id.shenfenzheng2, "method 'showSfz2'");
    viewShenfenzheng2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSfz2();
      }
    });
    view = Utils.findRequiredView(source, R.id.jjknzm, "method 'showKnzm'");
    viewJjknzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showKnzm();
      }
    });
    view = Utils.findRequiredView(source, R.id.suzhuang, "method 'showSuzhuang'");
    viewSuzhuang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSuzhuang();
      }
    });
    view = Utils.findRequiredView(source, R.id.sqwts, "method 'showSqwts'");
    viewSqwts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSqwts();
      }
    });
    view = Utils.findRequiredView(source, R.id.ajsltzs, "method 'showLatzs'");
    viewAjsltzs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showLatzs();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before its views are released.
    NewHelpDetailActivity target = this.target;
    // A second unbind throws here, so unbind must pair with exactly one construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these nulls, any code in the activity that still reads these fields sees null.
    target.mIvPortrait = null;
    target.mTvNc = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvType = null;
    target.mTvSlzt = null;
    target.tv_support = null;
    target.img_support = null;
    target.mLaywerLayout = null;
    target.mIvLsPortrait = null;
    target.mTvLsJf = null;
    target.mZynx = null;
    target.mTvLsNick = null;
    target.mTvLsArea = null;
    target.mTvLsLs = null;
    target.mTvLsLy1 = null;
    target.mTvLsLy2 = null;
    target.mTvLsLy3 = null;
    target.layout_support = null;
    target.idFrontImage = null;
    target.idBackImage = null;
    target.claimImage = null;
    target.acceptanceNoticeImage = null;
    target.complaintDocImage = null;
    target.entrustmentImage = null;
    target.claimTypeName = null;
    target.complaintTypeName = null;

    // Listeners are removed before each reference is dropped, since each anonymous listener holds
    // the final target and would keep the activity reachable from its view.
    viewIvLsPortrait.setOnClickListener(null);
    viewIvLsPortrait = null;
    viewLayoutSupport.setOnClickListener(null);
    viewLayoutSupport = null;
    viewIvComment.setOnClickListener(null);
    viewIvComment = null;
    viewLlSupport.setOnClickListener(null);
    viewLlSupport = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewShenfenzheng1.setOnClickListener(null);
    viewShenfenzheng1 = null;
    viewShenfenzheng2.setOnClickListener(null);
    viewShenfenzheng2 = null;
    viewJjknzm.setOnClickListener(null);
    viewJjknzm = null;
    viewSuzhuang.setOnClickListener(null);
    viewSuzhuang = null;
    viewSqwts.setOnClickListener(null);
    viewSqwts = null;
    viewAjsltzs.setOnClickListener(null);
    viewAjsltzs = null;

    // The base binding is released last, reversing the order in which the constructor bound
    // things.
    super.unbind();
  }
}
