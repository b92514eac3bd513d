/*
 * Shows one PointDetails entry in a row with three TextViews filled from getSj, getMc and getJf.
 * The getJf text is colored red_500 when it parses to zero or more and green_500 when it is
 * negative. The click handler does nothing and onLongClick returns false.
 */
package com.cysato.yuanbao.points.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.points.model.PointDetails;

public class PointDetailsHolder extends BaseHolder<PointDetails> {

    @BindView(R.id.tv_pointdetails_date)
    TextView mPointDetailsDate;
    @BindView(R.id.tv_name)
    TextView mPointDetailsName;
    @BindView(R.id.tv_jifen)
    TextView mJiFen;
    private PointDetails mPointDetails;

    public PointDetailsHolder(View view) {
        super(view);
    }

    @Override
    protected void bindItem(PointDetails mPointDetails) {
        this.mPointDetails = mPointDetails;
        mPointDetailsDate.setText(this.mPointDetails.getSj());

        mPointDetailsName.setText(this.mPointDetails.getMc());
        // getJf must be a plain integer string: "-5" turns green, while "0" and "12" turn red.
        // "3.5", an empty string or null makes parseInt throw.
        if(Integer.parseInt(this.mPointDetails.getJf())>=0) {
            mJiFen.setText(this.mPointDetails.getJf());
            mJiFen.setTextColor(mJiFen.getResources().getColor(R.color.red_500));
        }else{
            mJiFen.setText(this.mPointDetails.getJf());
            mJiFen.setTextColor(mJiFen.getResources().getColor(R.color.green_500));
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

}
