/*
 * Binds one Reply into a row of avatar, name, date and content views injected by ButterKnife, and
 * opens lawyer details when the avatar of a reply whose ulx is "2" is tapped. bindItem keeps the
 * bound Reply so the click handler reads the row currently shown.
 */
package com.cysato.yuanbao.consult.reply.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.consult.reply.module.Reply;
import com.cysato.yuanbao.lawyerDetails.activity.LawyerDetailsActivity;
import com.cysato.yuanbao.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReplyHolder extends BaseHolder<Reply> {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pub_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private Reply mReply;


    public ReplyHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindItem(Reply bean) {
        this.mReply = bean;

        // An empty utx_s value falls back to the default face resource, so a recycled row does not
        // keep the previous reply's avatar.
        if (!TextUtils.isEmpty(StringUtils.getString(bean.getUtx_s()))) {
            Glide.with(ivAvatar.getContext())
                    .load(bean.getUtx_s())
                    .into(ivAvatar);
        } else {
            ivAvatar.setImageResource(R.mipmap.widget_default_face);
        }
        tvName.setText(bean.getNc());
        tvDate.setText(bean.getSj());
        tvContent.setText(bean.getNr());
    }

    @OnClick(R.id.iv_avatar)
    public void onTouXiangClick(View view) {

        // The constant is on the left so a null ulx is simply not a match; only "2" opens
        // LawyerDetailsActivity with the reply's uid.
        if ("2".equals(mReply.getUlx())) {
            LawyerDetailsActivity.show(view.getContext(), mReply.getUid());
        }
    }
}
