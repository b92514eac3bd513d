/*
 * Sends feedback text for the current user. show opens this screen when AccountHelper returns a
 * user id and otherwise opens the login screen with an extra. The title bar's check icon runs
 * requestFeedBack, which rejects empty text and posts the user id and content through YuanbaoApi
 * with the base class handler. The reply is parsed as Result<Map> per getType, and setData toasts
 * the server message and closes the screen.
 */
package com.cysato.yuanbao.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.widget.SimplexToast;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 描述:意见反馈
 */

public class FeedBackActivity extends BaseDetailActivity<Map> {


    public static void show(Context context) {
        // Only a null id sends the user to login; the cookie is not checked here.
        if (AccountHelper.getUserId() != null) {
            context.startActivity(new Intent(context, FeedBackActivity.class));
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("loginActivity", "loginActivity");
            context.startActivity(intent);
        }
    }

    @BindView(R.id.edit_content)
    EditText mContent;

    @Override
    protected int getContentLayoutId() {
        return R.layout.user_activity_feedback;
    }

    @Override
    protected int getTitleRes() {
        return R.string.main_user_feedback;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackActivity.this.finish();
            }
        };
    }

    @Override
    protected int getRightIconRes() {
        return R.mipmap.duihao;
    }

    @Override
    protected View.OnClickListener getRightIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFeedBack();
            }
        };
    }

    private void requestFeedBack() {

        // Empty input is stopped with a toast and no request is sent.
        if (TextUtils.isEmpty(mContent.getText())) {
            SimplexToast.show(getApplicationContext(), getString(R.string.FeedBackActivity_yjwk));
            return;
        }
        Params params = new Params();
        params.put("uid", AccountHelper.getUserId());
        params.put("nr", mContent.getText());
        // The reply arrives through the base class handler and ends in setData.
        YuanbaoApi.saveFeedBack(params, mHandler);
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic type so Gson can parse the body as
        // Result<Map>.
        return new TypeToken<Result<Map>>() {

        }.getType();
    }

    @Override
    protected void setData(Result<Map> result) {
        // The screen closes after any reply that reaches setData, showing whatever message the
        // server returned.
        String str = result.getMessage();
        SimplexToast.show(getApplicationContext(), str);
        finish();

    }
}
