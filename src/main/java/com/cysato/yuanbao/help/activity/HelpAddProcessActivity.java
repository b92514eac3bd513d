/*
 * Edits or creates one process entry of a help request, prefilling the time and description fields
 * when a HelpProcess is passed in the arguments. The time is picked from a date dialog rather than
 * typed. The confirm icon checks both fields and sends them, with the user id and the hid and id
 * intent extras, through YuanbaoApi.saveProcess. setData then shows the server message, returns
 * result code 1 and closes. The back icon also returns code 1, handing back the entry it was
 * opened with.
 */
package com.cysato.yuanbao.help.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.help.process.module.HelpProcess;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.util.DatePickerDialog;
import com.cysato.yuanbao.util.StringUtils;
import com.cysato.yuanbao.widget.SimplexToast;

import java.lang.reflect.Type;
import java.util.Calendar;

public class HelpAddProcessActivity extends BaseDetailActivity<HelpProcess> {
    /**
     * Entry being edited; null when the caller passed no ADD_PROCESS argument, and in that case
     * both fields start empty.
     */
    private HelpProcess mHelpProcess;
    private AlertDialog.Builder builder;
    @BindView(R.id.tv_sj)
    TextView mTvSj;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    private String hid;
    private int bt;
    private String id;

    @Override
    protected boolean initBundle(Bundle bundle) {
        mHelpProcess = (HelpProcess) bundle.getSerializable("ADD_PROCESS");
        return true;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // hid and id come from intent extras rather than the arguments bundle; either one is null
        // when its extra is absent.
        hid = getIntent().getStringExtra("hid");
        id = getIntent().getStringExtra("id");
        if (mHelpProcess != null) {
            if (!TextUtils.isEmpty(StringUtils.getString(mHelpProcess.getSj()))) {
                mTvSj.setText(mHelpProcess.getSj());
            }
            if (!TextUtils.isEmpty(StringUtils.getString(mHelpProcess.getDescribe()))) {
                mEtComment.setText(mHelpProcess.getDescribe());
            }
        }
    }

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the entry the screen was opened with, not what is shown on screen, under
                // ADD_PROCESS_CREAT with result code 1.
                Intent intent = new Intent();
                intent.putExtra("ADD_PROCESS_CREAT",mHelpProcess);

                setResult(1, intent);
                finish();
            }
        };
    }

    @Override
    protected View.OnClickListener getRightIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Params params = new Params();
                // Each field has every whitespace character turned into a space before the
                // emptiness check; saving stops with a toast at the first field that fails.
                if (StringUtils.isEmpty(mTvSj.getText().toString().replaceAll("[\\s\\n]", " "))) {
                    SimplexToast.show(getApplicationContext(), getString(R.string.HelpAddProcessActivity_xzsj));
                    return;
                }
                params.put("sj", mTvSj.getText());
                if (StringUtils.isEmpty(mEtComment.getText().toString().replaceAll("[\\s\\n]", " "))) {
                    SimplexToast.show(getApplicationContext(), getString(R.string.HelpAddProcessActivity_xzsj));
                    return;
                }
                params.put("describe", mEtComment.getText());
                // The request carries the two checked fields plus uid, hid and id, and the reply
                // arrives through mHandler.
                params.put("uid", AccountHelper.getUserId());
                params.put("hid", hid);
                params.put("id",id);
                YuanbaoApi.saveProcess(params, mHandler);
            }
        };
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<HelpProcess>>() {
        }.getType();
    }

    @Override
    protected void setData(Result<HelpProcess> result) {
        // Result code 1 is returned with no data intent, the same code the back icon uses.
        SimplexToast.show(getApplicationContext(), result.getMessage());
        setResult(1);
        finish();
    }

    @OnClick(R.id.tv_sj)
    void onClickSj(View v) {
        // The dialog opens on today's date. Calendar months are zero-based, so month + 1 gives the
        // calendar month, and no part of the date is zero-padded.
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(
                this,
                0,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                        String date = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                        mTvSj.setText(date);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true);
        dialog.show();
    }

    @Override
    protected int getTitleRes() {
        return R.string.help_process_title;
    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.btn_back_normal;
    }

    @Override
    protected int getRightIconRes() {
        return R.mipmap.duihao;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.help_add_process_activity;
    }
}
