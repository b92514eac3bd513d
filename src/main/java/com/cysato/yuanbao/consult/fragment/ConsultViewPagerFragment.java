/*
 * Top-level consultation pager with one ConsultFragment per category, plus an all tab first. The
 * categories come from ConsultTypeUtils under "help_yzlx" as maps with "label" and "value"
 * entries, and each tab's bundle carries the value under "category". The action bar search icon
 * opens consult search. The iv_xz popup lists the same tabs, so picking one moves the pager to
 * that tab.
 */
package com.cysato.yuanbao.consult.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseViewPagerFragment;
import com.cysato.yuanbao.consult.search.activity.ConsultSearchActivity;
import com.cysato.yuanbao.user.activity.LoginActivity;
import com.cysato.yuanbao.util.ConsultTypeUtils;
import com.cysato.yuanbao.widget.popup.ListPopup;

import java.util.List;
import java.util.Map;

public class ConsultViewPagerFragment extends BaseViewPagerFragment {
    @Override
    protected PagerInfo[] getPagers() {
        List info = ConsultTypeUtils.getInfo(getContext(), "help_yzlx");
        // One extra slot holds the all tab at index 0, so category i goes to index i + 1; with
        // three categories the array holds four pagers.
        PagerInfo[] pagerInfos = new PagerInfo[info.size()+1];
        // The all tab sends an empty category.
        PagerInfo pagerInfo = new PagerInfo(getString(R.string.ConsultViewPagerFragment_qb), ConsultFragment.class, getBundle(""));
        pagerInfos[0]=pagerInfo;
        for(int i=0;i<info.size();i++){
            // The value is converted with toString, so a non-string value is sent as its text
            // form; the label must already be a String, or the cast fails.
            pagerInfo = new PagerInfo((String) ((Map) info.get(i)).get("label"), ConsultFragment.class, getBundle(((Map) info.get(i)).get("value").toString()));
            pagerInfos[i+1]=pagerInfo;
        }
        return pagerInfos;
    }

    @Override
    protected void initBundle(Bundle bundle) {
    }

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.show(getContext());
            }

        };
    }

    @Override
    protected View.OnClickListener getRightIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConsultSearchActivity.show(view.getContext(),"");
            }
        };
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.consult_fragment_view_pager;
    }

    @Override
    protected int getLeftIconRes() {
        return 0;
    }

    @Override
    protected int getRightIconRes() {
        return R.mipmap.actionbar_search_icon;
    }

    @Override
    protected int getTitleRes() {
        return R.string.main_tab_consult_name;
    }

    @OnClick(R.id.iv_xz)
    void showFlowLayout(View view){
        ListPopup.Builder builder = new ListPopup.Builder(getActivity());
        List info = ConsultTypeUtils.getInfo(getContext(), "help_yzlx");

        // Popup keys match the pager indexes: "0" for the all tab and i + 1 for category i, so a
        // key can be parsed directly into setCurrentItem. For example, the second category gets
        // key "2" and selects page 2.
        builder.addItem("0",getString(R.string.ConsultViewPagerFragment_qb));
        for(int i=0;i<info.size();i++){
            builder.addItem(String.valueOf(i+1),(String) ((Map) info.get(i)).get("label"));
        }

        builder.build(new ListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String itemValue, String itemKey) {
                mBaseViewPager.setCurrentItem(Integer.parseInt(itemKey));
            }
        }).showPopupWindow();
    }

    /**
     * Only the category goes into the tab arguments; lawyer_id and uid are absent, so
     * ConsultFragment reads them as null.
     */
    private Bundle getBundle(String category){
        Bundle bundle = new Bundle();
        bundle.putString("category",category);
        return bundle;
    }

    @Override
    protected void initData() {
        super.initData();
    }

}
