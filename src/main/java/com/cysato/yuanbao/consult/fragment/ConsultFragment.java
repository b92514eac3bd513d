/*
 * Paged list of consultations, filtered by the category, lawyer and user taken from the fragment
 * arguments. requestData sends the page number and those filters to the list API, and the results
 * come back through setListData. A delete request goes through the same mHandler, so requestType
 * marks whether the next result is a list page (0) or a delete answer (1). Tapping a row opens its
 * detail screen; when that screen returns with result 1, its reply, like and support values are
 * copied into the row. A long press on the user's own consultation offers delete, and the floating
 * button opens the publish screen, or the login screen when no user id is stored.
 */
package com.cysato.yuanbao.consult.fragment;

import android.content.DialogInterface;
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
import com.cysato.yuanbao.consult.activity.NewConsultDetailActivity;
import com.cysato.yuanbao.consult.activity.NewConsultPubActivity;
import com.cysato.yuanbao.consult.adapter.ConsultAdapter;
import com.cysato.yuanbao.consult.module.Consult;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.activity.LoginActivity;
import com.cysato.yuanbao.util.StringUtils;
import com.cysato.yuanbao.widget.RecyclerRefreshLayout;
import com.cysato.yuanbao.widget.SimplexToast;

import java.lang.reflect.Type;

public class ConsultFragment extends BaseRecyclerViewFragment<Consult> {
    public static final int REQUEST_CODE_CREATE = 1;
    public static final int REQUEST_CODE_MODIFY = 2;
    /**
     * Category value sent as "lx"; the all-categories tab passes an empty string.
     */
    private String consult_type;
    /**
     * When set, the list is limited to this lawyer and the publish button is hidden.
     */
    private String mLawyerId;
    private String uid;
    /**
     * Row last tapped or long-pressed; onActivityResult relies on it still pointing at the same
     * row.
     */
    private int mCurrentPosition;
    /**
     * 0 while results are list pages and 1 while a delete answer is awaited; setListData reads it
     * and resets it.
     */
    private int requestType=0;
    private AlertDialog.Builder builder;
    /**
     * Consultation chosen for deletion; it is removed from the adapter when the delete answer
     * arrives.
     */
    private Consult mConsult;

    @BindView(R.id.fab_pubconsult)
    FloatingActionButton mPubConsult;

    @BindView(R.id.refreshLayout)
    RecyclerRefreshLayout rLayout;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        consult_type = bundle.getString("category");
        mLawyerId = bundle.getString("lawyer_id");
        uid = bundle.getString("uid");
    }

    @Override
    protected BaseRecyclerViewAdapter<Consult> getRecyclerAdapter() {
        return new ConsultAdapter(mContext,2);
    }

    @Override
    protected void initData() {
        super.initData();
        rLayout.setRefreshing(true);
        // The publish button is hidden whenever a lawyer id is present.
        if (!TextUtils.isEmpty(StringUtils.getString(mLawyerId))) {
            mPubConsult.setVisibility(View.GONE);
        }
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Consult>>() {}.getType();
    }

    @Override
    protected void requestData() {
        // The filters come straight from the arguments read in initBundle, and mPageNo is the
        // paging counter from the base class.
        Params params = new Params();
        params.put("pageNo", mPageNo);
        params.put("lx", consult_type);
        params.put("nr", "");
        params.put("lawyerId", mLawyerId);
        params.put("uid", uid);
        YuanbaoApi.getConsultList(params,mHandler);
    }

    @Override
    public void onItemClick(int position, long id) {
        mCurrentPosition = position;
        Consult item = mAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), NewConsultDetailActivity.class);
        intent.putExtra("cid",item.getId());
        intent.putExtra("isMine",item.getIsMine());
        // REQUEST_CODE_MODIFY is matched in onActivityResult. mCurrentPosition marks the row to
        // update when the detail screen returns.
        startActivityForResult(intent,REQUEST_CODE_MODIFY);
    }

    @Override
    public void onLongClick(int position, long id) {
        super.onLongClick(position, id);
        mCurrentPosition = position;
        mConsult = mAdapter.getItem(position);
        // The menu is only shown for the user's own consultations; on other rows the long press
        // does nothing more.
        if ("1".equals(mConsult.getIsMine())) {
            //弹框
            showSimpleListDialog(mRoot,mConsult);
        }
    }

    private void showSimpleListDialog(View v,Consult consult){
        builder = new AlertDialog.Builder(getContext());
        // The array starts empty and gets the single delete entry only for the user's own items,
        // so which == 0 can only mean delete.
        String[] items = new String[0];
        if("1".equals(consult.getIsMine())){
            items=new String[]{getString(R.string.ConsultFragment_sc)};
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == 0) {
                    delConsult(mConsult);
                    // From here on, the next result that reaches setListData is handled as the
                    // delete answer.
                    requestType=1;
                }
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    private void delConsult(Consult consult) {
        // Checked again, so that only the user's own consultations are sent for deletion, by id.
        if ("1".equals(consult.getIsMine())) {
            Params params = new Params();
            params.put("id", consult.getId());
            YuanbaoApi.delConsult(params,mHandler);
        }
    }

    @OnClick(R.id.fab_pubconsult)
    void pubConsult() {
        // A stored user id means the user is logged in; without it the login screen opens instead,
        // marked by the "loginActivity" extra.
        if (AccountHelper.getUserId() != null) {
            startActivityForResult(new Intent(getActivity(), NewConsultPubActivity.class), REQUEST_CODE_CREATE);
        } else {
            Intent intent=new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("loginActivity","loginActivity");
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the detail screen carries the row's new reply count "pls", like count
        // "dzs" and support flag; the row at mCurrentPosition is changed in place and redrawn.
        if(requestCode==REQUEST_CODE_MODIFY && resultCode==1){
            Consult item = mAdapter.getItem(mCurrentPosition);
            item.setPls(data.getStringExtra("pls"));
            item.setDzs(data.getStringExtra("dzs"));
            item.setIsSupported(data.getStringExtra("isSupported"));
            mAdapter.updateItem(mCurrentPosition);
        }
        // After a new consultation is published, the tab reloads through onTabReselect.
        if(requestCode==REQUEST_CODE_CREATE&&resultCode==1){
            onTabReselect();
        }
    }

    @Override
    protected void setListData(Result<Consult> result) {
        // A list page goes to the base class handling; a delete answer instead removes mConsult
        // from the adapter and shows the server message as a toast when there is one.
        if(requestType==0) {
            super.setListData(result);
        }
        if(requestType==1){
            mAdapter.removeItem(mConsult);
            String message = result.getMessage();
            if(message!=null){
                SimplexToast.show(getActivity(),message);
            }
            // later list loads are handled as normal results again
            requestType=0;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.consult_fragment_recycler_view;
    }
}
