package com.cysato.yuanbao.user.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseFragment;
import com.cysato.yuanbao.lawyerDetails.activity.MyAppChatActivity;
import com.cysato.yuanbao.points.activity.PointHomeActivity;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.activity.LoginActivity;
import com.cysato.yuanbao.user.activity.UpdateToLawyerH5Activity;
import com.cysato.yuanbao.user.activity.UserConsultActivity;
import com.cysato.yuanbao.user.activity.UserHelpActivity;
import com.cysato.yuanbao.user.activity.UserInfoH5Activity;
import com.cysato.yuanbao.user.activity.UserMessageListActivity;
import com.cysato.yuanbao.user.activity.UserSettingActivity;
import com.cysato.yuanbao.user.model.User;
import com.cysato.yuanbao.util.EmptyUtils;
import com.cysato.yuanbao.util.RedDotUtils;
import com.cysato.yuanbao.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoFragment extends BaseFragment {
    /**
     * “个人信息”的 request code
     */
    public static final int REQUEST_CODE_USER_INFO = 1;
    /**
     * “登录”的 request code
     */
    public static final int REQUEST_CODE_LOGIN = 2;

    /**
     * “设置”的 request code
     * */
    public static final int REQUEST_CODE_SETTING = 3;
    /**
     * 圆形头像
     */
    @BindView(R.id.iv_portrait)
    CircleImageView mCirclePortrait;
    /**
     * TV 用户昵称
     */
    @BindView(R.id.tv_nick)
    TextView mTvName;
    /**
     * 用户信息的 LinearLayout
     */
    @BindView(R.id.rl_show_my_info)
    LinearLayout mRlShowInfo;
    @BindView(R.id.message_image)
    ImageView messageImage;
    @BindView(R.id.user_info_notice_message)
    TextView messageRedDot;
    @BindView(R.id.user_info_app_chat)
    TextView appChat;

    public TextView getMessageRedDot() {
        return messageRedDot;
    }

    public void setMessageRedDot(TextView messageRedDot) {
        this.messageRedDot = messageRedDot;
    }

    public TextView getAppChat() {
        return appChat;
    }

    public void setAppChat(TextView appChat) {
        this.appChat = appChat;
    }

    @BindView(R.id.userInfo)
    TextView userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_home;
    }

    @BindView(R.id.update_to_lawyer)
    LinearLayout updateToLawyer;

    @BindView(R.id.up_to_lawyer)
    LinearLayout upToLawyer;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    /**
     * 点击设置按钮
     */
    @OnClick(R.id.iv_logo_setting)
    void onSetting() {
        startActivityForResult(new Intent(getActivity(), UserSettingActivity.class), REQUEST_CODE_SETTING);
    }

    @Override
    protected void initData() {
        super.initData();
        User user = AccountHelper.getUser();
        updateToLawyer.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(StringUtils.getString(user.getId()))) {
            mTvName.setText(getString(R.string.UserInfoFragment_yk));
            userInfo.setText("个人资料");
        } else {
            mTvName.setText(user.getNc());
            if ("2".equals(user.getLx())) {
                userInfo.setText("律师资料");
                updateToLawyer.setVisibility(View.GONE);
            } else {
                userInfo.setText("个人资料");
            }
        }

        if (!TextUtils.isEmpty(StringUtils.getString(user.getTxlj())))
            Glide.with(getContext())
                    .load(user.getTxlj())
                    .into(mCirclePortrait);
        else
            mCirclePortrait.setImageResource(R.mipmap.widget_default_face);
    }



    @Override
    public void onResume() {
        super.onResume();
        if (AccountHelper.getUserId() != null) {
            new RedDotUtils(this).requestUnreadMessageCount(AccountHelper.getUserId(), "message");
            new RedDotUtils(this).requestUnreadMessageCount(AccountHelper.getUserId(), "appchat");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 点击头像
     */
    @OnClick(R.id.iv_portrait)
    void onProtrait() {
        if (EmptyUtils.isEmpty(AccountHelper.getUserId())) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("loginActivity", "loginActivity");
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
    }

    /**
     * 点击我的咨询
     */
    @OnClick(R.id.rl_my_zixun)
    void myConsult() {
        if (AccountHelper.getUserId() != null) {
            startActivityForResult(new Intent(getActivity(), UserConsultActivity.class), 7);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("loginActivity", "loginActivity");
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
    }

    /**
     * 点击我的求助
     */
    @OnClick(R.id.rl_my_help)
    void myHelp() {
        if (AccountHelper.getUserId() != null) {
            startActivityForResult(new Intent(getActivity(), UserHelpActivity.class), 8);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("loginActivity", "loginActivity");
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
    }

    /**
     * 点击我的消息
     */
    @OnClick(R.id.rl_message)
    void onClickMyMessage() {
        if (AccountHelper.getUserId() != null) {
            Intent intent = new Intent(getActivity(), UserMessageListActivity.class);
            intent.putExtra("User_ID", AccountHelper.getUserId());
            startActivityForResult(intent, REQUEST_CODE_USER_INFO);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("loginActivity", "loginActivity");
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
    }

    /**
     * 点击我的个人资料
     */
    @OnClick(R.id.rl_geren_message)
    void onClickGerenMessage() {
        if (AccountHelper.getUserId() != null) {
            if ("1".equals(AccountHelper.getUser().getLx())) {
                startActivityForResult(new Intent(getActivity(), UserInfoH5Activity.class), REQUEST_CODE_USER_INFO);
            } else if ("2".equals(AccountHelper.getUser().getLx())) {
                startActivityForResult(new Intent(getActivity(), UpdateToLawyerH5Activity.class), REQUEST_CODE_USER_INFO);
            } else {
                startActivityForResult(new Intent(getActivity(), UserInfoH5Activity.class), REQUEST_CODE_USER_INFO);
            }
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("loginActivity", "loginActivity");
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
    }

    /**
     * 点击变更为律师
     */
    @OnClick(R.id.up_to_lawyer)
    void updateToLawyer() {
        if (AccountHelper.getUserId() != null) {
            startActivityForResult(new Intent(getActivity(), UpdateToLawyerH5Activity.class), REQUEST_CODE_USER_INFO);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("loginActivity", "loginActivity");
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
    }

    /**
     * 点击我的元宝积分
     */
    @OnClick(R.id.rl_my_point)
    void onMyPoint() {
        if (AccountHelper.getUserId() != null) {
            startActivityForResult(new Intent(getActivity(), PointHomeActivity.class), REQUEST_CODE_USER_INFO);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("loginActivity", "loginActivity");
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
    }

    /**
     * 点击进入与律师聊天记录
     */
    @OnClick(R.id.my_chat)
    void pullMessage() {
        if (AccountHelper.getUserId() != null) {
            startActivityForResult(new Intent(getActivity(), MyAppChatActivity.class), 6);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("loginActivity", "loginActivity");
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_USER_INFO) {
            initData();
        }
        if (requestCode == REQUEST_CODE_LOGIN) {
            initData();
        }
        if (requestCode == REQUEST_CODE_SETTING) {
            initData();
        }
    }
}
