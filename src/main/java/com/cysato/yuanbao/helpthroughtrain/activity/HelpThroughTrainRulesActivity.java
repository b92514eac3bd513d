/*
 * Shows a bundled HTML page in a WebView under a title bar with a back arrow that closes the
 * screen. Nothing is fetched from a server: getType returns null and setData does nothing.
 * initData loads the asset and then calls the base implementation.
 */
package com.cysato.yuanbao.helpthroughtrain.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.result.Result;

import java.lang.reflect.Type;

public class HelpThroughTrainRulesActivity extends BaseDetailActivity {
    @BindView(R.id.wv_xieyi)
    WebView mXieYi;

    @Override
    protected int getTitleRes() {
        // The title depends only on whether the "ztctiaoli" extra is present, not on its value.
        // Without it, the registration agreement title is used.
        final String title = getIntent().getStringExtra("ztctiaoli");
        if (title != null) {
            return R.string.help_ztc_tiaoli;
        } else {
            return R.string.main_user_register_xieyi;
        }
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

    }

    @Override
    protected void initData() {
        // The same asset is loaded whichever title is shown.
        mXieYi.loadUrl("file:///android_asset/ztcfawen.htm");
        super.initData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.user_activity_register_xieyi;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected Type getType() {
        return null;
    }

    @Override
    protected void setData(Result data) {

    }
}
