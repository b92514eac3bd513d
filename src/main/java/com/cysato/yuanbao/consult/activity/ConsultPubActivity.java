/*
 * Lets the user pick a consultation category from a popup list, type free text, and submit both
 * through YuanbaoApi.pubConsult with mHandler. The picked category key is kept in zxlb. The popup
 * callback writes it and the title-bar confirm handler reads it, so submitting is blocked until a
 * pick has been made. The reply is typed as Result<Map> by getType. setData closes the progress
 * dialog and, when the result is "1", shows a success toast and finishes with result code 1.
 */
package com.cysato.yuanbao.consult.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.consult.module.Consult;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.util.ConsultTypeUtils;
import com.cysato.yuanbao.util.DialogHelper;
import com.cysato.yuanbao.util.TDevice;
import com.cysato.yuanbao.widget.SimplexToast;
import com.cysato.yuanbao.widget.popup.ListPopup;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 发布咨询
 */
public class ConsultPubActivity extends BaseDetailActivity<Map> {

    @BindView(R.id.tv_popup_show)
    TextView tv_popupShow;  //选择咨询类型
    @BindView(R.id.edit_content)
    EditText ed_constent;   //输入咨询内容
    private Dialog mDialog;
    /**
     * Holds the "value" entry of the chosen category. It stays empty until the popup callback sets
     * it, and the submit handler refuses an empty value.
     */
    private String zxlb = "";

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the full generic type Result<Map>, which a plain
        // class literal would lose to erasure.
        return new TypeToken<Result<Map>>() {
        }.getType();
    }

    @Override
    protected void setData(Result<Map> result) {
        // mDialog is only created after validation in the submit handler passes, so it can still
        // be null here.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Only a result of "1" closes the screen; any other value leaves it open with the typed
        // content kept.
        if ("1".equals(result.getResult())) {
            SimplexToast.show(getApplicationContext(), getString(R.string.ConsultPubActivity_fbcg));
            // Code 1 is the same one the back button sets in getLeftIconClickListener.
            setResult(1);
            finish();
        }

    }

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(1);
                finish();
            }
        };
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * 功能：选择咨询类型
     *
     * @param view
     */
    @OnClick(R.id.tv_popup_show)
    void selectZXLB(View view) {
        // Hides the soft keyboard first, using the same handler that is bound to clicks on the
        // main layout.
        dismissKeyborade(view);
        final ListPopup.Builder builder = new ListPopup.Builder(this);
        // Each entry is a map whose "value" is the key sent to the server and whose "label" is the
        // text shown; entries are added to the builder in list order.
        List<Map<String, String>> list = ConsultTypeUtils.getInfo(getApplicationContext(), "help_yzlx");
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i).get("value");
            String value = list.get(i).get("label");
            builder.addItem(key, value);
        }
        builder.build(new ListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String value, String key) {
                tv_popupShow.setText(value);
                zxlb = key;
            }
        }).showPopupWindow();
    }

    /**
     * Starts this screen with an intent that carries no extras.
     */
    public static void show(Context context, Consult consult) {
        Intent intent = new Intent(context, ConsultPubActivity.class);
        context.startActivity(intent);
    }

    /**
     * Delegates to the Consult overload with a new Consult.
     */
    public static void show(Context context, String cid) {
        Consult consult = new Consult();
        show(context, consult);
    }

    @Override
    protected View.OnClickListener getRightIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in this order and stop at the first failure with a toast:
                // category chosen, content not empty, at most 200 characters, at least 20
                // characters. For example, 15 characters passes the first three checks and fails
                // the 20-character minimum.
                if ("".equals(zxlb)) {
                    SimplexToast.show(ConsultPubActivity.this, getString(R.string.ConsultPubActivity_wxzlb), Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(ed_constent.getText())) {
                    SimplexToast.show(ConsultPubActivity.this, getString(R.string.ConsultPubActivity_wtxnr), Toast.LENGTH_SHORT);
                    return;
                }
                if (ed_constent.getText().length() > 200) {
                    SimplexToast.show(ConsultPubActivity.this, getString(R.string.ConsultPubActivity_long_nr), Toast.LENGTH_SHORT);
                    return;
                }
                if (ed_constent.getText().length() < 20) {
                    SimplexToast.show(ConsultPubActivity.this, getString(R.string.ConsultPubActivity_sort_nr), Toast.LENGTH_SHORT);
                    return;
                }
                // The dialog is kept in mDialog so setData can dismiss it when the reply arrives.
                mDialog = DialogHelper.getProgressDialog(ConsultPubActivity.this, getString(R.string.ConsultPubActivity_tjz));
                mDialog.show();
                // Sends the user id, the chosen category key, the typed text and a fixed "sjly"
                // value of "101".
                Params params = new Params();
                params.put("uid", AccountHelper.getUserId());
                params.put("lx", zxlb);
                params.put("nr", ed_constent.getText());
                params.put("sjly", "101");
                YuanbaoApi.pubConsult(params, mHandler);
            }
        };
    }


    @OnClick(R.id.main_layout)
    void dismissKeyborade(View view) {
        // Closes the keyboard attached to the content field; it runs on main-layout clicks and is
        // also called directly by selectZXLB.
        TDevice.closeKeyboard(ed_constent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.consult_activity_publish;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected int getRightIconRes() {
        return R.mipmap.duihao;
    }

    @Override
    protected int getTitleRes() {
        return R.string.test_detail_send;
    }
}
