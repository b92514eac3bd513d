/*
 * Shows one news article in a WebView and shares it through the WX open SDK. initBundle reads the
 * News from the "NEWS" extra and returns false when it is absent; initData loads the article URL
 * and attaches a progress listener that drives the ProgressBar. The title bar's right icon opens a
 * two-item popup. wechatShare builds a web-page message with a scaled logo thumbnail and sends it
 * through YuanbaoApplication.api, or shows a toast when the app is not installed.
 */
package com.cysato.yuanbao.news.activity;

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
import com.cysato.yuanbao.news.module.News;
import com.cysato.yuanbao.widget.popup.ListPopup;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;

public class NewsDetailActivity extends BaseDetailActivity<News> {


    @BindView(R.id.wb_news)
    WebView mWbNews;
    @BindView(R.id.pb_news)
    ProgressBar pb;
    private News mNews;
    private IWXAPI wxApi;
    /**
     * Holds the "not installed" message; it is written only in wechatShare.
     */
    private String wx_setup_remind = "";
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
    protected View.OnClickListener getRightIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              chooseShare();
            }
        };
    }

    private void chooseShare() {
        ListPopup.Builder builer = new ListPopup.Builder(this);
        builer.addItem("0", getString(R.string.NewsDetailActivity_wxhy));
        builer.addItem("1", getString(R.string.NewsDetailActivity_pyq));
        builer.build(new ListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String key, String value) {
                // The chosen item's value is parsed as the share flag that wechatShare branches
                // on.
                wechatShare(Integer.parseInt(value));
            }
        }).showPopupWindow();
    }
    private void wechatShare(int flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        // Shares the same article URL that initData loads into the WebView.
        webpage.webpageUrl = mNews.getArticleUrl();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.description=mNews.getDescription();
        msg.title = mNews.getTitle();
        Bitmap thumb;
       //缩略图
        if(flag==0){
            thumb = BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo);
        }else{
            thumb = BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo_152);
        }
        if(thumb!=null){
            // Scaled to 80x80 whatever the source size; the source bitmap is recycled at once
            // because only the scaled copy is used.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 80, 80, true);
            thumb.recycle();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument has no effect; the bytes become the message
            // thumbnail.
            thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            msg.thumbData = baos.toByteArray();
        }
        //判断是否安装了微信
        boolean isWXAppInstalled = YuanbaoApplication.api.isWXAppInstalled();
        // When the app is missing, the message is built but nothing is sent.
        if (!isWXAppInstalled) {
            wx_setup_remind = this.getString(R.string.wx_setup_remind);
            Toast.makeText(getApplicationContext(),wx_setup_remind ,
                    Toast.LENGTH_SHORT).show();
        } else {
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is "wxpyq" plus the current milliseconds; a time of 1000 gives
            // "wxpyq1000".
            req.transaction = "wxpyq" + System.currentTimeMillis();
            req.message = msg;
           //分享到朋友圈、好友
            if(flag==0){
                // Flag 0 sends to a chat session; any other flag posts to the timeline, matching
                // the logo_152 thumbnail branch above.
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }else{
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            YuanbaoApplication.api.sendReq(req);
        }
    }
    @Override
    protected void setData(Result<News> data) {

    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.btn_back_normal;
    }

    @Override
    protected int getRightIconRes() {
       return R.mipmap.share;
    }

    @Override
    protected int getTitleRes() {
        return R.string.news_dateil_title;
    }

    @Override
    protected Type getType() {
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.news_activity_detail_view;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mWbNews.getSettings().setJavaScriptEnabled(true);
        //不屏蔽网络图片
        mWbNews.getSettings().setBlockNetworkImage(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Dereferences mNews, so it relies on initBundle having stored a non-null News.
        mWbNews.loadUrl(mNews.getArticleUrl());
        init();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // The base result is ignored; success depends only on whether the NEWS extra is present.
        super.initBundle(bundle);
        mNews=(News) bundle.get("NEWS");
        if(mNews==null){
            Toast.makeText(this,getString(R.string.NewsDetailActivity_dxwzd),Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void init() {
        mWbNews.getSettings().setJavaScriptEnabled(true);

        mWbNews.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value, for example 40, shows it at 40, so a new
                // page load shows it again.
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    pb.setVisibility(View.VISIBLE);
                    pb.setProgress(newProgress);
                }
            }

        });
    }

}
