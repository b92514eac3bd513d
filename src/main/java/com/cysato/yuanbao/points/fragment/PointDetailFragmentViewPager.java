/*
 * Hosts a one-page pager that shows PointDetailsFragment under a hidden tab bar. initBundle reads
 * a PointDetails object from the "POINTDETAILS" argument, and getBundle passes that object on to
 * the page. If getPagers runs before initBundle has stored it, the page receives null.
 */
package com.cysato.yuanbao.points.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailViewPagerFragment;
import com.cysato.yuanbao.points.model.PointDetails;

/**
 * 积分明细详情
 */
public class PointDetailFragmentViewPager extends BaseDetailViewPagerFragment {
    @BindView(R.id.tab_nav)
    TabLayout mTabNav;

    private PointDetails mPointDetails;

    @Override
    protected PagerInfo[] getPagers() {
        // With only one page the tab strip is hidden. mTabNav must already have been bound by the
        // view binding at this point.
        mTabNav.setVisibility(View.GONE);
        return new PagerInfo[]{
                new PagerInfo(getString(R.string.PointDetailFragmentViewPager_jfmx), PointDetailsFragment.class,getBundle(1)),
        };
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        mPointDetails = (PointDetails)bundle.getSerializable("POINTDETAILS");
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
        // This key must equal PointDetailsFragment.POINT_DETAILS_ID, because that is where the
        // page reads the object back.
        bundle.putSerializable("point_details_id", mPointDetails);
        return bundle;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_view_pager;
    }
}
