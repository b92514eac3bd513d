/*
 * Home tab fragment that gives the base title fragment its title, its content layout and a search
 * icon that opens the lawyer search screen. In initWidget it places a NewsFragment into the
 * fragment container, and tab reselection is forwarded to that NewsFragment.
 */
package com.cysato.yuanbao.index.fragment;

import android.content.Intent;
import android.view.View;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleFragment;
import com.cysato.yuanbao.news.fragment.NewsFragment;
import com.cysato.yuanbao.searchlawyer.SearchLawyerActivity;

public class IndexFragment extends BaseTitleFragment {
    /**
     * Created in initWidget, so onTabReselect before initWidget would dereference null.
     */
    NewsFragment mInfoFragment;

    @Override
    protected View.OnClickListener getRightIconClickListener() {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), SearchLawyerActivity.class);
                startActivity(intent);
            }
        };
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
           mInfoFragment = new NewsFragment();
        // Uses the activity's fragment manager, so R.id.fragment_container is looked up among the
        // activity's views.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, mInfoFragment)
                .commit();
    }

    public void onTabReselect() {
        mInfoFragment.onTabReselect();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.index_fragment_dateil_view;
    }

    @Override
    protected int getRightIconRes() {
        return R.mipmap.actionbar_search_icon;
    }

    @Override
    protected int getTitleRes() {
        return R.string.index_title;
    }
}
