/*
 * Connects OpoMainActivity to its layout. The banner ImageView is stored in the activity's field,
 * and each of the six image buttons gets a click listener that calls the matching onClick method
 * on the activity. The button views are also kept in this object, so unbind can detach those
 * listeners, which hold the activity, and then drop every reference. Binding is marked for the UI
 * thread, and unbind can succeed only once.
 */
package com.cysato.yuanbao.opo.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class OpoMainActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private OpoMainActivity target;

    /**
     * These views are kept only so unbind can remove their listeners; the activity has no fields
     * for the buttons.
     */
    private View opoXmjsImageView;
    private View opoXmdtImageView;
    private View opoZcwjImageView;
    private View opoDxalImageView;
    private View opoZyzfcImageView;
    private View opoZqtxImageView;

    @UiThread
    public OpoMainActivity_ViewBinding(OpoMainActivity target) {
        // findRequiredView throws when an id is missing, so the activity's content layout must
        // already be set under the decor view when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpoMainActivity_ViewBinding(OpoMainActivity target, View source) {
        super(target, source);

        this.target = target;

        target.opoImage = Utils.findRequiredViewAsType(source,
                R.id.opo_main_picture, "field 'opoImage'", ImageView.class);
        View view;
        // Each lookup names the method it serves, and that name appears in the error if the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.opo_xmjs_image, "method 'onClickOpoXmjs'");
        opoXmjsImageView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap starts one activity, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOpoXmjs();
            }
        });
        view = Utils.findRequiredView(source, R.id.opo_xmdt_image, "method 'onClickOpoXmdt'");
        opoXmdtImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOpoXmdt();
            }
        });
        view = Utils.findRequiredView(source, R.id.opo_zcwj_image, "method 'onClickOpoZcwj'");
        opoZcwjImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOpoZcwj();
            }
        });
        view = Utils.findRequiredView(source, R.id.opo_dxal_image, "method 'onClickOpoDxal'");
        opoDxalImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOpoDxal();
            }
        });
        view = Utils.findRequiredView(source, R.id.opo_zyzfc_image, "method 'onClickOpoZyzfc'");
        opoZyzfcImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOpoZyzfc();
            }
        });
        view = Utils.findRequiredView(source, R.id.opo_zqtx_image, "method 'onClickOpoZqtx'");
        opoZqtxImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOpoZqtx();
            }
        });
    }

    @Override
    public void unbind() {
        OpoMainActivity target = this.target;
        // target is nulled just below, so a second call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.opoImage = null;

        // Clearing each listener releases the captured target, so the views no longer keep the
        // activity reachable.
        opoXmjsImageView.setOnClickListener(null);
        opoXmjsImageView = null;
        opoXmdtImageView.setOnClickListener(null);
        opoXmdtImageView = null;
        opoZcwjImageView.setOnClickListener(null);
        opoZcwjImageView = null;
        opoDxalImageView.setOnClickListener(null);
        opoDxalImageView = null;
        opoZyzfcImageView.setOnClickListener(null);
        opoZyzfcImageView = null;
        opoZqtxImageView.setOnClickListener(null);
        opoZqtxImageView = null;

        // The base binding's own fields are released last.
        super.unbind();
    }
}
