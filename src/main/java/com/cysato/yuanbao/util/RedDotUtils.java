package com.cysato.yuanbao.util;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.main.nav.NavFragment;
import com.cysato.yuanbao.user.fragment.UserInfoFragment;

import java.util.Map;

import cz.msebera.android.httpclient.Header;

/**
 * 未读消息红点：向服务器查询未读数量，大于 0 时显示红点，否则隐藏
 * <p>
 * "newmessagecount"：底部导航“我的”按钮 (NavFragment)；
 * "message"：个人中心的消息红点；"appchat"：个人中心的咨询红点 (UserInfoFragment)
 */
public class RedDotUtils {

    private Fragment mFragment;

    public RedDotUtils(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * 查询未读数量并刷新对应红点，userId 为空时不做任何操作
     *
     * @param type "newmessagecount"、"message" 或 "appchat"
     */
    public void requestUnreadMessageCount(String userId, final String type) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Params params = new Params();
        params.put("uid", userId);
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Result<Map> result = GsonUtils.fromJson(responseString,
                            new TypeToken<Result<Map>>() {
                            }.getType());
                    double count = Double.parseDouble(String.valueOf(result.getData().get(0).get("count")));
                    showRedDot(type, count > 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        };
        if ("newmessagecount".equals(type)) {
            YuanbaoApi.getMyNoticeCount(params, handler);
        } else if ("message".equals(type)) {
            YuanbaoApi.getUnreadMessageCount(params, handler);
        } else if ("appchat".equals(type)) {
            YuanbaoApi.getMyChatCount(params, handler);
        }
    }

    private void showRedDot(String type, boolean show) {
        // 回复到达时页面可能已经离开
        if (!mFragment.isAdded() || mFragment.getView() == null) {
            return;
        }
        if (mFragment instanceof NavFragment) {
            ((NavFragment) mFragment).getmNavMe().showRedDot(show);
        } else if (mFragment instanceof UserInfoFragment) {
            UserInfoFragment fragment = (UserInfoFragment) mFragment;
            TextView dot = "appchat".equals(type) ? fragment.getAppChat() : fragment.getMessageRedDot();
            dot.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
