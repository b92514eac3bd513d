/*
 * Fills one ranking row from a Map with short string keys, choosing a layout by the "lx" value.
 * With "1", the row shows the avatar, nc, the whole part of sumJf, an xb label and a joined
 * sheng/shi/qy text, and it hides the zynx text and the three-slot layout. Any other lx value
 * shows both of those, fills the years text, sslsdz and ssls, and lays out up to three scly items.
 * A view that a branch does not write keeps whatever this holder showed before.
 */
package com.cysato.yuanbao.points.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.user.activity.UserInfoActivity;
import com.cysato.yuanbao.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

/**
 * @Description: 积分排行列表
 */
public class PointRankingListHolder extends BaseHolder<Map> {
    @BindView(R.id.iv_ls_portrait)
    CircleImageView mPortrait;
    @BindView(R.id.tv_ls_nick)
    TextView mNc;
    @BindView(R.id.tv_ls_zynx)
    TextView mZynx;
    @BindView(R.id.tv_ls_jf)
    TextView mJiFen;
    @BindView(R.id.tv_ls_area)
    TextView mArea;
    @BindView(R.id.tv_ls_ls)
    TextView mLs;
    @BindView(R.id.tv_ls_ly)
    TextView lingyuyi;
    @BindView(R.id.tv_ls_ly_2)
    TextView lingyuer;
    @BindView(R.id.tv_ls_ly_3)
    TextView lingyusan;
    @BindView(R.id.tv_diyu)
    TextView mAreaText;
    @BindView(R.id.tv_ls)
    TextView mSsls;
    @BindView(R.id.ll_lingyu)
    LinearLayout mLingyuText;

    public PointRankingListHolder(View view) {
        super(view);
    }

