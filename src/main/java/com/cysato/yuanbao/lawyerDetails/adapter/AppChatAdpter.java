/*
 * Supplies chat rows to a recycler list: the base adapter holds the AppChat items and mode, and
 * each default row is an AppChatHolder built on app_chat_activity_item.
 */
package com.cysato.yuanbao.lawyerDetails.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.lawyerDetails.holder.AppChatHolder;
import com.cysato.yuanbao.lawyerDetails.module.AppChat;

public class AppChatAdpter extends BaseRecyclerViewAdapter<AppChat>{

    public AppChatAdpter(Context mContext, int mod) {
        super(mContext, mod);
    }

    @Override
    protected AppChatHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = mInflater.inflate(R.layout.app_chat_activity_item,parent,false);
        return new AppChatHolder(view);
    }
}
