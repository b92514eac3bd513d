/*
 * Drives the login screen. A click on submit checks that the name and password are both filled in
 * and that the device has network access. It then shows a progress dialog and sends the
 * credentials through YuanbaoApi with mHandler. The reply reaches setData, which closes the dialog
 * and either shows the server message or builds a User from the first data row, caches it and
 * leaves the screen. The forget-password and register screens start for a result, and
 * onActivityResult closes this screen when they succeed. WeChat login sends an auth request
 * through the application's shared api and closes the screen at once.
 */
package com.cysato.yuanbao.user.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.wxapi.WXEntryActivity;
import com.cysato.yuanbao.YuanbaoApplication;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.main.MainActivity;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.model.User;
import com.cysato.yuanbao.util.DialogHelper;
import com.cysato.yuanbao.util.EmptyUtils;
import com.cysato.yuanbao.util.StringUtils;
import com.cysato.yuanbao.util.TDevice;
import com.cysato.yuanbao.widget.SimplexToast;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Type;
import java.util.Map;

public class LoginActivity extends BaseDetailActivity<Map> {
    /**
     * Request codes that tell the two child screens apart in onActivityResult.
     */
    private static final int REQUEST_CODE_FORGETPWD = 0x01;
    private static final int REQUEST_CODE_REGISTER = 0x02;
    @BindView(R.id.iv_login_logo) ImageView mIvLoginLogo;
    @BindView(R.id.ll_login_username) LinearLayout mLlLoginUsername;
    @BindView(R.id.et_login_username) EditText mEtLoginUsername;
    @BindView(R.id.iv_login_username_icon) ImageView mlogin_username_icon;
    @BindView(R.id.ll_login_pwd) LinearLayout mLlLoginPwd;
    @BindView(R.id.et_login_pwd) EditText mEtLoginPwd;
    @BindView(R.id.iv_login_pwd_icon) ImageView mlogin_pwd_icon;
    @BindView(R.id.tv_login_forget_pwd) TextView mTvLoginForgetPwd;
    @BindView(R.id.tv_login_register) TextView mTvLoginRegister;
    @BindView(R.id.bt_login_submit) Button mBtLoginSubmit;
    @BindView(R.id.iv_weixin_login) ImageView mWxLogin;
    private IWXAPI api;//微信sdk
    private static final String TAG = "WXEntryActivity";
    /**
     * Created in requestLogin and dismissed in setData. It stays null until the first request is
     * sent, which is why setData checks it before dismissing.
     */
    private Dialog dialog;//加载提示框

    @Override
    protected int getContentLayoutId() {
        return R.layout.user_activity_login;
    }

