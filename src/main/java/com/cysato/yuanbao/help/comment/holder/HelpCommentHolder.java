/*
 * Binds one HelpComment into a list row. bindItem hides the reply text, thumb-up icon and reply
 * icon, and keeps the item in mComment. It then fills in the avatar, name, date, content, like
 * count and reply count. The view fields are assigned by HelpCommentHolder_ViewBinding, which also
 * routes taps on the reply icon to onCommentClick.
 */
package com.cysato.yuanbao.help.comment.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.help.comment.module.HelpComment;
import com.cysato.yuanbao.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class HelpCommentHolder extends BaseHolder<HelpComment>{
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pub_date)
    TextView tvDate;
    @BindView(R.id.btn_delete)
    public ImageView btnDelete;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_huifu)
    TextView mHuifu;
    @BindView(R.id.iv_thumbup)
    public ImageView btnThumbup;
    @BindView(R.id.tv_comment_like_count)
    public TextView tvLikecount;
    @BindView(R.id.iv_comment)
    ImageView btnReply;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    private HelpComment mComment;

    public HelpCommentHolder(View itemView){
        super(itemView);
    }
    // 绑定相关的数据，以及相关的事件
    @Override
    protected void bindItem(HelpComment item) {
        //隐藏多余的空间
        mHuifu.setVisibility(View.INVISIBLE);
        btnThumbup.setVisibility(View.INVISIBLE);
        btnReply.setVisibility(View.INVISIBLE);
        mComment=item;
        //绑定头像，姓名，时间
        if(!TextUtils.isEmpty(StringUtils.getString(item.getUtx_s()))){
            Glide.with(ivAvatar.getContext()).load(item.getUtx_s()).into(ivAvatar);
        }else{
            ivAvatar.setImageResource(R.mipmap.widget_default_face);
        }
        tvName.setText(mComment.getNc());
        tvDate.setText(mComment.getSj());
        tvContent.setText(mComment.getNr());//评价内容
        tvLikecount.setText(mComment.getDzs());//点赞数
        tvCommentCount.setText(mComment.getHfs());//回复数
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }


    /**
     * Called through the debouncing listener that HelpCommentHolder_ViewBinding attaches to
     * R.id.iv_comment, not through onClick.
     */
    @OnClick(R.id.iv_comment)
    public void onCommentClick(View v) {

    }
}
