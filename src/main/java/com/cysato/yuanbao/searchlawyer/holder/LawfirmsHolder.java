/*
 * Binds a SearchLawfirms item by storing it in a field; the click handler is empty and the
 * long-click handler returns false, so the long-click event is not consumed.
 */
package com.cysato.yuanbao.searchlawyer.holder;

import android.view.View;

import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.searchlawyer.model.SearchLawfirms;

public class LawfirmsHolder extends BaseHolder<SearchLawfirms> {


    private SearchLawfirms mSearchLawFrims;

    public LawfirmsHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindItem(SearchLawfirms item) {
        mSearchLawFrims = item;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void onClick(View v) {

    }


}