    @Override
    protected Type getType() {
        // Gson type matching setData's Result<Map> parameter. The anonymous TypeToken subclass
        // keeps the generic argument that erasure would otherwise lose.
        return new TypeToken<Result<Map>>(){}.getType();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        super.initBundle(bundle);
        return true;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getTitleRes() {
        return R.string.main_login_user;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        // The back icon closes the screen without setting a result, so a caller waiting for
        // RESULT_OK receives the default cancelled result.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
    }



    /**
     * Starts the screen with no extras, so the 'loginactivity' extra is absent and a successful
     * login ends in setResult rather than opening MainActivity.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
       * 功能描述：点击清空用户名的内容
       * 输入参数：
       * 返回类型：
       */
    @OnClick(R.id.iv_login_sjh_clear)
    void clearLoginSjh(){
        mEtLoginUsername.setText("");
    }

    /**
     * 功能描述：点击清空密码的内容
     * 输入参数：
     * 返回类型：
     */
    @OnClick(R.id.iv_login_pwd_clear)
    void clearLoginPwd(){
        mEtLoginPwd.setText("");
    }

    /**
     * 功能描述：点击用户名输入框获取焦点
     * 输入参数：
     * 返回类型：
     */
    @OnClick(R.id.et_login_username)
    void onClickLoginUserName(){
        mEtLoginPwd.clearFocus();
        // The field is made focusable in touch mode first so requestFocus can succeed while the
        // device is in touch mode. Without this, the request is refused there.
        mEtLoginUsername.setFocusableInTouchMode(true);
        mEtLoginUsername.requestFocus();
    }

    /**
     * 功能描述：点击密码输入框获取焦点
     * 输入参数：
     * 返回类型：
     */
    @OnClick(R.id.et_login_pwd)
    void onClickLoginPwd(){
        // Same steps as onClickLoginUserName, with the two fields swapped.
        mEtLoginUsername.clearFocus();
        mEtLoginPwd.setFocusableInTouchMode(true);
        mEtLoginPwd.requestFocus();
    }

    /**
     * 功能描述：点击忘记密码
     * 输入参数：
     * 返回类型：
     */
    @OnClick(R.id.tv_login_forget_pwd)
    void onClickLoginForgetPwd(){
        Intent intent=new Intent(getApplicationContext(),ForgetPasswordActivity.class);
        startActivityForResult(intent, REQUEST_CODE_FORGETPWD);
    }

    /**
     * 功能描述：点击注册按钮
     * 输入参数：
     * 返回类型：
     */
    @OnClick(R.id.tv_login_register)
    void onClickLoginRegister(){
        Intent intent=new Intent(getApplicationContext(),RegisterStepOneActivity.class);
        startActivityForResult(intent, REQUEST_CODE_REGISTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful password reset also closes this screen.
        if(requestCode==REQUEST_CODE_FORGETPWD&&resultCode==RESULT_OK){
            finish();
        }
        // After registration, the screen closes only when the 'isAccount' extra, passed through
        // StringUtils.getString, is empty. A non-empty value keeps the login screen open.
        if(requestCode==REQUEST_CODE_REGISTER&&resultCode==RESULT_OK&& TextUtils.isEmpty(StringUtils.getString(data.getStringExtra("isAccount")))){
            finish();
        }
    }

    /**
     * 功能描述：点击登录按钮
     * 输入参数：
     * 返回类型：
     */
    @OnClick(R.id.bt_login_submit)
    void onClickLoginSubmit(){
        loginRequest();
    }

    /**
     * 功能描述：点击登录按钮事件处理
     * 输入参数：
     * 返回类型：
     */
    private void loginRequest(){
        // Both values are trimmed. Input of only spaces counts as empty, and a password's outer
        // spaces are never sent.
        String username = mEtLoginUsername.getText().toString().trim();
        String pwd = mEtLoginPwd.getText().toString().trim();
        // An empty field or a missing connection ends here with a toast; no dialog is shown and
        // nothing is sent.
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(username)) {
            SimplexToast.show(getApplicationContext(),getString(R.string.LoginActivity_sjh));
        } else {
            if(TDevice.hasInternet()){
                requestLogin(username, pwd);
            }else {
                SimplexToast.show(getApplicationContext(),getString(R.string.LoginActivity_wlcw));
            }

        }
    }

    /**
     * 功能描述：登录请求后台
     * 输入参数：用户名 密码
     */
    private void requestLogin(String mobile, String pwd) {
        // The progress dialog is shown only when the request is sent. setData dismisses the dialog.
        dialog= DialogHelper.getProgressDialog(this,getString(R.string.LoginActivity_dlz));
        dialog.show();
        Params params = new Params();
        // The server receives the name under 'yhm' and the password under 'mm'.
        params.put("yhm", mobile);
        params.put("mm", pwd);
        YuanbaoApi.getUserLogin(params, mHandler);
    }

    /**
     * 功能描述：点击微信登录
     * 输入参数：
     * 返回类型：
     */
    @OnClick(R.id.iv_weixin_login)
    void weixinLogin() {
        // Records on WXEntryActivity's static field which screen began the WeChat request; this
        // runs on every click, even when the install check then fails.
        WXEntryActivity.activityType="LoginActivity";
        if (!YuanbaoApplication.api.isWXAppInstalled() ) {
            Toast.makeText(getApplicationContext(), getString(R.string.LoginActivity_azwx), Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // Requests the snsapi_userinfo scope, and the fixed state string travels with the request.
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        YuanbaoApplication.api.sendReq(req);
        // The screen closes right after sending, without waiting for any reply to the request.
        finish();
    }

    @Override
    protected void setData(Result<Map> result) {
        if(dialog!=null){
            dialog.dismiss();
        }
        // A refused login (unknown user, wrong password) has no user row: show the server's message.
        if (!"1".equals(result.getResult())) {
            SimplexToast.show(getApplicationContext(), result.getMessage());
            return;
        }
        // Only the first data row is read. The seven keys from id through nc are converted with
        // toString without an empty check; the keys below are set only when EmptyUtils reports a
        // value.
        Map map1 = result.getData().get(0);
        User loginInfo = new User();
        loginInfo.setId(map1.get("id").toString());
        loginInfo.setLogin_id(map1.get("login_id").toString());
        loginInfo.setLogin_pwd(map1.get("login_pwd").toString());
        loginInfo.setMblx(map1.get("mblx").toString());
        loginInfo.setLx(map1.get("lx").toString());
        loginInfo.setRid(map1.get("rid").toString());
        loginInfo.setNc(map1.get("nc").toString());
        if (!EmptyUtils.isEmpty(map1.get("sjh"))) {
            loginInfo.setSjh(map1.get("sjh").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("txlj"))) {
            loginInfo.setTxlj(map1.get("txlj").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("txlj_s"))) {
            loginInfo.setTxlj_s(map1.get("txlj_s").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("xb"))) {
            loginInfo.setXb(map1.get("xb").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("xm"))) {
            loginInfo.setXm(map1.get("xm").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("sheng"))) {
            loginInfo.setSheng(map1.get("sheng").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("shi"))) {
            loginInfo.setShi(map1.get("shi").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("qy"))) {
            loginInfo.setQy(map1.get("qy").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("csrq"))) {
            loginInfo.setCsrq(map1.get("csrq").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("yx"))) {
            loginInfo.setYx(map1.get("yx").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("sfz"))) {
            loginInfo.setSfz(map1.get("sfz").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("unionid"))) {
            loginInfo.setUnionid(map1.get("unionid").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("whcd"))) {
            loginInfo.setWhcd(map1.get("whcd").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("zyqk"))) {
            loginInfo.setZyqk(map1.get("zyqk").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("openid"))) {
            loginInfo.setOpenid(map1.get("openid").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("scly"))) {
            loginInfo.setScly(map1.get("scly").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("sclyval"))) {
            loginInfo.setSclyvl(map1.get("sclyval").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("zynx"))) {
            // The last two characters are dropped, so a value such as '10.0' becomes '10'.
            String s=map1.get("zynx").toString();
            loginInfo.setZynx(s.substring(0, s.length() - 2));
        }
        if (!EmptyUtils.isEmpty(map1.get("lszgzs"))) {
            loginInfo.setLszgzs(map1.get("lszgzs").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("lszgzs_s"))) {
            loginInfo.setLszgzs_s(map1.get("lszgzs_s").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("zzmm"))) {
            loginInfo.setZzmm(map1.get("zzmm").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("sslsdz"))) {
            loginInfo.setSslsdz(map1.get("sslsdz").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("ssls"))) {
            loginInfo.setSsls(map1.get("ssls").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("channelId"))) {
            loginInfo.setChannelId(map1.get("channelId").toString());
        }
        if (!EmptyUtils.isEmpty(map1.get("zwjs"))) {
            loginInfo.setZwjs(map1.get("zwjs").toString());
        }
        // The built user is stored through AccountHelper before either branch below leaves the
        // screen.
        AccountHelper.updateUserCache(loginInfo);
        Intent intent=getIntent();
        // Any non-null 'loginactivity' extra sends the user to MainActivity. Without it, as when
        // the screen is started by show, the launching intent returns with RESULT_OK.
        String loginactivity=intent.getStringExtra("loginactivity");
        if(loginactivity!=null){
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
        }else {
            setResult(RESULT_OK,intent);
            this.finish();
        }

    }

    /**
     * 功能描述：点击空白区域关闭键盘
     * 输入参数：
     * 返回类型：
     */
    @OnClick(R.id.lay_login_container)
    void dismissKeyborade(){
        // A tap on the container's empty area passes the password field to TDevice.closeKeyboard
        // to hide the keyboard.
        TDevice.closeKeyboard(mEtLoginPwd);
    }

}
