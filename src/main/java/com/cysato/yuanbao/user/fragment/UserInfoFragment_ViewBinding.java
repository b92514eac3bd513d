package com.cysato.yuanbao.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  private View portraitView;

  private View updateToLawyerView;

  private View settingView;

  private View myConsultView;

  private View myHelpView;

  private View myMessageView;

  private View gerenMessageView;

  private View myPointView;

  private View pullMessageView;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'mCirclePortrait' and method 'onProtrait'");
    target.mCirclePortrait = Utils.castView(view, R.id.iv_portrait, "field 'mCirclePortrait'", CircleImageView.class);
    portraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtrait();
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvName'", TextView.class);
    target.mRlShowInfo = Utils.findRequiredViewAsType(source, R.id.rl_show_my_info, "field 'mRlShowInfo'", LinearLayout.class);
    target.messageImage = Utils.findRequiredViewAsType(source, R.id.message_image, "field 'messageImage'", ImageView.class);
    target.messageRedDot = Utils.findRequiredViewAsType(source, R.id.user_info_notice_message, "field 'messageRedDot'", TextView.class);
    target.appChat = Utils.findRequiredViewAsType(source, R.id.user_info_app_chat, "field 'appChat'", TextView.class);
    target.userInfo = Utils.findRequiredViewAsType(source, R.id.userInfo, "field 'userInfo'", TextView.class);
    target.updateToLawyer = Utils.findRequiredViewAsType(source, R.id.update_to_lawyer, "field 'updateToLawyer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_to_lawyer, "field 'upToLawyer' and method 'updateToLawyer'");
    target.upToLawyer = Utils.castView(view, R.id.up_to_lawyer, "field 'upToLawyer'", LinearLayout.class);
    updateToLawyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateToLawyer();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo_setting, "method 'onSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_zixun, "method 'myConsult'");
    myConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myConsult();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_help, "method 'myHelp'");
    myHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClickMyMessage'");
    myMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_geren_message, "method 'onClickGerenMessage'");
    gerenMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGerenMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_point, "method 'onMyPoint'");
    myPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyPoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_chat, "method 'pullMessage'");
    pullMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pullMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCirclePortrait = null;
    target.mTvName = null;
    target.mRlShowInfo = null;
    target.messageImage = null;
    target.messageRedDot = null;
    target.appChat = null;
    target.userInfo = null;
    target.updateToLawyer = null;
    target.upToLawyer = null;

    portraitView.setOnClickListener(null);
    portraitView = null;
    updateToLawyerView.setOnClickListener(null);
    updateToLawyerView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    myConsultView.setOnClickListener(null);
    myConsultView = null;
    myHelpView.setOnClickListener(null);
    myHelpView = null;
    myMessageView.setOnClickListener(null);
    myMessageView = null;
    gerenMessageView.setOnClickListener(null);
    gerenMessageView = null;
    myPointView.setOnClickListener(null);
    myPointView = null;
    pullMessageView.setOnClickListener(null);
    pullMessageView = null;
  }
}
