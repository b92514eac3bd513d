/*
 * Settings screen that wires five rows: check for updates, clear cache, feedback, bind phone and
 * log out. Only the update check uses mHandler: it sends the current version name, and setData
 * reads has_new_version from the first data entry, showing a toast when it is not "1" and the
 * update dialog otherwise. Logout hands the clicked view and a callback to AccountHelper.logout,
 * and the callback sets RESULT_OK and closes the screen.
 */
package com.cysato.yuanbao.user.activity;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.AppContext;
import com.cysato.yuanbao.AppVersion;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.main.MainActivity;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.widget.SimplexToast;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 设置：检查更新、清除缓存、意见反馈、绑定手机、退出登录
 */
public class UserSettingActivity extends BaseDetailActivity<Map> {

    @Override
    protected int getContentLayoutId() {
        return R.layout.screen_user_setting;
    }

    @Override
    protected int getTitleRes() {
        return R.string.screen_setting_title;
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
                finish();
            }
        };
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        //检查更新
        findViewById(R.id.tv_setting_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Params params = new Params();
                // The running app's version name is the only parameter sent.
                params.put("version_name", AppVersion.getVersionName(getApplicationContext()));
                YuanbaoApi.checkUpdate(params, mHandler);
            }
        });
        //清除缓存
        findViewById(R.id.tv_setting_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast follows as soon as the call returns, with no check of what was
                // cleared.
                AppContext.getInstance().clearAppCache();
                SimplexToast.show(getApplicationContext(), getString(R.string.screen_setting_cache_cleared));
            }
        });
        //意见反馈
        findViewById(R.id.tv_setting_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackActivity.show(UserSettingActivity.this);
            }
        });
        //绑定手机
        findViewById(R.id.tv_setting_bind_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserBindPhoneActivity.show(UserSettingActivity.this);
            }
        });
        //退出登录
        findViewById(R.id.bt_setting_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Runnable runs only if AccountHelper.logout calls it, so that call decides
                // whether this screen closes.
                AccountHelper.logout(v, new Runnable() {
                    @Override
                    public void run() {
                        // RESULT_OK tells a caller that started this screen for a result that the
                        // user logged out.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Map>>() {
        }.getType();
    }

    /**
     * 只有检查更新会请求服务器
     */
    @Override
    protected void setData(Result<Map> result) {
        // Assumes at least one data entry, since an empty list throws here; String.valueOf turns a
        // missing key into "null", which then counts as no update.
        String has_new_version = String.valueOf(result.getData().get(0).get("has_new_version"));
        // Any text other than exactly "1" shows the already-latest toast instead of the dialog.
        if (!has_new_version.equals("1")) {
            SimplexToast.show(getApplicationContext(), getString(R.string.screen_setting_latest));
            return;
        }
        MainActivity.showUpdateDialog(this);
    }
}
