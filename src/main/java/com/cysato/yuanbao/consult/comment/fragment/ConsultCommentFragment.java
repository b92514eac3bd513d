package com.cysato.yuanbao.consult.comment.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.base.BaseRecyclerViewFragment;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.consult.comment.adapter.ConsultCommentAdpter;
import com.cysato.yuanbao.consult.comment.module.ConsultComment;
import com.cysato.yuanbao.consult.fragment.ConsultDetailViewPagerFragment;
import com.cysato.yuanbao.consult.reply.activity.ConsultReplyActivity;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.widget.SimplexToast;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the replies of one consult. List pages come back through mHandler, each like and delete
 * response through its own handler, which sets requestType while it is read.
 */
public class ConsultCommentFragment extends BaseRecyclerViewFragment<ConsultComment> {

    public static final String COMMENT_CONSULT_ID="comment_consult_id";
    String cid="";

    /**
     * 0 means list page, 1 means like toggle, 2 means delete. setListData branches on this value;
     * it is 0 except while getHandler's handler reads a like or delete response.
     */
    private int  requestType=0;

    private ConsultComment mComment;
    private int mCurrPosition;

    private AlertDialog.Builder builder;
    @Override
    protected void initBundle(Bundle bundle) {
        // cid stays null if the bundle lacks COMMENT_CONSULT_ID.
        cid=bundle.getString(COMMENT_CONSULT_ID);

    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }



    @Override
    protected BaseRecyclerViewAdapter<ConsultComment> getRecyclerAdapter() {
        return new ConsultCommentAdpter(mContext, 2);
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<ConsultComment>>() {}.getType();
    }

    @Override
    protected void requestData() {
          // Reset so that refresh and paging results are treated as list data again.
          requestType=0;
        Params params = new Params();
        params.put("uid", AccountHelper.getUser().getId());
        params.put("cid", cid);
        params.put("pageNo", mPageNo);
        YuanbaoApi.getConsultComment(params, mHandler);
    }

    @Override
    public void onItemClick(int position, long itemId) {
        super.onItemClick(position, itemId);
        mComment = mAdapter.getItem(position);
        // Remembered so the like response can update the same row.
        mCurrPosition = position;

        showSimpleListDialog(mRoot,mComment);

    }


    @Override
    protected void setListData(Result<ConsultComment> result) {
        if (requestType==0){
            super.setListData(result);

        }
        if(requestType==1){
            // Only the first element of the response is read, and it replaces the tapped comment's
            // count and like state (a refresh may have moved it from mCurrPosition since).
            if (result != null && "1".equals(result.getResult()) && result.getData() != null) {
                ConsultComment item = mComment;
                item.setDzs(result.getData().get(0).getDzs());
                item.setIsSupported(result.getData().get(0).getIsSupported());
                mAdapter.updateItem(mCurrPosition);

            }
        }

        if(requestType==2 && "1".equals(result.getResult())){
            // The row is removed first so that getCount reflects the deletion in the title.
            mAdapter.removeItem(mComment);
            // The parent must be a ConsultDetailViewPagerFragment, or the cast throws.
            ConsultDetailViewPagerFragment parent = (ConsultDetailViewPagerFragment) getParentFragment();
            parent.changeTitle(0,getString(R.string.ConsultCommentFragment_hf)+ mAdapter.getCount());

        }
        }




    /**
     * 显示列表对话框
     */
    private void showSimpleListDialog(View view,ConsultComment comment)
    {
        builder=new AlertDialog.Builder(getContext());
        // Item 0 is always like. Item 1 is reply when there is a target user, otherwise delete
        // when the comment is mine. Item 2 exists only when both hold.
        List<String> data=new ArrayList<>();
        data.add(getString(R.string.ConsultCommentFragment_dz));
        if (mComment.getTargetUser()!=null&&!"".equals(mComment.getTargetUser())){
            data.add(getString(R.string.ConsultCommentFragment_hf));
        }
        if(mComment.getIsMine()==1){
            data.add(getString(R.string.ConsultCommentFragment_sc));
        }
        String[] items=data.toArray(new String[data.size()]);
        builder.setItems(items, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                switch (which) {
                    case 0:
                        onClickSup(mComment);
                        break;
                    case 1:

                        // Same tests as when building the item list, so index 1 maps back to the
                        // entry that was shown.
                        if (mComment.getTargetUser()!=null&&!"".equals(mComment.getTargetUser())){
                            ConsultReplyActivity.show(getActivity(),mComment);
                        }else if (mComment.getIsMine()==1){
                            onClickDel(mComment);
                        }


                        break;
                    case 2:
                        onClickDel(mComment);
                        break;
                }
            }
        });

        builder.setCancelable(true);
        AlertDialog dialog=builder.create();
        dialog.show();


    }

    private void onClickDel(ConsultComment comment) {
        Params params = new Params();
        params.put("uid", AccountHelper.getUserId());
        params.put("id", comment.getId());

        // The reply is handled under requestType 2.
        YuanbaoApi.pubConsultCommentDel(params, getHandler(2));

    }

    private void onClickSup(ConsultComment comment) {
        // Same toggle as in the adapter: "0" likes and "1" unlikes. The result is read under
        // requestType 1.
        if (AccountHelper.getUserId() != null&& "0".equals(comment.getIsSupported()) && AccountHelper.getUserId() != null) {
            Params params = new Params();
            params.put("uid", AccountHelper.getUserId());
            params.put("id", comment.getId());

            YuanbaoApi.pubConsultReplyLike(params, getHandler(1));

        }else if(AccountHelper.getUserId() != null && "1".equals(comment.getIsSupported()) && AccountHelper.getUserId() != null){
            Params params = new Params();
            params.put("uid", AccountHelper.getUserId());
            params.put("id", comment.getId());

            YuanbaoApi.deleteConsultationReplyLike(params, getHandler(1));
        }else{
            SimplexToast.show(getContext(),getString(R.string.ConsultCommentFragment_qdl));
        }
    }

    /**
     * A like or delete response gets its own handler, so a list page still pending is not read as
     * one, nor one as a list page. It is read as mHandler reads it, but leaves the list's loading
     * and refresh state alone.
     */
    private TextHttpResponseHandler getHandler(final int type) {
        return new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                requestType = type;
                mHandler.onSuccess(statusCode, headers, responseString);
                requestType = 0;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                SimplexToast.show(mContext, mContext.getString(R.string.base_network_error));
            }
        };
    }

}
