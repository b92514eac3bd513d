/*
 * Shows the replies to one consult comment and lets the user post a new reply. show starts the
 * activity with the ConsultComment as an extra, initBundle reads it back, and initWidget hands it
 * to a ReplyFragment that lists the replies. The send button posts the typed text through
 * YuanbaoApi.pubConsultCommentReply with mHandler. After a send, a successful result in setData
 * clears the input and makes the fragment refresh.
 */
package com.cysato.yuanbao.consult.reply.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.consult.comment.module.ConsultComment;
import com.cysato.yuanbao.consult.reply.fragment.ReplyFragment;
import com.cysato.yuanbao.consult.reply.module.Reply;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.util.TDevice;
import com.cysato.yuanbao.widget.SimplexToast;

import java.lang.reflect.Type;
import java.util.Map;

public class ConsultReplyActivity extends BaseDetailActivity<Reply> {

    /**
     * Extra key shared by show, which writes the comment, and initBundle, which reads it.
     */
    public static final String REPLY_CONSULT_ID = "reply_consult_id";

    @BindView(R.id.b_send)
    Button btnSend;

    @BindView(R.id.et_input_text)
    EditText etInputText;
    @BindView(R.id.send_layout)
    LinearLayout mSendLayout;

    private ConsultComment mComment;
    private ReplyFragment mFrag;

    @Override
    protected boolean initBundle(Bundle bundle) {
        super.initBundle(bundle);
        mComment = (ConsultComment) bundle.getSerializable(REPLY_CONSULT_ID);
        return true;
    }

    @Override
    protected void initWidget() {
        SpannableString s = new SpannableString(getString(R.string.ConsultReplyActivity_srnr));
        // The true flag sizes the hint at 14 density-independent pixels across its whole length,
        // independent of the field's own text size.
        s.setSpan(new AbsoluteSizeSpan(14, true), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Send starts disabled; the watcher below enables it once any character is typed, even a
        // space.
        btnSend.setEnabled(false);
        etInputText.setHint(new SpannedString(s));

        mFrag = new ReplyFragment();
        Bundle bundle = new Bundle();
        // ReplyFragment receives the comment under the key "REPLY".
        bundle.putSerializable("REPLY",mComment);

        mFrag.setArguments(bundle);
        super.initWidget();

        // The fragment is placed into R.id.reply_fragemt, and mFrag is kept so setData can ask it
        // to refresh.
        getSupportFragmentManager().beginTransaction().replace(R.id.reply_fragemt, mFrag).commit();

        etInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btnSend.setEnabled(s.length() > 0);
            }
        });

        // A canReply of "0" hides both the input and the send button, so the reply list can only
        // be read.
        if (mComment.getCanReply().equals("0")){
            etInputText.setVisibility(View.GONE);
            btnSend.setVisibility(View.GONE);
        }
    }

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.consult_reply_list_activity;
    }
    @Override
    protected int getLeftIconRes() {
        return R.mipmap.btn_back_normal;
    }
    @Override
    protected int getTitleRes() {
        return R.string.consult_reply_title;
    }

    public static void show(Context context, ConsultComment comment) {
        Intent intent = new Intent(context, ConsultReplyActivity.class);
        intent.putExtra(REPLY_CONSULT_ID, comment);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected Type getType() {
        // Gson type describing the response, a Result whose payload is an untyped Map.
        return new TypeToken<Result<Map>>() {
        }.getType();
    }

    @OnClick(R.id.b_send)
    void OnClickSend() {
        // Runs of whitespace collapse to one space and the ends are trimmed. Input such as "  \n "
        // therefore becomes empty and only the toast is shown, even though the watcher had enabled
        // the button.
        if (TextUtils.isEmpty(etInputText.getText().toString().replaceAll("[\\s\\n]+", " ").trim())) {
            SimplexToast.show(getApplicationContext(), getString(R.string.ConsultReplyActivity_bnwk), Toast.LENGTH_SHORT);
            return;
        }

        // Marks that the next setData call answers this send.
        requestType = 1;
        Params params = new Params();
        params.put("cid", mComment.getCid());
        params.put("uid", AccountHelper.getUserId());
        params.put("nr", etInputText.getText());
        params.put("root_id",mComment.getRoot_id());
        // When the current user's id equals the comment's uid, the reply targets getTargetUser;
        // otherwise it targets that uid. For example, user 5 replying on a comment with uid 5
        // sends getTargetUser, while user 7 sends 5.
        params.put("target_user",AccountHelper.getUserId().equals(mComment.getUid())? mComment.getTargetUser() : mComment.getUid());
        YuanbaoApi.pubConsultCommentReply(params,mHandler);
    }

    /**
     * Stays 0 until the first send, and setData ignores results while it is 0.
     */
    private int requestType =0;


    @Override
    protected void setData(Result<Reply> data) {
        if (requestType == 1){
            // Only a result of "1" clears the input and reloads the list; clearing the input also
            // disables send again through the watcher. Any other result leaves the typed text in
            // place.
            if ("1".equals(data.getResult())){
                TDevice.closeKeyboard(etInputText);
                etInputText.setText("");
                mFrag.onRefreshing();
            }
        }
    }
}
