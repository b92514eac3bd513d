/*
 * Shows the registration-success screen with two choices: go to the main screen now, or open
 * UserInfoActivity to complete the profile. Both choices finish this screen after starting the
 * next one, and the back icon simply finishes it. The class sends no requests of its own, so
 * getType and setData are only filled in as overrides.
 */
package com.cysato.yuanbao.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.main.MainActivity;
import com.cysato.yuanbao.widget.SimplexToast;

import java.lang.reflect.Type;
import java.util.Map;

public class RegisterStepTwoActivity extends BaseDetailActivity<Map>{
    @BindView(R.id.iv_register_success)
    ImageView mregisterSuccess;

    @BindView(R.id.later_btn)
    Button mlater_btn;

    @BindView(R.id.wanshanxinxi)
    Button mwanshanxinxi;

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        };
    }

    /**
     * 显示界面
     *
     * @param context     上下文
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, RegisterStepTwoActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.user_activity_register_step_two;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected int getTitleRes() {
        return R.string.main_register_success;
    }

    @Override
    protected Type getType() {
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

    @OnClick(R.id.later_btn)
    void onClickLaterBtn() {
        // MainActivity is started as a new screen and the toast shows after the launch; finish
        // then removes this screen.
        Intent it = new Intent(this, MainActivity.class);
        startActivity(it);
        SimplexToast.show(getApplicationContext(), getString(R.string.RegisterStepTwoActivity_xx));
        finish();
    }

    @OnClick(R.id.wanshanxinxi)
    void onClickWanShanXinXi() {
        // Because this screen finishes, going back from the profile screen does not return here.
        UserInfoActivity.show(this);
        finish();
    }


    /**
     * Left empty because nothing in this class sends a request whose reply would arrive here.
     */
    @Override
    protected void setData(Result<Map> result) {

    }
}
