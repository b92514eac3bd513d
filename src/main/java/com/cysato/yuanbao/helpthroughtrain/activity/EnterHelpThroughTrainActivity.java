/*
 * Screen that asks the server whether the logged-in user's province, city and district have a
 * direct-train service, then shows either an enter button or a no-area notice. initData sends the
 * area query with mHandler, getType declares the reply as Result<Map>, and setData stores the
 * first returned id. The enter button opens HelpThroughTrainActivity with that id, and the rules
 * link opens the rules screen.
 */
package com.cysato.yuanbao.helpthroughtrain.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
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

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 援助直通车入口：查询用户所在地区是否开通直通车，开通则可进入
 */
public class EnterHelpThroughTrainActivity extends BaseDetailActivity<Map> {
    @BindView(R.id.tv_tiaoli)
    TextView mTiaoLi;
    @BindView(R.id.tv_enter_help_text)
    TextView mHelpText;
    @BindView(R.id.tv_no_area)
    TextView mNoArea;
    @BindView(R.id.bt_enter)
    Button mEnter;

    //所在地区开通的直通车id
    private String ztcId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.screen_enter_help_through_train;
    }

    @Override
    protected int getTitleRes() {
        return R.string.screen_ztc_title;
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
        //直通车条例
        mTiaoLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EnterHelpThroughTrainActivity.this, HelpThroughTrainRulesActivity.class);
                // A fixed marker string is passed under a key of the same text; no other data goes
                // to the rules screen.
                intent.putExtra("ztctiaoli", "ztctiaoli");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        //按用户所在的省、市、区查询
        User user = AccountHelper.getUser();
        Params params = new Params();
        params.put("sheng", user.getSheng());
        params.put("shi", user.getShi());
        params.put("qy", user.getQy());
        YuanbaoApi.whetherOpenDirectArea(params, mHandler);
    }

    @OnClick(R.id.bt_enter)
    void enterZtc() {
        // Pressed before a usable reply, ztcId is still null and null is sent; setData makes the
        // button visible only after it stores an id.
        Intent intent = new Intent(this, HelpThroughTrainActivity.class);
        intent.putExtra("Ztcid", ztcId);
        intent.putExtra("ZtcType", "ztc");
        startActivity(intent);
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Map>>() {
        }.getType();
    }

    @Override
    protected void setData(Result<Map> result) {
        //没有开通的直通车
        if (!"1".equals(result.getResult()) || result.getData().isEmpty()) {
            mNoArea.setVisibility(View.VISIBLE);
            mEnter.setVisibility(View.GONE);
            return;
        }
        // Only the first entry is used; toString turns whatever type the parsed "id" value has
        // into text, and a missing "id" key throws here.
        ztcId = result.getData().get(0).get("id").toString();
        mNoArea.setVisibility(View.GONE);
        mEnter.setVisibility(View.VISIBLE);
    }
}
