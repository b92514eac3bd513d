/*
 * Builds a tabbed pager from the subclass's getPagers() list. Each PagerInfo becomes one child
 * fragment, created by class name with its arguments, and TabLayout takes its labels from the info
 * titles. Fragments are recorded in mFragments as the pager instantiates them, which lets
 * onTabReselect forward a reselect to the page at an index when that page is a list.
 */
package com.cysato.yuanbao.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cysato.R;

/**
 * 带标签页的 Fragment 基类：getPagers() 中的每一项为一页，页面是子 Fragment
 * （由 getChildFragmentManager() 管理，子页面可通过 getParentFragment() 取得本 Fragment）。
 * 内容布局中需有 TabLayout tab_nav 和 ViewPager view_pager。
 */
public abstract class BaseViewPagerFragment extends BaseTitleFragment {

    @BindView(R.id.tab_nav)
    protected TabLayout mTabNav;
    @BindView(R.id.view_pager)
    protected ViewPager mBaseViewPager;

    /**
     * 已创建的页面，下标与 getPagers() 一致
     */
    private Fragment[] mFragments;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Page count, titles and fragments all come from this one array, which is read only here.
        final PagerInfo[] pagers = getPagers();
        // Slots stay null until the pager instantiates the matching page.
        mFragments = new Fragment[pagers.length];
        mBaseViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                PagerInfo info = pagers[position];
                // The fragment manager calls getItem only when it has no fragment for this
                // position yet; the page class must be instantiable by name.
                return Fragment.instantiate(getContext(), info.clx.getName(), info.args);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // instantiateItem also returns fragments the fragment manager has restored, so
                // recording them here covers both new and restored pages.
                mFragments[position] = fragment;
                return fragment;
            }

            @Override
            public int getCount() {
                return pagers.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pagers[position].title;
            }
        });
        // setupWithViewPager builds the tabs from getPageTitle, so the tab text comes from
        // PagerInfo.title.
        mTabNav.setupWithViewPager(mBaseViewPager);
    }

    /**
     * 获取所有页面的信息
     */
    protected abstract PagerInfo[] getPagers();

    /**
     * 再次选中导航按钮时，刷新当前页面
     */
    public void onTabReselect() {
        onTabReselect(mBaseViewPager.getCurrentItem());
    }

    /**
     * 刷新指定页面（页面为列表时回到顶部并重新加载）
     *
     * @param position 页面下标
     */
    public void onTabReselect(int position) {
        // A page the pager has not created yet is null, which fails the instanceof check, so
        // nothing happens; position must still be within getPagers().
        Fragment fragment = mFragments[position];
        if (fragment instanceof BaseRecyclerViewFragment) {
            ((BaseRecyclerViewFragment) fragment).onTabReselect();
        }
    }

    /**
     * 页面信息：标签标题、页面 Fragment 的类及其参数
     */
    public static class PagerInfo {
        private String title;
        private Class<?> clx;
        private Bundle args;

        public PagerInfo(String title, Class<?> clx, Bundle args) {
            this.title = title;
            this.clx = clx;
            this.args = args;
        }
    }
}
