/*
 * Hosts a one-page pager that shows PointRulesFragment with its tab bar hidden. initBundle reads a
 * PointRules object from the "POINTRULES" argument, and getBundle hands it to the page. If
 * getPagers runs before initBundle, the page receives null.
 */
package com.cysato.yuanbao.points.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailViewPagerFragment;
import com.cysato.yuanbao.points.model.PointRules;

/**
 * 积分规则
 */
public class PointRulesFragmentViewPager extends BaseDetailViewPagerFragment {
    @BindView(R.id.tab_nav)
    TabLayout mTabNav;

    private PointRules mPointRules;

    @Override
    protected PagerInfo[] getPagers() {
        // With a single page the tab strip is hidden. mTabNav must already have been bound by the
        // view binding.
        mTabNav.setVisibility(View.GONE);
        return new PagerInfo[]{
                new PagerInfo(getString(R.string.PointRulesFragmentViewPager_jfbd), PointRulesFragment.class,getBundle(1)),
        };
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        mPointRules = (PointRules)bundle.getSerializable("POINTRULES");
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private Bundle getBundle(int page) {
        Bundle bundle = new Bundle();
        // This key must equal PointRulesFragment.POINT_RULES_ID, the key the page reads back.
        bundle.putSerializable("point_rules_id", mPointRules);
        return bundle;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_view_pager;
    }
}
