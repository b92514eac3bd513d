/*
 * Shows the comments on a help request in a RecyclerView and lets the user like a comment from its
 * row. Binding sets each row's thumb icon and like count, and tags the thumb button with the row
 * position. One shared click listener reads that tag and posts a like request with the user id and
 * comment id. A CommentLikedHandler tied to that position then writes the returned like state and
 * count back into the item and refreshes the row.
 */
package com.cysato.yuanbao.help.comment.adapter;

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
import com.cysato.yuanbao.help.comment.holder.HelpCommentHolder;
import com.cysato.yuanbao.help.comment.module.HelpComment;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.util.GsonUtils;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

//帮助咨询评论适配器
public class HelpCommentAdpter extends BaseRecyclerViewAdapter<HelpComment> {
    // 给赞监听器
    private OnCommentLikeClickListener listener;
    public HelpCommentAdpter(Context context, int mode) {
        super(context, mode);
        // The listener is built once here and shared by every row, so it gets the row from the
        // view tag rather than capturing a position.
        initListener();
    }
    private void initListener(){
        listener = new OnCommentLikeClickListener() {
            @Override
            public void onClick(View v, final int position) {
                Params params=new Params();
                params.put("uid", AccountHelper.getUserId());
                params.put("id", getItem(position).getId());
                // A new handler per request carries the clicked position, so the response updates
                // that index even though the shared listener holds no state.
                YuanbaoApi.pubHelpComLike(params, new CommentLikedHandler(position));
            }
        };
    }
    @Override
    protected HelpCommentHolder onCreateDefaultViewHolder(final ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.consult_comment_list_item, parent, false);
        return new HelpCommentHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(final RecyclerView.ViewHolder holder, final HelpComment item, int position) {
        super.onBindDefaultViewHolder(holder,item,position);
     HelpCommentHolder commentHolder = (HelpCommentHolder) holder;
     commentHolder.btnThumbup.setImageResource(item.isornotSup()?R.mipmap.ic_thumbup_actived:R.mipmap.ic_thumbup_normal);
     commentHolder.tvLikecount.setText(item.getDzs());
     commentHolder.btnThumbup.setOnClickListener(listener);
     // The tag is what OnCommentLikeClickListener parses back into an int; it is set on every
     // bind, so a recycled holder carries its current position.
     commentHolder.btnThumbup.setTag(position);
    }
    public class CommentLikedHandler extends TextHttpResponseHandler
    {
        private int position;
        CommentLikedHandler(int position){this.position=position;}
        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            try{
                // The response data is read as a list of untyped maps, and only the first entry is
                // used.
                Result<Map> result= GsonUtils.fromJson(s,new TypeToken<Result<Map>>(){}.getType());
                if(result!=null)
                 if("1".equals(result.getResult())) {
                        if (result.getData() != null) {
                            Map temp = result.getData().get(0);
                            HelpComment supporting = getItem(position);
                            // Boolean.parseBoolean gives true only for the text "true" in any
                            // letter case, so any other support_flag value clears the liked state.
                            supporting.setIsornotSup(Boolean.parseBoolean(temp.get("support_flag").toString()));
                            // Keeps only the part before the first dot, so a count serialized as
                            // "12.0" is shown as "12".
                            supporting.setDzs(temp.get("dzs").toString().split("\\.")[0]);
                            updateItem(position);
                        }
                    }
            }catch (Exception e){
                e.printStackTrace();
                // Parsing or missing-key errors are printed and passed to onFailure, whose body is
                // empty, so the row stays unchanged.
                this.onFailure(i, headers, s, e);
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

        }
    }
    //自定义监听器 给赞或取消赞
    private abstract class OnCommentLikeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag was set as an Integer in onBindDefaultViewHolder; toString and parseInt turn
            // it back into the row position.
            onClick(v, Integer.parseInt(v.getTag().toString()));
        }
        public abstract void onClick(View v, int position);
    }
}
