/*
 * Attaches LawyerDetailsActivity's view fields and its two click handlers, the portrait tap and
 * the contact button, to views found under a source view, and reverses all of it in unbind. The
 * one-argument constructor searches the window's decor view. Every lookup is required, so a layout
 * missing any of these ids makes construction throw rather than leave a field null. Clicks pass
 * through DebouncingOnClickListener, which collapses rapid repeat taps into one call.
 */
package com.cysato.yuanbao.lawyerDetails.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class LawyerDetailsActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private LawyerDetailsActivity target;

    @UiThread
    public LawyerDetailsActivity_ViewBinding(LawyerDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LawyerDetailsActivity_ViewBinding(final LawyerDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // The portrait view is both the mLsPortrait field and the showLawyerTx click target, so it
        // is looked up once and then cast to CircleImageView.
        View view = Utils.findRequiredView(source, R.id.iv_ls_portrait, "field 'mLsPortrait' and method 'showLawyerTx'");
        target.mLsPortrait = Utils.castView(view, R.id.iv_ls_portrait, "field 'mLsPortrait'", CircleImageView.class);
        // Kept separately so unbind can detach the portrait listener after the activity field has
        // been nulled.
        mLsPortraitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showLawyerTx();
            }
        });

        target.mNick = Utils.findRequiredViewAsType(source, R.id.tv_ls_nick, "field 'mNick'", TextView.class);
        target.mZynx = Utils.findRequiredViewAsType(source, R.id.tv_ls_zynx, "field 'mZynx'", TextView.class);
        target.mJf = Utils.findRequiredViewAsType(source, R.id.tv_ls_jf, "field 'mJf'", TextView.class);
        target.mArea = Utils.findRequiredViewAsType(source, R.id.tv_ls_area, "field 'mArea'", TextView.class);
        target.mLs = Utils.findRequiredViewAsType(source, R.id.tv_ls_ls, "field 'mLs'", TextView.class);
        target.mTvLsLy1 = Utils.findRequiredViewAsType(source, R.id.tv_ls_ly, "field 'mTvLsLy1'", TextView.class);
        target.mTvLsLy2 = Utils.findRequiredViewAsType(source, R.id.tv_ls_ly_2, "field 'mTvLsLy2'", TextView.class);
        target.mTvLsLy3 = Utils.findRequiredViewAsType(source, R.id.tv_ls_ly_3, "field 'mTvLsLy3'", TextView.class);
        // mZwjs is bound as an EditText, so a layout that puts another view type at this id fails
        // the cast here.
        target.mZwjs = Utils.findRequiredViewAsType(source, R.id.tv_ls_zwjs, "field 'mZwjs'", EditText.class);

        view = Utils.findRequiredView(source, R.id.call_me, "method 'callMe'");
        // The contact button has no field on the activity; this reference is the only handle
        // unbind has for removing its listener.
        callMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callMe();
            }
        });

    }

    @Override
    public void unbind() {
        LawyerDetailsActivity target = this.target;
        // A second call finds target already null, because the first call cleared it, and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLsPortrait = null;
        target.mNick = null;
        target.mZynx = null;
        target.mJf = null;
        target.mArea = null;
        target.mLs = null;
        target.mTvLsLy1 = null;
        target.mTvLsLy2 = null;
        target.mTvLsLy3 = null;
        target.mZwjs = null;

        mLsPortraitView.setOnClickListener(null);
        mLsPortraitView = null;
        callMeView.setOnClickListener(null);
        callMeView = null;
        super.unbind();
    }

    private View mLsPortraitView;
    private View callMeView;
}
