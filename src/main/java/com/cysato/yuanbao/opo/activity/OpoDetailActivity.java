/*
 * Shows one article in a WebView and lets the user share its address to WeChat. initBundle reads
 * the "Function_Type" extra into type and either builds the Opo locally or takes it from the
 * bundle; that Opo supplies the share title and description. initWidget reads the "aritcle_url"
 * extra and configures the WebView, and initData then loads that URL and attaches the progress
 * handler. type also drives the title lookup, and aritcle_url serves both page loading and
 * sharing, so these fields must be set before the steps that read them.
 */
package com.cysato.yuanbao.opo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.cysato.R;
import com.cysato.yuanbao.YuanbaoApplication;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.opo.module.Opo;
import com.cysato.yuanbao.widget.popup.ListPopup;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;

public class OpoDetailActivity extends BaseDetailActivity<Opo> {
    private Intent            intent;
    private Opo               mOpo;
    /**
     * Function type code from the intent; both getTitleRes and initBundle branch on it.
     */
    private String            type       = "";
    private String            friend     = "";
    private String            circle     = "";
    private String            wx_setup_remind = "";
    private String            object_not_found = "";
    /**
     * Article address from the intent, used both as the page the WebView loads and as the shared
     * web page URL; it stays empty until initWidget reads it.
     */
    private String            aritcle_url = "";

    @BindView(R.id.wb_news)
    WebView mWbNews;

    @BindView(R.id.pb_news)
    ProgressBar pb;

    /**
     * Maps the type code to a title string resource; for example "zcwj" gives opo_zcwj_title, and
     * any code not listed yields 0.
     */
    @Override
    protected int getTitleRes() {

        if (type.equals("xmjs")){
            return R.string.opo_xmjs_title;
        }
        else if (type.equals("xmdt")){
            return R.string.opo_xmdt_title;
        }
        else if (type.equals("zcwj")){
            return R.string.opo_zcwj_title;
        }
        else if (type.equals("dxal")){
            return R.string.opo_dxal_title;
        }
        else if (type.equals("zyzfc")){
            return R.string.opo_zyzfc_title;
        }
        else if (type.equals("zqtx")){
            return R.string.opo_zqtx_title;
        }
        else if (type.equals("szjj")){
            return R.string.jngh_main_activity_szjj;
        }
        else if (type.equals("ldcy")){
            return R.string.jngh_main_activity_ldcy;
        }
        else if (type.equals("xwsd")){
            return R.string.jngh_main_activity_xwsd;
        }
        else if (type.equals("lmxj")){
            return R.string.jngh_main_activity_lmxj;
        }
        else if (type.equals("llyj")){
            return R.string.jngh_main_activity_llyj;
        }
        else if (type.equals("zcfg")){
            return R.string.jngh_main_activity_zcfg;
        }

        return 0;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected int getRightIconRes() {
        return R.drawable.share_bt_selector;
    }

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
    }

