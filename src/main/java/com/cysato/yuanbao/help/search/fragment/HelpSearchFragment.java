/*
 * Runs help searches and lists the results page by page. The search button is enabled only while
 * the input holds text. A tap on it empties the list and calls the base fragment's onRefreshing.
 * requestData builds the query from the input and the base page number, then asks
 * YuanbaoApi.getHelpList to answer through mHandler. Each reply goes through setListData, which
 * leaves the work to the base class.
 */
package com.cysato.yuanbao.help.search.fragment;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.base.BaseRecyclerViewFragment;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.consult.module.Consult;
import com.cysato.yuanbao.help.adapter.HelpAdapter;
import com.cysato.yuanbao.help.module.Help;

import java.lang.reflect.Type;

/**
 * @Desc: 搜索结果界面
 */
public class HelpSearchFragment extends BaseRecyclerViewFragment<Help> {

    @BindView(R.id.et_input_text)
    EditText etInputText;

    @BindView(R.id.btn_search)
    Button btnSearch;

    private Consult mConsult;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        SpannableString edHint = new SpannableString(getString(R.string.HelpSearchFragment_srnr));
        // Sets the whole hint, from 0 to its length, to 14 dp, apart from the text size the field
        // uses.
        edHint.setSpan(new AbsoluteSizeSpan(14, true), 0, edHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Starts disabled because the field starts empty; afterTextChanged keeps the button in
        // step from then on.
        btnSearch.setEnabled(false);
        etInputText.setHint(new SpannedString(edHint));
        etInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btnSearch.setEnabled(s.length() > 0);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.consult_search_list_layout;
    }

    @Override
    protected BaseRecyclerViewAdapter<Help> getRecyclerAdapter() {
        return new HelpAdapter(mContext,2);
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Help>>(){}.getType();
    }

    @Override
    protected void requestData() {
        // Each run of spaces or line breaks becomes one space, so "a\n\n  b" is sent as "a b".
        String nr = etInputText.getText().toString().replaceAll("[\\s\\n]+"," ");
        // No request is made for empty input.
        if (!TextUtils.isEmpty(nr)) {
            Params param = new Params();
            param.put("nr", nr);
            param.put("pageNo", mPageNo);
            param.put("lx","");
            YuanbaoApi.getHelpList(param,mHandler);
        }
    }

    @Override
    protected void setListData(Result<Help> result) {
        super.setListData(result);
    }

    @OnClick(R.id.btn_search)
    void onClickBtnSearch(View view){
        // Old results are cleared first, so a new search doesn't show rows from the previous one.
        mAdapter.clear();
        onRefreshing();
    }
}
