/*
 * Shows the replies to one consult comment. initBundle reads that comment from the "REPLY"
 * argument, and requestData sends the current user's id and the comment's id to
 * YuanbaoApi.getCommentReply with mHandler. The response is parsed as Result<Reply> per getType,
 * and setListData then fills a ReplyAdapter. initBundle must run before requestData, because
 * mComment is only set there.
 */
package com.cysato.yuanbao.consult.reply.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.base.BaseRecyclerViewFragment;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.consult.comment.module.ConsultComment;
import com.cysato.yuanbao.consult.reply.adapter.ReplyAdapter;
import com.cysato.yuanbao.consult.reply.module.Reply;
import com.cysato.yuanbao.user.AccountHelper;

import java.lang.reflect.Type;

public class ReplyFragment extends BaseRecyclerViewFragment<Reply> {

    private ConsultComment mComment;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        mComment = (ConsultComment) bundle.getSerializable("REPLY");
    }

    @Override
    protected BaseRecyclerViewAdapter<Reply> getRecyclerAdapter() {
        return new ReplyAdapter(mContext, 5);
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic Result<Reply> type at runtime, so the
        // response parser can build Reply items.
        return new TypeToken<Result<Reply>>() {
        }.getType();
    }

    @Override
    protected void requestData() {
        Params params = new Params();
        params.put("uid", AccountHelper.getUser().getId());
        params.put("id", mComment.getId());

        YuanbaoApi.getCommentReply(params, mHandler);
    }

    @Override
    protected void setListData(Result<Reply> rs) {
        super.setListData(rs);

        // After the base class stores the rows, a non-empty result scrolls to its last index (3
        // replies scroll to position 2); an empty result leaves the list where it is.
        int size = rs.getData().size();
        if (size > 0) {
            RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
            recyclerView.scrollToPosition(size - 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.consult_reply_list_layout;
    }
}
