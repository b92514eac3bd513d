/*
 * Connects HelpCommentHolder's view fields to the row layout with ButterKnife. The constructor
 * looks up each required id in source, casts it to the field's type and assigns it; unbind
 * reverses this. The reply icon is looked up once and serves both as btnReply and as the click
 * source that calls onCommentClick. Its View is kept in viewIvComment so unbind can detach the
 * listener. Construct on the UI thread, and call unbind at most once.
 */
package com.cysato.yuanbao.help.comment.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HelpCommentHolder_ViewBinding implements Unbinder {
  private HelpCommentHolder target;

  private View viewIvComment;

  @UiThread
  public HelpCommentHolder_ViewBinding(final HelpCommentHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_pub_date, "field 'tvDate'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mHuifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'mHuifu'", TextView.class);
    target.btnThumbup = Utils.findRequiredViewAsType(source, R.id.iv_thumbup, "field 'btnThumbup'", ImageView.class);
    target.tvLikecount = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_count, "field 'tvLikecount'", TextView.class);
    // findRequiredView followed by castView is used here instead of one call, because the same
    // View is needed both for the btnReply field and for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'btnReply' and method 'onCommentClick'");
    target.btnReply = Utils.castView(view, R.id.iv_comment, "field 'btnReply'", ImageView.class);
    viewIvComment = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a rapid
    // double tap reaches onCommentClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentClick(v);
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCommentHolder target = this.target;
    // target is set to null just below, so a second unbind call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvDate = null;
    target.btnDelete = null;
    target.tvContent = null;
    target.mHuifu = null;
    target.btnThumbup = null;
    target.tvLikecount = null;
    target.btnReply = null;
    target.tvCommentCount = null;

    // Removing the listener drops the anonymous class's reference to the holder, so the row view
    // stops holding it.
    viewIvComment.setOnClickListener(null);
    viewIvComment = null;
  }
}
