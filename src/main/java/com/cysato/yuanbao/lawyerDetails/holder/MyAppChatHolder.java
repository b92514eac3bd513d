/*
 * Fills one chat row from an AppChat in exactly the same way as AppChatHolder: the utx image goes
 * into the round avatar through Glide, or a default picture when utx is empty, and unc, sj and nr
 * fill the name, date and content views. onClick does nothing and onLongClick returns false, so
 * long presses are not consumed.
 */
package com.cysato.yuanbao.lawyerDetails.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.lawyerDetails.module.AppChat;
import com.cysato.yuanbao.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyAppChatHolder extends BaseHolder<AppChat> {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pub_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private AppChat mAppChat;

    public MyAppChatHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindItem(AppChat data) {
        // The default-picture branch stops an image from an earlier bind staying visible.
        this.mAppChat = data;
        // 头像
        if (!TextUtils.isEmpty(StringUtils.getString(mAppChat.getUtx())))
            Glide.with(ivAvatar.getContext()).load(mAppChat.getUtx()).into(ivAvatar);
        else ivAvatar.setImageResource(R.mipmap.widget_dface);

        tvName.setText(mAppChat.getUnc());
        tvDate.setText(mAppChat.getSj());
        tvContent.setText(mAppChat.getNr());
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
