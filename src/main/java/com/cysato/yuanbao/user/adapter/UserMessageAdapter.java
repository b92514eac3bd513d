package com.cysato.yuanbao.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.user.holder.UserMessageHolder;
import com.cysato.yuanbao.user.model.UserMessage;

public class UserMessageAdapter extends BaseRecyclerViewAdapter<UserMessage> {
    /**
     * 列表第一项的 layout type
     */
    public static final int VIEW_TYPE_TOP = 99;

    public UserMessageAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.user_message_list_item, parent, false);
        return new UserMessageHolder(view);
    }


    @Override
    public int getItemViewType(int position) {
        // 列表头部
        if ((position == 0) && (BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3)) {
            return VIEW_TYPE_HEADER;
        }
        // 第一项
        else if (mItems.size() > 0 && position == 0) {
            return VIEW_TYPE_TOP;
        }
        // 列表底部
        else if ((position + 1) == getItemCount() && (BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 3)) {
            return VIEW_TYPE_FOOTER;
        } else {
            return 0;
        }
    }


}
