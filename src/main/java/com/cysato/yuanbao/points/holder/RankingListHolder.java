/*
 * Shows one IntegrationRanking as a single text by putting item.getLabel() into the TextView bound
 * to ranking_item_vlaue. A null item throws when getLabel is called.
 */
package com.cysato.yuanbao.points.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.points.model.IntegrationRanking;

public class RankingListHolder extends BaseHolder<IntegrationRanking> {
    @BindView(R.id.ranking_item_vlaue)
    TextView mTitle;

    public RankingListHolder(View view) {
        super(view);
    }

    @Override
    protected void bindItem(IntegrationRanking item) {
        mTitle.setText(item.getLabel());
    }
}
