/*
 * Connects an AppChatHolder to its item view: the constructor finds four views by id in source and
 * writes them into the holder's fields, and unbind clears those fields again. Each lookup goes
 * through Utils.findRequiredViewAsType, so a view that is missing or of another class fails at
 * construction.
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

public class AppChatHolder_ViewBinding implements Unbinder {
    private AppChatHolder target;

    @UiThread
    public AppChatHolder_ViewBinding(AppChatHolder target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_pub_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppChatHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind throw instead of silently
        // running twice.
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvDate = null;
        target.tvContent = null;
    }
}
