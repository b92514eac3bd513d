/*
 * Screen where a signed-in user changes their password: three text fields take the old password,
 * the new one and its confirmation, and the title bar's right icon submits them. The base detail
 * activity gets the layout, title and icons from the resource getters at the end of this class.
 * updatePassword checks the fields, builds the request from the current account and the typed
 * text, and passes the inherited mHandler to the API call. getType describes the reply as a Result
 * of Map, the same shape setData receives, and setData only shows the reply's message.
 */
package com.cysato.yuanbao.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.model.User;
import com.cysato.yuanbao.widget.SimplexToast;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * The Map type argument is the reply payload type; it must agree with getType and setData.
 */
public class UserAccountSecurityActivity extends BaseDetailActivity<Map> {
    @BindView(R.id.et_ymm)
    TextView mYmm;
    @BindView(R.id.et_xmm)
    TextView mXmm;
    @BindView(R.id.et_qrmm)
    TextView mQrmm;

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected View.OnClickListener getLeftIconClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
    }

    /**
     * The confirm icon from getRightIconRes is the only way to submit, and each tap reads the
     * fields again.
     */
    @Override
    protected View.OnClickListener getRightIconClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePassword();
            }
        };
    }

    /**
     * Starts the screen with no extras, so everything it sends comes from AccountHelper's current
     * user and the typed fields.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, UserAccountSecurityActivity.class));
    }

    @OnClick(R.id.iv_old_pwd_clear)
    void clearOldPwd() {
        mYmm.setText("");
    }

    @OnClick(R.id.iv_new_pwd_clear)
    void clearNewPwd() {
        mXmm.setText("");
    }

    @OnClick(R.id.iv_old_pwd_clear)
    void clearQrmm() {
        mQrmm.setText("");
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Map>>(){}.getType();
    }

    protected void updatePassword() {
        // Fetched before the checks but used only after all of them pass.
        User user = AccountHelper.getUser();

        // The checks run in the order old, new, confirm, then the match, and the first failure
        // returns. For example, with the old field empty and the new ones mismatched, only the
        // old-password toast shows.
        if (TextUtils.isEmpty(mYmm.getText().toString())) {
            SimplexToast.show(getApplicationContext(), getString(R.string.UserAccountSecurityActivity_ymmwk));
            return;
        }
        if (TextUtils.isEmpty(mXmm.getText().toString())) {
            SimplexToast.show(getApplicationContext(), getString(R.string.UserAccountSecurityActivity_xmmwk));
            return;
        }
        if (TextUtils.isEmpty(mQrmm.getText().toString())) {
            SimplexToast.show(getApplicationContext(), getString(R.string.UserAccountSecurityActivity_qrmmwk));
            return;
        }
        // The match ignores leading and trailing spaces, so the new password is sent trimmed, as it
        // was matched. The emptiness checks and the old password are untrimmed.
        if (!mXmm.getText().toString().trim().equals(mQrmm.getText().toString().trim())) {
            SimplexToast.show(getApplicationContext(), getString(R.string.UserAccountSecurityActivity_mmbyz));
            return;
        }

        // The keys id, login_id, ymm and xmm are what the update call receives, and the old
        // password goes as typed, spaces included.
        Params params = new Params();
        params.put("id", user.getId());
        params.put("login_id", user.getLogin_id());
        params.put("ymm", mYmm.getText().toString());
        params.put("xmm", mXmm.getText().toString().trim());

        // The reply comes back later through mHandler rather than as a return value.
        YuanbaoApi.updatePassword(params, mHandler);
    }

    @Override
    protected void setData(Result<Map> result) {
        // There is no success check here, so any message, error or not, is toasted and the screen
        // stays open.
        String message = result.getMessage();
        SimplexToast.show(getApplicationContext(), message);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.user_activity_account_security;
    }

    @Override
    protected int getLeftIconRes(){
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected int getTitleRes(){
        return R.string.main_user_account_security;
    }

    @Override
    protected int getRightIconRes(){
        return R.mipmap.duihao;
    }
}
