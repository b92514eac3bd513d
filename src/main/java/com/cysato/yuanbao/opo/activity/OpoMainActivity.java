/*
 * Entry screen for the opo area. It shows a banner image from a fixed address, requests an
 * article's detail with the "aritcle_id" extra, and offers six image buttons. The reply reaches
 * setData, which stores the article's URL. The first button opens OpoDetailActivity with that URL,
 * and the other five open OpoListActivity, each with its own type code. A tap on the first button
 * before setData has run passes the empty initial URL.
 */
package com.cysato.yuanbao.opo.activity;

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

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class OpoMainActivity extends BaseDetailActivity<Map> {
    private String              path      = "";
    private String              aritcle_id = "";
    /**
     * Set only by setData and empty until then.
     */
    private String              aritcle_url = "";

    @BindView(R.id.opo_main_picture)
    ImageView opoImage;

    @Override
    protected int getTitleRes() {return R.string.opo_title;}

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(1);
                finish();
            }
        };
    }

    /**
     * The banner address is fixed in code rather than taken from the intent.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        aritcle_id = getIntent().getStringExtra("aritcle_id");
        path = "http://files.example/uploadFiles/article/1511774783621.jpg";

        Glide.with(opoImage.getContext())
                .load(path)
                .into(opoImage);
    }

    /**
     * The request sends the id read in initWidget, so initWidget must run first; the reply goes to
     * the inherited mHandler.
     */
    @Override
    protected void initData() {
        super.initData();
        Params params = new Params();
        params.put("id", aritcle_id);

        YuanbaoApi.returnArticleDetail(params, mHandler);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.opo_main_activity;
    }

    /**
     * The anonymous TypeToken subclass keeps the Result<Map> type argument that erasure would
     * otherwise drop.
     */
    @Override
    protected Type getType() {
        return new TypeToken<Result<Map>>() {}.getType();
    }

    @Override
    protected void setData(Result<Map> result) {
        // Only the first entry is used; without one, or without its "url", the URL stays unset.
        List articleDetail = result.getData();
        if (articleDetail != null && !articleDetail.isEmpty() && ((Map) articleDetail.get(0)).get("url") != null) {
            aritcle_url = ((Map) articleDetail.get(0)).get("url").toString();
        }
    }

    /**
     * Only this button opens the detail screen, passing type "xmjs" and the URL from setData. For
     * this type, the detail screen builds its Opo from an id extra and does not need an "OPO"
     * bundle entry.
     */
    @OnClick(R.id.opo_xmjs_image)
    void onClickOpoXmjs() {
        Intent intent = new Intent(OpoMainActivity.this, OpoDetailActivity.class);
        intent.putExtra("Function_Type", "xmjs");
        intent.putExtra("aritcle_url", aritcle_url);
        startActivity(intent);
    }

    /**
     * Each remaining button opens the list screen with its own type code, which the list screen
     * forwards to its fragment as "TYPE".
     */
    @OnClick(R.id.opo_xmdt_image)
    void onClickOpoXmdt() {
        Intent intent = new Intent(OpoMainActivity.this, OpoListActivity.class);
        intent.putExtra("Function_Type", "xmdt");
        startActivity(intent);
    }

    @OnClick(R.id.opo_zcwj_image)
    void onClickOpoZcwj() {
        Intent intent = new Intent(OpoMainActivity.this, OpoListActivity.class);
        intent.putExtra("Function_Type", "zcwj");
        startActivity(intent);
    }

    @OnClick(R.id.opo_dxal_image)
    void onClickOpoDxal() {
        Intent intent = new Intent(OpoMainActivity.this, OpoListActivity.class);
        intent.putExtra("Function_Type", "dxal");
        startActivity(intent);
    }

    @OnClick(R.id.opo_zyzfc_image)
    void onClickOpoZyzfc() {
        Intent intent = new Intent(OpoMainActivity.this, OpoListActivity.class);
        intent.putExtra("Function_Type", "zyzfc");
        startActivity(intent);
    }

    @OnClick(R.id.opo_zqtx_image)
    void onClickOpoZqtx() {
        Intent intent = new Intent(OpoMainActivity.this, OpoListActivity.class);
        intent.putExtra("Function_Type", "zqtx");
        startActivity(intent);
    }
}
