/*
 * Paged list of help requests for one category. initBundle reads the category, lawyer id, uid and
 * the ZtcType/category filter. requestData sends these with the page number to
 * YuanbaoApi.getHelpList, and replies reach the base class through mHandler and are parsed as
 * Result<Help>. Tapping a row opens HelpDetailActivity and records the position, so
 * onActivityResult can write the changed counts back into that item. The floating button opens the
 * publish screen, or the login screen when there is no user id.
 */
package com.cysato.yuanbao.help.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.base.BaseRecyclerViewFragment;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.help.activity.HelpDetailActivity;
import com.cysato.yuanbao.help.activity.NewHelpPubActivity;
import com.cysato.yuanbao.help.adapter.HelpAdapter;
import com.cysato.yuanbao.help.module.Help;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.activity.LoginActivity;
import com.cysato.yuanbao.util.StringUtils;
import com.cysato.yuanbao.widget.RecyclerRefreshLayout;

import java.lang.reflect.Type;

public class HelpFragment extends BaseRecyclerViewFragment<Help> {
    @BindView(R.id.fab_pubhelp)
    FloatingActionButton mPubHelp;
    private Help mHelp;
    private String helpCategory, uid;
    private String mLawyerId;
    private String ZtcType, ztcCategory;
    private int mCurrentPosition;
    public static final String BUNDLE_KEY_HELP = "BUNDLE_KEY_HELP";
    private int requestType = 0;

    @BindView(R.id.refreshLayout)
    RecyclerRefreshLayout rLayout;
    private AlertDialog.Builder builder;
    /**
     * Request code of the publish screen opened from onClickFab.
     */
    public static final int HELP_REQUEST_CODE_CREATE = 1;
    /**
     * Request code for the detail screen opened from onItemClick. A result of 1 from that screen
     * carries new pls, dzs and isSupported values for the tapped item.
     */
    public static final int HELP_REQUEST_CODE_MODIFY = 2;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        helpCategory = bundle.getString("help_category");
        mLawyerId = bundle.getString("lawyer_id");//获取传递的律师id
        uid = bundle.getString("uid");
        ZtcType = bundle.getString("ZtcType");
        ztcCategory = bundle.getString("category");

    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the refresh spinner for the first load.
        rLayout.setRefreshing(true);
        // Each optional id passes through StringUtils.getString before TextUtils.isEmpty. A
        // non-empty lawyer id or a non-empty ZtcType hides the publish button, so those filtered
        // lists cannot open the publish screen.
        if (!TextUtils.isEmpty(StringUtils.getString(mLawyerId))) {
            mPubHelp.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(StringUtils.getString(ZtcType))) {
            mPubHelp.setVisibility(View.GONE);
        }
    }

    @Override
    protected BaseRecyclerViewAdapter<Help> getRecyclerAdapter() {
        return new HelpAdapter(mContext, 2);
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Help>>() {
        }.getType();
    }

    @Override
    protected void requestData() {
        Params params = new Params();
        params.put("lx", helpCategory);//求助类型标识
        params.put("pageNo", mPageNo);
        params.put("nr", "");//搜索内容
        params.put("lawyerId", mLawyerId);
        params.put("uid", uid);
        // The category filter is added only when ZtcType is non-empty; without it, the request is
        // filtered only by lx, lawyerId and uid.
        if (!TextUtils.isEmpty(StringUtils.getString(ZtcType))) {
            params.put("category", ztcCategory);
        }
        //请求数据
        YuanbaoApi.getHelpList(params, mHandler);
    }

    @Override
    public void onItemClick(int position, long id) {
        super.onItemClick(position, id);
        // Saved so onActivityResult updates the row that opened the detail screen.
        mCurrentPosition = position;
        Help item = mAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), HelpDetailActivity.class);
        intent.putExtra("hid", item.getId());
        startActivityForResult(intent, HELP_REQUEST_CODE_MODIFY);
    }

    @OnClick(R.id.fab_pubhelp)
    void onClickFab() {
        if (AccountHelper.getUserId() != null) {
            Intent intent = new Intent(getActivity(), NewHelpPubActivity.class);
            intent.putExtra("hid", "");
            startActivityForResult(intent, HELP_REQUEST_CODE_CREATE);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("loginActivity", "loginActivity");
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, so the detail screen must return an Intent with pls,
        // dzs and isSupported whenever it reports 1. updateItem then redraws only that row.
        if (requestCode == HELP_REQUEST_CODE_MODIFY && resultCode == 1) {
            Help item = mAdapter.getItem(mCurrentPosition);
            item.setPls(data.getStringExtra("pls"));
            item.setDzs(data.getStringExtra("dzs"));
            item.setIsSupported(data.getStringExtra("isSupported"));
            mAdapter.updateItem(mCurrentPosition);
        }
        // A successful publish from onClickFab calls onTabReselect on this list.
        if (requestCode == HELP_REQUEST_CODE_CREATE && resultCode == 1) {
            onTabReselect();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.help_fragment_recycler_view;
    }
}
