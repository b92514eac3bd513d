/*
 * Password-reset screen: the user requests an SMS code for a username, then submits the code, a
 * new password and its confirmation. Both requests go through YuanbaoApi with the base class
 * handler. The codeOrRegister field records which request was sent last, 1 for the code and 2 for
 * the reset, so getType and setData can tell replies apart. The code button is locked by a view
 * tag and a 120-second CountDownTimer that onDestroy cancels. A successful reset reply becomes a
 * User stored through AccountHelper, and the screen closes with RESULT_OK.
 */
package com.cysato.yuanbao.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.main.MainActivity;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.model.User;
import com.cysato.yuanbao.util.TDevice;
import com.cysato.yuanbao.widget.SimplexToast;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 描述:忘记密码
 */

public class ForgetPasswordActivity extends BaseDetailActivity<Map> {

    @BindView(R.id.et_username)
    EditText muserName;

    @BindView(R.id.iv_username_text)
    TextView muserNameText;

    @BindView(R.id.iv_auth_code)
    TextView mautoCodeText;
    @BindView(R.id.et_auth_code)
    EditText mauthCode;
    @BindView(R.id.et_mm)
    EditText mMm;
    @BindView(R.id.et_mm_text)
    TextView mMmText;
    @BindView(R.id.et_qrmm)
    EditText mQrmm;
    @BindView(R.id.et_qrmm_text)
    TextView mQrmmText;


    @BindView(R.id.tv_sms_call)
    Button mSmsCall;



    @Override
    protected int getContentLayoutId() {
        return R.layout.user_activity_forget_password;
    }

