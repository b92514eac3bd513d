/*
 * Wires a MyAppChatHolder to its item view: the constructor looks up iv_avatar, tv_name,
 * tv_pub_date and tv_content in source and assigns them to the holder's matching fields, and
 * unbind sets them back to null. Utils.findRequiredViewAsType makes every lookup mandatory and
 * checks its class, so a layout without one of these ids fails here.
 */
package com.cysato.yuanbao.lawyerDetails.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyAppChatHolder_ViewBinding implements Unbinder {
    private MyAppChatHolder target;

    @UiThread
    public MyAppChatHolder_ViewBinding(MyAppChatHolder target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_pub_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAppChatHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target reference first turns any repeat unbind into an
        // IllegalStateException.
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvDate = null;
        target.tvContent = null;
    }
}
