/*
 * Two-tab pager for one help item. getPagers builds a process tab backed by HelpProcessFragment
 * and a comment tab backed by HelpCommentFragment. Each tab gets a Bundle carrying the hid and
 * canInput values that initBundle read. Because getBundle copies those fields, initBundle has to
 * run before getPagers for the tabs to receive them. Selecting a tab tells the hosting
 * NewHelpDetailActivity whether to show its process button.
 */
package com.cysato.yuanbao.help.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailViewPagerFragment;
import com.cysato.yuanbao.base.BaseViewPagerFragment;
import com.cysato.yuanbao.help.activity.NewHelpDetailActivity;
import com.cysato.yuanbao.help.comment.fragment.HelpCommentFragment;
import com.cysato.yuanbao.help.process.fragment.HelpProcessFragment;

public class HelpDetailViewPagerFragment extends BaseDetailViewPagerFragment {
    private String hid, canInput;

    @Override
    protected BaseViewPagerFragment.PagerInfo[] getPagers() {
        return new BaseViewPagerFragment.PagerInfo[]{
                new BaseViewPagerFragment.PagerInfo(getString(R.string.HelpDetailViewPagerFragment_sljd), HelpProcessFragment.class, getBundle(1)),
                new BaseViewPagerFragment.PagerInfo(getString(R.string.HelpDetailViewPagerFragment_pl), HelpCommentFragment.class, getBundle(2))
        };
    }


    @Override
    protected void initBundle(Bundle bundle) {
        canInput = bundle.getString("Can_Input");
        hid = bundle.getString("hid");
    }

    private Bundle getBundle(int type) {
        Bundle bundle = new Bundle();
        // The type argument is not used, so both tabs get identical bundles. hid is stored under
        // both the comment key and the process key so each child can find it under its own name.
        bundle.putSerializable("comment_consult_id", this.hid);
        bundle.putSerializable("process_help_id", this.hid);
        bundle.putSerializable("canInputProcess", this.canInput);
        return bundle;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The button is shown only on the first tab when Can_Input was "1". The cast requires the
        // host to be a NewHelpDetailActivity.
        if (tab.getPosition() == 0 && canInput.equals("1")) {
            ((NewHelpDetailActivity)getContext()).showProcessButton(true);
        } else {
            ((NewHelpDetailActivity)getContext()).showProcessButton(false);
        }
    }

    public String getCanInput() {
        return canInput;
    }

    /**
     * Affects only later onTabSelected checks; bundles already built for the tabs keep the earlier
     * value.
     */
    public void setCanInput(String canInput) {
        this.canInput = canInput;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.help_detail_fragment_view_pager;
    }
}
