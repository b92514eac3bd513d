/*
 * Screen that hosts the consult search. show starts it with an Intent, initWidget places a new
 * ConsultSearchFragment into the search_fragemt container, and the base detail activity takes its
 * layout, title and back icon from the overrides. The fragment makes its own requests, so this
 * activity's getType and setData carry no data.
 */
package com.cysato.yuanbao.consult.search.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.consult.search.fragment.ConsultSearchFragment;

import java.lang.reflect.Type;

public class ConsultSearchActivity extends BaseDetailActivity {

    public static void show(Context context, String id) {
        Intent intent = new Intent(context, ConsultSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        ConsultSearchFragment fragment = new ConsultSearchFragment();
        // replace rather than add, so running initWidget again still leaves a single fragment in
        // the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.search_fragemt, fragment).commit();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.consult_search_activity;
    }

    @Override
    protected int getTitleRes() {
        return R.string.consult_search;
    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.btn_back_normal;
    }

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        // The back icon finishes only this activity, returning to whichever screen started it.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
    }

    @Override
    protected Type getType() {
        return null;
    }

    @Override
    protected void setData(Result rs) {

    }
}
