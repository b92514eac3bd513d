/*
 * Reuses the tabbed pager layout inside a detail page. The title bar that BaseTitleFragment sets
 * up is hidden, and the fragment registers itself as the tab listener, with empty callbacks for
 * subclasses to override.
 */
package com.cysato.yuanbao.base;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.cysato.R;

/**
 * 详情页中的标签页 Fragment：没有标题栏，标签文字可由宿主或子页面修改。
 */
public abstract class BaseDetailViewPagerFragment extends BaseViewPagerFragment
        implements TabLayout.OnTabSelectedListener {

    @Override
    protected int getContentLayoutId() {
        return R.layout.base_view_pager;
    }

    @Override
    protected void onBindViewBefore(View root) {
        super.onBindViewBefore(root);
        // This runs after super has inflated the content and set up the title bar, so the bar is
        // configured and then hidden.
        root.findViewById(R.id.base_title_bar).setVisibility(View.GONE);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // mTabNav is bound by this point, because initWidget runs after ButterKnife binding.
        mTabNav.addOnTabSelectedListener(this);
    }

    /**
     * 修改标签文字
     *
     * @param position 标签下标
     * @param title    新的文字
     */
    public void changeTitle(int position, String title) {
        // position must be a valid tab index, since getTabAt returns null otherwise.
        mTabNav.getTabAt(position).setText(title);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
