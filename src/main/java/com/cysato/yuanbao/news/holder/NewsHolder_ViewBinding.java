/*
 * Connects NewsHolder's three view fields to the row layout by id and clears them on unbind. The
 * constructor throws if any id is missing from the layout or has the wrong view type. Unbind works
 * only once: it nulls the target, so a second call throws IllegalStateException.
 */
package com.cysato.yuanbao.news.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;

public class NewsHolder_ViewBinding implements Unbinder {

    private NewsHolder target;

    @UiThread
    public NewsHolder_ViewBinding(NewsHolder target, View source) {
        this.target = target;
        target.mTitile = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitile'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'mTime'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_new_pic, "field 'ivPic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitile = null;
        target.mTime = null;
        target.ivPic = null;
    }
}
