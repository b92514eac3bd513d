/*
 * Pager fragment with one page, a NewsFragment titled by the string IndexViewPagerFragment_rmzx,
 * built on BaseDetailViewPagerFragment. After the base setup, its tab bar is made scrollable and
 * disabled.
 */
package com.cysato.yuanbao.index.fragment.loader;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailViewPagerFragment;
import com.cysato.yuanbao.base.BaseViewPagerFragment;
import com.cysato.yuanbao.news.fragment.NewsFragment;

public class IndexViewPagerFragment extends BaseDetailViewPagerFragment {

   @Override
   protected BaseViewPagerFragment.PagerInfo[] getPagers() {
        // Each PagerInfo pairs a tab title, the fragment class to show and its arguments; the
        // array length sets the page count, here one.
        return new BaseViewPagerFragment.PagerInfo[]{
                new BaseViewPagerFragment.PagerInfo(this.getString(R.string.IndexViewPagerFragment_rmzx), NewsFragment.class,getBundle(1)),

        };
   }
   /**
    * Returns a new, empty Bundle on every call.
    */
   private Bundle getBundle(int i) {
       Bundle bundle = new Bundle();
       return bundle;
   }
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Placed after super.initWidget so the inherited mTabNav is changed only after the base
        // setup.
        mTabNav.setTabMode(TabLayout.MODE_SCROLLABLE);
            mTabNav.setEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.news_detail_fragment_view_pager;
    }

}
