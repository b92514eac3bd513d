/*
 * Screen listing the signed-in user's own chats: it embeds MyAppChatFramgment, handing it the
 * current account's id as "uid", and otherwise only supplies the title, back icon and layout to
 * the base class. LawyerDetailsActivity opens it when the signed-in user views their own profile.
 * This class makes no request of its own, so setData has nothing to handle.
 */
package com.cysato.yuanbao.lawyerDetails.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.lawyerDetails.fragment.MyAppChatFramgment;
import com.cysato.yuanbao.user.AccountHelper;

import java.lang.reflect.Type;
import java.util.Map;

public class MyAppChatActivity extends BaseDetailActivity<Map> {
    private String tid;

    private MyAppChatFramgment myAppChatFramgment;

    /**
     * Fragment左上角返回键监听
     *
     * @return
     */
    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A plain finish with no result set, unlike AppChatActivity, which always reports
                // a read flag.
                finish();
            }
        };
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Map>>() {
        }.getType();
    }

    /**
     * Left empty because no request made in this class produces a result to apply.
     */
    @Override
    protected void setData(Result<Map> result) {

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Accepts any bundle; nothing is read from it.
        return true;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        myAppChatFramgment = new MyAppChatFramgment();
        Bundle bundle = new Bundle();
        // The uid is read when the screen is set up, so the list belongs to whoever was signed in
        // at that moment.
        bundle.putString("uid", AccountHelper.getUserId());
        myAppChatFramgment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.app_my_chat_fragment_container, myAppChatFramgment);
        ft.commit();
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
        return R.string.my_chat;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.app_my_chat_activity_list;
    }

}
