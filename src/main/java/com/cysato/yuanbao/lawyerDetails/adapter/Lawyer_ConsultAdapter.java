/*
 * Lists Lawyer_Consult items, creating a Lawyer_ConsultHolder from lawyer_consult_list_item for
 * each default row. It also declares a click listener base that reads a row position from the
 * clicked view's tag. It declares an HTTP response handler that remembers a row position, parses
 * the reply into a Result of maps and, on the success code with data present, asks the adapter to
 * update that row.
 */
package com.cysato.yuanbao.lawyerDetails.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.lawyerDetails.holder.Lawyer_ConsultHolder;
import com.cysato.yuanbao.lawyerDetails.module.Lawyer_Consult;
import com.cysato.yuanbao.util.GsonUtils;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class Lawyer_ConsultAdapter extends BaseRecyclerViewAdapter<Lawyer_Consult> {

    public Lawyer_ConsultAdapter(Context mContext, int mod) {
        super(mContext, mod);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.lawyer_consult_list_item,parent,false);
        return new Lawyer_ConsultHolder(view);
    }

    /**
     * Subclasses receive the row position as an int, so the clicked view's tag must hold a number
     * as text; otherwise parseInt throws NumberFormatException, and a null tag throws
     * NullPointerException.
     */
    private abstract class OnConsultLikeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onClick(v, Integer.parseInt(v.getTag().toString()));
        }

        public abstract void onClick(View v, int position);
    }

    public class ConsultLikedHandler extends TextHttpResponseHandler {

        /**
         * The row index given at construction, which updateItem refreshes once the reply succeeds.
         */
        private int position;

        ConsultLikedHandler(int position) {
            this.position = position;
        }

        @Override
        public void onSuccess(int i, Header[] headers, String responseString) {
            // Any exception from parsing or from reading the first data element lands in the catch
            // below and is passed to onFailure with the same status, headers and body.
            try {
                Result<Map> result = GsonUtils.fromJson(responseString,
                        new TypeToken<Result<Map>>() {
                        }.getType());
                if (result != null) {
                    // "1"表示成功
                    if ("1".equals(result.getResult())) {
                        if (result.getData() != null) {
                            Map map = result.getData().get(0);
                            updateItem(position);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(i, headers, responseString, e);
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, String responseString, Throwable throwable) {
        }
    }
}
