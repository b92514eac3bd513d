/*
 * Lets a signed-in user bind a phone number to the account, or change the one already bound,
 * checking each number with an SMS code. The fields shown depend on whether the cached user
 * already has a phone (sjh): a user with one must enter and verify the old number, and a user
 * without one must set a password instead. Each SMS button starts a 120-second countdown and asks
 * the server to send a code, and the title-bar tick starts a chain: first an existence check on
 * the new number, then either a phone update or a bind with password. The shared mode field
 * oldcodeOrnewcode is set before each request, and setData reads it to decide how to treat the
 * parsed Result<Map> that comes back.
 */
package com.cysato.yuanbao.user.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import com.cysato.yuanbao.util.DialogHelper;
import com.cysato.yuanbao.util.TDevice;
import com.cysato.yuanbao.widget.SimplexToast;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Typed with a raw Map, so every item in a response's data list is read as a loose key/value map
 * and its values are cast or converted with toString by hand.
 */
public class UserBindPhoneActivity extends BaseDetailActivity<Map> {
    /**
     * Code values copied out of the SMS responses in modes 1 and 2; setData writes them from the
     * "code" key of the first data item.
     */
    private String oldCode;
    private String newCode;
    /**
     * Only the most recent assignment counts, because setData branches on this single field. A
     * response is always read according to the last request sent, not the request that produced
     * it.
     */
    private int oldcodeOrnewcode;//旧手机验证码为1，新手机验证码为2，检测手机号为3，微信绑定手机为5，修改手机号为6
    /**
     * Only the most recently started countdown is kept here. Each button uses its own view tag as
     * its busy flag, so the old-phone and new-phone timers can both run at once.
     */
    private CountDownTimer mTimer;
    @BindView(R.id.ve_beijing)
    View                mbeijing;
    @BindView(R.id.et_old_sjh)
    EditText            moldphone;
    @BindView(R.id.et_oldauth_code)
    EditText            moldauthcode;
    @BindView(R.id.tv_old_sms_call)
    Button              moldsmscall;
    @BindView(R.id.et_new_sjh)
    EditText            mnewphone;
    @BindView(R.id.et_newauth_code)
    EditText            mnewauthcode;
    @BindView(R.id.tv_sms_call)
    Button              mnewsmscall;
    @BindView(R.id.ll_mm)
    LinearLayout        mllmm;
    @BindView(R.id.ll_old_phone)
    LinearLayout mOldPhone;
    @BindView(R.id.et_new_mm)
    EditText mnewmm;
    @BindView(R.id.et_qrmm)
    EditText  mqrmm;


    /**
     * Plain launch with no extras. The RESULT_OK set before finishing reaches a caller only if
     * that caller started this screen for a result.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, UserBindPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The cached user is assumed to be non-null. A null sjh means no phone is bound yet.
        User user= AccountHelper.getUser();
        // With no bound phone, the old-number row and the ve_beijing view are removed, and the
        // password block stays for the bind-with-password path.
        if (user.getSjh()==null){
            mOldPhone.setVisibility(View.GONE);
            mbeijing.setVisibility(View.GONE);
        }else {
            // With a bound phone, the password block is made INVISIBLE rather than GONE, so it
            // keeps its space in the layout.
            mllmm.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void initData() {
        //恢复验证码按钮的初始文字和透明度
        moldsmscall.setText(getResources().getString(com.cysato.R.string.register_sms_hint));
        moldsmscall.setAlpha(1f);
        mnewsmscall.setText(getResources().getString(com.cysato.R.string.register_sms_hint));
        mnewsmscall.setAlpha(1f);
        super.initData();
    }

    /**
     * Each clear button empties only its own EditText; no other state, such as a running
     * countdown, is touched.
     */
    @OnClick(R.id.ll_clear_sjh)
    void clearYsjh(){
        moldphone.setText("");

    }

    @OnClick(R.id.ll_clear_xsjh)
    void clearXsjh(){
        mnewphone.setText("");

    }

    @OnClick(R.id.ll_clear_xmm)
    void clearXmm(){
        mnewmm.setText("");

    }

    @OnClick(R.id.ll_clear_qrmm)
    void clearQrmm(){
        mqrmm.setText("");

    }

    @OnClick(R.id.tv_old_sms_call)
    void onClickOldSmsCode() {
        requestOldSmsCode();
    }

