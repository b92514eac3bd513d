/*
 * Builds the points ranking pager. It has one leading page with an empty category plus one page
 * for each entry of the "help_yzlx" list from ConsultTypeUtils, and every page is a
 * PointRankingListFragment. initBundle stores the User and lb arguments, and getBundle copies both
 * into each page with that page's category value. The arrow button opens a ListPopup of the same
 * entries, so the user can jump straight to a page.
 */
package com.cysato.yuanbao.points.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailViewPagerFragment;
import com.cysato.yuanbao.user.model.User;
import com.cysato.yuanbao.util.ConsultTypeUtils;
import com.cysato.yuanbao.widget.popup.ListPopup;

import java.util.List;
import java.util.Map;

public class PointRankingListlFragmentViewPager extends BaseDetailViewPagerFragment {
    private User mUser;
    private String mLb;

    @Override
    protected PagerInfo[] getPagers() {

        List<Map<String, String>> resultList = ConsultTypeUtils.getInfo(getContext(), "help_yzlx");

        // There is one extra slot for the leading page. For example, three list entries give four
        // pages, with indices 0 to 3.
        PagerInfo[] pagerInfos = new PagerInfo[resultList.size() + 1];

        pagerInfos[0] = new PagerInfo(getString(R.string.PointRankingListFragmentViewPager_qb), PointRankingListFragment.class, getBundle(""));

        for (int i = 0; i < resultList.size(); i++) {
            {
                // Page i+1 takes entry i's "label" as its title and its "value" as its category. A
                // missing value throws on toString.
                pagerInfos[i+1] = new PagerInfo(resultList.get(i).get("label"), PointRankingListFragment.class,getBundle(resultList.get(i).get("value").toString()));
            }

        }
        return pagerInfos;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        mUser = (User)bundle.getSerializable("POINTRANKINGLIST");
        mLb = bundle.getString("lb");
    }

    @OnClick(R.id.iv_arrow_down)
    void showFlowLayout(View view){
        ListPopup.Builder builder = new ListPopup.Builder(getActivity());
        // The list is read again here. The popup keys match the pages only if it returns the same
        // entries in the same order as in getPagers.
        List<Map<String, String>> resultList = ConsultTypeUtils.getInfo(getContext(), "help_yzlx");

        // Popup keys mirror pager indices: "0" is the leading page and entry i gets key i+1.
        builder.addItem("0", getString(R.string.PointRankingListFragmentViewPager_qb));

        for (int i = 0; i < resultList.size(); i++) {
            {
                builder.addItem(String.valueOf(i+1), resultList.get(i).get("label"));
            }
        }
        builder
                .build(new ListPopup.OnListPopupItemClickListener() {
                    @Override
                    public void onItemClick(String label, String key) {
                        // The key parses directly to a page index. For example, picking the second
                        // list entry gives key "2" and selects page 2.
                        mBaseViewPager.setCurrentItem(Integer.parseInt(key));
                    }
                })
                .showPopupWindow();

    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    protected void initData() {
        super.initData();
    }
    private Bundle getBundle(String info) {
        Bundle bundle = new Bundle();
        bundle.putString("category", info);
        // Every page gets the same lb and User, so the pages differ only in category.
        bundle.putString("lb", mLb);
        bundle.putSerializable("POINT_RANKING_LIST", mUser);
        return bundle;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.consult_fragment_view_pager;
    }
}
