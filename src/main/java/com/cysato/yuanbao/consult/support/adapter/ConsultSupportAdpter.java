/*
 * Builds rows for a recycler list of Support items on top of the shared generic adapter, which
 * handles everything except creating the default row view.
 */
package com.cysato.yuanbao.consult.support.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.consult.support.holder.ConsultSupportHolder;
import com.cysato.yuanbao.consult.support.module.Support;

public class ConsultSupportAdpter extends BaseRecyclerViewAdapter<Support> {
    public ConsultSupportAdpter(Context context, int mode) {
        super(context, mode);
    }

    /**
     * Inflates the row with attachToRoot false, because the RecyclerView attaches item views
     * itself, and wraps the row in a ConsultSupportHolder.
     */
    @Override
    protected ConsultSupportHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // 得到View
        View view = mInflater.inflate(R.layout.consult_support_list_item, parent, false);
        // 传递到ViewHolder的构造函数
        return new ConsultSupportHolder(view);
    }
}
