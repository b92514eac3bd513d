/*
 * Screen where the user types a name, presses search and sees matching law firms. Each click sends
 * the trimmed keyword with mHandler, and getType declares the reply as Result<Map>. setData
 * rebuilds mLawfirms as PoiInfo objects and tells the adapter to redraw. The adapter holds that
 * same list object, so the list must be cleared and refilled in place, never replaced.
 */
package com.cysato.yuanbao.searchlawyer;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.searchlawyer.adpter.LawfirmsAdpter;
import com.cysato.yuanbao.widget.SimplexToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索律所：按关键字向服务器查询律所，列表显示名称、地址和电话
 */
public class SearchLawyerActivity extends BaseDetailActivity<Map> {

    private EditText mKeyword;
    private LawfirmsAdpter mAdapter;
    //适配器直接使用这个列表
    private List<PoiInfo> mLawfirms = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.screen_search_lawyer;
    }

    @Override
    protected int getTitleRes() {
        return R.string.screen_search_lawyer_title;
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
        mKeyword = findViewById(R.id.et_search_lawyer);
        mAdapter = new LawfirmsAdpter(this, mLawfirms);
        ((ListView) findViewById(R.id.lv_lawfirms)).setAdapter(mAdapter);
        findViewById(R.id.bt_search_lawyer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Params params = new Params();
                // An empty box still sends a request, with an empty name value.
                params.put("name", mKeyword.getText().toString().trim());
                YuanbaoApi.searchLawyerFirm(params, mHandler);
            }
        });
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Map>>() {
        }.getType();
    }

    @Override
    protected void setData(Result<Map> result) {
        // Clearing first drops the previous search's rows, so results never pile up.
        mLawfirms.clear();
        for (Map map : result.getData()) {
            PoiInfo info = new PoiInfo();
            // Each value is cast to String, and a missing key leaves that field null; only name,
            // address and phoneNum are copied.
            info.name = (String) map.get("name");
            info.address = (String) map.get("address");
            info.phoneNum = (String) map.get("phoneNum");
            mLawfirms.add(info);
        }
        // Runs even when nothing was added, so an empty result also wipes the rows shown before
        // the toast appears.
        mAdapter.notifyDataSetChanged();
        if (mLawfirms.isEmpty()) {
            SimplexToast.show(getApplicationContext(), getString(R.string.screen_search_lawyer_empty));
        }
    }
}
