/*
 * Runs the first registration step: the user enters a phone number, requests an SMS code, sets and
 * confirms a password, accepts the agreement and submits. Three kinds of request go out through
 * YuanbaoApi: SMS code, registration and agreement article. Each uses a handler from handlerOf
 * that records its mode in codeOrRegister before passing the reply on, and setData branches on
 * that field. The SMS button's tag and a 120-second CountDownTimer block repeat code requests
 * until the countdown ends or the server returns a message. A successful registration caches the
 * User through AccountHelper and ends the screen with RESULT_OK.
 */
package com.cysato.yuanbao.user.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.model.User;
import com.cysato.yuanbao.util.StringUtils;
import com.cysato.yuanbao.util.TDevice;
import com.cysato.yuanbao.util.EmptyUtils;
import com.cysato.yuanbao.widget.SimplexToast;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 注册第一步界面
 */
public class RegisterStepOneActivity extends BaseDetailActivity<Map>{
    /**
     * getType and setData read this to decide how a reply is handled. The request methods set it
     * before sending, and handlerOf sets it again when each reply arrives. It starts at 0, and for
     * 0 getType returns null.
     */
    private int codeOrRegister;// 1：获取验证码 ，2：注册 ，3：获取协议地址
    @BindView(R.id.et_register_username)
    EditText mregisterUserName;

    @BindView(R.id.iv_register_username_text)
    TextView mregisterUserNameText;

    @BindView(R.id.iv_register_auth_code)
    TextView mautoCodeText;

    @BindView(R.id.et_register_auth_code)
    EditText mregisterAuthCode;

    @BindView(R.id.et_register_mm)
    EditText mregisterMm;

    @BindView(R.id.et_register_mm_text)
    TextView mregisterMmText;

    @BindView(R.id.et_register_qrmm)
    EditText mregisterQrmm;

    @BindView(R.id.et_register_qrmm_text)
    TextView mregisterQrmmText;

    @BindView(R.id.tv_register_sms_call)
    Button mregisterSmsCall;

    @BindView(R.id.isCheckRegister)
    CheckBox misCheckRegister;

    private boolean mMachPhoneNum;

    /**
     * Holds the agreement address from the last mode-3 reply. It starts empty and is only used to
     * build the intent that opens the agreement page.
     */
    private String xieyi_url = "";