    @Override
    protected int getTitleRes() {
        return R.string.main_user_forget_password;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ForgetPasswordActivity.this.finish();
            }
        };
    }

    @Override
    protected int getRightIconRes() {
        return R.mipmap.duihao;
    }

    @Override
    protected View.OnClickListener getRightIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before validation, so even a submit that stops on an empty field leaves the
                // next reply treated as a reset reply.
                codeOrRegister = 2;
                requestForget();
            }
        };
    }

    private CountDownTimer mTimer;
    /**
     * 0 until a request is attempted; getType and setData branch on 1 (SMS code) and 2 (reset).
     */
    private int codeOrRegister;
    private boolean mMachPhoneNum;
    private Dialog dialog;

    public static void show(Context context){
        context.startActivity(new Intent(context,ForgetPasswordActivity.class));
    }

    @Override
    protected Type getType() {
        // Both branches yield Result<Map>; the field only selects which branch runs.
        if (codeOrRegister == 1) {
            return new TypeToken<Result<Map>>() {
            }.getType();
        } else if (codeOrRegister == 2) {
            return new TypeToken<Result<Map>>(){

            }.getType();
        }
        // Reached only when codeOrRegister is neither 1 nor 2, i.e. before any request.
        return null;
    }
    @Override
    protected boolean initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Reports success whatever the bundle holds, so the screen always proceeds to build.
        return true;

    }
    @Override
    protected void initWidget() {
        super.initWidget();


    }
    @Override
    protected void initData() {
        // Puts the code button in its idle state, default hint at full opacity, before the base
        // data setup.
        mSmsCall.setText(getResources().getString(R.string.register_sms_hint));
        mSmsCall.setAlpha(1);
        super.initData();
    }

    @Override
    protected void onDestroy() {
        // 离开页面时停掉验证码倒计时
        if (mTimer != null) {
            // Stops onTick and onFinish from updating the button after the screen is gone.
            mTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * 点击验证码获取的监听事件
     */
    @OnClick(R.id.tv_sms_call)
    void onClickRegisterSmsCode() {
        requestSmsCode();
    }

    /**
     * 请求短信验证码
     */
    private void requestSmsCode(){
        if(TextUtils.isEmpty(muserName.getText().toString().trim())) {
            SimplexToast.show(getApplicationContext(), getString(R.string.ForgetPasswordActivity_sjhwk));
            return;
        }
        // Set before the network check, so a failed check still leaves the field at 1.
        codeOrRegister = 1;

        if (!TDevice.hasInternet()) {
            SimplexToast.show(getApplicationContext(), getString(R.string.ForgetPasswordActivity_wlcw));
            return;
        } else {
            // A null tag means no countdown is running; the tag set below locks the button until
            // onFinish clears it.
            if (mSmsCall.getTag() == null) {
                mSmsCall.setAlpha(0.6f);
                mSmsCall.setTag(true);
                // 120000 ms total with a tick every 1000 ms, so the label counts down in seconds.
                mTimer= new CountDownTimer(120000, 1000) {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The two empty %s slots add nothing; e.g. millisUntilFinished 95400 gives
                        // 95 followed by the unit string.
                        mSmsCall.setText(String.format("%s%s%d%s", "", "", millisUntilFinished / 1000,getString(R.string.ForgetPasswordActivity_miao)));
                    }

                    @Override
                    public void onFinish() {
                        // Clearing the tag unlocks the button for the next request.
                        mSmsCall.setTag(null);
                        mSmsCall.setText(getResources().getString(R.string.register_sms_hint));
                        mSmsCall.setAlpha(1);
                    }
                }.start();
                // The request is sent after the countdown starts, and the countdown runs
                // regardless of the reply.
                String name = muserName.getText().toString().trim();
                Params params = new Params();
                params.put("yhm", name);
                YuanbaoApi.sendSmsCode(params, mHandler);
            } else {
                // Shown when the button is tapped while a countdown is still running.
                SimplexToast.show(getApplicationContext(), getString(R.string.ForgetPasswordActivity_xxyx));
            }
        }
    }

    /**
     * Checks run in order: username, code, password, confirmation, network, match; the first
     * failure shows a toast and returns without a request.
     */
    private void requestForget() { //提交忘记密码的信息
        String userName = muserName.getText().toString().trim();
        String smsCode = mauthCode.getText().toString().trim();
        String mm = mMm.getText().toString().trim();
        String qrmm = mQrmm.getText().toString().trim();

        if (TextUtils.isEmpty(userName)) {
            SimplexToast.show(getApplicationContext(), getString(R.string.ForgetPasswordActivity_sjhwk));
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            SimplexToast.show(getApplicationContext(), getString(R.string.ForgetPasswordActivity_yzmwk));
            return;
        }
        if (TextUtils.isEmpty(mm)) {
            SimplexToast.show(getApplicationContext(), getString(R.string.ForgetPasswordActivity_mmwk));
            return;
        }

        if (TextUtils.isEmpty(qrmm)) {
            SimplexToast.show(getApplicationContext(), getString(R.string.ForgetPasswordActivity_qrmmwk));
            return;
        }
        if (!TDevice.hasInternet()) {
            SimplexToast.show(getApplicationContext(), getString(R.string.ForgetPasswordActivity_wlcw));
            return;
        }
        // Both values are trimmed first, so "abc " and "abc" count as matching.
        if (!mm.equals(qrmm)) {
            SimplexToast.show(getApplicationContext(), getString(R.string.ForgetPasswordActivity_mmbyz));
            return;
        }
        Params params = new Params();
        // Only the new password is sent; the confirmation is checked locally.
        params.put("login_id", userName);
        params.put("code", smsCode);
        params.put("xmm", mm);
        YuanbaoApi.forgetPassword(params, mHandler);

    }

    @Override
    protected void setData(Result<Map> result) {

        // Replies to the SMS code request (codeOrRegister 1) are not acted on here.
        if (codeOrRegister == 2) {
            // 验证码不对或找不到该账号时没有用户数据，提示服务器的信息
            if (!"1".equals(result.getResult())) {
                SimplexToast.show(getApplicationContext(), result.getMessage());
                return;
            }
            SimplexToast.show(getApplicationContext(), getString(R.string.ForgetPasswordActivity_xgcg));
            // The user record is the first element of the data list.
            Map tempMap = result.getData().get(0);
            User user = new User();
            // id, login_id, login_pwd, mblx, lx, rid and nc are read without null checks, so they
            // must be present; the remaining keys are copied only when non-null.
            user.setId(tempMap.get("id").toString());
            user.setLogin_id(tempMap.get("login_id").toString());
            user.setLogin_pwd(tempMap.get("login_pwd").toString());
            user.setMblx(tempMap.get("mblx").toString());
            user.setLx(tempMap.get("lx").toString());
            user.setRid(tempMap.get("rid").toString());
            user.setNc(tempMap.get("nc").toString());
            if(tempMap.get("sjh")!= null){
                user.setSjh(tempMap.get("sjh").toString());
            }
            if(tempMap.get("txlj")!= null){
                user.setTxlj(tempMap.get("txlj").toString());
            }
            if(tempMap.get("xb")!= null){
                user.setXb(tempMap.get("xb").toString());
            }
            if(tempMap.get("xm")!= null){
                user.setXm(tempMap.get("xm").toString());
            }
            if(tempMap.get("sheng")!= null){
                user.setSheng(tempMap.get("sheng").toString());
            }
            if(tempMap.get("shi")!= null){
                user.setShi(tempMap.get("shi").toString());
            }
            if(tempMap.get("qy") != null ){
                user.setQy(tempMap.get("qy").toString());
            }
            if(tempMap.get("csrq") != null ){
                user.setCsrq(tempMap.get("csrq").toString());
            }
            if(tempMap.get("yx")!= null){
                user.setYx(tempMap.get("yx").toString());
            }
            if(tempMap.get("sfz")!=null){
                user.setSfz(tempMap.get("sfz").toString());
            }
            if(tempMap.get("unionid")!=null && tempMap.get("unionid") !=""){
                user.setUnionid(tempMap.get("unionid").toString());
            }
            if(tempMap.get("whcd") != null ){
                user.setWhcd(tempMap.get("whcd").toString());
            }
            if(tempMap.get("zyqk")!= null){
                user.setZyqk(tempMap.get("zyqk").toString());
            }
            if(tempMap.get("openid")!=null){
                user.setOpenid(tempMap.get("openid").toString());
            }
            if(tempMap.get("scly")!=null){
                user.setScly(tempMap.get("scly").toString());
            }
            if(tempMap.get("sclyval")!=null){
                user.setSclyvl(tempMap.get("sclyval").toString());
            }
            if(tempMap.get("zynx")!=null){
                // 去掉末尾两个字符
                String str = tempMap.get("zynx").toString();
                // The value must have at least two characters; e.g. "5.0" becomes "5".
                user.setZynx(str.substring(0,str.length()-2));
            }
            if(tempMap.get("lszgzs")!=null){
                user.setLszgzs(tempMap.get("lszgzs").toString());
            }
            if(tempMap.get("zzmm")!=null){
                user.setZzmm(tempMap.get("zzmm").toString());
            }
            if(tempMap.get("sslsdz")!=null){
                user.setSslsdz(tempMap.get("sslsdz").toString());
            }
            if(tempMap.get("ssls")!=null){
                user.setSsls(tempMap.get("ssls").toString());
            }
            if(tempMap.get("channelId")!=null){
                user.setChannelId(tempMap.get("channelId").toString());
            }
            if(tempMap.get("zwjs")!=null){
                user.setZwjs(tempMap.get("zwjs").toString());
            }
            // No cookie is set on this User, so whether the old session cookie carries over rests
            // on updateUserCache's empty-cookie branch.
            AccountHelper.updateUserCache(user);
            // The caller receives RESULT_OK with an intent aimed at MainActivity.
            ForgetPasswordActivity.this.setResult(Activity.RESULT_OK,
                    new Intent(this, MainActivity.class));
            finish();
        }

    }


}
