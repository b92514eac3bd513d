/*
 * Opens the list of supports for one help entry, identified by the "hid" string in the start
 * bundle. initBundle stores that id. initWidget then passes it, under the same key, in the
 * arguments of a new HelpSupportFramgment placed in the container. That fragment loads and shows
 * the list, while the activity supplies the title, the back icon and the layout.
 */
package com.cysato.yuanbao.help.support.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.help.support.fragment.HelpSupportFramgment;

import java.lang.reflect.Type;
import java.util.Map;

public class HelpSupportActivity extends BaseDetailActivity<Map> {

    private String hid="";
    protected HelpSupportFramgment helpSupportFramgment;

    @Override
    protected boolean initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // getString yields null when the bundle has no "hid", which replaces the empty default.
        hid = bundle.getString("hid");
        return true;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        helpSupportFramgment = new HelpSupportFramgment();
        Bundle arguments = new Bundle();
        // The fragment reads this same key back in its own initBundle.
        arguments.putString("hid",hid);
        helpSupportFramgment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.help_support_fragment_container, helpSupportFramgment).commit();
    }

    @Override
    protected int getTitleRes() {
        return R.string.ConsultDetailActivity_sy;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.help_support_activity_list;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected void setData(Result<Map> result) {

    }

    @Override
    protected Type getType() {
        // Keeps the generic type Result<Map> for the base class despite erasure.
        return new TypeToken<Result<Map>>() {
        }.getType();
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
}
