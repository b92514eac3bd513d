/*
 * Shows the detail page of one help-through-train item, whose id arrives in the "Ztcid" extra.
 * initData requests the detail through YuanbaoApi using the inherited handler. The reply is parsed
 * as Result<Map> via getType and reaches setData. setData loads the background image, stores
 * category and cms_category, and places a help fragment and a news fragment into their containers.
 * The more-news link and the publish button pass on whatever categories setData has stored, which
 * are null before the first reply. Publishing needs a logged-in user; otherwise the login screen
 * opens.
 */
package com.cysato.yuanbao.helpthroughtrain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.help.activity.HelpPubActivity;
import com.cysato.yuanbao.help.fragment.HelpFragment;
import com.cysato.yuanbao.news.fragment.NewsFragment;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.activity.LoginActivity;
import com.cysato.yuanbao.util.StringUtils;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 助推车详情
 */
public class HelpThroughTrainActivity extends BaseDetailActivity<Map> {
    //发布界面
    public static final int HELP_REQUEST_CODE_CREATE = 1;

    private HelpFragment mHelpFragment;
    private NewsFragment mInfoFragment;

    private String category;
    private String cms_category;
    @BindView(R.id.iv_ztc_bg)
    ImageView mImageView;
    /**
     * setData builds the page only while this is 0.
     */
    private int resultType = 0;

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
        super.initData();

        Params params = new Params();
        // The item id is read from the launching intent's "Ztcid" extra. The reply is handled by
        // the inherited mHandler.
        params.put("id", getIntent().getStringExtra("Ztcid"));
        YuanbaoApi.getZtcDetail(params, mHandler);

    }

    @OnClick(R.id.tv_zixun_more)
    void MoreZiXun() {
        // Opens the news-only list for every item ("all") of the stored cms_category. It reuses
        // request code 1.
        Intent intent = new Intent(this, OnlyNewsActivity.class);
        intent.putExtra("ZtcType", "all");
        intent.putExtra("cms_category", cms_category);
        startActivityForResult(intent, HELP_REQUEST_CODE_CREATE);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.help_through_train_activity_detail_view;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected int getTitleRes() {
        return R.string.enter_help_through_train;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can parse the reply
        // as Result<Map> instead of a raw type.
        return new TypeToken<Result<Map>>() {
        }.getType();
    }

    @Override
    protected void setData(Result<Map> data) {
        if (resultType == 0) {
            // Only the first map in the reply is used, so the list must hold at least one entry.
            // "bgimage" must also be present, because toString is called on it.
            Map map = data.getData().get(0);
            Glide.with(mImageView.getContext()).load(map.get("bgimage").toString()).into(mImageView);
            // Both categories are kept in fields so the publish button and the more-news link can
            // reuse them later.
            category = StringUtils.getString(((String) map.get("category")));
            cms_category = StringUtils.getString(((String) map.get("cms_category")));

            // Both fragments get ZtcType from this activity's own intent plus their own category.
            // replace swaps out anything already in each container rather than stacking another
            // fragment on top.
            mHelpFragment = new HelpFragment();
            Bundle helpArgs = new Bundle();
            helpArgs.putString("ZtcType", getIntent().getStringExtra("ZtcType"));
            helpArgs.putString("category", category);
            mHelpFragment.setArguments(helpArgs);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, mHelpFragment)
                    .commit();

            mInfoFragment = new NewsFragment(true);
            Bundle newsArgs = new Bundle();
            newsArgs.putString("ZtcType", getIntent().getStringExtra("ZtcType"));
            newsArgs.putString("cms_category", cms_category);
            mInfoFragment.setArguments(newsArgs);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.zixun_fragment_container, mInfoFragment)
                    .commit();
        }
    }

    @OnClick(R.id.fab_pubhelp_ztc)
    void onClickFabZtc() {
        // A non-null user id counts as logged in. Otherwise LoginActivity opens with the
        // "loginActivity" extra and request code 2.
        if (AccountHelper.getUserId() != null) {
            Intent intentPub = new Intent(HelpThroughTrainActivity.this, HelpPubActivity.class);
            intentPub.putExtra("ZtcType", getIntent().getStringExtra("ZtcType"));
            intentPub.putExtra("category", category);
            startActivityForResult(intentPub, HELP_REQUEST_CODE_CREATE);
        } else {
            Intent intentLogin = new Intent(HelpThroughTrainActivity.this, LoginActivity.class);
            intentLogin.putExtra("loginActivity", "loginActivity");
            startActivityForResult(intentLogin, 2);
        }
    }
}
