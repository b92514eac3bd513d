/*
 * Screen that shows a fixed header picture, requests the article whose id arrives in the
 * "aritcle_id" intent extra, and keeps the "url" of the first returned entry. Six image buttons
 * open OpoDetailActivity or OpoListActivity, each with a Function_Type code. The back icon sets
 * result 1 before finishing.
 */
package com.cysato.yuanbao.jngonghui.activity;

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
import com.cysato.yuanbao.opo.activity.OpoDetailActivity;
import com.cysato.yuanbao.opo.activity.OpoListActivity;

import java.lang.reflect.Type;
import java.util.Map;

public class JiNanGongHuiMainActivity extends BaseDetailActivity<Map> {
    @BindView(R.id.jngh_main_picture)
    ImageView jhghImage;

    private String path ="";

    /**
     * Filled from the intent in initWidget and sent as the "id" parameter by initData; it becomes
     * null when the extra is absent.
     */
    private String aritcle_id ="";

    /**
     * Stays empty until setData finds a url, so a tap on the szjj image before the response
     * arrives passes an empty string.
     */
    private String aritcle_url ="";
    @Override
    protected boolean initBundle(Bundle bundle) {

       return super.initBundle(bundle);
    }
    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setResult(1);//用于通知另一activity标志值
                finish();
            }
        };
    }

    @Override
    public void initWidget(){
        super.initWidget();
        aritcle_id = getIntent().getStringExtra("aritcle_id");
        path = "http://images.example/uploadFiles/article/1511774867267.jpg";
        // Loads through the image view's own context, so Glide ties the request to that context's
        // lifecycle.
        Glide.with(jhghImage.getContext()).load(path).into(jhghImage);

    }
    @Override
    protected void initData() {
        super.initData();
        Params params = new Params();
        params.put("id",aritcle_id);
        // The reply comes back through the inherited mHandler, not as a return value.
        YuanbaoApi.returnArticleDetail(params, mHandler);
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic type Result<Map> available at
        // runtime, which a plain class literal cannot do.
        return new TypeToken<Result<Map>>() {}.getType();
    }

    @Override
    protected void setData(Result<Map> result) {
        // Only the first entry is used; without one, or without its "url", the URL stays unset.
        if (result.getData() != null && !result.getData().isEmpty() && result.getData().get(0).get("url") != null) {
            // Example: data [{url: "a"}, {url: "b"}] sets aritcle_url to "a".
            aritcle_url =  result.getData().get(0).get("url").toString();
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.jngh_main_activity;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected int getTitleRes() {
        return R.string.jngh_title;
    }
    @OnClick(R.id.jngh_szjj_image)
    void onClickJnghSzjj() {
        // Only this button opens OpoDetailActivity and passes the article URL; the other five open
        // OpoListActivity with only their Function_Type code.
        Intent intent = new Intent(this, OpoDetailActivity.class);
        intent.putExtra("Function_Type", "szjj");
        intent.putExtra("aritcle_url", aritcle_url);
        startActivity(intent);

    }

    @OnClick(R.id.jngh_ldcy_image)
    void onClickJnghLdcy() {

        Intent intent = new Intent(this, OpoListActivity.class);
        intent.putExtra("Function_Type", "ldcy");
        startActivity(intent);
    }

    @OnClick(R.id.jngh_xwsd_image)
    void onClickJnghXwsd() {

        Intent intent = new Intent(this, OpoListActivity.class);
        intent.putExtra("Function_Type", "xwsd");
        startActivity(intent);
    }

    @OnClick(R.id.jngh_lmxj_image)
    void onClickJnghLmxj() {

        Intent intent = new Intent(this, OpoListActivity.class);
        intent.putExtra("Function_Type", "lmxj");
        startActivity(intent);
    }

    @OnClick(R.id.jngh_llyj_image)
    void onClickJnghLlyj() {

        Intent intent = new Intent(this, OpoListActivity.class);
        intent.putExtra("Function_Type", "llyj");
        startActivity(intent);
    }

    @OnClick(R.id.jngh_zcfg_image)
    void onClickJnghZcfg() {

        Intent intent = new Intent(this, OpoListActivity.class);
        intent.putExtra("Function_Type", "zcfg");
        startActivity(intent);
    }

}
