/*
 * Hosts the main screen with a navigation fragment over main_container, and on start sends one of
 * two requests through YuanbaoApi with the inherited mHandler; setData receives a Result<Map> and
 * branches on the type field, which each request method sets first. With a stored user id the user
 * record is fetched and cached, then the version check runs; without one, the version check runs
 * and the yinSiZhengCe dialog is shown. Exiting takes two back presses within two seconds.
 */
package com.cysato.yuanbao.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.AppVersion;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.main.nav.NavFragment;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.model.User;
import com.cysato.yuanbao.util.DialogHelper;
import com.cysato.yuanbao.util.EmptyUtils;
import com.cysato.yuanbao.util.MarketUtils;
import com.tencent.stat.StatConfig;

import java.lang.reflect.Type;
import java.util.Map;

public class MainActivity extends BaseDetailActivity<Map> {

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long firstTime = 0;
    /**
     * Shared between the request methods and setData: each request sets it before calling the API,
     * and setData picks how to read the response from its current value.
     */
    private String type = "1";//1查询用户  2检查软件更新

    @Override
    protected boolean initBundle(Bundle bundle) {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return 0;
    }

    @Override
    public void initWidget() {
        FragmentManager fm = getSupportFragmentManager();
        // The cast requires fag_nav in activity_main to be a NavFragment; setup is given
        // main_container as the container id.
        NavFragment navFragment = (NavFragment) fm.findFragmentById(R.id.fag_nav);
        navFragment.setup(this, fm, R.id.main_container);
        mTitleBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();

        //更新用户缓存
        if (!EmptyUtils.isEmpty(AccountHelper.getUserId())) {
            // A logged-in user first has their record refreshed; the version check then starts
            // from setData once that response is handled.
            updateUserCache();
        } else {
            // Without a stored user id, the version check and the dialog start together, and the
            // dialog appears only on this path.
            checkAppVersion();
            yinSiZhengCe();
        }
    }

    //检查软件更新
    private void checkAppVersion() {
        // type must become "2" before checkUpdate is called so that the reply is read as an update
        // check result; version_name is the running app's version name.
        type = "2";
        //获取当前版本名
        String version_name = AppVersion.getVersionName(getApplicationContext());
        Params params = new Params();
        params.put("version_name", version_name);
        YuanbaoApi.checkUpdate(params, mHandler);
    }

