/*
 * Shows the user's list of chats and keeps each row's read flag in step with the chat screen.
 * initBundle stores uid, requestData sends it with the page number to getMyChat, and setListData
 * swaps the whole list for each reply. Tapping a row records its position and opens
 * AppChatActivity for a result. When that activity returns with UPDATE_READ_FLAG, onActivityResult
 * copies the returned isRead extra into the remembered item and refreshes that row.
 */
package com.cysato.yuanbao.lawyerDetails.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.base.BaseRecyclerViewFragment;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.lawyerDetails.activity.AppChatActivity;
import com.cysato.yuanbao.lawyerDetails.adapter.MyAppChatAdpter;
import com.cysato.yuanbao.lawyerDetails.module.AppChat;

import java.lang.reflect.Type;

//咨询列表
public class MyAppChatFramgment extends BaseRecyclerViewFragment<AppChat> {

    private String uid;
    public static final int UPDATE_READ_FLAG = 9;  // 更新已读状态的请求码和结果码
    /**
     * The row last tapped; onActivityResult updates this index, so it must still refer to the same
     * item when the chat screen returns.
     */
    private int mCurrentPosition;


    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        uid = bundle.getString("uid");
    }

    @Override
    protected BaseRecyclerViewAdapter<AppChat> getRecyclerAdapter() {
        return new MyAppChatAdpter(mContext, 2);
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<AppChat>>() {
        }.getType();
    }

    @Override
    protected void setListData(Result<AppChat> result) {
        // 把数据添加到列表中
        mAdapter.clear();
        mAdapter.addAll(result.getData());
        mAdapter.setState(BaseRecyclerViewAdapter.STATE_HIDE, true);
    }

    @Override
    public void onItemClick(int position, long id) {
        super.onItemClick(position, id);
        mCurrentPosition = position;
        AppChat chat = mAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), AppChatActivity.class);
        // The tapped chat's uid is passed to the chat screen as its tid extra.
        intent.putExtra("tid", chat.getUid());
        startActivityForResult(intent, UPDATE_READ_FLAG);
    }

    @Override
    protected void requestData() {
        Params params = new Params();
        params.put("pageNo", mPageNo);
        params.put("uid", uid);
        //我的咨询列表
        YuanbaoApi.getMyChat(params, mHandler);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPDATE_READ_FLAG && resultCode == UPDATE_READ_FLAG) {
            AppChat chat = mAdapter.getItem(mCurrentPosition);
            // data is read without a null check, so the chat screen must set a result Intent along
            // with the result code.
            chat.setRead_flag(data.getStringExtra("isRead"));
            mAdapter.updateItem(mCurrentPosition);
        }
    }


    protected int getLayoutId() {
        return R.layout.app_chat_fragment_recycler_view;
    }
}
