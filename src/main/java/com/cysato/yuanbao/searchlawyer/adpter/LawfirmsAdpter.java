/*
 * Shows Baidu map POI results as numbered law firm rows. getCount and getItem read straight from
 * the list given to the constructor, and getView fills each row's name, address, phone and number.
 * getView inflates the row layout only when no recycled view is offered, and keeps the row's four
 * text views in a ViewHolder tag.
 */
package com.cysato.yuanbao.searchlawyer.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.cysato.R;
import com.cysato.yuanbao.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:Lawfirms适配器
 */

public class LawfirmsAdpter extends BaseAdapter {

    private Context mContext;
    /**
     * Replaced by the constructor's argument, so callers must pass a non-null list or getCount
     * fails on size().
     */
    private List<PoiInfo> data = new ArrayList<>();

    public LawfirmsAdpter(Context mContext,List<PoiInfo> data) {
        this.data = data;
        this.mContext = mContext;
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once; otherwise the holder stored in the tag is reused.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_lawfirm_list_item, null);
            holder.name = convertView.findViewById(R.id.tv_lawfirms_name);
            holder.number = convertView.findViewById(R.id.tv_number);
            holder.address = convertView.findViewById(R.id.tv_lawfirms_area);
            holder.phone = convertView.findViewById(R.id.tv_lawfirms_phone);
            convertView.setTag(holder);
        }else{
            holder =  (ViewHolder) convertView.getTag();
        }

        // An empty phone number falls back to a placeholder string resource instead of leaving the
        // previous row's text in a recycled view.
        if(!TextUtils.isEmpty(StringUtils.getString(data.get(position).phoneNum))){
            holder.phone.setText(data.get(position).phoneNum);
        }else{
            holder.phone.setText(mContext.getString(R.string.LawfirmsAdpter_wu));
        }
        holder.name.setText(data.get(position).name);
        holder.address.setText(data.get(position).address);
        // Shows the 1-based position, e.g. position 0 displays "1".
        holder.number.setText((position+1)+"");
        return convertView;
    }

    class ViewHolder{
        TextView name;//名字

        TextView number;//序号

        TextView address;//地址

        TextView phone;//电话
    }
}
