/*
 * Fills one progress row from a HelpProcess item: the show_time view shows the item's getSj value
 * and tv_content shows its description.
 */
package com.cysato.yuanbao.help.process.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.help.process.module.HelpProcess;

/**
 * @Desc: 进展界面
 */
public class HelpProcessHolder extends BaseHolder<HelpProcess> {

    @BindView(R.id.show_time)
    TextView mShowTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public HelpProcessHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindItem(HelpProcess item) {
        mShowTime.setText(item.getSj());
        mTvContent.setText(item.getDescribe());
    }
}
