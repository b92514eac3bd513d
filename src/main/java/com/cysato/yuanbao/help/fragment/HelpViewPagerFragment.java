/*
 * Top-level help screen. It has one HelpFragment tab for all categories, followed by one tab per
 * entry of the help_yzlx list from ConsultTypeUtils. Each tab receives its category value under
 * help_category. The search icon opens HelpSearchActivity. The arrow-down icon shows a popup of
 * the same labels, and picking one moves the pager to the matching tab, so tab order and popup
 * order both depend on help_yzlx.
 */
package com.cysato.yuanbao.help.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseViewPagerFragment;
import com.cysato.yuanbao.help.search.activity.HelpSearchActivity;
import com.cysato.yuanbao.user.activity.LoginActivity;
import com.cysato.yuanbao.util.ConsultTypeUtils;
import com.cysato.yuanbao.widget.popup.ListPopup;

import java.util.List;
import java.util.Map;

public class HelpViewPagerFragment extends BaseViewPagerFragment {
    @Override
    protected PagerInfo[] getPagers() {
        List<Map<String, Object>> mapList = ConsultTypeUtils.getInfo(getContext(), "help_yzlx");
        // One slot more than the list, for the leading all-categories tab, which gets an empty
        // category string. For example, three categories give four tabs at indexes 0 to 3.
        PagerInfo[] pagerInfos = new PagerInfo[mapList.size() + 1];
        pagerInfos[0] = new PagerInfo(getString(R.string.HelpViewPagerFragment_qb), HelpFragment.class, getBundle(""));
        for (int i = 0; i < mapList.size(); i++) {
            // List entry i becomes tab i + 1. Its label must be a String, while its value may be
            // any object and is turned into text with toString.
            pagerInfos[i + 1] = new PagerInfo((String) mapList.get(i).get("label"), HelpFragment.class, getBundle(mapList.get(i).get("value").toString()));
        }
        return pagerInfos;
    }

    @Override
    protected int getLeftIconRes() {
        return 0;
    }

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.show(getContext());
            }
        };
    }

    @Override
    protected int getRightIconRes() {
        return R.mipmap.actionbar_search_icon;
    }

    @Override
    protected View.OnClickListener getRightIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpSearchActivity.show(v.getContext(), "");
            }
        };
    }

    @Override
    protected int getTitleRes() {
        return R.string.help_title;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @OnClick(R.id.iv_arrow_down)
    void showFlowLayout(View view) {
        ListPopup.Builder builder = new ListPopup.Builder(getActivity());
        List<Map<String, Object>> mapList = ConsultTypeUtils.getInfo(getContext(), "help_yzlx");
        // Popup values are tab indexes, not category values. "0" is the all-categories tab and
        // entry i gets i + 1, matching getPagers. onItemClick parses the value straight into
        // setCurrentItem, so the second category gives "2" and moves to tab 2.
        builder.addItem("0", getString(R.string.HelpViewPagerFragment_qb));
        for (int i = 0; i < mapList.size(); i++) {
            builder.addItem(String.valueOf(i + 1), (String) mapList.get(i).get("label"));
        }

        ListPopup listPopup = builder.build(new ListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String label, String value) {
                mBaseViewPager.setCurrentItem(Integer.parseInt(value));
            }
        });
        listPopup.showPopupWindow();
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    /**
     * Only help_category is set, so HelpFragment's getString calls for lawyer_id, uid, ZtcType and
     * category all return null.
     */
    private Bundle getBundle(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("help_category", type);
        return bundle;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.consult_fragment_view_pager;
    }
}