    /**
     * Null until the first code request starts a countdown. Each later code request that is
     * allowed through replaces it with a new timer.
     */
    private CountDownTimer mTimer;
    private Dialog dialog;

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        };
    }

    @Override
    protected View.OnClickListener getRightIconClickListener() {
        return new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // 注册
                codeOrRegister = 2;
                // The title bar's right icon is the submit button, so registration starts from
                // this listener.
                requestRegister();
            }
        };
    }

    /**
     * 显示界面
     *
     * @param context     上下文
     */
    public static void show(Context context) {
        // Started this way, no caller receives a result, so the results set by isAccount and
        // setData only reach a caller that starts this screen for a result.
        context.startActivity(new Intent(context, RegisterStepOneActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.user_activity_register_step_one;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected int getRightIconRes() {
        return R.mipmap.duihao;
    }

    @Override
    protected int getTitleRes() {
        return R.string.main_register_user;
    }

    @Override
    protected Type getType() {
        // Every mode yields the same Result<Map> type; only an unset mode (0) falls through to
        // null.
        if (codeOrRegister == 1) {
            return new TypeToken<Result<Map>>(){}.getType();
        } else if (codeOrRegister == 2) {
            return new TypeToken<Result<Map>>(){}.getType();
        } else if (codeOrRegister == 3) {
            return new TypeToken<Result<Map>>(){}.getType();
        }
        return null;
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
        // Starts the button with its default label at full opacity. An opacity of 0.6 is how the
        // button marks a running countdown.
        mregisterSmsCall.setText(getResources().getString(R.string.register_sms_hint));
        mregisterSmsCall.setAlpha(1f);
        super.initData();
    }

    @Override
    protected void onDestroy() {
        // 离开页面时停掉验证码倒计时
        if (mTimer != null) {
            // Without this the timer would keep calling onTick and onFinish, which would touch the
            // button after the screen is gone.
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 验证码、注册、协议的请求可能同时在途（如验证码还没回来时点了协议），回复按发出它的请求交给 setData
     */
    private TextHttpResponseHandler handlerOf(final int mode) {
        return new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The mode is set before delegating, so setData's branch matches this reply even
                // if another request changed the field in between. For example, a code request (1)
                // followed by an agreement tap (3) still has the code reply handled as mode 1.
                codeOrRegister = mode;
                mHandler.onSuccess(statusCode, headers, responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failures leave codeOrRegister as it was and go straight to the shared handler.
                mHandler.onFailure(statusCode, headers, responseString, throwable);
            }
        };
    }

    /**
     * 手机号注册-获取短信验证码
     */
    private void requestSmsCode() {
        String username = mregisterUserName.getText().toString().trim();
        // The phone number only has to be non-blank after trimming; its format is not checked.
        if (TextUtils.isEmpty(username)) {
            SimplexToast.show(getApplicationContext(), getString(R.string.RegisterStepOneActivity_sjhwk));
            return;
        }
        // 获取验证码
        codeOrRegister = 1;
        // The mode is set before the network check, so it changes even when nothing is sent.
        if (!TDevice.hasInternet()) {
            SimplexToast.show(getApplicationContext(), getString(R.string.RegisterStepOneActivity_wlcw));
        } else {
            // A null tag means no countdown is running. Setting the tag to true locks the button
            // until onFinish clears it, or until setData clears it when the server returns a
            // message.
            if (mregisterSmsCall.getTag() == null) {
                mregisterSmsCall.setAlpha(0.6f);
                mregisterSmsCall.setTag(true);
                // Counts 120000 ms in 1000 ms steps. With 119500 ms left the label shows 119
                // followed by the seconds unit, and at the end the label resets.
                mTimer = new CountDownTimer(120000, 1000) {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The two empty %s slots add nothing, so the text is the whole seconds
                        // left plus the unit string; for example, 45999 ms shows 45.
                        mregisterSmsCall.setText(String.format("%s%s%d%s", "", "", millisUntilFinished / 1000, getString(R.string.RegisterStepOneActivity_miao)));
                    }

                    @Override
                    public void onFinish() {
                        // Clearing the tag lets the next tap request a code again.
                        mregisterSmsCall.setTag(null);
                        mregisterSmsCall.setText(getResources().getString(R.string.register_sms_hint));
                        mregisterSmsCall.setAlpha(1f);
                    }
                }.start();
                // The countdown is already running when the request is built, so the lock applies
                // even if sending throws.
                try {
                    String userName = mregisterUserName.getText().toString().trim();
                    Params params = new Params();
                    // The number is read from the field again; it is the same trimmed text checked
                    // above.
                    params.put("yhm", userName);
                    YuanbaoApi.sendSmsCode(params, handlerOf(1));
                } catch (Exception e) {
                    SimplexToast.show(getApplicationContext(), getString(R.string.RegisterStepOneActivity_dqsb));
                    e.printStackTrace();
                }
            } else {
                // A tap during the countdown only shows a toast.
                SimplexToast.show(getApplicationContext(), getString(R.string.RegisterStepOneActivity_xxyx));
            }
        }
    }

    private void requestXieYiUrl(String id) {
        // The agreement request has no network check and is sent straight away.
        codeOrRegister = 3;
        Params params = new Params();
        params.put("id", id);
        YuanbaoApi.returnArticleDetail(params, handlerOf(3));
    }

    @OnClick(R.id.iv_zcsjh_clear)
    void clearZcSjh() {
        mregisterUserName.setText("");
    }

    @OnClick(R.id.iv_zcmm_clear)
    void clearZcmm() {
        mregisterMm.setText("");
    }

    @OnClick(R.id.iv_zcqrmm_clear)
    void clearZcqrmm() {
        mregisterQrmm.setText("");
    }

    @OnClick(R.id.tv_register_sms_call)
    void onClickRegisterSmsCode() {
        requestSmsCode();
    }

    @OnClick(R.id.tv_is_account)
    void isAccount(){
        // The extra marks this result as coming from the existing-account link, unlike the
        // registration result, whose intent carries no extras.
        Intent intent = new Intent();
        intent.putExtra("isAccount","isAccount");
        setResult(RESULT_OK,intent);
        finish();
    }

    @OnClick(R.id.tv_xieyi)
    void onclickXieYi() {
        // Fixed article id for the agreement; setData handles the reply under mode 3.
        requestXieYiUrl("9a68dfeb54a14c4fbdf2a175a00ac05f");
    }

    private void requestRegister() {
        String userName = mregisterUserName.getText().toString().trim();
        String authCode = mregisterAuthCode.getText().toString().trim();
        String mm = mregisterMm.getText().toString().trim();
        String qrmm = mregisterQrmm.getText().toString().trim();

        // Checks stop at the first failure, in this order: code, password, confirmation, network,
        // matching passwords, agreement box.
        if (TextUtils.isEmpty(authCode)) {
            SimplexToast.show(getApplicationContext(),getString(R.string.RegisterStepOneActivity_yzmwk));
            return;
        }
        if (TextUtils.isEmpty(mm)) {
            SimplexToast.show(getApplicationContext(),getString(R.string.RegisterStepOneActivity_mmwk));
            return;
        }
        if (TextUtils.isEmpty(qrmm)) {
            SimplexToast.show(getApplicationContext(),getString(R.string.RegisterStepOneActivity_qrmmwk));
            return;
        }

        if (!TDevice.hasInternet()) {
            SimplexToast.show(getApplicationContext(),getString(R.string.RegisterStepOneActivity_wlcw));
            return;
        }

        // Both values are compared after trimming, so leading or trailing spaces do not cause a
        // mismatch.
        if (!mm.equals(qrmm)) {
            SimplexToast.show(getApplicationContext(),getString(R.string.RegisterStepOneActivity_mmbyz));
        } else if (!misCheckRegister.isChecked()){
            SimplexToast.show(getApplicationContext(),getString(R.string.RegisterStepOneActivity_xzxy));
        }else {
            Params params = new Params();
            // The confirmation is not sent; only the number, the code and the password go to the
            // server.
            params.put("yhm", userName);
            params.put("code", authCode);
            params.put("mm", mm);
            YuanbaoApi.registerUser(params, handlerOf(2));
        }
    }

    @Override
    protected void setData(Result<Map> result) {
        if (codeOrRegister == 1) {
            // A non-empty message on a code reply stops the countdown and unlocks the button, so
            // the user can ask again at once.
            if (!TextUtils.isEmpty(StringUtils.getString(result.getMessage()))) {
                mTimer.cancel();
                mregisterSmsCall.setText(getResources().getString(R.string.register_sms_hint));
                mregisterSmsCall.setAlpha(1f);
                mregisterSmsCall.setTag(null);
            }
        }
        if (codeOrRegister == 2) {
            // 注册被拒（如手机号已注册、验证码不对）时没有用户数据，提示服务器的信息
            if (!"1".equals(result.getResult())) {
                SimplexToast.show(getApplicationContext(), result.getMessage());
                return;
            }
            // Only the first entry of the data list is used. id, login_id, login_pwd, mblx, lx,
            // rid and nc are read unconditionally. The rest are copied only when EmptyUtils
            // reports them non-empty, otherwise the User keeps its own defaults.
            Map<String, String> map = result.getData().get(0);
            User user = new User();
            user.setId(map.get("id").toString());
            user.setLogin_id(map.get("login_id").toString());
            user.setLogin_pwd(map.get("login_pwd").toString());
            user.setMblx(map.get("mblx").toString());
            user.setLx(map.get("lx").toString());
            user.setRid(map.get("rid").toString());
            user.setNc(map.get("nc").toString());
            if (!EmptyUtils.isEmpty(map.get("sjh"))){ user.setSjh(map.get("sjh").toString()); }
            if (!EmptyUtils.isEmpty(map.get("txlj"))){ user.setTxlj(map.get("txlj").toString()); }
            if (!EmptyUtils.isEmpty(map.get("xb"))){ user.setXb(map.get("xb").toString()); }
            if (!EmptyUtils.isEmpty(map.get("xm"))){ user.setXm(map.get("xm").toString()); }
            if (!EmptyUtils.isEmpty(map.get("sheng"))){ user.setSheng(map.get("sheng").toString()); }
            if (!EmptyUtils.isEmpty(map.get("shi"))){ user.setShi(map.get("shi").toString()); }
            if (!EmptyUtils.isEmpty(map.get("qy"))){ user.setQy(map.get("qy").toString()); }
            if (!EmptyUtils.isEmpty(map.get("csrq"))){ user.setCsrq(map.get("csrq").toString()); }
            if (!EmptyUtils.isEmpty(map.get("yx"))){ user.setYx(map.get("yx").toString()); }
            if (!EmptyUtils.isEmpty(map.get("sfz"))){ user.setSfz(map.get("sfz").toString()); }
            if (!EmptyUtils.isEmpty(map.get("unionid"))){ user.setUnionid(map.get("unionid").toString()); }
            if (!EmptyUtils.isEmpty(map.get("whcd"))){ user.setWhcd(map.get("whcd").toString()); }
            if (!EmptyUtils.isEmpty(map.get("zyqk"))){ user.setZyqk(map.get("zyqk").toString()); }
            if (!EmptyUtils.isEmpty(map.get("openid"))){ user.setOpenid(map.get("openid").toString()); }
            if (!EmptyUtils.isEmpty(map.get("scly"))){ user.setScly(map.get("scly").toString()); }
            if (!EmptyUtils.isEmpty(map.get("sclyval"))){ user.setSclyvl(map.get("sclyval").toString()); }
            if (!EmptyUtils.isEmpty(map.get("zynx"))){
                String zynx = map.get("zynx").toString();
                // Drops the last two characters, so a value such as "12.0" becomes "12".
                user.setZynx(zynx.substring(0,zynx.length()-2));
            }
            if (!EmptyUtils.isEmpty(map.get("lszgzs"))){ user.setLszgzs(map.get("lszgzs").toString()); }
            if (!EmptyUtils.isEmpty(map.get("zzmm"))){ user.setZzmm(map.get("zzmm").toString()); }
            if (!EmptyUtils.isEmpty(map.get("sslsdz"))){ user.setSslsdz(map.get("sslsdz").toString()); }
            if (!EmptyUtils.isEmpty(map.get("ssls"))){ user.setSsls(map.get("ssls").toString()); }
            if (!EmptyUtils.isEmpty(map.get("channelId"))){ user.setChannelId(map.get("channelId").toString()); }
            if (!EmptyUtils.isEmpty(map.get("zwjs"))){ user.setZwjs(map.get("zwjs").toString()); }
            // The new user is cached before the screen closes.
            AccountHelper.updateUserCache(user);
            // The intent names RegisterStepTwoActivity, but it is only handed back as result data
            // with RESULT_OK; this screen does not start it.
            Intent it = new Intent(this,RegisterStepTwoActivity.class);
            setResult(RESULT_OK, it);
            finish();
        }

        // Without an entry, or without its "url", the agreement is not opened.
        if (codeOrRegister == 3 && result.getData() != null && !result.getData().isEmpty()
                && result.getData().get(0).get("url") != null) {
            System.out.println(result.getData().get(0));
            xieyi_url = result.getData().get(0).get("url").toString();
            // Each agreement reply that carries a url opens a new XieYiActivity, and this screen
            // stays open beneath it.
            Intent intent = new Intent(this, XieYiActivity.class);
            intent.putExtra("url", xieyi_url);
            intent.putExtra("title", "xieyi");
            startActivity(intent);
        }
    }
}
