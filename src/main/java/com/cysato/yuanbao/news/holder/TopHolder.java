/*
 * Banner header row for the news list. bindItem sets up the Banner widget and then asks YuanbaoApi
 * for the banner list through an IndexFragmentHandler. When the response parses with result "1",
 * setData copies each entry's imageurl and title into the shared lists and starts the banner. Four
 * shortcut views open the ranking, consult-publish, help-publish and zwztc list screens. The two
 * publish shortcuts, and banner taps at positions 1 and 2, first check AccountHelper for a user id
 * and open LoginActivity when there is none. The News passed to bindItem is never read; each bind
 * sends a new request.
 */
package com.cysato.yuanbao.news.holder;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.consult.activity.ConsultPubActivity;
import com.cysato.yuanbao.help.activity.HelpPubActivity;
import com.cysato.yuanbao.index.fragment.loader.BannerImageLoader;
import com.cysato.yuanbao.news.module.News;
import com.cysato.yuanbao.points.activity.PointRankingActivity;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.activity.LoginActivity;
import com.cysato.yuanbao.util.GsonUtils;
import com.cysato.yuanbao.zwztc.activity.ZwztcListActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopHolder extends BaseHolder<News>
        implements OnBannerListener {
    @BindView(R.id.i_banner)
    Banner mIBanner;
    /**
     * These lists are static, so every TopHolder shares them; setData replaces both lists rather
     * than appending to them.
     */
    public static List<String> images = new ArrayList<>();
    public static List<String> titles = new ArrayList<>();
    protected TextHttpResponseHandler mHandler;
    /**
     * bindItem resets this to 0 before each request, and setData only updates the banner while it
     * is 0.
     */
    private int requestType = 0;

    public TopHolder(View view) {
        super(view);
    }

    public Banner getmIBanner() {
        return mIBanner;
    }

    public void setmIBanner(Banner mIBanner) {
        this.mIBanner = mIBanner;
    }

    @OnClick(R.id.ll_pointRanking)
    void onClickPointRanking() {
        Intent intent = new Intent(itemView.getContext(), PointRankingActivity.class);
        itemView.getContext().startActivity(intent);
    }

    @OnClick(R.id.ll_pub_consult)
    void onClickPubConsult() {
        if (AccountHelper.getUserId() != null) {
            Intent intent = new Intent(itemView.getContext(), ConsultPubActivity.class);
            itemView.getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(itemView.getContext(), LoginActivity.class);
            intent.putExtra("loginActivity", "loginActivity");
            itemView.getContext().startActivity(intent);
        }
    }

    @OnClick(R.id.ll_pub_help)
    void onClickPubHelp() {
        if (AccountHelper.getUserId() != null) {
            Intent intent = new Intent(itemView.getContext(), HelpPubActivity.class);
            // This path passes an empty "hid" extra, while the banner tap at position 1 starts
            // HelpPubActivity with no extras.
            intent.putExtra("hid", "");
            itemView.getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(itemView.getContext(), LoginActivity.class);
            intent.putExtra("loginActivity", "loginActivity");
            itemView.getContext().startActivity(intent);
        }
    }

    @OnClick(R.id.index_zwztc_image)
    void onClickZwztc() {
        Intent intent = new Intent(itemView.getContext(), ZwztcListActivity.class);
        itemView.getContext().startActivity(intent);
    }

    @Override
    protected void bindItem(News news) {
        try {
            mIBanner.setBannerStyle(5);
            mIBanner.setImageLoader(new BannerImageLoader());
            mIBanner.setOnBannerListener(this);
            // 设置banner动画效果
            mIBanner.setBannerAnimation(Transformer.Default);
            // 设置自动轮播
            mIBanner.isAutoPlay(true);
            // 设置轮播时间
            mIBanner.setDelayTime(3000);
            // 设置指示器位置（当banner模式中有指示器时）
            mIBanner.setIndicatorGravity(6);
            requestType = 0;
            Params params = new Params();
            params.put("pageNo", "1");
            params.put("category_id", "fca7294c0aa745399baaa32831be151f");
            // The request runs on every bind, so a rebind, such as after a list refresh, fetches
            // the banner list again and restarts the banner when the answer arrives.
            YuanbaoApi.getBannerList(params, new IndexFragmentHandler());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each map needs non-null "imageurl" and "title" values. A missing one throws
     * NullPointerException after the static lists were replaced, and onSuccess catches it, so the
     * banner keeps its old images. An empty list starts the banner with no images.
     */
    private void setData(List<Map> list) {
        if (requestType == 0) {
            images = new ArrayList<>();
            titles = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                images.add(list.get(i).get("imageurl").toString());
                titles.add(list.get(i).get("title").toString());
            }
            mIBanner.setImages(images);
            mIBanner.setBannerTitles(titles);
            mIBanner.start();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Only positions 1 and 2 react to a tap; any other banner position does nothing.
        if (position == 1) {
            if (AccountHelper.getUserId() == null) {
                Intent intent = new Intent(itemView.getContext(), LoginActivity.class);
                intent.putExtra("loginActivity", "loginActivity");
                itemView.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(itemView.getContext(), HelpPubActivity.class);
                itemView.getContext().startActivity(intent);
            }
        } else if (position == 2) {
            if (AccountHelper.getUserId() != null) {
                Intent intent = new Intent(itemView.getContext(), ConsultPubActivity.class);
                itemView.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(itemView.getContext(), LoginActivity.class);
                intent.putExtra("loginActivity", "loginActivity");
                itemView.getContext().startActivity(intent);
            }
        }
    }

    /**
     * As an inner class, the handler holds its TopHolder and calls that holder's setData, so each
     * request updates the holder that sent it. Failures are ignored and the banner stays as it
     * was.
     */
    public class IndexFragmentHandler extends TextHttpResponseHandler {

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString,
                              Throwable throwable) {
        }

        @Override
        public void onSuccess(int statusCode, Header[] headeres, String responseString) {
            try {
                Type type = new TypeToken<Result<Map>>() {
                }.getType();
                Result data = GsonUtils.fromJson(responseString, type);
                if (data != null) {
                    // Any result code other than "1", or missing data, is dropped silently without
                    // touching the banner.
                    if ("1".equals(data.getResult()) && data.getData() != null) {
                        setData((List<Map>) data.getData());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse and setData errors are printed and then handed to the empty onFailure, so
                // they end there.
                onFailure(statusCode, headeres, responseString, e);
            }
        }
    }
}
