/*
 * Binds one Opo to a list row: the fields are filled by view binding from the row layout, and
 * bindItem loads the item's image URL into the picture with Glide and shows its title and creation
 * date as text.
 */
package com.cysato.yuanbao.opo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.opo.module.Opo;

public class OpoHolder extends BaseHolder<Opo> {
    @BindView(R.id.tv_opo_title)
    TextView mTitle;
    @BindView(R.id.tv_opo_time)
    TextView mTime;
    @BindView(R.id.iv_opo_pic)
    ImageView ivPic;
    public OpoHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindItem(Opo item) {
        // Glide is tied to the image view's context, so the load follows that context's lifecycle.
        Glide.with(ivPic.getContext()).load(item.getImageurl()).into(ivPic);
        mTitle.setText(item.getTitle());
        mTime.setText(item.getCreate_date());
    }
}
