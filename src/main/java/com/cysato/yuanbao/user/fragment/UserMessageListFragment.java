package com.cysato.yuanbao.user.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.AppContext;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.base.BaseRecyclerViewFragment;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.consult.activity.ConsultDetailActivity;
import com.cysato.yuanbao.help.activity.HelpDetailActivity;
import com.cysato.yuanbao.user.activity.UserMessageDetailActivity;
import com.cysato.yuanbao.user.adapter.UserMessageAdapter;
import com.cysato.yuanbao.user.model.UserMessage;
import com.cysato.yuanbao.widget.SimplexToast;

import java.lang.reflect.Type;
import java.util.List;

public class UserMessageListFragment extends BaseRecyclerViewFragment<UserMessage> {
    public static final int USER_MESSAGE_DETAIL_REQUEST_CODE = 1;
    public static final int REQUEST_CODE_MODIFY = 2;
    public static final int HELP_REQUEST_CODE_MODIFY = 2;
    private String user_id="";
    private Bundle bundle;
    private UserMessage userMessage;
    private int mCurrentPosition;

    private int requestType =0;
    private AlertDialog.Builder builder;
    private int itemNo;

    @Override
    protected int getLayoutId() {
        return R.layout.user_message_fragment_recycler_view;
    }


    @Override
    protected BaseRecyclerViewAdapter<UserMessage> getRecyclerAdapter() {
        return new UserMessageAdapter(mContext, 2);
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<UserMessage>>() {
        }.getType();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter.setState(BaseRecyclerViewAdapter.STATE_LOADING, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }


    @Override
    protected void requestData() {
        try {
            requestType = 0;
            bundle = getArguments();
            user_id = bundle.getString("User_ID");
            Params params = new Params();
            params.put("pageNo", mPageNo);
            params.put("uid",user_id);
            YuanbaoApi.getUserMessageList(params, mHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onItemClick(int position, long itemId) {
        super.onItemClick(position, itemId);
        mCurrentPosition = position;
        userMessage = mAdapter.getItem(position);
        if (userMessage.getType() != null && "02".equals(userMessage.getType())) {
            updateMessageReadFlag(userMessage.getId(), user_id, position);
            Intent intent = new Intent(getActivity(), HelpDetailActivity.class);
            intent.putExtra("hid", userMessage.getHelp_id());
            startActivityForResult(intent, REQUEST_CODE_MODIFY);
        } else if (userMessage.getType() != null && "03".equals(userMessage.getType())){
            updateMessageReadFlag(userMessage.getId(), user_id, position);
            Intent intent = new Intent(getActivity(), ConsultDetailActivity.class);
            intent.putExtra("cid", userMessage.getHelp_id());
            startActivityForResult(intent, HELP_REQUEST_CODE_MODIFY);
        } else {
            Intent intent = new Intent(getActivity(), UserMessageDetailActivity.class);
            intent.putExtra("MY_MESSAGE", userMessage);
            intent.putExtra("User_ID", user_id);
            startActivityForResult(intent, USER_MESSAGE_DETAIL_REQUEST_CODE);
        }
    }

    @Override
    public void onLongClick(int position, long itemId) {
        super.onLongClick(position, itemId);
        userMessage = mAdapter.getItem(position);
        showSimpleListDialog(mRoot, userMessage);
    }
    private void showSimpleListDialog(View view, final UserMessage userMessage) {
        builder = new AlertDialog.Builder(getContext());
        String[] arrays = {getString(R.string.word_delete)};
        builder.setItems(arrays, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case 0:
                        delUserMessage(UserMessageListFragment.this.userMessage);
                        mAdapter.removeItem(UserMessageListFragment.this.userMessage);
                        requestType=1;
                        break;
                }
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }
    private void delUserMessage(UserMessage userMessage) {
        Params params =new Params();
        params.put("id",userMessage.getR_Id());
        YuanbaoApi.delUserMessage(params,mHandler);
    }

    /**
     * 标记消息为已读
     * @param messageId 消息ID
     */
    private void updateMessageReadFlag(String messageId, String mUser_id, int position) {
        requestType=2;
        itemNo=position;
        Params params = new Params();
        params.put("id", messageId);
        params.put("uid",mUser_id);
        YuanbaoApi.getMessageDetail(params, mHandler);
    }


    @Override
    protected void setListData(Result<UserMessage> result) {
        if(requestType==0){
            if (isRefreshing)
                mAdapter.clear();

            mAdapter.addAll(result.getData());
            if (result.getData() != null && result.getData().size() >= AppContext.PAGE_SIZE) {
                mAdapter.setState(BaseRecyclerViewAdapter.STATE_LOADING, true);
            } else {
                mAdapter.setState(BaseRecyclerViewAdapter.STATE_NO_MORE, true);
            }
        }else if (requestType==1){
            mAdapter.removeItem(this.userMessage);
            String msg= result.getMessage();
            if (msg!=null)
                SimplexToast.show(getActivity(), msg);
        }else if (requestType==2){
            List<UserMessage> list=result.getData();
            mAdapter.getItem(itemNo).setR_ReadFlag(list.get(0).getR_ReadFlag());
            mAdapter.updateItem(itemNo);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==USER_MESSAGE_DETAIL_REQUEST_CODE && resultCode==1) {
            mAdapter.getItem(mCurrentPosition).setR_ReadFlag(data.getStringExtra("isRead"));
            mAdapter.updateItem(mCurrentPosition);
        }
    }

}
