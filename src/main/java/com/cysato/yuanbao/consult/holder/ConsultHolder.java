/*
 * Fills one consult list row from a Consult item. bindItem copies the item's text fields into the
 * views that ConsultHolder_ViewBinding found, and picks the avatar, type label and like icon from
 * the item's values.
 */
package com.cysato.yuanbao.consult.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.consult.module.Consult;
import com.cysato.yuanbao.util.StringUtils;
import com.cysato.yuanbao.util.EmptyUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConsultHolder extends BaseHolder<Consult> {


    /**
     * Holds the item most recently passed to bindItem and is replaced on each call.
     */
    private Consult mConsult;



    @BindView(R.id.iv_consult_face)
    CircleImageView iv_consult_face;
    @BindView(R.id.tv_consult_name)
    TextView tv_consult_name;
    @BindView(R.id.tv_content)
    TextView tv_consult_content;
    @BindView(R.id.tv_consult_time)
    TextView tv_consult_time;
    @BindView(R.id.tv_consult_type)
    TextView tv_consult_type;
    @BindView(R.id.iv_like_state)
    public ImageView iv_like_state;
    @BindView(R.id.tv_consult_like_count)
    TextView tv_consult_like_count;
    @BindView(R.id.tv_consult_comment_count)
    TextView tv_consult_comment_count;
    public ConsultHolder(View itemView) {
        super(itemView);
    }


    @Override
    protected void bindItem(Consult item) {
        this.mConsult = item;

        // Glide loads the avatar when getUsertxlj_s gives non-empty text; otherwise the bundled
        // default face is set. Either way, whatever the view showed before is replaced.
        if (!TextUtils.isEmpty(StringUtils.getString(item.getUsertxlj_s())))
            Glide.with(iv_consult_face.getContext()).
                    load(item.getUsertxlj_s()).into(iv_consult_face);
        else iv_consult_face.setImageResource(R.mipmap.widget_dface);

        tv_consult_name.setText(item.getNc());
        tv_consult_content.setText(item.getNr());
        tv_consult_time.setText(item.getSj());
        // An empty type hides the label with GONE, so it takes no layout space. A non-empty type
        // sets the text and makes the label visible again.
        if (!EmptyUtils.isEmpty(item.getLx())){
            tv_consult_type.setText(item.getLx());
            tv_consult_type.setVisibility(View.VISIBLE);
        }else {
            tv_consult_type.setVisibility(View.GONE);
        }

        // Only the exact string "1" shows the active thumb; null or any other value shows the
        // normal one.
        if ("1".equals(mConsult.getIsSupported())){
            iv_like_state.setImageResource(R.mipmap.ic_thumbup_actived);
        }else {
            iv_like_state.setImageResource(R.mipmap.ic_thumbup_normal);
        }
        tv_consult_like_count.setText(item.getDzs());
        tv_consult_comment_count.setText(item.getPls());
    }



}
