/*
 * Binds one Support entry to a list row, showing its avatar image and its name; clicks and long
 * clicks do nothing.
 */
package com.cysato.yuanbao.consult.support.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.consult.support.module.Support;
import com.cysato.yuanbao.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConsultSupportHolder extends BaseHolder<Support> {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    private Support mSupport;
    public ConsultSupportHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindItem(Support content) {
        this.mSupport = content;
        // The fallback image is set explicitly when there is no avatar link, because row views are
        // reused and would otherwise keep a previous entry's picture.
        if (!TextUtils.isEmpty(StringUtils.getString(mSupport.getTx_s()))){
            Glide.with(ivAvatar.getContext())
                    .load(mSupport.getTx_s())
                    .into(ivAvatar);
        }else {
            ivAvatar.setImageResource(R.mipmap.widget_dface);
        }
        tvName.setText( this.mSupport.getNc());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returning false leaves the long press unconsumed, so it is not treated as handled.
     */
    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
