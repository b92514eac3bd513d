/*
 * Shows consult rows in a RecyclerView and lets each row's thumb-up icon send a like request. A
 * click on the icon goes through one shared listener, which turns the view's tag back into a row
 * position. It then sends uid and cid to pubConsultSup with a ConsultLikedHandler bound to that
 * position. When the reply's result is "1", the handler copies isSupported and dzs from the first
 * data entry into the item and redraws that row.
 */
package com.cysato.yuanbao.consult.adapter;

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
import com.cysato.yuanbao.consult.holder.ConsultHolder;
import com.cysato.yuanbao.consult.module.Consult;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.util.GsonUtils;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class ConsultAdapter extends BaseRecyclerViewAdapter<Consult> {

    public ConsultAdapter(Context context, int mode) {
        super(context, mode);
        // The listener is created here so it already exists when onBindDefaultViewHolder attaches
        // it to rows.
        initListener();
    }

    private OnConsultLikeClickListener likeClickListener;

    private void initListener() {
        this.likeClickListener = new OnConsultLikeClickListener() {
            @Override
            public void onClick(View v, int position) {
                Params params = new Params();
                params.put("uid", AccountHelper.getUserId());
                params.put("cid", getItem(position).getId());

                // The same request is sent whatever the row's current isSupported value is; the
                // new state is taken from the server's reply.
                YuanbaoApi.pubConsultSup(params, new ConsultLikedHandler(position));
            }
        };
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int i) {
        View view = this.mInflater.inflate(R.layout.consult_list_item, viewGroup, false);

        return new ConsultHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, Consult data, int position) {
        super.onBindDefaultViewHolder(viewHolder, data, position);
        ConsultHolder holder = (ConsultHolder) viewHolder;

        // Only the exact string "1" counts as liked; null or any other value shows the normal
        // icon.
        if ("1".equals(data.getIsSupported())) {
            holder.iv_like_state.setImageResource(R.mipmap.ic_thumbup_actived);
        } else {
            holder.iv_like_state.setImageResource(R.mipmap.ic_thumbup_normal);
        }
        // All rows share one listener, which reads the row's position from the tag set on every
        // bind.
        holder.iv_like_state.setOnClickListener(likeClickListener);
        holder.iv_like_state.setTag(position);
    }

    private abstract class OnConsultLikeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The tag holds the Integer position from the last bind, which toString and parseInt
            // turn back into an int.
            this.onClick(v, Integer.parseInt(v.getTag().toString()));
        }

        public abstract void onClick(View v, int position);
    }

    public class ConsultLikedHandler extends TextHttpResponseHandler {

        private int position;

        /**
         * The position is fixed when the click is handled, and the reply updates whichever item
         * sits at that index when it arrives.
         */
        ConsultLikedHandler(int position) {
            this.position = position;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                Result<Map> result = GsonUtils.fromJson(responseString
                        , new TypeToken<Result<Map>>() {}.getType());
                // A null parse result, a result other than "1" or null data leaves the row
                // unchanged.
                if (result != null && "1".equals(result.getResult()) && result.getData() != null) {
                    // Only the first map in the data list is read; an empty list throws here, and
                    // the catch below takes it.
                    Map data = result.getData().get(0);

                    Consult consult = getItem(position);
                    consult.setIsSupported(data.get("isSupported").toString());
                    // Untyped Gson numbers come back as Double, so "1.0" is cut to "1".
                    consult.setDzs(data.get("dzs").toString().split("\\.")[0]);
                    updateItem(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse or field errors, such as a missing isSupported key, end here and go to
                // onFailure, whose body is empty, so the row keeps its old state.
                this.onFailure(statusCode, headers, responseString, e);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        }
    }
}
