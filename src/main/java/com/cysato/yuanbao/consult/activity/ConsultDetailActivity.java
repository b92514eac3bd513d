/*
 * Shows one consultation's author, content, time and type, and lets a logged-in user reply to it
 * or toggle support for it. Every request goes through YuanbaoApi with the shared mHandler, and
 * setData reads the dataType field to tell an initial load (1), a posted reply (2) and a support
 * change (3) apart. The id and isMine flag from the bundle are also handed to the pager fragment,
 * whose two tab titles carry counts. On leaving, the current counts and support state are returned
 * to the caller.
 */
package com.cysato.yuanbao.consult.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.behavior.CommentBar;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.consult.fragment.ConsultDetailViewPagerFragment;
import com.cysato.yuanbao.consult.module.Consult;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.activity.LoginActivity;
import com.cysato.yuanbao.util.DialogHelper;
import com.cysato.yuanbao.util.EmptyUtils;
import com.cysato.yuanbao.util.StringUtils;
import com.cysato.yuanbao.util.TDevice;
import com.cysato.yuanbao.widget.SimplexToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.Map;

public class ConsultDetailActivity extends BaseDetailActivity<Map> {

    @BindView(R.id.iv_thumbup)
    ImageView iv_Thumbup;
    @BindView(R.id.layout_coordinator)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.iv_portrait)
    CircleImageView ivPortrait;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tv_Content;
    @BindView(R.id.tv_type)
    TextView tv_Type;
    /**
     * Set only in initWidget from the comment bar's edit text, so it stays null when no user is
     * logged in or isMine is "1".
     */
    EditText mViewInput;   // 评论信息输入框

    private ConsultDetailViewPagerFragment mPagerFrag; // 详情信息展示框架
    /**
     * Created under the same conditions as mViewInput; onClickComment checks it for null.
     */
    private CommentBar mDelegation;
    /**
     * Built from the first loaded record and null until then; the reply, support and exit handlers
     * each check it first.
     */
    private Consult mConsult;
    /**
     * Progress dialog shown while a reply is posted; setData dismisses it after any response.
     */
    private Dialog dialog;

    /**
     * 1 initial load, 2 reply posted, 3 support changed; set before each request so setData knows
     * how to read the next response.
     */
    private int dataType = 1;// 默认此请求为第一次加载的数据

    /**
     * Consultation id and ownership flag from the bundle; isMine "1" keeps the comment bar from
     * being created.
     */
    String cid = "";
    String isMine = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.consult_activity_detail_view;
    }

    @Override
    protected int getTitleRes() {
        return R.string.consult_detail_title;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected int getRightIconRes() {
        return 0;
    }

    @Override
    protected Type getType() {
        // Describes Result with raw Map items through a Gson TypeToken subclass, which keeps the
        // generic argument at runtime.
        return new TypeToken<Result<Map>>() {
        }.getType();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        super.initBundle(bundle);
        cid = bundle.getString("cid");
        isMine = bundle.getString("isMine");
        // The bundle is always accepted; a missing key leaves cid or isMine null.
        return true;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mPagerFrag = new ConsultDetailViewPagerFragment();

        // The fragment receives the same cid and isMine values through its arguments.
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putString("isMine", isMine);
        mPagerFrag.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mPagerFrag).commit();

        // The comment bar is set up only for a logged-in user viewing a consultation whose isMine
        // is not "1".
        if (AccountHelper.getUserId() != null) {
            if (!"1".equals(isMine)) {
                mDelegation = CommentBar.delegation(this, mCoordinatorLayout);
                mViewInput = mDelegation.getBottomSheet().getEditText();
                mViewInput.setHint(getString(R.string.ConsultDetailActivity_tjhf));
                mDelegation.setCommentHint(getString(R.string.ConsultDetailActivity_tjhf));
                mDelegation.getBottomSheet().getEditText().setText("");
                mDelegation.getBottomSheet().getEditText().setHint(getString(R.string.ConsultDetailActivity_tjhf));
                mDelegation.getBottomSheet().getEditText().setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Delete presses go to handleKeyDel; returning false lets the edit text
                        // still perform the deletion.
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                            handleKeyDel();
                        }
                        return false;
                    }
                });
                mDelegation.getBottomSheet().setCommitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replies before the consultation has loaded are ignored, since its id and
                        // uid are needed below.
                        if (mConsult == null) {
                            return;
                        }
                        // Set before the request so setData treats the next response as a posted
                        // reply.
                        dataType = 2;
                        String text = mDelegation.getBottomSheet().getCommentText();
                        // Runs of whitespace collapse to one space, then ends are trimmed; " a\n\n
                        // b " becomes "a b".
                        text = text.replaceAll("[\\s\\n]+", " ").trim();
                        if (TextUtils.isEmpty(text)) {
                            SimplexToast.show(getApplicationContext(), getString(R.string.ConsultDetailActivity_qsrwz));
                            return;
                        }
                        dialog = DialogHelper.getProgressDialog(ConsultDetailActivity.this,
                                getString(R.string.ConsultDetailActivity_zzfb));
                        dialog.show();
                        Params params = new Params();
                        params.put("uid", AccountHelper.getUserId());
                        params.put("cid", mConsult.getId());
                        params.put("parent_id", "");
                        params.put("nr", text);
                        params.put("tid", mConsult.getUid());
                        try {
                            YuanbaoApi.pubConsultComment(params, mHandler);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void initData() {
        // First request; dataType starts at 1, so its response fills the header views.
        super.initData();
        Params params = new Params();
        params.put("id", cid);
        YuanbaoApi.getConsult(params, mHandler);
    }

    // 加载数据完成，刷新显示
    @Override
    protected void setData(Result<Map> result) {
        // A branch runs only when the result is "1"; any other result just closes the dialog
        // below.
        if (dataType == 1 && "1".equals(result.getResult())) {
            // Only the first record in the data list is used.
            Map map = result.getData().get(0);
            mConsult = Consult.returnConsult(map);
            // 头像
            if (!TextUtils.isEmpty(StringUtils.getString((String) map.get("usertxlj_s")))) {
                Glide.with(getApplication()).load(map.get("usertxlj_s").toString()).into(ivPortrait);
            } else {
                // Default face image when no portrait path is given.
                ivPortrait.setImageResource(R.mipmap.widget_dface);
            }
            if (!EmptyUtils.isEmpty(map.get("nc"))) {
                tvNick.setText(map.get("nc").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("nr"))) {
                tv_Content.setText(map.get("nr").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("sj"))) {
                tvTime.setText(map.get("sj").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("lx"))) {
                tv_Type.setText(map.get("lx").toString());
            } else {
                // A missing type hides its label instead of leaving it blank.
                tv_Type.setVisibility(View.GONE);
            }
            if (!EmptyUtils.isEmpty(map.get("isSupported"))) {
                mConsult.setIsSupported(map.get("isSupported").toString());
                if ("1".equals(map.get("isSupported"))) {
                    iv_Thumbup.setImageResource(R.mipmap.ic_thumbup_actived);
                } else
                    iv_Thumbup.setImageResource(R.mipmap.ic_thumbup_normal);
            }
            if (!EmptyUtils.isEmpty(map.get("pls"))) {
                // Gson turns numbers in a raw map into doubles, so "12.0" is split at the dot and
                // "12" is shown.
                String parts[] = map.get("pls").toString().split("\\.");
                mPagerFrag.changeTitle(0, getString(R.string.ConsultDetailActivity_hf) + parts[0]);
            }
            if (!EmptyUtils.isEmpty(map.get("dzs"))) {
                String parts[] = map.get("dzs").toString().split("\\.");
                mPagerFrag.changeTitle(1, getString(R.string.ConsultDetailActivity_sy) + parts[0]);
            }
        }
        // After a reply: closes the bar, reselects tab 0, clears the input and stores the new
        // replyCount (3.0 becomes "3") in mConsult so it is returned on exit.
        if (dataType == 2 && "1".equals(result.getResult())) {
            Map map = result.getData().get(0);
            mDelegation.getBottomSheet().dismiss();
            mPagerFrag.onTabReselect(0);
            mViewInput.setText("");
            String parts[] = map.get("replyCount").toString().split("\\.");
            mConsult.setPls(parts[0]);
            mPagerFrag.changeTitle(0, getString(R.string.ConsultDetailActivity_hf) + mConsult.getPls());
        }
        // After a support change the reply carries the new count and state; mConsult keeps both so
        // the icon and updateListItem match them.
        if (dataType == 3 && "1".equals(result.getResult())) {
            Map map = result.getData().get(0);
            String parts[] = map.get("dzs").toString().split("\\.");
            mConsult.setDzs(parts[0]);
            String isSupported = map.get("isSupported").toString();
            mConsult.setIsSupported(isSupported);
            mPagerFrag.changeTitle(1, getString(R.string.ConsultDetailActivity_sy) + mConsult.getDzs());
            mPagerFrag.onTabReselect(1);
            if ("1".equals(isSupported)) {
                iv_Thumbup.setImageResource(R.mipmap.ic_thumbup_actived);
            } else {
                iv_Thumbup.setImageResource(R.mipmap.ic_thumbup_normal);
            }
        }

        // Runs for every response, successful or not, whatever dataType is.
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        // The back icon returns the updated counts before closing, as the back key does.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateListItem();
            }
        };
    }

    @Override
    protected View.OnClickListener getRightIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };
    }

    @OnClick(R.id.iv_thumbup)
    void onClickThumbUp(View v) {
        if (mConsult == null) {
            return;
        }
        // isSupported "0" sends a support request and "1" removes support; no user or any other
        // value shows a toast instead.
        if (AccountHelper.getUserId() != null && "0".equals(mConsult.getIsSupported())
                && AccountHelper.getUserId() != null) {
            dataType = 3;
            Params params = new Params();
            params.put("uid", AccountHelper.getUserId());
            params.put("cid", mConsult.getId());
            YuanbaoApi.pubConsultSup(params, mHandler);
        } else if (AccountHelper.getUserId() != null && "1".equals(mConsult.getIsSupported())
                && AccountHelper.getUserId() != null) {
            dataType = 3;
            Params params = new Params();
            params.put("uid", AccountHelper.getUserId());
            params.put("cid", mConsult.getId());
            YuanbaoApi.deleteConsultationSupport(params, mHandler);
        } else
            SimplexToast.show(getApplicationContext(), getString(R.string.ConsultDetailActivity_qdl));
    }

    @OnClick(R.id.iv_comment)
    void onClickComment() {
        // Here an empty id also counts as logged out; such users go to LoginActivity with request
        // code 2. For the consultation's owner mDelegation is null, so the tap does nothing.
        if (!EmptyUtils.isEmpty(AccountHelper.getUserId())) {
            if (mDelegation != null) {
                mDelegation.getBottomSheet().show(getString(R.string.ConsultDetailActivity_tjhf));
                TDevice.showSoftKeyboard(mViewInput);
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.putExtra("loginActivity", "loginActivity");
            startActivityForResult(intent, 2);
        }
    }

    /**
     * Returns pls, dzs and isSupported with result code 1 for the caller's list; if nothing loaded
     * it just finishes.
     */
    private void updateListItem() {
        if (mConsult == null) {
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("pls", mConsult.getPls());
        intent.putExtra("dzs", mConsult.getDzs());
        intent.putExtra("isSupported", mConsult.getIsSupported());
        setResult(1, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also calls updateListItem, and the default handling still runs after it.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            updateListItem();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleKeyDel() {

    }
}