    /**
     * Requires a non-empty old number. If the account already has a phone, the typed number must
     * equal the stored one exactly after trimming, for example "13800000000 " passes against
     * "13800000000".
     */
    private void requestOldSmsCode() {
        if (TextUtils.isEmpty(moldphone.getText().toString().trim())) {
            SimplexToast.show(getApplicationContext(), getString(R.string.UserBindPhoneActivity_ysjhwk));
            return;
        }else {
            User user= AccountHelper.getUser();
            if (user.getSjh()!=null){//旧手机号存在
                if (!moldphone.getText().toString().trim().equals(user.getSjh())){
                    SimplexToast.show(getApplicationContext(), getString(R.string.UserBindPhoneActivity_ysjhcw));
                    return;
                }
            }
        }
        // The mode is set before the network check, so if the check fails the mode still becomes 1
        // although no request goes out.
        oldcodeOrnewcode=1;
        if (!TDevice.hasInternet()) {
            SimplexToast.show(getApplicationContext(), getString(R.string.UserBindPhoneActivity_wlcw));
            return;
        }
        // A null tag means no countdown is running for this button. Setting it to true blocks
        // repeat taps until onFinish clears it again.
        if (moldsmscall.getTag() == null) {
            moldsmscall.setAlpha(0.6f);
            moldsmscall.setTag(true);
            // 120000 ms total with a 1000 ms interval. The label counts whole seconds down from
            // about 120, and onFinish restores the idle text, opacity and tag.
            mTimer = new CountDownTimer(120000, 1000) {
                @Override
                @SuppressLint("DefaultLocale")
                public void onTick(long millisUntilFinished) {
                    // The two empty %s slots add nothing, so the label is the whole seconds
                    // followed by the unit string. For example, 95400 ms left gives 95400 / 1000 =
                    // 95 and then the unit.
                    moldsmscall.setText(String.format("%s%s%d%s", "", "", millisUntilFinished / 1000, getString(R.string.UserBindPhoneActivity_miao)));

                }

                @Override
                public void onFinish() {
                    moldsmscall.setTag(null);
                    moldsmscall.setText(getResources().getString(com.cysato.R.string.register_sms_hint));
                    moldsmscall.setAlpha(1f);
                }
            }.start();
            // Only sending the request is guarded. The countdown has already started, so if an
            // exception occurs the button stays locked until the timer finishes, even though a
            // failure toast is shown.
            try {
                String phone = moldphone.getText().toString().trim();
                Params params = new Params();
                params.put("yhm", phone);
                YuanbaoApi.sendSmsCode(params, mHandler);

            } catch (Exception e) {
                SimplexToast.show(getApplicationContext(), getString(R.string.UserBindPhoneActivity_dqsb));
                e.printStackTrace();
            }
        } else {
            // Tapping while the countdown is running only shows a wait message; no request is
            // sent.
            SimplexToast.show(getApplicationContext(), getString(R.string.UserBindPhoneActivity_xxyx));
        }

    }

    @OnClick(R.id.tv_sms_call)
    void onClickNewSmsCode() {
        requestNewSmsCode();
    }

    //发送短信
    private void requestNewSmsCode() {
        if (TextUtils.isEmpty(mnewphone.getText().toString().trim())) {
            SimplexToast.show(getApplicationContext(), getString(R.string.UserBindPhoneActivity_xsjhwk));
            return;
        }
        oldcodeOrnewcode=2;
        if (!TDevice.hasInternet()) {
            SimplexToast.show(getApplicationContext(), getString(R.string.UserBindPhoneActivity_wlcw));
            return;
        }
        if (mnewsmscall.getTag() == null) {
            mnewsmscall.setAlpha(0.6f);
            mnewsmscall.setTag(true);
            mTimer = new CountDownTimer(120000, 1000) {
                @Override
                @SuppressLint("DefaultLocale")
                public void onTick(long millisUntilFinished) {
                    mnewsmscall.setText(String.format("%s%s%d%s", "", "", millisUntilFinished / 1000, getString(R.string.UserBindPhoneActivity_miao)));

                }

                @Override
                public void onFinish() {
                    mnewsmscall.setTag(null);
                    mnewsmscall.setText(getResources().getString(com.cysato.R.string.register_sms_hint));
                    mnewsmscall.setAlpha(1f);
                }
            }.start();
            String phone = mnewphone.getText().toString().trim();
            Params params = new Params();
            params.put("yhm", phone);
            YuanbaoApi.sendSmsCode(params, mHandler);
        } else {
            SimplexToast.show(getApplicationContext(), getString(R.string.UserBindPhoneActivity_xxyx));
        }

    }




