/*
 * Shows the replies under a consult in a RecyclerView and lets each row's thumb-up button toggle
 * the user's like. A shared click listener recovers the row position from the button's tag. With a
 * user id set, it sends pubConsultReplyLike when the reply's isSupported is "0", or
 * deleteConsultationReplyLike when it is "1". Both requests return through a CommentLikedHandler
 * for that position. The handler copies the server's isSupported and dzs into the item and redraws
 * the row, so the next bind shows the new icon and count.
 */
package com.cysato.yuanbao.consult.comment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.consult.comment.holder.ConsultCommentHolder;
import com.cysato.yuanbao.consult.comment.module.ConsultComment;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.util.GsonUtils;
import com.cysato.yuanbao.widget.SimplexToast;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class ConsultCommentAdpter extends BaseRecyclerViewAdapter<ConsultComment>{
    /**
     * Kept from the constructor so the click listener can load the ConsultCommentAdpter_qdl
     * string.
     */
    private Context ctxt;



    public ConsultCommentAdpter(Context context, int mode) {
        super(context, mode);
        ctxt=context;
        initListener();
    }

    private OnCommentLikeClickListener likeClickListener;

    private void initListener() {
        this.likeClickListener = new OnCommentLikeClickListener() {
                @Override
                public void onClick(View v, int position) {
                    try {

                    // The request is chosen by the reply's current state: with a user id set, "0"
                    // adds a like and "1" removes it.
                    if (AccountHelper.getUserId() != null&& "0".equals(getItem(position).getIsSupported()) && AccountHelper.getUserId() != null) {
                        Params params = new Params();
                        params.put("uid", AccountHelper.getUserId());
                        params.put("id", getItem(position).getId());

                        YuanbaoApi.pubConsultReplyLike(params, new CommentLikedHandler(position));

                        }else if(AccountHelper.getUserId() != null && "1".equals(getItem(position).getIsSupported()) && AccountHelper.getUserId() != null){
                                Params params = new Params();
                                params.put("uid", AccountHelper.getUserId());
                                params.put("id", getItem(position).getId());

                                YuanbaoApi.deleteConsultationReplyLike(params, new CommentLikedHandler(position));
                            }else{
                        // Reached when no user id is set or isSupported is neither "0" nor "1",
                        // for example null; only a toast is shown and no request is sent.
                        SimplexToast.show(ctxt.getString(R.string.ConsultCommentAdpter_qdl));
                    }

                    } catch (Exception e) {
                        // Any exception while building the request is printed, and the click then
                        // does nothing.
                        e.printStackTrace();
                    }
                }
        };
    }

    @Override
    protected ConsultCommentHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int i) {
        View view = this.mInflater.inflate(R.layout.consult_comment_list_item, viewGroup, false);

        return new ConsultCommentHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, ConsultComment data, int position) {
        super.onBindDefaultViewHolder(viewHolder, data, position);
        ConsultCommentHolder holder = (ConsultCommentHolder) viewHolder;

        if("1".equals(data.getIsSupported())) {
            holder.btnThumbup.setImageResource(R.mipmap.ic_thumbup_actived);
        }else{
            holder.btnThumbup.setImageResource(R.mipmap.ic_thumbup_normal);
        }

        // The count text comes straight from dzs, which the handler stores without a decimal part.
        holder.tvLikecount.setText(data.getDzs());
        holder.btnThumbup.setOnClickListener(likeClickListener);
        // Set again on every bind, so a recycled holder's button reports the row it now shows and
        // not an earlier one.
        holder.btnThumbup.setTag(position);
    }

    private abstract class OnCommentLikeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            this.onClick(v, Integer.parseInt(v.getTag().toString()));
        }

        public abstract void onClick(View v, int position);
    }

    public class CommentLikedHandler extends TextHttpResponseHandler {

        private int position;

        CommentLikedHandler(int position) {
            this.position = position;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                Result<Map> result = GsonUtils.fromJson(responseString
                        , new TypeToken<Result<Map>>() {}.getType());
              // Only a non-null result whose result is "1" and whose data is non-null changes the
              // item; otherwise the row stays as it was.
              if (result != null && "1".equals(result.getResult()) && result.getData() != null) {
                    Map data = result.getData().get(0);

                    ConsultComment comment = getItem(position);

                    comment.setIsSupported(data.get("isSupported").toString());
                    // A count parsed as a Double, for example 12.0, prints as "12.0"; splitting on
                    // the dot and keeping the first part gives "12".
                    comment.setDzs(data.get("dzs").toString().split("\\.")[0]);

                    updateItem(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
               // Exceptions, such as an empty data list or a missing key, go to onFailure, whose
               // body is empty, so the row keeps its old icon and count.
               this.onFailure(statusCode, headers, responseString, e);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        }
    }
}