    @Override
    protected View.OnClickListener getRightIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseShare();
            }
        };
    }

    /**
     * The two labels are loaded from resources on each call, then shown in a popup with the friend
     * entry under key "0" and the timeline entry under key "1"; the click handler parses the
     * item's value as an integer flag for wechatShare.
     */
    private void chooseShare() {

        friend = getString(R.string.share_friend);
        circle = getString(R.string.share_circle);

        ListPopup pop = new ListPopup.Builder(this)
                .addItem("0",   friend)
                .addItem("1",   circle)
                .build(new ListPopup.OnListPopupItemClickListener() {
                    @Override
                    public void onItemClick(String key, String value) {
                        wechatShare(Integer.parseInt(value));
                    }
                });

        pop.showPopupWindow();
    }

    /**
     * A flag of 0 sends to a single chat with the logo thumbnail, and any other value posts to the
     * timeline with logo_152. Title and description come from mOpo, so initBundle must have set it
     * first.
     */
    private void wechatShare(int flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = aritcle_url;
        WXMediaMessage wxMediaMessage =new WXMediaMessage(webpage);
        wxMediaMessage.mediaObject = webpage;
        wxMediaMessage.title = mOpo.getTitle();
        wxMediaMessage.description = mOpo.getDescription();
        Bitmap bitmap;

        if (flag == 0) {
            bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo);
        } else {
            bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo_152);
        }

        // The thumbnail is the chosen logo scaled to 80 by 80 pixels and stored as PNG bytes, and
        // the decoded bitmap is recycled after scaling. If decoding yields null, the message is
        // sent without a thumbnail.
        if (bitmap != null) {
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 80,80, true);
            bitmap.recycle();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 does not change the output.
            thumb.compress(Bitmap.CompressFormat.PNG,100,baos);
            wxMediaMessage.thumbData = baos.toByteArray();
        }


        //判断是否安装微信, 如果没有安装微信给用户一个友好的提示
        if (!YuanbaoApplication.api.isWXAppInstalled()) {
            // This check comes after the thumbnail is built, so that work is still done when
            // nothing is sent.
            wx_setup_remind = getString(R.string.wx_setup_remind);
            Toast.makeText(getApplicationContext(), wx_setup_remind, Toast.LENGTH_SHORT).show();
            return;
        }

        //构建一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();

        //transaction用于唯一标识一个请求（可自定义）
        req.transaction = String.valueOf(System.currentTimeMillis());

        //添加String到要共享到微信里的信息
        req.message = wxMediaMessage;

        //设置发送到朋友圈还是朋友
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        //调用api接口向微信发送信息
        YuanbaoApplication.api.sendReq(req);
    }

    /**
     * Only "xmjs" and "szjj" build an Opo locally, from their own article id extra, with the
     * matching title string and an empty description. Every other type must arrive as an "OPO"
     * entry in the bundle; when it is missing, a toast is shown and false is returned, leaving
     * mOpo null.
     */
    @Override
    protected boolean initBundle(Bundle bundle) {
        super.initBundle(bundle);
        intent = getIntent();
        type = intent.getStringExtra("Function_Type");

        if (type.equals("xmjs")) {
            String id = intent.getStringExtra("Xmjs_Article_ID");
            mOpo = new Opo();
            mOpo.setId(id);
            String title = getString(R.string.opo_xmjs_title);
            mOpo.setTitle(title);
            mOpo.setDescription("");

        }
        else if (type.equals("szjj")){
            String id = intent.getStringExtra("Szjj_Article_ID");
            mOpo = new Opo();
            mOpo.setId(id);
            String title = getString(R.string.jngh_main_activity_szjj);
            mOpo.setTitle(title);
            mOpo.setDescription("");
        }
        else {
            mOpo = (Opo) bundle.get("OPO");
            if (mOpo == null) {
                object_not_found = getString(R.string.object_not_found);
                Toast.makeText(this, object_not_found, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.news_activity_detail_view;
    }

    /**
     * initData loads aritcle_url, so the page stays empty unless this method has already run.
     */
    @Override
    protected void initWidget() {
        super.initWidget();

        aritcle_url = getIntent().getStringExtra("aritcle_url");

        mWbNews.getSettings().setJavaScriptEnabled(true);//加载JS界面
        mWbNews.getSettings().setBlockNetworkImage(false);//显示网络图片
    }

    /**
     * Starts the page load, then installs the progress handler through init.
     */
    @Override
    protected void initData() {
        super.initData();
        mWbNews.loadUrl(aritcle_url);
        init();
    }

    private void init(){
        //浏览器的设置
        mWbNews.getSettings().setJavaScriptEnabled(true);// 开启JavaScript支持
        //浏览器进度条
        mWbNews.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {// 载入进度改变而触发
                // The bar is shown and updated while progress is below 100 and hidden at 100; for
                // example, 45 shows the bar at 45, and 100 removes it.
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE); // 加载完网页进度条消失
                } else {
                    pb.setVisibility(View.VISIBLE); // 开始加载网页时显示进度条
                    pb.setProgress(newProgress); // 设置进度值
                }
            }
        });
    }

    /**
     * Returns null and setData does nothing: the page content comes from aritcle_url, not from a
     * parsed Result.
     */
    @Override
    protected Type getType() { return null; }

    @Override
    protected void setData(Result<Opo> result) {

    }
}
