/*
 * Creates or edits one progress entry of a help request. initBundle takes a HelpProcess serialized
 * under "ADD_PROCESS", and initWidget copies its date and description into the two fields and
 * reads the "hid" and "id" extras. Tapping the date text opens a date picker that writes the
 * chosen day back into it. The right title icon checks both fields and posts them through
 * YuanbaoApi.saveProcess. The base class parses the reply with getType's token and hands it to
 * setData, which closes the screen.
 */
package com.cysato.yuanbao.help.process.activity;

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
import com.cysato.yuanbao.util.TDevice;
import com.cysato.yuanbao.widget.SimplexToast;

import java.lang.reflect.Type;
import java.util.Calendar;

/**
 * 求助项目进展创建
 */
public class HelpAddProcessActivity extends BaseDetailActivity<HelpProcess> {

    @BindView(R.id.tv_sj)
    TextView mTvSj;
    @BindView(R.id.et_comment)
    EditText mEtComment;

    /**
     * Entry being edited, or null when the bundle had none; it is returned unchanged by the back
     * icon.
     */
    private HelpProcess mHelpProcess;
    private String hid;
    private String id;
    private int bt;
    private AlertDialog.Builder builder;
    @Override
    protected boolean initBundle(Bundle bundle) {
        // A missing extra leaves mHelpProcess null, and initWidget then leaves both fields as the
        // layout defines them.
        mHelpProcess =(HelpProcess) bundle.getSerializable("ADD_PROCESS");
        return true;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        hid = getIntent().getStringExtra("hid");
        id= getIntent().getStringExtra("id");
        // Relies on initBundle having filled mHelpProcess beforehand; each field is filled only
        // when StringUtils.getString yields non-empty text.
        if(mHelpProcess!=null) {
            if (!TextUtils.isEmpty(StringUtils.getString(mHelpProcess.getSj()))) {
                mTvSj.setText(mHelpProcess.getSj());
            }
            if(!TextUtils.isEmpty(StringUtils.getString(mHelpProcess.getDescribe()))){
                mEtComment.setText(mHelpProcess.getDescribe());
            }
        }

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

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("ADD_PROCESS_CREAT", mHelpProcess);
                // Result code 1 is the same code setData uses, so a caller tells back from save
                // only by the Intent, which here carries the original entry or null.
                HelpAddProcessActivity.this.setResult(1, intent);
                HelpAddProcessActivity.this.finish();
            }
        };
    }

    @Override
    protected View.OnClickListener getRightIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Params params=new Params();
                // Whitespace characters are turned into spaces before the check, so whether blank
                // input counts as empty is left to StringUtils.isEmpty.
                if (StringUtils.isEmpty(mTvSj.getText().toString().replaceAll("[\\s\\n]", " "))) {
                    SimplexToast.show(getApplicationContext(), getString(R.string.HelpAddProcessActivity_xzsj));
                    return;
                }
                // The CharSequence from the view is stored as is, not converted to a String first.
                params.put("sj",mTvSj.getText());
                if (StringUtils.isEmpty(mEtComment.getText().toString().replaceAll("[\\s\\n]", " "))) {
                    SimplexToast.show(getApplicationContext(), getString(R.string.HelpAddProcessActivity_xzsj));
                    return;
                }
                params.put("describe",mEtComment.getText());
                // uid, hid and id all go with the request; id comes from the intent and is what
                // lets the server tell an edit from a new entry.
                params.put("uid", AccountHelper.getUserId());
                params.put("hid",hid);
                params.put("id",id);
                // The reply comes back on the base class's mHandler and reaches setData after
                // parsing with the type from getType.
                YuanbaoApi.saveProcess(params,mHandler);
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
        // Shows the server message whatever the result field says, then finishes with code 1 and
        // no Intent, so no ADD_PROCESS_CREAT extra is returned on this path.
        SimplexToast.show(getApplicationContext(),result.getMessage());
            setResult(1);
            finish();
    }

    @OnClick(R.id.lay_container)
    void dismissKeyborade() {
        TDevice.closeKeyboard(mEtComment);
    }

    @OnClick(R.id.tv_sj)
    void onClickSj(View v) {
        // The picker opens on today's date from the device calendar.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month is zero-based, hence the +1; monthOfYear 0 and dayOfMonth 7
                // give text ending in "-1-7", with no zero padding.
                String text = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                mTvSj.setText(text);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);
        datePickerDialog.show();
    }

}