    /**
     * 标题栏右侧图标
     */
    @Override
    protected int getRightIconRes() {
       return R.mipmap.duihao;
    }
    /**
     * 设置标题栏右侧图标事件
     */
    @Override
    protected View.OnClickListener getRightIconClickListener() {
        // The right-hand tick icon is the only entry point to submitting. It starts with the
        // existence check rather than with the update or bind itself.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBindPhone();
            }
        };
    }
    /**
     * 标题栏左侧图标
     */
    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }
    /**
     * 设置标题栏左侧图标事件
     */
    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without setting a result.
                finish();
            }
        };
    }
    /**
     * 标题
     */
    @Override
    protected int getTitleRes() {
        return R.string.main_user_bind_phone;
    }

    /**
     * 检测新手机号是否已存在
     */
    private void requestBindPhone() {
        User user=AccountHelper.getUser();
        oldcodeOrnewcode=3;

            Params params = new Params();
            params.put("uid",user.getId());
            params.put("sjh",mnewphone.getText());
            YuanbaoApi.whetherExistence(params, mHandler);
    }



    /**
     *
     * 手机号修改
     */

    private void requesteUpdateBindPhone(){
        // Changes the bound number. It is reached from setData only when the cached user already
        // has a phone, sending the new number, the new code and the old-phone code. The reply is
        // handled as mode 6.
        User user=AccountHelper.getUser();
        String newauthcode = mnewauthcode.getText().toString().trim();
        oldcodeOrnewcode=6;
        if (!TDevice.hasInternet())

        {
            SimplexToast.show(getApplicationContext(), getString(R.string.UserBindPhoneActivity_wlcw));
            return;
        }
        // old_code stays an empty string when no phone is stored, so the key is sent either way.
        String oldauthcode="";
        if (user.getSjh()!=null){
            oldauthcode = moldauthcode.getText().toString().trim();
        }
        Params params = new Params();
        params.put("uid",user.getId());
        params.put("new_phone",mnewphone.getText());
        params.put("code",newauthcode);
        params.put("old_code",oldauthcode);
        YuanbaoApi.updatePhone(params, mHandler);
    }


    /**
     * 微信手机设置密码
     */
    private void requestWeiXinBindPhone(){
        // Binds a number to an account that has none, together with a new password. The password
        // and its confirmation must both be non-empty and equal after trimming, or the matching
        // toast is shown and nothing is sent. The reply is handled as mode 5.
        User user=AccountHelper.getUser();
        String newauthcode = mnewauthcode.getText().toString().trim();
        String pwd = mnewmm.getText().toString().trim();
        String qrpwd = mqrmm.getText().toString().trim();
        oldcodeOrnewcode=5;
        if (!TDevice.hasInternet())

        {
            SimplexToast.show(getApplicationContext(), getString(R.string.UserBindPhoneActivity_wlcw));
            return;
        }else if (TextUtils.isEmpty(pwd)) {
            SimplexToast.show(getApplicationContext(), getString(R.string.UserBindPhoneActivity_mmwk));
            return;
        }else if (TextUtils.isEmpty(qrpwd)) {
            SimplexToast.show(getApplicationContext(), getString(R.string.UserBindPhoneActivity_qrmmwk));
            return;
        }else if (!pwd.equals(qrpwd)) {
            SimplexToast.show(getApplicationContext(), getString(R.string.UserBindPhoneActivity_mmbyz));
            return;
        }
        String oldauthcode="";
        if (user.getSjh()!=null){
            oldauthcode = moldauthcode.getText().toString().trim();
        }
        Params params = new Params();
        params.put("uid",user.getId());
        params.put("sjh",mnewphone.getText());
        params.put("code",newauthcode);
        params.put("pwd",pwd);
        YuanbaoApi.bindingPhone(params, mHandler);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.user_activity_bind_phone;
    }



    @Override
    protected Type getType() {
        // An anonymous TypeToken subclass keeps the full generic type Result<Map> at runtime, so
        // Gson can parse the response body into that shape.
        return new TypeToken<Result<Map>>(){}.getType();
    }

    @Override
    protected void setData(Result<Map> data) {
        // In modes 1 and 2, the first data item must exist and hold a String under "code", or the
        // cast or get(0) throws.
        if (oldcodeOrnewcode==1){
            oldCode=(String) data.getData().get(0).get("code");
        }
        if (oldcodeOrnewcode==2){
            newCode=(String) data.getData().get(0).get("code");
        }
        // In mode 3, an empty message is read as the new number being free, and the flow goes
        // straight on. The path is chosen by whether the cached user has a phone: update (mode 6)
        // if so, bind with password (mode 5) if not.
        if (oldcodeOrnewcode==3){
            String message=data.getMessage();
            if (TextUtils.isEmpty(message)){
                if (AccountHelper.getUser().getSjh()!=null){
                    requesteUpdateBindPhone();
                }else {
                    requestWeiXinBindPhone();
                }
            }else {
               // A non-empty message opens a confirm dialog with an empty title that cannot be
               // cancelled by tapping outside it. Confirm continues down the same update-or-bind
               // path, and cancel does nothing, leaving the user on the form.
               DialogHelper.getConfirmDialog(this, "",
                       getString(R.string.UserBindPhoneActivity_ts),
                       getString(R.string.UserBindPhoneActivity_qd),getString(R.string.UserBindPhoneActivity_qx), false, new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                               if (AccountHelper.getUser().getSjh()!=null){
                                   requesteUpdateBindPhone();
                               }else {
                                   requestWeiXinBindPhone();
                               }

                           }
                       }, new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {

                               }
                       }).show();
            }
        }
        // In mode 6, if the message is missing nothing happens and the screen stays open. If
        // result is not "1" the server message is only toasted.
        if (oldcodeOrnewcode==6){
            String message=data.getMessage();
            if (message==null||message==""){

            }else if (!"1".equals(data.getResult())){//被拒时（如号码已被其他账号使用）没有用户数据，只提示
                SimplexToast.show(getApplicationContext(), message);
            }else {
                // On success a fresh User is built from the first data item, and it replaces the
                // cached user entirely. Any field the server leaves out ends up unset rather than
                // keeping its old value.
                Map map = data.getData().get(0);
                User user = new User();
                if (map != null) {

                    // lx must be present, or this call throws NullPointerException. When lx is
                    // "1", the avatar comes from "tx", and id, openid, unionid, lx and mblx are
                    // copied.
                    if (map.get("lx").equals("1")) {
                        // nc is converted without a null check, so a response without nc throws
                        // here in both branches.
                        user.setNc(map.get("nc").toString());
                        if (map.get("sjh") != null) {
                            user.setSjh(map.get("sjh").toString());
                        }
                        if (map.get("tx") != null) {
                            user.setTxlj(map.get("tx").toString());
                        }
                        if (map.get("xb") != null) {
                            user.setXb(map.get("xb").toString());
                        }

                        if (map.get("id") != null) {
                            user.setId(map.get("id").toString());
                        }
                        if (map.get("openid") != null) {
                            user.setOpenid(map.get("openid").toString());
                        }
                        // unionid is skipped when it is null or is the very same empty-string
                        // literal object.
                        if (map.get("unionid") != null&&map.get("unionid") != "") {
                            user.setUnionid(map.get("unionid").toString());
                        }

                        if (map.get("lx") != null) {
                            user.setLx(map.get("lx").toString());
                        }
                        if (map.get("mblx") != null) {
                            user.setMblx(map.get("mblx").toString());
                        }
                        if (map.get("mblx") != null) {
                            user.setMblx(map.get("mblx").toString());
                        }
                        if (map.get("sheng") != null) {
                            user.setSheng(map.get("sheng").toString());
                        }
                        if (map.get("shi") != null) {
                            user.setShi(map.get("shi").toString());
                        }
                        if (map.get("qy") != null) {
                            user.setQy(map.get("qy").toString());
                        }
                        if (map.get("csrq") != null) {
                            user.setCsrq(map.get("csrq").toString());
                        }
                        if (map.get("yx") != null) {
                            user.setYx(map.get("yx").toString());
                        }


                    } else {
                        // For any other lx, the avatar comes from "txlj" and a longer set of
                        // profile fields is copied. id, lx and mblx are not copied on this path.
                        user.setNc(map.get("nc").toString());
                        if (map.get("sjh") != null) {
                            user.setSjh(map.get("sjh").toString());
                        }
                        if (map.get("txlj") != null) {
                            user.setTxlj(map.get("txlj").toString());
                        }
                        if (map.get("xb") != null) {
                            user.setXb(map.get("xb").toString());
                        }

                        if (map.get("sheng") != null) {
                            user.setSheng(map.get("sheng").toString());
                        }
                        if (map.get("shi") != null) {
                            user.setShi(map.get("shi").toString());
                        }
                        if (map.get("qy") != null) {
                            user.setQy(map.get("qy").toString());
                        }
                        if (map.get("csrq") != null) {
                            user.setCsrq(map.get("csrq").toString());
                        }
                        if (map.get("yx") != null) {
                            user.setYx(map.get("yx").toString());
                        }
                        if (map.get("zyqk") != null) {
                            user.setZyqk(map.get("zyqk").toString());
                        }
                        if (map.get("unionid") != null) {
                            user.setUnionid(map.get("unionid").toString());
                        }
                        if (map.get("whcd") != null) {
                            user.setWhcd(map.get("whcd").toString());
                        }
                        if (map.get("sfz") != null) {
                            user.setSfz(map.get("sfz").toString());
                        }
                        if (map.get("openid") != null&&map.get("openid") != "") {
                            user.setOpenid(map.get("openid").toString());
                        }
                        if (map.get("scly") != null) {
                            user.setScly(map.get("scly").toString());
                        }

                        if (map.get("zynx") != null) {
                            String zynx=map.get("zynx").toString();
                            // The last two characters are dropped, for example "12.0" becomes
                            // "12". A value shorter than two characters makes substring throw
                            // StringIndexOutOfBoundsException.
                            zynx=zynx.substring(0,zynx.length()-2);
                            user.setZynx(zynx);
                        }
                        if (map.get("xm") != null) {
                            user.setXm(map.get("xm").toString());
                        }
                        if (map.get("lszgzs") != null) {
                            user.setLszgzs(map.get("lszgzs").toString());
                        }
                        if (map.get("lszgzs") != null) {
                            user.setLszgzs(map.get("lszgzs").toString());
                        }
                        if (map.get("zzmm") != null) {
                            user.setZzmm(map.get("zzmm").toString());
                        }
                        if (map.get("sslsdz") != null) {
                            user.setSslsdz(map.get("sslsdz").toString());
                        }
                        if (map.get("sslsdz") != null) {
                            user.setSslsdz(map.get("sslsdz").toString());
                        }
                        if (map.get("channelid") != null) {
                            user.setChannelId(map.get("channelid").toString());
                        }
                        if (map.get("zwjs") != null) {
                            user.setZwjs(map.get("zwjs").toString());
                        }

                    }
                    // The cache is updated before the server message is toasted. RESULT_OK is then
                    // returned with the launching intent and the screen closes.
                    AccountHelper.updateUserCache(user);
                    SimplexToast.show(getApplicationContext(), message);
                    setResult(RESULT_OK, getIntent());
                    finish();
                }
            }
        }
        // Mode 5 handles the reply to the bind-with-password request. It has the same message and
        // result checks and the same map-to-User copy as mode 6, with a few null checks different.
        if (oldcodeOrnewcode==5){
            String message=data.getMessage();
            if (message==null||message==""){

            }else if (!"1".equals(data.getResult())){//被拒时（如号码已被其他账号使用）没有用户数据，只提示
                SimplexToast.show(getApplicationContext(), message);
            }else {
                Map map = data.getData().get(0);
                User user = new User();
                if (map != null) {

                    // lx is required here too. The "1" branch reads the avatar from "tx", and the
                    // other branch reads it from "txlj".
                    if (map.get("lx").equals("1")) {
                        user.setNc(map.get("nc").toString());
                        if (map.get("sjh") != null) {
                            user.setSjh(map.get("sjh").toString());
                        }
                        if (map.get("tx") != null) {
                            user.setTxlj(map.get("tx").toString());
                        }
                        if (map.get("xb") != null) {
                            user.setXb(map.get("xb").toString());
                        }

                        if (map.get("id") != null) {
                            user.setId(map.get("id").toString());
                        }
                        if (map.get("openid") != null) {
                            user.setOpenid(map.get("openid").toString());
                        }
                        if (map.get("unionid") != null) {
                            user.setUnionid(map.get("unionid").toString());
                        }

                        if (map.get("lx") != null) {
                            user.setLx(map.get("lx").toString());
                        }
                        if (map.get("mblx") != null) {
                            user.setMblx(map.get("mblx").toString());
                        }
                        if (map.get("mblx") != null) {
                            user.setMblx(map.get("mblx").toString());
                        }
                        if (map.get("sheng") != null) {
                            user.setSheng(map.get("sheng").toString());
                        }
                        if (map.get("shi") != null) {
                            user.setShi(map.get("shi").toString());
                        }
                        if (map.get("qy") != null) {
                            user.setQy(map.get("qy").toString());
                        }
                        if (map.get("csrq") != null) {
                            user.setCsrq(map.get("csrq").toString());
                        }
                        if (map.get("yx") != null) {
                            user.setYx(map.get("yx").toString());
                        }


                    } else {
                        user.setNc(map.get("nc").toString());
                        if (map.get("sjh") != null) {
                            user.setSjh(map.get("sjh").toString());
                        }
                        if (map.get("txlj") != null) {
                            user.setTxlj(map.get("txlj").toString());
                        }
                        if (map.get("xb") != null) {
                            user.setXb(map.get("xb").toString());
                        }

                        if (map.get("sheng") != null) {
                            user.setSheng(map.get("sheng").toString());
                        }
                        if (map.get("shi") != null) {
                            user.setShi(map.get("shi").toString());
                        }
                        if (map.get("qy") != null) {
                            user.setQy(map.get("qy").toString());
                        }
                        if (map.get("csrq") != null) {
                            user.setCsrq(map.get("csrq").toString());
                        }
                        if (map.get("yx") != null) {
                            user.setYx(map.get("yx").toString());
                        }
                        if (map.get("zyqk") != null) {
                            user.setZyqk(map.get("zyqk").toString());
                        }
                        if (map.get("unionid") != null) {
                            user.setUnionid(map.get("unionid").toString());
                        }
                        if (map.get("whcd") != null) {
                            user.setWhcd(map.get("whcd").toString());
                        }
                        if (map.get("sfz") != null) {
                            user.setSfz(map.get("sfz").toString());
                        }
                        if (map.get("openid") != null) {
                            user.setOpenid(map.get("openid").toString());
                        }
                        if (map.get("scly") != null) {
                            user.setScly(map.get("scly").toString());
                        }
                        if (map.get("zynx") != null) {
                            String zynx=map.get("zynx").toString();

                            // Same trim as in mode 6: "8.0" becomes "8", and a value shorter than
                            // two characters throws.
                            zynx=zynx.substring(0,zynx.length()-2);

                            user.setZynx(zynx);

                        }
                        if (map.get("xm") != null) {
                            user.setXm(map.get("xm").toString());
                        }
                        if (map.get("lszgzs") != null) {
                            user.setLszgzs(map.get("lszgzs").toString());
                        }
                        if (map.get("lszgzs") != null) {
                            user.setLszgzs(map.get("lszgzs").toString());
                        }
                        if (map.get("zzmm") != null) {
                            user.setZzmm(map.get("zzmm").toString());
                        }
                        if (map.get("sslsdz") != null) {
                            user.setSslsdz(map.get("sslsdz").toString());
                        }
                        if (map.get("sslsdz") != null) {
                            user.setSslsdz(map.get("sslsdz").toString());
                        }
                        if (map.get("channelid") != null) {
                            user.setChannelId(map.get("channelid").toString());
                        }
                        if (map.get("zwjs") != null) {
                            user.setZwjs(map.get("zwjs").toString());
                        }

                    }
                    // Unlike the phone change, the bind path also logs the rebuilt user in after
                    // updating the cache, and only then toasts, sets RESULT_OK and finishes.
                    AccountHelper.updateUserCache(user);
                    AccountHelper.login(user);
                    SimplexToast.show(getApplicationContext(), message);
                    setResult(RESULT_OK, getIntent());
                    finish();
                }
            }
        }
    }
}
