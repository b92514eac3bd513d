/*
 * Shows one PointRules entry as two texts: bindItem writes getMc into mName and getJf into mJiFen
 * unchanged, and it keeps the entry in mPointRules. The click handler does nothing, and
 * onLongClick returns false.
 */
package com.cysato.yuanbao.points.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.points.model.PointRules;

public class PointRulesHolder extends BaseHolder<PointRules> {

    @BindView(R.id.tv_pointrules_name)
    TextView mName;
    @BindView(R.id.tv_jifen)
    TextView mJiFen;
    private PointRules mPointRules;

    public PointRulesHolder(View mView) {
        super(mView);

    }

    @Override
    protected void bindItem(PointRules mPointRules) {
        this.mPointRules = mPointRules;

        mName.setText(this.mPointRules.getMc());
        mJiFen.setText(this.mPointRules.getJf());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
