/*
 * Wires TopHolder to its layout: the banner field is looked up by id, and four clickable views get
 * listeners that call the holder's click methods. The views are kept in fields so that unbind can
 * remove those listeners and drop the references afterwards. Any required id missing from the
 * layout makes the constructor throw. Unbind runs once; after it clears the target, a second call
 * throws IllegalStateException.
 */
package com.cysato.yuanbao.news.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.youth.banner.Banner;

public class TopHolder_ViewBinding implements Unbinder {

    private TopHolder target;

    private View pointRankingView;
    private View pubConsultView;
    private View pubHelpView;
    private View zwztcView;

    @UiThread
    public TopHolder_ViewBinding(final TopHolder target, View source) {
        this.target = target;

        target.mIBanner = Utils.findRequiredViewAsType(source, R.id.i_banner, "field 'mIBanner'", Banner.class);

        pointRankingView = Utils.findRequiredView(source, R.id.ll_pointRanking, "method 'onClickPointRanking'");
        // DebouncingOnClickListener drops clicks that come in too quickly after one another, so a
        // double tap starts one screen rather than two.
        pointRankingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickPointRanking();
            }
        });
        pubConsultView = Utils.findRequiredView(source, R.id.ll_pub_consult, "method 'onClickPubConsult'");
        pubConsultView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickPubConsult();
            }
        });
        pubHelpView = Utils.findRequiredView(source, R.id.ll_pub_help, "method 'onClickPubHelp'");
        pubHelpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickPubHelp();
            }
        });
        zwztcView = Utils.findRequiredView(source, R.id.index_zwztc_image, "method 'onClickZwztc'");
        zwztcView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickZwztc();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TopHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIBanner = null;

        // The listeners are detached before the fields are nulled, because the views would
        // otherwise keep listeners that still point to the holder.
        pointRankingView.setOnClickListener(null);
        pointRankingView = null;
        pubConsultView.setOnClickListener(null);
        pubConsultView = null;
        pubHelpView.setOnClickListener(null);
        pubHelpView = null;
        zwztcView.setOnClickListener(null);
        zwztcView = null;
    }
}
