/*
 * Hosts the help search screen. The activity puts a fresh HelpSearchFragment into its content
 * layout, and that fragment does the searching and listing. The activity itself only supplies the
 * layout, the title and a back icon that closes it.
 */
package com.cysato.yuanbao.help.search.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.help.module.Help;
import com.cysato.yuanbao.help.search.fragment.HelpSearchFragment;

import java.lang.reflect.Type;

public class HelpSearchActivity extends BaseDetailActivity {

    protected void initWidget(){
        super.initWidget();
        HelpSearchFragment helpSearchFragment = new HelpSearchFragment();
        // Replacing, rather than adding, keeps a single fragment in the search_fragemt container.
        getSupportFragmentManager().beginTransaction().replace(R.id.search_fragemt,helpSearchFragment).commit();
    }

    @Override
    protected void setData(Result result) {

    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the full generic type Result<Help>, which a plain
        // class literal would lose to erasure.
        return new TypeToken<Result<Help>>(){}.getType();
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

    public static void show(Context context,String tab){
        Intent intent = new Intent(context,HelpSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.consult_search_activity;
    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.btn_back_normal;
    }

    @Override
    protected int getTitleRes(){
        return R.string.help_search_title;
    }
}