    @Override
    protected void bindItem(Map item) {
        // lx must be present. The check compares its string form, so Integer 1 and "1" both take
        // this branch.
        if("1".equals(item.get("lx").toString())){
            // txlj_s must be a String or absent, or the cast throws ClassCastException. Glide
            // loads the path into mPortrait; an empty path shows widget_dface instead.
            if(!TextUtils.isEmpty(StringUtils.getString((String) item.get("txlj_s")))) {
                Glide.with(mPortrait.getContext()).load(item.get("txlj_s").toString()).into(mPortrait);
            }else{
                mPortrait.setImageResource(R.mipmap.widget_dface);
            }
            mNc.setText(item.get("nc").toString());
            if(item.get("sumJf")!=null&&!TextUtils.isEmpty(item.get("sumJf").toString())){
                // Only the part before the first dot is shown: "120.0" shows as "120", and "87"
                // stays whole. A missing or empty sumJf leaves mJiFen with its previous text.
                String[] ss = item.get("sumJf").toString().split("\\.");
                mJiFen.setText(ss[0]);
            }

            mAreaText.setText(mAreaText.getContext().getString(R.string.PointRankingListHolder_xb));
            // xb must be present because toString is called on it.
            mArea.setText(UserInfoActivity.xbLabel(mArea.getContext(), item.get("xb").toString()));
            mSsls.setText(mSsls.getContext().getString(R.string.PointRankingListHolder_dy));
            // The three parts are joined with no separator.
            mLs.setText(StringUtils.getString((String) item.get("sheng"))+StringUtils.getString((String) item.get("shi"))+StringUtils.getString((String) item.get("qy")));
            mLingyuText.setVisibility(View.GONE);
            mZynx.setVisibility(View.GONE);
        }else{
            // A holder last bound to a row with lx "1" has these hidden.
            mLingyuText.setVisibility(View.VISIBLE);
            mZynx.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(StringUtils.getString((String) item.get("txlj_s")))) {
                Glide.with(mPortrait.getContext()).load(item.get("txlj_s").toString()).into(mPortrait);
            }else{
                mPortrait.setImageResource(R.mipmap.widget_dface);
            }
            mNc.setText(item.get("nc").toString());
            if(item.get("sumJf")!=null&&!TextUtils.isEmpty(item.get("sumJf").toString())){
                String[] ss = item.get("sumJf").toString().split("\\.");
                mJiFen.setText(ss[0]);
            }
            // "5.0" shows as "5" followed by the PointRankingListHolder_nian string. A missing or
            // empty zynx shows "0" with the same suffix.
            if(item.get("zynx")!=null){
                if(!TextUtils.isEmpty(item.get("zynx").toString())){
                    String[] ss = item.get("zynx").toString().split("\\.");
                    mZynx.setText(ss[0]+mZynx.getContext().getString(R.string.PointRankingListHolder_nian));
                }else{
                    mZynx.setText("0"+mZynx.getContext().getString(R.string.PointRankingListHolder_nian));
                }
            }else{
                mZynx.setText("0"+mZynx.getContext().getString(R.string.PointRankingListHolder_nian));
            }
            // An empty sslsdz or ssls leaves mArea or mLs with its previous text, which may be the
            // xb label or joined place text from an lx "1" row.
            if(!TextUtils.isEmpty(StringUtils.getString((String) item.get("sslsdz")))) {
                mArea.setText(item.get("sslsdz").toString());
            }
            if(!TextUtils.isEmpty(StringUtils.getString((String) item.get("ssls")))) {
                mLs.setText(item.get("ssls").toString());
            }

            System.out.println(item.get("id").toString());
            // A non-null but empty scly changes neither the texts nor the visibility of the three
            // slots. Only a missing scly hides all three.
            if(item.get("scly")!=null){
                if(!TextUtils.isEmpty(item.get("scly").toString())){
                    String scly = item.get("scly").toString();
                    // One character is stripped from each end, so "[a,b]" becomes "a,b" and then
                    // ["a","b"]. Items are not trimmed, so "[a, b]" gives " b". A one-character
                    // scly makes substring throw.
                    scly=scly.substring(1,scly.length()-1);
                    String[] strings = scly.split("\\,");
                    // A holder last bound to another row may have these hidden.
                    lingyuyi.setVisibility(View.VISIBLE);
                    lingyuer.setVisibility(View.VISIBLE);
                    lingyusan.setVisibility(View.VISIBLE);
                    // split drops trailing empty strings, so "[a,,]" yields one item and "[]"
                    // yields one empty item, which hides lingyuyi. Four or more items leave all
                    // three texts untouched.
                    if(strings.length==3){
                        if(strings[0]!=null&&!"".equals(strings[0])){
                            lingyuyi.setText(strings[0]);
                        }else{
                            lingyuyi.setVisibility(View.GONE);
                        }
                        if(strings[1]!=null&&!"".equals(strings[1])){
                            lingyuer.setText(strings[1]);
                        }else{
                            lingyuer.setVisibility(View.GONE);
                        }
                        if(strings[0]!=null&&!"".equals(strings[2])){
                            lingyusan.setText(strings[2]);
                        }else{
                            lingyusan.setVisibility(View.GONE);
                        }

                    }else if(strings.length==2){
                        if(strings[0]!=null&&!"".equals(strings[0])){
                            lingyuyi.setText(strings[0]);
                        }else{
                            lingyuyi.setVisibility(View.GONE);
                        }
                        if(strings[1]!=null&&!"".equals(strings[1])){
                            lingyuer.setText(strings[1]);
                        }else{
                            lingyuer.setVisibility(View.GONE);
                        }

                        lingyusan.setVisibility(View.GONE);
                    }else if(strings.length==1){
                        if(strings[0]!=null&&!"".equals(strings[0])){
                            lingyuyi.setText(strings[0]);
                        }else{
                            lingyuyi.setVisibility(View.GONE);
                        }
                        lingyuer.setVisibility(View.GONE);
                        lingyusan.setVisibility(View.GONE);
                    }
                }
            }else{
                lingyuyi.setVisibility(View.GONE);
                lingyuer.setVisibility(View.GONE);
                lingyusan.setVisibility(View.GONE);
            }

        }

    }


}
