/*
 * Shows one user message in detail. initBundle reads the message and the user id from the bundle
 * and rejects a bundle without the message. initData then requests the message detail by those
 * ids. setData fills the title, time and content views from the first returned record and marks
 * the message read. Tapping the content opens the related consult or help detail, chosen by the
 * record's type. Leaving through the back key or the left icon returns the read flag to the caller
 * with result code 1.
 */
package com.cysato.yuanbao.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.cysato.yuanbao.consult.activity.ConsultDetailActivity;
import com.cysato.yuanbao.help.activity.HelpDetailActivity;
import com.cysato.yuanbao.user.model.UserMessage;

import java.lang.reflect.Type;
import java.util.Map;

public class UserMessageDetailActivity extends BaseDetailActivity<Map> {

    @BindView(R.id.tv_user_message_title)
    TextView mTVTitle;
    @BindView(R.id.tv_user_message_time)
    TextView mTVTime;
    @BindView(R.id.tv_user_message_content)
    TextView mTVContent;

    /**
     * The message passed in by the caller. Its id drives the request, and its read flag is
     * returned on exit.
     */
    private UserMessage userMessage;

    private String object_not_found = "";
    /**
     * These fields start as empty strings, so the views show empty text and startHelp opens
     * nothing until a successful response fills them.
     */
    private String title = "";
    private String time = "";
    private String content = "";
    private String message_id = "";
    private String user_id = "";
    private String type = "";
    private String help_id = "";

    public static final int REQUEST_CODE_MODIFY = 2;

    @Override
    protected int getContentLayoutId() {
        return R.layout.user_message_detail_activity;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected int getTitleRes() {
        return R.string.user_message_detail_title;
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Map>>() {
        }.getType();
    }

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithReadFlag();
            }
        };
    }

    @Override
    public void onBackPressed() {
        finishWithReadFlag();
    }

    /**
     * 设置传到头面信息
     */
    private void finishWithReadFlag() {
        // Result code 1 with the extra isRead carries the message's read flag, which setData sets
        // to "1" after a successful load.
        Intent intent = new Intent();
        intent.putExtra("isRead", userMessage.getR_ReadFlag());
        setResult(1, intent);
        finish();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initData() {
        super.initData();
        Params params = new Params();
        // The request uses the message id taken from the passed message and the uid read from the
        // bundle.
        params.put("id", message_id);
        params.put("uid", user_id);
        YuanbaoApi.getMessageDetail(params, mHandler);

    }

    public static final int HELP_REQUEST_CODE_MODIFY = 2;

    @OnClick(R.id.tv_user_message_content)
    public void startHelp() {


        // Type 03 opens a consult detail with the related id under cid, and type 02 opens a help
        // detail under hid. Any other type, or a tap before the data loads, does nothing. Both
        // branches use request code 2.
        if (type != null && "03".equals(type)){

            Intent intent = new Intent(UserMessageDetailActivity.this, ConsultDetailActivity.class);
            intent.putExtra("cid", help_id);
            startActivityForResult(intent, HELP_REQUEST_CODE_MODIFY);

        }

        if (type != null && "02".equals(type)){

            Intent intent = new Intent(UserMessageDetailActivity.this, HelpDetailActivity.class);
            intent.putExtra("hid", help_id);
            startActivityForResult(intent, HELP_REQUEST_CODE_MODIFY);
        }
    }


    @Override
    protected boolean initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The bundle keys are MY_MESSAGE and User_ID. A missing message shows a toast and the
        // method returns false.
        userMessage = (UserMessage) bundle.get("MY_MESSAGE");
        user_id = (String) bundle.get("User_ID");
        if (userMessage == null) {
            object_not_found = getString(R.string.object_not_found);
            Toast.makeText(this, object_not_found, Toast.LENGTH_SHORT).show();
            return false;
        }
        message_id = userMessage.getId();

        return true;
    }

    @Override
    protected void setData(Result<Map> result) {

        // Only a "success" message updates the fields. The first record of the data list is used,
        // and each value is read with toString. Otherwise the views are set from the current field
        // values.
        if (result.getMessage().equals("success")) {
            Map map = result.getData().get(0);
            title = map.get("title").toString();
            time = map.get("create_date").toString();
            content = map.get("content").toString();
            type = map.get("type").toString();
            help_id = map.get("help_id").toString();
            // The message is marked read locally, so the flag returned on exit shows that the
            // detail was loaded.
            userMessage.setR_ReadFlag("1");
        }


        mTVTitle.setText(title);
        mTVTime.setText(time);
        mTVContent.setText(content);
    }

}
