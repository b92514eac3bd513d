/*
 * Connects ConsultCommentHolder's annotated fields and click methods to the views inside the row.
 * The constructor looks up each view in source by id, casts it to the field's type and stores it.
 * The three clickable views (avatar, reply icon and reply count) also get a
 * DebouncingOnClickListener that forwards to the holder's method, and each is kept in its own
 * field. unbind reverses this once: it clears the holder's fields and detaches the three
 * listeners, and a second call throws.
 */
package com.cysato.yuanbao.consult.comment.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConsultCommentHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, and that null also marks the bindings as already
     * cleared.
     */
    private ConsultCommentHolder target;

    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners.
     */
    private View view2131296453;
    private View view2131296455;
    private View view2131296765;

    @UiThread
    public ConsultCommentHolder_ViewBinding(final ConsultCommentHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, when the id is missing from the
        // layout, so a layout mismatch shows up at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onTouXiangClick'");
        // castView checks the found view against CircleImageView before it is assigned.
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        view2131296453 = view;
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap runs onTouXiangClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTouXiangClick(p0);
            }
        });
        // Views without click handlers use findRequiredViewAsType, which combines the lookup and
        // the type check in one call.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_pub_date, "field 'tvDate'", TextView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.btnThumbup = Utils.findRequiredViewAsType(source, R.id.iv_thumbup, "field 'btnThumbup'", ImageView.class);
        target.tvLikecount = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_count, "field 'tvLikecount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_comment, "field 'btnReply' and method 'onCommentClick'");
        target.btnReply = Utils.castView(view, R.id.iv_comment, "field 'btnReply'", ImageView.class);
        view2131296455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentClick(p0);
            }
        });
        // The reply icon and the reply count both forward to handlers that open the same reply
        // screen.
        view = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount' and method 'onCommentCountClick'");
        target.tvCommentCount = Utils.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
        view2131296765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentCountClick(p0);
            }
        });
        target.mHuiFu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'mHuiFu'", TextView.class);
        target.mHfNick = Utils.findRequiredViewAsType(source, R.id.tv_hf_nick, "field 'mHfNick'", TextView.class);
    }

    /**
     * May be called at most once; after it runs, the holder no longer refers to any view in the
     * row.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConsultCommentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvDate = null;
        target.btnDelete = null;
        target.tvContent = null;
        target.btnThumbup = null;
        target.tvLikecount = null;
        target.btnReply = null;
        target.tvCommentCount = null;
        target.mHuiFu = null;
        target.mHfNick = null;

        // Each listener captures target, so detaching them stops these views from keeping the
        // holder reachable or calling into it after unbinding.
        view2131296453.setOnClickListener(null);
        view2131296453 = null;
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131296765.setOnClickListener(null);
        view2131296765 = null;
    }
}
