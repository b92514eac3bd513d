/*
 * Builds a two-tab pager for one lawyer. initBundle reads either a Help object or a plain lawyer
 * id, and getPagers creates a HelpFragment tab and a Lawyer_ConsultFragment tab with titles from
 * string resources. getBundle gives each tab the same lawyer_id argument.
 */
package com.cysato.yuanbao.lawyerDetails.fragment;

import android.os.Bundle;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailViewPagerFragment;
import com.cysato.yuanbao.base.BaseViewPagerFragment;
import com.cysato.yuanbao.help.fragment.HelpFragment;
import com.cysato.yuanbao.help.module.Help;

public class LawyerDetailViewPagerFragment extends BaseDetailViewPagerFragment {
    private Help mHelp;
    private String lawyerId;

    // 必须从Bundle中取出对应的值
    @Override
    protected void initBundle(Bundle bundle) {
        mHelp = (Help) bundle.getSerializable("LawyerDetailViewPager");
        lawyerId = bundle.getString("lawyerId");
    }

    @Override
    protected BaseViewPagerFragment.PagerInfo[] getPagers() {
        return new BaseViewPagerFragment.PagerInfo[]{
                new BaseViewPagerFragment.PagerInfo(this.getString(R.string.LawyerDetailViewPagerFragment_slgd), HelpFragment.class, getBundle(1)),
                new BaseViewPagerFragment.PagerInfo(this.getString(R.string.LawyerDetailViewPagerFragment_hfgd), Lawyer_ConsultFragment.class, getBundle(2))};
    }

    // 获取参数Bundle
    private Bundle getBundle(int what) {
        Bundle bundle = new Bundle();
        // The Help object wins when present, and lawyerId is only the fallback, so a caller
        // passing both gets getLid(); Lawyer_ConsultFragment reads this lawyer_id key and sends it
        // as uid.
        if (mHelp != null) {
            bundle.putString("lawyer_id", mHelp.getLid());
            bundle.putString("lawyer_id", mHelp.getLid());
        } else {
            bundle.putString("lawyer_id", lawyerId);
            bundle.putString("lawyer_id", lawyerId);
        }

        return bundle;
    }
}
