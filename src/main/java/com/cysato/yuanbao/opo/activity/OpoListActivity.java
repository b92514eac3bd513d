/*
 * Hosts a list screen for one function type. initBundle copies the "Function_Type" extra into a
 * new Bundle under "TYPE", and initWidget places an OpoListFragment with that Bundle as its
 * arguments into the container. The fragment does the loading itself, so this activity's setData
 * is empty.
 */
package com.cysato.yuanbao.opo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.opo.fragment.OpoListFragment;

import java.lang.reflect.Type;
import java.util.Map;

public class OpoListActivity extends BaseDetailActivity<Map> {
    private Intent            intent;
    private String            type     = "";
    private Bundle            bd;

    /**
     * Uses the same type-to-title mapping as the detail screen; codes not listed give 0.
     */
    @Override
    protected int getTitleRes() {

        if (type.equals("xmjs")){
            return R.string.opo_xmjs_title;
        }
        else if (type.equals("xmdt")){
            return R.string.opo_xmdt_title;
        }
        else if (type.equals("zcwj")){
            return R.string.opo_zcwj_title;
        }
        else if (type.equals("dxal")){
            return R.string.opo_dxal_title;
        }
        else if (type.equals("zyzfc")){
            return R.string.opo_zyzfc_title;
        }
        else if (type.equals("zqtx")){
            return R.string.opo_zqtx_title;
        }
        else if (type.equals("szjj")){
            return R.string.jngh_main_activity_szjj;
        }
        else if (type.equals("ldcy")){
            return R.string.jngh_main_activity_ldcy;
        }
        else if (type.equals("xwsd")){
            return R.string.jngh_main_activity_xwsd;
        }
        else if (type.equals("lmxj")){
            return R.string.jngh_main_activity_lmxj;
        }
        else if (type.equals("llyj")){
            return R.string.jngh_main_activity_llyj;
        }
        else if (type.equals("zcfg")){
            return R.string.jngh_main_activity_zcfg;
        }

        return 0;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    /**
     * bd is created only here, so the fragment receives the type only if this method runs before
     * initWidget.
     */
    @Override
    protected boolean initBundle(Bundle bundle) {
        super.initBundle(bundle);
        intent = getIntent();
        type = intent.getStringExtra("Function_Type");
        bd = new Bundle();
        bd.putString("TYPE", type);

        return true;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        OpoListFragment mFragment = new OpoListFragment();
        mFragment.setArguments(bd);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // replace removes any fragment already in the container, so the screen holds a single
        // list.
        transaction.replace(R.id.opo_list_fragment_container, mFragment);
        transaction.commit();
    }

    /**
     * Sets result code 1 before finishing, so a caller waiting for a result receives 1 rather than
     * the default.
     */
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

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.opo_list_activity;
    }

    @Override
    protected void setData(Result<Map> result) {

    }

    /**
     * The anonymous TypeToken subclass keeps the Result<Map> type argument that erasure would
     * otherwise drop.
     */
    @Override
    protected Type getType() {
        return new TypeToken<Result<Map>>() {}.getType();
    }
}
