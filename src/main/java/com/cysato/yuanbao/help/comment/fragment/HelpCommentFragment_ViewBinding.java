/*
 * Connects HelpCommentFragment's view fields and click methods to the views of its layout. The
 * constructor looks up each required view by id and stores it into the fragment's package-visible
 * field. It wires the comment bar, input row and send button to onClickCommentBar, onClickComm and
 * onClick through debouncing listeners. unbind may be called at most once; it clears the
 * fragment's fields and the listeners set here.
 */
package com.cysato.yuanbao.help.comment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;

public class HelpCommentFragment_ViewBinding implements Unbinder {
  private HelpCommentFragment target;

  private View commentBarView;
  private View commentStreetView;
  private View commentButtonView;

  @UiThread
  public HelpCommentFragment_ViewBinding(final HelpCommentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // source, so a layout without these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.comment_bar, "field 'mCommentBar' and method 'onClickCommentBar'");
    target.mCommentBar = Utils.castView(view, R.id.comment_bar, "field 'mCommentBar'", LinearLayout.class);
    commentBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCommentBar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_street, "field 'mCommentStr' and method 'onClickComm'");
    target.mCommentStr = Utils.castView(view, R.id.comment_street, "field 'mCommentStr'", LinearLayout.class);
    commentStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickComm(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'mbtnComment' and method 'onClick'");
    target.mbtnComment = Utils.castView(view, R.id.btn_comment, "field 'mbtnComment'", Button.class);
    commentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCommentFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentBar = null;
    target.mCommentStr = null;
    target.mbtnComment = null;
    target.mEtComment = null;

    // Listeners are removed through the kept view references, because the fragment's fields were
    // already cleared above.
    commentBarView.setOnClickListener(null);
    commentBarView = null;
    commentStreetView.setOnClickListener(null);
    commentStreetView = null;
    commentButtonView.setOnClickListener(null);
    commentButtonView = null;
  }
}
