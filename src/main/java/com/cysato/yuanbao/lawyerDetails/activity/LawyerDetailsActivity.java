/*
 * Lawyer profile screen: it decides which lawyer to show, embeds LawyerDetailViewPagerFragment,
 * requests the lawyer's record with YuanbaoApi.getUserById and fills the header views from the
 * returned map. The id comes either from a "lawyerId" extra, as written by show, or from a
 * serialized Help passed as "help", in which case the help's lid wins. Tapping the portrait opens
 * the stored picture URL in ImgViewActivity. The contact button opens a chat screen or the login
 * screen depending on who is signed in.
 */
package com.cysato.yuanbao.lawyerDetails.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.help.module.Help;
import com.cysato.yuanbao.lawyerDetails.fragment.LawyerDetailViewPagerFragment;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.activity.ImgViewActivity;
import com.cysato.yuanbao.user.activity.LoginActivity;
import com.cysato.yuanbao.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.Map;

public class LawyerDetailsActivity extends BaseDetailActivity<Map> {
    @BindView(R.id.tv_ls_nick)
    TextView mNick;//nick律师昵称
    @BindView(R.id.iv_ls_portrait)
    CircleImageView mLsPortrait;//律师头像
    @BindView(R.id.tv_ls_zynx)
    TextView mZynx;//执业年限
    @BindView(R.id.tv_ls_jf)
    TextView mJf;//积分
    @BindView(R.id.tv_ls_area)
    TextView mArea;//所属律所地址
    @BindView(R.id.tv_ls_ls)
    TextView mLs;//律所
    @BindView(R.id.tv_ls_ly)
    TextView mTvLsLy1;//律师领域 1
    @BindView(R.id.tv_ls_ly_2)
    TextView mTvLsLy2;//律师领域 2
    @BindView(R.id.tv_ls_ly_3)
    TextView mTvLsLy3;//律师领域 3
    @BindView(R.id.tv_ls_zwjs)
    EditText mZwjs;//职务介绍
    /**
     * Set in initWidget, then used by initData and callMe.
     */
    private String lawyerId;
    private LawyerDetailViewPagerFragment mLawyerDetailViewPagerFragment;
    private Help mHelp;
    /**
     * Set to 1 when the profile request is sent; setData ignores results under any other value.
     */
    private int dataType;
    /**
     * Holds the portrait URL only after setData saw a non-empty txlj; showLawyerTx does nothing
     * while it is null or empty.
     */
    private String txlj;//律师头像路径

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
                finish();
            }
        };
    }

    /**
     * 自定义跳转律师详情界面
     *
     * @param context 上下文
     * @param id      律师ID
     */
    public static void show(Context context, String id) {
        // Puts only the lawyerId extra on the intent, so initWidget takes the branch without a
        // Help.
        Intent intent = new Intent(context, LawyerDetailsActivity.class);
        intent.putExtra("lawyerId", id);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // When a "help" extra is present, the lawyer is the help's lid.
        mHelp = (Help) getIntent().getSerializableExtra("help");

        mLawyerDetailViewPagerFragment = new LawyerDetailViewPagerFragment();

        Bundle bundle = new Bundle();
        // Without a Help, the id is also copied into the fragment's arguments; with one, the
        // fragment gets no lawyerId key and only the Help under LawyerDetailViewPager.
        if (mHelp == null) {
            lawyerId = getIntent().getStringExtra("lawyerId");//获取点击的律师id值
            bundle.putSerializable("lawyerId", lawyerId);//存储该律师id
        } else {
            lawyerId = mHelp.getLid();
        }
        // Written in both branches, so when no Help was passed the fragment receives a null value
        // under this key.
        bundle.putSerializable("LawyerDetailViewPager",mHelp);
        mLawyerDetailViewPagerFragment.setArguments(bundle);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_container, mLawyerDetailViewPagerFragment);
        ft.commit();
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the default face until the profile reply arrives and possibly replaces it.
        mLsPortrait.setImageResource(R.mipmap.widget_dface);

        this.dataType = 1;
        Params params = new Params();
        // When no Help was passed this relies on initWidget having already set lawyerId, so the
        // request and the fragment target the same lawyer.
        if (mHelp != null) {
            params.put("id", mHelp.getLid());//律师id
        } else {
            params.put("id", lawyerId);//律师id
        }

        YuanbaoApi.getUserById(params, mHandler);
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Map>>() {
        }.getType();
    }

    @Override
    protected void setData(Result<Map> result) {
        if (dataType == 1) {
            // Only the first entry of the data list is read.
            Map map = result.getData().get(0);
            // When txlj is empty or absent, the default face is restored and txlj stays unset, so
            // tapping the portrait does nothing.
            if (!TextUtils.isEmpty(StringUtils.getString((String) map.get("txlj")))) {
                Glide.with(mLsPortrait.getContext())
                        .load(map.get("txlj").toString())
                        .into(mLsPortrait);
                txlj = map.get("txlj").toString();
            } else {
                mLsPortrait.setImageResource(R.mipmap.widget_dface);
            }

            if (map.get("zynx") != null && !TextUtils.isEmpty(map.get("zynx").toString())) {
                // Keeps the part before the first dot, so "12.0" becomes "12" followed by the
                // LawyerDetailsActivity_nian string.
                String[] time = map.get("zynx").toString().split("\\.");
                mZynx.setText(time[0] + getString(R.string.LawyerDetailsActivity_nian));
            }
            if (map.get("sumJf") != null && !TextUtils.isEmpty(map.get("sumJf").toString())) {
                // Same truncation for the points total: "350.5" shows as "350".
                mJf.setText(map.get("sumJf").toString().split("\\.")[0]);
            }
            // A missing field leaves its view with whatever text the layout gave it.
            if (map.get("nc") != null) {
                mNick.setText(map.get("nc").toString());
            }
            if (!TextUtils.isEmpty(StringUtils.getString((String) map.get("sslsdz")))) {
                mArea.setText(map.get("sslsdz").toString());
            }
            if (!TextUtils.isEmpty(StringUtils.getString((String) map.get("ssls")))) {
                mLs.setText(map.get("ssls").toString());
            }
            if (!TextUtils.isEmpty(StringUtils.getString((String) map.get("zwjs")))) {
                mZwjs.setText(map.get("zwjs").toString());
            }

            if (map.get("scly") != null && !TextUtils.isEmpty(map.get("scly").toString())) {
                String scly = map.get("scly").toString();
                // scly is read in bracketed form: the first and last characters are dropped and
                // the rest is split on commas, so "[A,B]" fills two slots and hides the third; a
                // space after a comma stays in the label.
                String[] ly = scly.substring(1, scly.length() - 1).split("\\,");
                // Only counts of one to three are handled; with more entries none of the three
                // views is changed.
                if (ly.length == 3) {
                    mTvLsLy1.setText(ly[0]);
                    mTvLsLy2.setText(ly[1]);
                    mTvLsLy3.setText(ly[2]);
                } else if (ly.length == 2) {
                    mTvLsLy1.setText(ly[0]);
                    mTvLsLy2.setText(ly[1]);
                    mTvLsLy3.setVisibility(View.GONE);
                } else if (ly.length == 1) {
                    mTvLsLy1.setText(ly[0]);
                    mTvLsLy2.setVisibility(View.GONE);
                    mTvLsLy3.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick(R.id.iv_ls_portrait)
    public void showLawyerTx() {
        if (txlj != null && !"".equals(txlj)) {
            Intent intent = new Intent(this, ImgViewActivity.class);
            // The single URL is wrapped in a one-element array under "urls" and the viewer is
            // started with request code 9.
            String[] urls = {txlj};
            intent.putExtra("urls", urls);
            startActivityForResult(intent, 9);
        }
    }

    /**
     * 联系我按钮
     */
    @OnClick(R.id.call_me)
    void callMe() {
        // A null or empty user id counts as signed out and opens LoginActivity with request code 2
        // and a "loginActivity" marker extra.
        if (AccountHelper.getUserId() != null && !"".equals(AccountHelper.getUserId())) {
            // Viewing one's own profile opens MyAppChatActivity with request code 6; any other
            // lawyer opens AppChatActivity with the lawyer id as tid and request code 8.
            if (lawyerId.equals(AccountHelper.getUserId())) {
                //我的在线咨询
                startActivityForResult(new Intent(this, MyAppChatActivity.class), 6);
            } else {
                //在线咨询
                Intent intent = new Intent(this, AppChatActivity.class);
                intent.putExtra("tid", lawyerId);
                startActivityForResult(intent, 8);
            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("loginActivity", "loginActivity");
            startActivityForResult(intent, 2);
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
        return R.string.lawyer_details;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.lawyer_activity_detail_view;
    }
}
