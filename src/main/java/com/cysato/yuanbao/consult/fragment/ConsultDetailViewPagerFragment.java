/*
 * Detail pager with two tabs, replies and support, each showing the consultation identified by the
 * cid argument. getPagers passes the current cid to both tab fragments, so the tabs only receive
 * it if initBundle has run first.
 */
package com.cysato.yuanbao.consult.fragment;

import android.os.Bundle;
import android.view.View;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailViewPagerFragment;
import com.cysato.yuanbao.base.BaseViewPagerFragment;
import com.cysato.yuanbao.consult.comment.fragment.ConsultCommentFragment;
import com.cysato.yuanbao.consult.support.fragment.ConsultSupportFramgment;

public class ConsultDetailViewPagerFragment extends BaseDetailViewPagerFragment{
    /**
     * Starts as an empty string; it is replaced by the "cid" argument, which is null when the
     * argument is absent.
     */
    String cid = "";

    @Override
    protected BaseViewPagerFragment.PagerInfo[] getPagers() {
        return new BaseViewPagerFragment.PagerInfo[]{
                new BaseViewPagerFragment.PagerInfo(getString(R.string.ConsultDetailViewPagerFragment_hf), ConsultCommentFragment.class, getBundle(1)),
                new BaseViewPagerFragment.PagerInfo(getString(R.string.ConsultDetailViewPagerFragment_sy), ConsultSupportFramgment.class, getBundle(2))
        };
    }

    @Override
    protected void initBundle(Bundle bundle) {
        cid = bundle.getString("cid");
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Every page gets the same bundle content, with cid stored under both the thumbup and the
     * comment keys, whatever the index.
     */
    private Bundle getBundle(int i){
        Bundle bundle = new Bundle();
        bundle.putSerializable("thumbup_consult_id",cid);
        bundle.putSerializable("comment_consult_id",cid);
        return bundle;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.consult_detail_fragment_view_pager;
    }
}