    //隐私政策
    private void yinSiZhengCe() {
        // Confirming only prints a line, while declining ends the whole process with
        // System.exit(0), so declining quits the app.
        DialogInterface.OnClickListener qd = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.out.println("queren");
            }
        };
        DialogInterface.OnClickListener qx = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
            }
        };

        DialogHelper.getConfirmDialog(this, "用户协议与隐私政策",
                "请您必须审慎阅读、充分理解“用户协议与隐私政策”各项条款，包含但不限于：向您提供法律咨询和法律援助的途径，我们需要收集您的个人信息，确保符合相关法律法规。", "确认",
                "放弃", false, qd, qx).show();
    }

    //获取用户信息
    private void updateUserCache() {
        // Setting type to "1" first makes setData parse the reply as the user record for the id
        // held by AccountHelper.
        type = "1";
        Params params = new Params();
        params.put("id", AccountHelper.getUserId());
        YuanbaoApi.getUserById(params, mHandler);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Two back presses within 2000 ms exit. A press at t=10,000 shows the hint and stores
        // 10,000; one at t=11,500 (gap 1,500) calls System.exit(0), while one at t=12,500 (gap
        // 2,500) only shows the hint again. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, getString(R.string.MainActivity_djtc), Toast.LENGTH_SHORT)
                        .show();
                firstTime = secondTime;
                return true;
            } else {
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void setData(Result<Map> data) {
        // The user branch reads the first map of the result list, so data.getData() must hold at
        // least one entry.
        if ("1".equals(type)) {//用户信息
            Map map = data.getData().get(0);
            User user = new User();
            // These seven keys are read without a check, so each must be present and non-null; the
            // keys after them are copied only when EmptyUtils reports them non-empty, and
            // otherwise the User field is left unset.
            user.setId(map.get("id").toString());
            user.setLogin_id(map.get("login_id").toString());
            user.setLogin_pwd(map.get("login_pwd").toString());
            user.setMblx(map.get("mblx").toString());
            user.setLx(map.get("lx").toString());
            user.setRid(map.get("rid").toString());
            user.setNc(map.get("nc").toString());
            if (!EmptyUtils.isEmpty(map.get("sjh"))) {
                user.setSjh(map.get("sjh").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("txlj"))) {
                user.setTxlj(map.get("txlj").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("txlj_s"))) {
                user.setTxlj_s(map.get("txlj_s").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("xb"))) {
                user.setXb(map.get("xb").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("xm"))) {
                user.setXm(map.get("xm").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("sheng"))) {
                user.setSheng(map.get("sheng").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("shi"))) {
                user.setShi(map.get("shi").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("qy"))) {
                user.setQy(map.get("qy").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("csrq"))) {
                user.setCsrq(map.get("csrq").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("yx"))) {
                user.setYx(map.get("yx").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("sfz"))) {
                user.setSfz(map.get("sfz").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("unionid"))) {
                user.setUnionid(map.get("unionid").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("whcd"))) {
                user.setWhcd(map.get("whcd").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("zyqk"))) {
                user.setZyqk(map.get("zyqk").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("openid"))) {
                user.setOpenid(map.get("openid").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("scly"))) {
                user.setScly(map.get("scly").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("sclyval"))) {
                user.setSclyvl(map.get("sclyval").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("zynx"))) {
                String zynx = map.get("zynx").toString();
                // zynx loses its last two characters, so a value whose text is "12.0" is stored as
                // "12"; the text must be at least two characters long or substring throws.
                zynx = zynx.substring(0, zynx.length() - 2);
                user.setZynx(zynx);
            }
            if (!EmptyUtils.isEmpty(map.get("lszgzs"))) {
                user.setLszgzs(map.get("lszgzs").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("lszgzs_s"))) {
                user.setLszgzs_s(map.get("lszgzs_s").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("zzmm"))) {
                user.setZzmm(map.get("zzmm").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("sslsdz"))) {
                user.setSslsdz(map.get("sslsdz").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("ssls"))) {
                user.setSsls(map.get("ssls").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("channelId"))) {
                user.setChannelId(map.get("channelId").toString());
            }
            //律师职务简介
            if (!EmptyUtils.isEmpty(map.get("zwjs"))) {
                user.setZwjs(map.get("zwjs").toString());
            }

            //通过用户id查询用户信息成功之后，写入缓存
            AccountHelper.updateUserCache(user);
            // After the user is cached, StatConfig gets the user id as the custom id for
            // statistics, and then the version check starts.
            StatConfig.setCustomUserId(this, user.getId());
            //检查软件更新
            checkAppVersion();
        }
        if ("2".equals(type)) {//检查软件更新
            // String.valueOf turns a missing has_new_version into "null", which, like any value
            // other than "1", returns without a dialog.
            String has_new_version = String.valueOf(data.getData().get(0).get("has_new_version"));
            if (!has_new_version.equals("1")) {
                return;
            }
            showUpdateDialog(this);
        }
    }


    /**
     * 有新版本时的提示框，确定后打开应用市场（启动时和设置页检查更新共用）
     */
    public static void showUpdateDialog(final Activity activity) {
        // Being static, it needs only the passed activity; confirming hands this app's package
        // name to MarketUtils.launchAppDetail, and cancelling does nothing.
        final String appPkg = activity.getPackageName();
        DialogInterface.OnClickListener qd = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MarketUtils.launchAppDetail(activity.getApplicationContext(), appPkg, "");
            }
        };
        DialogInterface.OnClickListener qx = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };

        DialogHelper.getConfirmDialog(activity, activity.getString(R.string.UserSettingActivity_ybgx),
                activity.getString(R.string.UserSettingActivity_tsxbb), activity.getString(R.string.UserSettingActivity_qd),
                activity.getString(R.string.UserSettingActivity_qx), false, qd, qx).show();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the full generic type Result<Map> at runtime,
        // which a plain class literal would lose to erasure.
        return new TypeToken<Result<Map>>() {
        }.getType();
    }
}
