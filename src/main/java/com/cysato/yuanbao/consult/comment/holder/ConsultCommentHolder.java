/*
 * Fills one consultation comment row from a ConsultComment and routes its taps. bindItem stores
 * the item in mComment, then sets the avatar, the reply-target nick, the thumb-up icon, the texts
 * and the reply count. The click handlers later read that same mComment, so they act on whichever
 * item was bound last. Taps on the reply icon or the reply count open ConsultReplyActivity for the
 * comment, and a tap on the avatar opens lawyer details only for authors whose type is "2".
 */
package com.cysato.yuanbao.consult.comment.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.consult.comment.module.ConsultComment;
import com.cysato.yuanbao.consult.reply.activity.ConsultReplyActivity;
import com.cysato.yuanbao.lawyerDetails.activity.LawyerDetailsActivity;
import com.cysato.yuanbao.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConsultCommentHolder extends BaseHolder<ConsultComment> {
    public static final int REQUEST_CODE_LAWYER_DETAIL=1;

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

    @BindView(R.id.iv_thumbup)
    public ImageView btnThumbup;

    @BindView(R.id.tv_comment_like_count)
    public TextView tvLikecount;

    @BindView(R.id.iv_comment)
    ImageView btnReply;

    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;

    @BindView(R.id.tv_huifu)
    TextView mHuiFu;

    @BindView(R.id.tv_hf_nick)
    TextView mHfNick;

    /**
     * Last bound item, set at the start of bindItem and read by every click handler.
     */
    private ConsultComment mComment;

    public ConsultCommentHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindItem(ConsultComment item) {
        mComment = item;
        // A non-empty small-avatar URL is loaded with Glide; otherwise the default face is set
        // explicitly so the view does not keep an image from an earlier item.
        if (!TextUtils.isEmpty(StringUtils.getString(item.getUtx_s()))){
            Glide.with(ivAvatar.getContext())
                    .load(item.getUtx_s())
                    .into(ivAvatar);
        }else{
            ivAvatar.setImageResource(R.mipmap.widget_dface);
        }

        // INVISIBLE rather than GONE keeps the space of the reply label and nick, so the row
        // layout stays the same with or without a reply target; for example, a target nick "abc"
        // is shown as "abc:".
        if (TextUtils.isEmpty(StringUtils.getString(item.getTargetUserNc()))){
            mHuiFu.setVisibility(View.INVISIBLE);
            mHfNick.setVisibility(View.INVISIBLE);
        }else{
            mHuiFu.setVisibility(View.VISIBLE);
            mHfNick.setVisibility(View.VISIBLE);
            mHfNick.setText(item.getTargetUserNc()+":");
        }

        // Only the exact string "1" shows the active thumb; null or any other value shows the
        // normal icon.
        if ("1".equals(item.getIsSupported())) {
            btnThumbup.setImageResource(R.mipmap.ic_thumbup_actived);
        } else {
            btnThumbup.setImageResource(R.mipmap.ic_thumbup_normal);
        }
        //咨询名字
        tvName.setText(mComment.getNc());
        //咨询时间
        tvDate.setText(mComment.getSj());
        //咨询内容
        tvContent.setText(mComment.getNr());
        //点赞数
        tvLikecount.setText(mComment.getDzs());
        //评论数
        if(!"0".equals(mComment.getHfs())) {
            tvCommentCount.setText(mComment.getHfs());
        } else{
            tvCommentCount.setText(R.string.ConsultCommentFragment_dh);
        }
    }

    @OnClick({R.id.iv_comment})
    public void onCommentClick(View v) {
        ConsultReplyActivity.show(v.getContext(),mComment);
    }

    @OnClick({R.id.tv_comment_count})
    public void onCommentCountClick(View v) {
        ConsultReplyActivity.show(v.getContext(),mComment);
    }

    /**
     * Avatar taps do nothing unless the author type is "2"; in that case the author's uid is
     * passed to the lawyer details screen.
     */
    @OnClick(R.id.iv_avatar)
    public void onTouXiangClick(View v) {
        if("2".equals(mComment.getUlx())){
            LawyerDetailsActivity.show(v.getContext(),mComment.getUid());
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returning false leaves the long click unconsumed.
     */
    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
