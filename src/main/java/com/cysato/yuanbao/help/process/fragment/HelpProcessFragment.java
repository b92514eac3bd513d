/*
 * Lists the progress entries of one help request and lets their owner edit or delete them.
 * requestData loads a page per mPageNo through YuanbaoApi.pubProcess. Item clicks, the delete call
 * and setListData share mHelpProcess, mCurrPosition and requestType. requestType tells list
 * replies (0) from delete replies (1), since both arrive on the same mHandler. Edit results come
 * back through onActivityResult: the modify path updates the clicked row and the create path
 * reloads the list.
 */
package com.cysato.yuanbao.help.process.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.base.BaseRecyclerViewFragment;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.help.activity.HelpAddProcessActivity;
import com.cysato.yuanbao.help.fragment.HelpDetailViewPagerFragment;
import com.cysato.yuanbao.help.process.adapter.HelpProcessAdapter;
import com.cysato.yuanbao.help.process.module.HelpProcess;
import com.cysato.yuanbao.user.AccountHelper;

import java.lang.reflect.Type;

/**
 * 我的求助详情项目进展列表
 */
public class HelpProcessFragment extends BaseRecyclerViewFragment<HelpProcess> {

    public static final String PROCESS_HELP_ID = "process_help_id";
    /**
     * Request codes for the add screen; onActivityResult acts on either only when the result code
     * is 1.
     */
    public final static int REQUEST_CODE_CREATE = 1;
    public final static int REQUEST_CODE_MODIFY = 2;
    private HelpProcess mHelpProcess;
    private String hid;
    private String canInputProcess;
    /**
     * Set just before each request so setListData knows whether the reply is a page or a delete
     * answer.
     */
    private int requestType = 0;
    private int mCurrPosition = 0;
    private AlertDialog.Builder builder;

    @Override
    protected int getLayoutId() {
        return R.layout.help_process_fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        hid = bundle.getString(PROCESS_HELP_ID);
        // Only the starting value; onItemClick replaces it with the pager's current one.
        canInputProcess= bundle.getString("canInputProcess");
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected BaseRecyclerViewAdapter<HelpProcess> getRecyclerAdapter() {
        return new HelpProcessAdapter(mContext, 2);
    }

    @Override
    protected void requestData() {
        // 列表请求，结果按列表数据处理
        requestType = 0;
        Params params = new Params();
        // Requires a logged-in user, since getUser() is dereferenced directly.
        params.put("uid", AccountHelper.getUser().getId());
        params.put("hid",hid);
        params.put("pageNo", mPageNo);
        YuanbaoApi.pubProcess(params, mHandler);

    }


    @Override
    protected Type getType() {
        return new TypeToken<Result<HelpProcess>>() {}.getType();
    }

    @Override
    public void onItemClick(int position, long itemId) {
        super.onItemClick(position, itemId);
        // Remembered so the dialog, the delete reply and onActivityResult all act on this entry
        // and position.
        mHelpProcess = mAdapter.getItem(position);
        mCurrPosition = position;
        // The arguments were made before the detail arrived; the loaded value is on the pager.
        canInputProcess = ((HelpDetailViewPagerFragment) getParentFragment()).getCanInput();
        // The dialog opens only when the entry's uid equals the current user id and the pager
        // reports "1"; canInputProcess must be non-null here because equals is called on it.
        if(mHelpProcess.getUid() != null && AccountHelper.getUserId() != null && AccountHelper.getUserId().equals(mHelpProcess.getUid()) && canInputProcess.equals("1")){
            showSimpleListDialog(mRoot,mHelpProcess);
        }
    }

    private void showSimpleListDialog(View v, final HelpProcess model) {
        builder = new AlertDialog.Builder(getContext());
        String[] items = new String[]{getString(R.string.HelpProcessFragment_bj), getString(R.string.HelpProcessFragment_sc)};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0://编辑
                        Intent intent = new Intent(getActivity(), HelpAddProcessActivity.class);
                        // mHelpProcess is the same entry as model, set by onItemClick just before
                        // the dialog was shown.
                        intent.putExtra("ADD_PROCESS", mHelpProcess);
                        intent.putExtra("id",mHelpProcess.getId());
                        intent.putExtra("hid",hid);
                        // The screen is started from the host activity, so this fragment's
                        // onActivityResult runs only if the activity passes the result on.
                        getActivity().startActivityForResult(intent, REQUEST_CODE_MODIFY);
                        break;
                    case 1://删除操作
                        onClickDel(model);
                        break;
                }
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    private void onClickDel(HelpProcess model) {
        // 是否删除帮助信息：权限判定
        if ("1".equals(model.getIsMine())) {
            requestType = 1;
            Params params=new Params();
            params.put("id",model.getId());
            YuanbaoApi.delHelpProcess(params,mHandler);
        }
    }
    @Override
    protected void setListData(Result<HelpProcess> result) {
        // With requestType 0 the reply goes to the base list handling; with 1 it only decides
        // whether to drop the clicked row.
        if (requestType == 0) {
            super.setListData(result);
        }
        if (requestType == 1) {
            // The row is removed only when result is "1" and data is non-null; it is the last
            // clicked entry, not one looked up from the reply.
            if ((result != null) && "1".equals(result.getResult()) && result.getData() != null) {
                mAdapter.removeItem(mHelpProcess);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires a result Intent to be passed in; only the row at the position saved in
        // onItemClick is asked to refresh.
        if (requestCode == REQUEST_CODE_MODIFY && resultCode == 1) {
            HelpProcess model = mAdapter.getItem(mCurrPosition);
            HelpProcess process = (HelpProcess) data.getSerializableExtra("ADD_PROCESS_CREAT");
            mAdapter.updateItem(mCurrPosition);
        }
        if (requestCode == REQUEST_CODE_CREATE && resultCode == 1) {
            mHelpProcess= (HelpProcess) data.getSerializableExtra("ADD_PROCESS_CREAT");
            // A new entry reloads the whole list, so requestData resets requestType to 0.
            onRefreshing();
        }
    }
}
