/*
 * Searches consults by typed text. The search button stays disabled until the input has text. A
 * click clears the adapter and calls onRefreshing, and requestData sends the normalised text with
 * the current page number to YuanbaoApi.getConsultList. The response is parsed as Result<Consult>
 * and shown through a ConsultAdapter. With empty text no request is sent.
 */
package com.cysato.yuanbao.consult.search.fragment;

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
import com.cysato.yuanbao.consult.adapter.ConsultAdapter;
import com.cysato.yuanbao.consult.module.Consult;

import java.lang.reflect.Type;

public class ConsultSearchFragment extends BaseRecyclerViewFragment<Consult> {

    @BindView(R.id.et_input_text)
    EditText etInputText;

    @BindView(R.id.btn_search)
    Button btnSearch;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        SpannableString ss = new SpannableString(getString(R.string
                .ConsultSearchFragment_srnr));
        // Passing true makes AbsoluteSizeSpan read 14 as dip, so the hint is sized 14dp; the span
        // covers the whole hint string.
        AbsoluteSizeSpan spVal = new AbsoluteSizeSpan(14, true);
        ss.setSpan(spVal, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The button starts disabled to match the empty field; afterTextChanged then enables it
        // for any length above zero, including text of only spaces.
        btnSearch.setEnabled(false);
        etInputText.setHint(new SpannedString(ss));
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
    protected BaseRecyclerViewAdapter<Consult> getRecyclerAdapter() {
        return new ConsultAdapter(mContext, 2);
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Consult>>() {
        }.getType();
    }

    @Override
    protected void requestData() {
        // Each run of whitespace or newlines becomes one space, so "a \n\n b" is sent as "a b".
        // Text of only spaces becomes " ", which is not empty and is still sent.
        String content = etInputText.getText().toString()
                .replaceAll("[\\s\\n]+", " ");

        if (!TextUtils.isEmpty(content)) {
            Params params = new Params();
            params.put("nr", content);
            params.put("pageNo", mPageNo);
            params.put("lx", "");

            YuanbaoApi.getConsultList(params, mHandler);
        }
    }

    @Override
    protected void setListData(Result<Consult> rs) {
        super.setListData(rs);

    }

    @OnClick(R.id.btn_search)
    void onClickBtnSearch(View view) {
        // Clearing first drops the previous search's rows before the refresh brings in new
        // results.
        mAdapter.clear();
        onRefreshing();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.consult_search_list_layout;
    }
}
