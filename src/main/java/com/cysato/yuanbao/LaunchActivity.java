/*
 * Splash screen that sends two requests through the shared mHandler once initData runs: a
 * dictionary lookup and an advertisement image. Both replies arrive in setData, which tells them
 * apart by comparing the result message with two string resources. The ad reply stores dkfs and
 * content, shows the image and starts a three-second countdown; when it ends, or the countdown
 * text is tapped, MainActivity opens and the splash finishes. Tapping the picture first does the
 * same, then opens either XieYiActivity with content as url or lawyer details with content as id.
 */
package com.cysato.yuanbao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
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
import com.cysato.yuanbao.lawyerDetails.activity.LawyerDetailsActivity;
import com.cysato.yuanbao.main.MainActivity;
import com.cysato.yuanbao.user.activity.XieYiActivity;
import com.cysato.yuanbao.util.ConsultTypeUtils;

import java.lang.reflect.Type;
import java.util.Map;

public class LaunchActivity extends BaseDetailActivity<Map> {
    @BindView(R.id.launch_activity_picture)
    ImageView advertisement_picture;
    @BindView(R.id.adtextview)
    TextView adtextview;
    private CountDownTimer mTimer;
    /**
     * Stays 0 until closeAd sets it to 1; onFinish checks it so a tap before the countdown ends
     * does not open MainActivity a second time.
     */
    private int adClosed = 0;//记录用户是否点击关闭按钮
    /**
     * Comma-separated list sent as the dict_type parameter and also used as the key under which
     * the reply is cached.
     */
    private String dict_type = "help_yzlx,jjknzm_lx,suzhuang_lx";
    private String dkfs;
    private String content;
    private String imagePath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    //跳转到首页
    private void redirectTo() {
        Intent intent = new Intent(LaunchActivity.this,MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Hides the title bar supplied by the base activity, so only the splash layout shows.
        mTitleBar.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        getAdvertisementImage();
        consultCache();
    }
    @Override
    protected Type getType() {
        return new TypeToken<Result<Map>>() {}.getType();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.app_start;
    }

    @Override
    protected int getTitleRes() {
        return 0;
    }

    //缓存咨询类型字典
    private void consultCache() {
        Params params = new Params();
        params.put("dict_type", dict_type);
        YuanbaoApi.dict(params, mHandler);
    }

    //获取广告页图片
    private void getAdvertisementImage() {
        Params params = new Params();
        YuanbaoApi.getAdvertisementPicture(params, mHandler);
    }

    @Override
    protected void setData(Result<Map> result) {
        String flag = result.getMessage();
        // Replies are routed by message text, not by request, so each branch depends on its
        // message resource differing from the other; only the first element of the data is read.
        if (getString(R.string.LaunchActivity_cxcg).equals(flag)) {
            //缓存信息分类
            Map<String, String> data = result.getData().get(0);
            ConsultTypeUtils.saveInfo(getApplicationContext(), dict_type, data);
        }
        if (getString(R.string.LaunchActivity_ggt).equals(flag)) {
            // toString is called on the dkfs, content and tp values, so each key must be present
            // in the reply.
            dkfs = result.getData().get(0).get("dkfs").toString();
            content = result.getData().get(0).get("content").toString();
            imagePath = result.getData().get(0).get("tp").toString();
            Glide.with(advertisement_picture.getContext()).load(imagePath).into(advertisement_picture);
            startAdCountdown();
        }
    }
    //通过dkfs得知是跳转项页面还是律师详情页
    @OnClick(R.id.launch_activity_picture)
    void showLawyer() {
        //关闭广告并跳转首页
        closeAd();
        // Until the ad reply arrives dkfs is null, so a tap then takes the else branch with a null
        // lawyerId extra.
        if("1".equals(dkfs)){
            Intent intent = new Intent(LaunchActivity.this,XieYiActivity.class);
            intent.putExtra("url", content);
            intent.putExtra("title", "cns");
            startActivity(intent);
        }else{
            Intent intent = new Intent(getApplicationContext(), LawyerDetailsActivity.class);
            intent.putExtra("lawyerId", content);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 广告倒计时，结束后跳转首页
     *
     */
    private void startAdCountdown() {
        adtextview.setBackgroundResource(R.drawable.bg_text_ad);
        mTimer = new CountDownTimer(3000, 1000) {
            @SuppressLint("DefaultLocale")
			@Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2400 ms left shows 2 followed by the seconds
                // suffix; the two empty %s arguments add nothing.
                adtextview.setText(String.format("%s%s%d%s", "", "", (millisUntilFinished / 1000), getString(R.string.RegisterStepOneActivity_miao)));
            }

            @Override
            public void onFinish() {
                if(adClosed == 0){
                    redirectTo();
                }
            }
        };
        mTimer.start();
    }

    @OnClick(R.id.adtextview)
    void closeAd() {
        adClosed = 1 ;
        redirectTo();
    }

    @Override
    protected void onDestroy() {
        // The countdown must not open MainActivity once the splash is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
