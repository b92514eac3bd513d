/*
 * Backs the chat list screen with AppChat items, inflating app_chat_activity_item like
 * AppChatAdpter but binding each row through MyAppChatHolder.
 */
package com.cysato.yuanbao.lawyerDetails.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.lawyerDetails.holder.MyAppChatHolder;
import com.cysato.yuanbao.lawyerDetails.module.AppChat;

public class MyAppChatAdpter extends BaseRecyclerViewAdapter<AppChat> {
    public MyAppChatAdpter(Context mContext, int mod) {
        super(mContext, mod);
    }

    @Override
    protected MyAppChatHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here; RecyclerView attaches it.
        View view = mInflater.inflate(R.layout.app_chat_activity_item, parent, false);
        return new MyAppChatHolder(view);
    }
}
