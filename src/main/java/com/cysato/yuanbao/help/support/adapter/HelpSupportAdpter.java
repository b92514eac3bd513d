/*
 * Adapts a list of Support items to rows. Each new view holder inflates consult_support_list_item
 * for the parent and wraps the view in a HelpSupportHolder.
 */
package com.cysato.yuanbao.help.support.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.help.support.holder.HelpSupportHolder;
import com.cysato.yuanbao.help.support.module.Support;

/**
 * @Desc: 求助支持-列表适配器
 */
public class HelpSupportAdpter extends BaseRecyclerViewAdapter<Support> {


    /**
     * mode is handed unchanged to the base adapter.
     */
    public HelpSupportAdpter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected HelpSupportHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        View view = mInflater.inflate(R.layout.consult_support_list_item,parent,false);
        return new HelpSupportHolder(view);
    }
}
