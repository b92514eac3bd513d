/*
 * Shows one Support record in a list row as a round avatar and a name. Each bind stores the
 * record, then loads the avatar URL with Glide if it is non-empty, and otherwise shows a bundled
 * default face.
 */
package com.cysato.yuanbao.help.support.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.help.support.module.Support;
import com.cysato.yuanbao.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class HelpSupportHolder extends BaseHolder<Support> {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;

    private Support mSupport;

    public HelpSupportHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) { }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    protected void bindItem(Support data) {
        mSupport = data;

        // An empty or missing avatar URL falls back to the bundled default image. Setting that
        // image also replaces any picture an earlier bind left in this view.
        if (!TextUtils.isEmpty(StringUtils.getString(mSupport.getTx_s()))) {
            Glide.with(ivAvatar.getContext())
                    .load(mSupport.getTx_s())
                    .into(ivAvatar);
        } else {
            ivAvatar.setImageResource(R.mipmap.widget_dface);
        }

        tvName.setText(mSupport.getNc());
    }
}
