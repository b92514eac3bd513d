/*
 * Chat screen for messaging one lawyer: it hosts AppChatFramgment for the message list and owns
 * the input box and send button. The partner id tid arrives through initBundle and is passed, with
 * the current account's uid, to the fragment and to each YuanbaoApi.saveChat request. After a
 * send, setData checks the reply and, on success, clears the input and asks the fragment to
 * refresh. Leaving by the back key or by the top-left icon always returns the UPDATE_READ_FLAG
 * result with isRead set to "1".
 */
package com.cysato.yuanbao.lawyerDetails.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.lawyerDetails.fragment.AppChatFramgment;
import com.cysato.yuanbao.lawyerDetails.fragment.MyAppChatFramgment;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.util.TDevice;
import com.cysato.yuanbao.widget.SimplexToast;

import java.lang.reflect.Type;
import java.util.Map;

public class AppChatActivity extends BaseDetailActivity<Map> {
    private String tid;

    private AppChatFramgment appChatFramgment;

    /**
     * Marks which request the next setData result belongs to: "1" until the first send, then "2",
     * which is the only value setData acts on.
     */
    private String requestType = "1";
    @BindView(R.id.et_input_text)
    EditText mEtInputText;//输入的内容
    //Button 发送按钮
    @BindView(R.id.b_send)
    Button btnSend;

    /**
     * Fragment左上角返回键监听
     *
     * @return
     */
    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        // Goes through finishWithReadFlag so the icon and the system back key report the same
        // result.
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finishWithReadFlag();
            }
        };
    }

    @Override
    public void onBackPressed() {
        finishWithReadFlag();
    }

    /**
     * Sets the result before finish(), using MyAppChatFramgment.UPDATE_READ_FLAG as the result
     * code and an intent carrying isRead = "1".
     */
    private void finishWithReadFlag(){
        Intent intent = new Intent();
        intent.putExtra("isRead", "1");
        setResult(MyAppChatFramgment.UPDATE_READ_FLAG, intent);
        finish();
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass captures the generic Result<Map> type, which a plain
        // Result.class could not express.
        return new TypeToken<Result<Map>>() {
        }.getType();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Reads "tid", the key that LawyerDetailsActivity.callMe sets to the lawyer id on its
        // launching intent; the method returns true whatever tid holds.
        tid = bundle.getString("tid");
        return true;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        SpannableString hint = new SpannableString(getString(R.string.ConsultReplyActivity_srnr));//定义hint的值
        // The second argument makes 14 a dip size, so the hint renders at 14dp whatever the box's
        // own text size is; the span covers the whole hint string.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        hint.setSpan(ass, 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Starts disabled because the box starts empty; the TextWatcher below enables it again
        // once text is typed.
        btnSend.setEnabled(false);
        mEtInputText.setHint(new SpannedString(hint));

        appChatFramgment = new AppChatFramgment();
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("uid", AccountHelper.getUserId());
        // The fragment gets the same tid plus the signed-in user's id as its arguments; the field
        // keeps the fragment so setData can call onRefreshing after a send.
        appChatFramgment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.app_chat_fragment_container, appChatFramgment);
        ft.commit();

        //当et没有输入时,发送按钮不能点击
        mEtInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character enables the button. OnClickSend shows a toast instead of sending
                // when the text is empty or only whitespace.
                btnSend.setEnabled(s.length() > 0);
            }
        });
    }

    @OnClick(R.id.b_send)
    void OnClickSend() {
        // Strips every whitespace run first, so input like "  \n " counts as empty and only shows
        // the toast; otherwise the raw, untrimmed text is sent as nr.
        if (!TextUtils.isEmpty(mEtInputText.getText().toString().replaceAll("[\\s\\n]+", ""))) {
            // Set before the request goes out so the reply reaching setData is recognised as a
            // send result.
            this.requestType = "2";
            Params params = new Params();
            params.put("uid", AccountHelper.getUserId());
            params.put("nr", mEtInputText.getText());
            params.put("tid", tid);
            YuanbaoApi.saveChat(params,mHandler);
        } else {
            SimplexToast.show(getApplicationContext(), getString(R.string.ConsultReplyActivity_bnwk), Toast.LENGTH_SHORT);
        }
    }

    @OnClick(R.id.chat_main_layout)
    void hideKeyboard() {
        TDevice.closeKeyboard(mEtInputText);
    }

    @Override
    protected void setData(Result<Map> result) {
        // Acts only on a send reply whose result field is "1"; any other reply leaves the typed
        // text in place.
        if (requestType != null && "2".equals(requestType) && "1".equals(result.getResult())) {
            //隐藏键盘！清空回复内容数据源 Result 返回参数
            TDevice.closeKeyboard(mEtInputText);
            mEtInputText.setText("");
            appChatFramgment.onRefreshing();
        }
    }

    /**
     * Fragment左上角返回键图标的id值
     * 可以在子类进行重写
     *
     * @return
     */
    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    /**
     * Fragment title的Int值
     * 可以在子类进行重写
     *
     * @return
     */
    @Override
    protected int getTitleRes() {
        return R.string.lawyer_chat;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.app_chat_activity_list;
    }

}
