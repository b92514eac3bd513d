/*
 * Shows the message list by placing a UserMessageListFragment in fragment_container and passing
 * the caller's "User_ID" extra on as the fragment argument with the same key. getType returns null
 * and setData does nothing.
 */
package com.cysato.yuanbao.user.activity;

import android.os.Bundle;
import android.view.View;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.user.fragment.UserMessageListFragment;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 我的消息：承载 UserMessageListFragment
 */
public class UserMessageListActivity extends BaseDetailActivity<Map> {

    @Override
    protected int getContentLayoutId() {
        return R.layout.screen_user_message_list;
    }

    @Override
    protected int getTitleRes() {
        return R.string.screen_message_title;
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
                finish();
            }
        };
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        UserMessageListFragment fragment = new UserMessageListFragment();
        Bundle bundle = new Bundle();
        // If the starting Intent has no such extra, null is stored under the key.
        bundle.putString("User_ID", getIntent().getStringExtra("User_ID"));
        fragment.setArguments(bundle);
        // replace removes any fragment already in the container, so only this one stays there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    protected Type getType() {
        return null;
    }

    @Override
    protected void setData(Result<Map> result) {
    }
}
