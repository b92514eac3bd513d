/*
 * Lets the user write a comment on a help entry. initBundle reads hid and uid from the launching
 * bundle. The check icon in the title bar sends them with the text through
 * YuanbaoApi.pubHelpComment, and the reply comes back via mHandler into setData. On a "success"
 * message the screen returns the "pls" value of the first data map to its caller with result code
 * 2, then closes.
 */
package com.cysato.yuanbao.help.comment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.util.StringUtils;
import com.cysato.yuanbao.util.TDevice;
import com.cysato.yuanbao.widget.SimplexToast;

import java.lang.reflect.Type;
import java.util.Map;

public class HelpCommentActivity extends BaseDetailActivity<Map> {

   private  String hid;
   private  String uid;
   @BindView(R.id.et_comment)
   EditText mcomment;
    @Override
    protected int getTitleRes() {
        return R.string.help_pub_comment;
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
    protected View.OnClickListener getRightIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Params params = new Params();
                params.put("hid",hid);
                params.put("uid", uid);
                // Each whitespace character becomes a space, so the length stays the same; whether
                // text made only of spaces counts as empty depends on StringUtils.isEmpty.
                if(StringUtils.isEmpty(mcomment.getText().toString().replaceAll("[\\s\\n]"," "))){
                    SimplexToast.show(getApplicationContext(),getString(R.string.HelpPubActivity_nrwk));
                    return;
                }
                params.put("nr",mcomment.getText());
                YuanbaoApi.pubHelpComment(params, mHandler);
            }
        };
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Bundle.getString gives null for a missing key, and true is returned anyway, so the
        // screen opens even without ids.
        hid = bundle.getString("hid");
        uid = bundle.getString("uid");
        return true;
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.help_add_comment_activity;
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Map>>() {
        }.getType();
    }

    @Override
    protected void setData(Result<Map> data) {
       // Any other message leaves the screen open with no feedback here.
       if("success".equals(data.getMessage())){
           SimplexToast.show(getApplicationContext(),getString(R.string.HelpPubActivity_plcg));
           // The reply data must hold at least one map with a "pls" entry, or get(0) or toString
           // throws.
           Map map=data.getData().get(0);
           Intent intent = new Intent();
           intent.putExtra("comment", map.get("pls").toString());
           setResult(2, intent);
           finish();
       }
    }
    /**
     * Tapping the container hides the keyboard opened for the comment field.
     */
    @OnClick(R.id.lay_container)
    void dismissKeyborade(){
        TDevice.closeKeyboard(mcomment);
    }

}
