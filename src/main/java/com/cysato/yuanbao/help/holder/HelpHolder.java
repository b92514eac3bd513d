/*
 * Fills one row of the help list from a Help item. bindItem, overridden from BaseHolder, writes
 * the avatar, name, step label, time, case category label, department name and a shortened content
 * text into the views bound by the @BindView ids. The view fields must not be private, because
 * HelpHolder_ViewBinding, in the same package, assigns them directly.
 */
package com.cysato.yuanbao.help.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.help.module.Help;
import com.cysato.yuanbao.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 求助列表的Holder类
 */

public class HelpHolder extends BaseHolder<Help> {
    @BindView(R.id.iv_help_face)
    CircleImageView mIvFace;//求助人头像
    @BindView(R.id.tv_help_name)
    TextView mTvName;//求助人姓名
    @BindView(R.id.tv_help_step)
    TextView mTvHelpStep;//求助办结情况
    @BindView(R.id.tv_help_time)
    TextView mTvHelpTime;//发出求助的时间
    @BindView(R.id.tv_help_ajlb)
    TextView mTvHelpAjlb;//涉及案件类别
    @BindView(R.id.tv_content)
    TextView mTvContent;//求助内容
    @BindView(R.id.tv_help_sljg)
    TextView mTvHelpSljg;//受理机构

    public HelpHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindItem(Help item) {
        //头像路径
        String filePath = item.getUtx_s();
        // The avatar comes from utx_s, not utx. When StringUtils.getString of it yields an empty
        // string, the default mipmap is set, so the view is given an image on both branches.
        if (!TextUtils.isEmpty(StringUtils.getString(filePath))) {
            Glide.with(mIvFace.getContext()).load(item.getUtx_s()).into(mIvFace);
        } else {
            mIvFace.setImageResource(R.mipmap.widget_dface);
        }
        mTvName.setText(item.getXm());
        mTvHelpStep.setText(item.getStepLabel());
        mTvHelpTime.setText(item.getSj());
        // Content over 50 characters is cut to its first 50 plus "...", so 60 characters show as
        // 53 and exactly 50 show unchanged. aqgs must be non-null here, since length() is called
        // on it.
        if (item.getAqgs().length()>50){
            mTvContent.setText(item.getAqgs().substring(0,50)+"...");
        }else {
            mTvContent.setText(item.getAqgs());
        }
        mTvHelpSljg.setText(item.getDept_name());
        mTvHelpAjlb.setText(item.getHelp_ajlb_label());
    }

}
