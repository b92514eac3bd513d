/*
 * Shows one help request, loaded by its id, and lets the signed-in user support it, comment on it,
 * view its document images and open related screens. initBundle reads the id, initWidget embeds
 * the tabbed detail fragment, and initData asks YuanbaoApi for the detail. Replies land in
 * setData, which picks a branch from the shared dataType field: 1 fills the screen from the detail
 * map, 2 and 5 refresh fragment tabs, 3 applies a support toggle, and 4 handles an acceptance
 * reply. Flags copied from the detail (isMine, canEdit, canInput) decide the title-bar menu
 * entries and who may open the images. On leaving, the current counts and support state go back to
 * the caller.
 */
package com.cysato.yuanbao.help.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.behavior.NewCommentBar;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.help.comment.activity.HelpCommentActivity;
import com.cysato.yuanbao.help.fragment.HelpDetailViewPagerFragment;
import com.cysato.yuanbao.help.module.Help;
import com.cysato.yuanbao.help.process.activity.HelpAddProcessActivity;
import com.cysato.yuanbao.help.process.module.HelpProcess;
import com.cysato.yuanbao.help.support.activity.HelpSupportActivity;
import com.cysato.yuanbao.help.support.fragment.HelpSupportFramgment;
import com.cysato.yuanbao.lawyerDetails.activity.LawyerDetailsActivity;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.activity.ImgViewActivity;
import com.cysato.yuanbao.user.activity.LoginActivity;
import com.cysato.yuanbao.util.DialogHelper;
import com.cysato.yuanbao.util.EmptyUtils;
import com.cysato.yuanbao.util.StringUtils;
import com.cysato.yuanbao.util.TDevice;
import com.cysato.yuanbao.widget.SimplexToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 求助详情
 */

public class NewHelpDetailActivity extends BaseDetailActivity<Map> implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener{
    /**
     * onActivityResult switches on resultCode, not requestCode, so request codes that share a
     * value (REQUEST_CODE_CREATE and REQUEST_CODE_LAWYER_DETAIL) are not told apart by this
     * activity.
     */
    public static final int HELP_REQUEST_CODE_MODIFY = 0x02;
    /**
     * Used by operation() when opening the screen that adds a process entry.
     */
    public static final int REQUEST_CODE_CREATE   = 0x01;
    public static final int REQUEST_CODE_LAWYER_DETAIL   = 0x01;
    @BindView(R.id.laywer_layout)      LinearLayout      mLaywerLayout;
    @BindView(R.id.tv_content)         TextView          mTvContent;
    @BindView(R.id.tv_nick)            TextView          mTvNc;
    @BindView(R.id.tv_time)            TextView          mTvTime;
    @BindView(R.id.tv_slzt)            Button            mTvSlzt;
    @BindView(R.id.tv_type)            TextView          mTvType;

    @BindView(R.id.iv_portrait)       CircleImageView    mIvPortrait;
    @BindView(R.id.iv_ls_portrait)    CircleImageView    mIvLsPortrait;

    @BindView(R.id.tv_ls_nick)        TextView           mTvLsNick;
    @BindView(R.id.tv_ls_ls)          TextView           mTvLsLs;
    @BindView(R.id.tv_ls_area)        TextView           mTvLsArea;
    @BindView(R.id.tv_ls_jf)          TextView           mTvLsJf;

    @BindView(R.id.tv_ls_ly)          TextView           mTvLsLy1;
    @BindView(R.id.tv_ls_ly_2)        TextView           mTvLsLy2;
    @BindView(R.id.tv_ls_ly_3)        TextView           mTvLsLy3;
    @BindView(R.id.tv_ls_zynx)        TextView           mZynx;
    @BindView(R.id.img_support)       ImageView          img_support;

    @BindView(R.id.knzm) CircleImageView claimImage;
    @BindView(R.id.latzs) CircleImageView acceptanceNoticeImage;
    @BindView(R.id.sfz1) CircleImageView idFrontImage;
    @BindView(R.id.sfz2) CircleImageView idBackImage;
    @BindView(R.id.sz) CircleImageView complaintDocImage;
    @BindView(R.id.wts) CircleImageView entrustmentImage;


    @BindView(R.id.szmc) TextView complaintTypeName;
    @BindView(R.id.zmclmc) TextView claimTypeName;
    @BindView(R.id.tv_support) TextView tv_support;
    @BindView(R.id.layout_support) LinearLayout layout_support;
    protected HelpSupportFramgment helpSupportFramgment;


    /**
     * Used by onClickComment, which dismisses this bar's bottom sheet and then focuses mViewInput
     * for typing.
     */
    public       NewCommentBar     mDelegation;
    public       EditText          mViewInput;
    /**
     * Created in initWidget; setData later pushes canInput, tab titles and tab reselects into it.
     */
    private HelpDetailViewPagerFragment mFra;

    /**
     * Taken from the "hid" extra. It keys every detail request and is passed on to the fragment,
     * the comment screen and the supporters list.
     */
    private String   helpId   = "";
    private String   uid   = "";
    private String   lawyerId   = "";
    private String statusValue="";
    /**
     * Chooses the setData branch for the next reply or local refresh. It starts at 1, so the first
     * reply after initData is read as the full detail, and it keeps its last value until another
     * action changes it.
     */
    private int      dataType = 1;
    /**
     * Null until the first detail reply. update, operation and showLawyer read it, and support
     * does nothing while it is null.
     */
    private Help mHelp;
    private Dialog dialog;
    /**
     * Full-size image addresses for the viewer. Each is filled from the key without "_s" only when
     * the matching "_s" thumbnail key has a value; otherwise it stays empty.
     */
    private String claimImageUrl="";
    private String latzs_url ="";
    private String sfz1_url="";
    private String sfz2_url="";
    private String suzhuang_url="";
    private String sqwts_url="";
    private String complaintTypeValue;
    private String claimTypeValue;
    private AlertDialog.Builder builder;
    /**
     * Comment count handed back with result code 2 and consumed by the dataType 2 branch of
     * setData.
     */
    private String pl_count;



    /**
     * canInput, isMine and canEdit stay null until the detail loads. Until then the menu offers
     * only support and comment, and images open only for users whose type is "2".
     */
    private String canInput;//是否可以进行操作
    private String isMine;
    private String canEdit;

    @Override
    protected int getRightIconRes() {
        // The icon appears only for a non-null, non-empty user id. setData may set it again when
        // the viewer is the author or the lawyer, and an acceptance reply clears it with 0.
        if (AccountHelper.getUserId()!=null && !"".equals(AccountHelper.getUserId())){
            return R.mipmap.app_manager;
        }else {
            return 0;
        }

    }

    @Override
    protected View.OnClickListener getRightIconClickListener() {
         return new View.OnClickListener(){
             @Override
             public void onClick(View v) {

                 // The builder is rebuilt on every tap, so the entries reflect the flags as they
                 // are at that moment.
                 builder =new AlertDialog.Builder(NewHelpDetailActivity.this);
                 List list = new ArrayList();
                 // The edit entry needs both isMine and canEdit to be "1".
                 boolean hasEditItem = ("1".equals(isMine) && "1".equals(canEdit));

                 if (hasEditItem){
                     list.add(getString(R.string.HelpDetailActivity_ajbj));
                 }


                 boolean hasProcessItem = (canInput != null && "1".equals(canInput));
                 if(hasProcessItem){
                     list.add(getString(R.string.HelpDetailActivity_ajdt));
                 }

                 list.add(getString(R.string.ConsultDetailActivity_sy));
                 list.add(getString(R.string.help_pub_comment));





                 // Entries appear in list order (edit, process, support, comment), so the index
                 // passed to onClick is a position in this array.
                 String[] strings = (String[]) list.toArray(new String[list.size()]);
                 builder.setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                         // With neither optional entry, the list is [support, comment] at 0 and 1;
                         // adding 1 maps them to cases 1 and 2. With exactly one optional entry,
                         // index 0 is that entry, 1 is support and 2 is comment, so no shift is
                         // needed. With both, index 1 is the process entry and the rest shift by 1.
                         if (!hasEditItem && !hasProcessItem){
                             which += 1;
                         }
                         if (hasEditItem && hasProcessItem && which == 1){
                             operation();
                             return;
                         }
                         if (hasEditItem && hasProcessItem && which > 1){
                             which -= 1;
                         }


                         // Worked case with both optional entries: tapping comment gives which 3,
                         // which becomes 2 and calls comment(). Tapping support gives 2, which
                         // becomes 1 and calls support(). Tapping edit gives 0, which stays 0 and
                         // calls update().
                         switch (which){
                             case 0:
                                // Index 0 can only be an optional entry here. Edit wins when
                                // present; otherwise it is the process entry.
                                if (hasEditItem){
                                    update();
                                }else if(hasProcessItem){
                                    operation();
                                }
                                break;
                             case 1:
                                 support();
                                 break;
                             case 2:
                                 comment();
                                 break;
                         }

                     }
                 });
                 builder.setCancelable(true);
                 AlertDialog dialog = builder.create();
                 dialog.show();
             }
         };
     }

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updateListItem();

            }
        };
    }


    /**
     * 更新求助列表页面信息
     */
    private void updateListItem(){
        // Result code 1 returns the latest comment count, support count and support state so the
        // list row can update without reloading; before the detail has loaded none is returned.
        if (mHelp != null) {
            Intent data=new Intent();
            data.putExtra("pls",mHelp.getPls());
            data.putExtra("dzs",mHelp.getDzs());
            data.putExtra("isSupported",mHelp.getIsSupported());
            setResult(1, data);
        }
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back returns the same result as the title bar back icon, and then the default
            // handling still runs.
            case KeyEvent.KEYCODE_BACK:
                updateListItem();
                break;

        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 评论框
     */
    @OnClick(R.id.text_view)
    void onClickComment(){
        // Here a non-null id alone counts as signed in. Without one, login opens with request code
        // 2.
        if(AccountHelper.getUserId() !=null ) {
            mDelegation.getBottomSheet().dismiss();
            TDevice.showSoftKeyboard(mViewInput);
        }
        else{
            Intent intent=new Intent(getApplicationContext(), LoginActivity.class);
            intent.putExtra("loginActivity","loginActivity");
            startActivityForResult(intent, 2);
        }
    }

    @Override
    protected Type getType() {
        // The token keeps the generic type at runtime, because generics are erased. The base class
        // can then parse a reply as a Result whose data is a list of maps.
        return new TypeToken<Result<Map>>() {}.getType();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Bundle.getString returns null when "hid" is absent, and that null then goes into every
        // request and extra keyed by helpId.
        helpId = bundle.getString("hid");

        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        Params params=new Params();
        params.put("id",helpId);
        // With dataType still at its initial 1, setData reads the parsed reply as the detail.
        // mHandler comes from the base class.
        YuanbaoApi.getHelp(params, mHandler);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTitleBar.setRightIconParams(1, 256, 128);
        mFra = new HelpDetailViewPagerFragment();
        Bundle bundle=new Bundle();
        bundle.putString("hid",helpId);
        // canInput is assigned only in setData, so the fragment gets the loaded value later
        // through setCanInput.
        bundle.putString("Can_Input",canInput);
        mFra.setArguments(bundle);
        // replace swaps out whatever fragment_container already holds.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFra).commit();
    }

    /**
     * 声援按钮点击事件
     */
    @OnClick(R.id.layout_support)
    public void supportOnClick() {
        // Users who are not signed in get a toast and no request is sent.
        if(AccountHelper.getUserId()!=null) {
             support();
        }else {
            SimplexToast.show(getApplicationContext(), getString(R.string.HelpDetailActivity_qdl));
        }
    }

    /**
     *  点赞效果
     *
     */
    public void support() {

        // isSupported "0" adds support and "1" removes it. Any other value, no signed-in user, or
        // no detail loaded yet sends nothing. dataType 3 sends the reply to the support branch of
        // setData.
        if(AccountHelper.getUserId()!=null && mHelp != null && "0".equals(mHelp.getIsSupported())){
            if (AccountHelper.getUserId() != null) {
                 dataType = 3;
                Params params = new Params();
                params.put("uid",AccountHelper.getUserId());
                params.put("hid",mHelp.getId());
                YuanbaoApi.pubHelpThumbUp(params,mHandler);
            }
        }else if(AccountHelper.getUserId()!=null && mHelp != null && "1".equals(mHelp.getIsSupported())){
            if (AccountHelper.getUserId() != null) {
                dataType = 3;
                Params params = new Params();
                params.put("uid",AccountHelper.getUserId());
                params.put("hid",mHelp.getId());
                YuanbaoApi.delHelpThumbUp(params,mHandler);
            }
        }
    }

    public void operation() {
                // Dereferences mHelp, so the detail must be loaded first. The menu shows this
                // entry only once canInput, which setData copies from the detail, is "1". An empty
                // HelpProcess goes under "ADD_PROCESS" with the help id.
                Intent intent = new Intent(this, HelpAddProcessActivity.class);
                HelpProcess process = new HelpProcess();
                intent.putExtra("ADD_PROCESS", process);
                intent.putExtra("hid",mHelp.getId());
                this.startActivityForResult(intent, REQUEST_CODE_CREATE);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.new_help_activity_detail_view;

    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.btn_back_normal;

    }

    @Override
    protected int getTitleRes() {
        return R.string.help_detail_title;
    }


    /**
     * 评论按钮点击事件
     */
    @OnClick(R.id.layout_comment)
    public void commentOnClick() {
        if(AccountHelper.getUserId()!=null) {
            comment();
        }else {
            SimplexToast.show(getApplicationContext(), getString(R.string.HelpDetailActivity_qdl));
        }
    }

    public void comment() {

            // Uses helpId rather than mHelp, so this works before the detail loads. A result code
            // of 2 from the screen is expected to carry the new count under "comment".
            Intent intent=new Intent(getApplicationContext(), HelpCommentActivity.class);
            intent.putExtra("hid",helpId);
            intent.putExtra("uid",AccountHelper.getUserId());
            startActivityForResult(intent, 2);

    }



    /**
     * 查看身份证正面照片
     */
    @OnClick(R.id.sfz1)
    void showSfz1(){
        // Needs a non-null, non-empty user id. Then the image opens for the author (isMine "1") or
        // for a user whose getLx() is "2"; anyone else gets the notice toast. The viewer starts
        // with request code 9.
        if(AccountHelper.getUserId()!=null && !"".equals(AccountHelper.getUserId())){
            if ( "1".equals(isMine) ||( !"1".equals(isMine) && "2".equals(AccountHelper.getUser().getLx()) ) ) {
                  String[] imgs = {sfz1_url};
                  Intent intent = new Intent(this, ImgViewActivity.class);
                  intent.putExtra("urls", imgs);
                  startActivityForResult(intent, 9);
            }else {
                 SimplexToast.show(getApplicationContext(),getString(R.string.HelpDetailActivity_showimage_notice));
            }

        }else {
            SimplexToast.show(getApplicationContext(),getString(R.string.HelpDetailActivity_qdl));
        }
    }

    /**
     * 查看身份证反面照片
     */
    @OnClick(R.id.sfz2)
    void showSfz2(){
        if(AccountHelper.getUserId()!=null && !"".equals(AccountHelper.getUserId())){
            if ( "1".equals(isMine) ||( !"1".equals(isMine) && "2".equals(AccountHelper.getUser().getLx()) ) ){
                   String[] imgs = {sfz2_url};
                   Intent intent = new Intent(this, ImgViewActivity.class);
                   intent.putExtra("urls", imgs);
                   intent.putExtra("index", 0);
                   startActivityForResult(intent, 9);
            }else {
                  SimplexToast.show(getApplicationContext(),getString(R.string.HelpDetailActivity_showimage_notice));
            }

        }else {
            SimplexToast.show(getApplicationContext(),getString(R.string.HelpDetailActivity_qdl));
        }
    }

    /**
     * 查看证明材料照片
     */
    @OnClick(R.id.knzm)
    void showKnzm(){
        if(AccountHelper.getUserId()!=null && !"".equals(AccountHelper.getUserId())){
            if ( "1".equals(isMine) ||( !"1".equals(isMine) && "2".equals(AccountHelper.getUser().getLx()) ) ) {
                  String[] imgs = {claimImageUrl};
                  Intent intent = new Intent(this, ImgViewActivity.class);
                  intent.putExtra("urls", imgs);
                  intent.putExtra("index", 0);
                  startActivityForResult(intent, 9);
            }else {
                  SimplexToast.show(getApplicationContext(),getString(R.string.HelpDetailActivity_showimage_notice));
            }
        }else {
            SimplexToast.show(getApplicationContext(),getString(R.string.HelpDetailActivity_qdl));
        }
    }
    /**
     * 查看诉状照片
     */
    @OnClick(R.id.sz)
    void showSuzhuang(){
        if(AccountHelper.getUserId()!=null && !"".equals(AccountHelper.getUserId())){
            if ( "1".equals(isMine) ||( !"1".equals(isMine) && "2".equals(AccountHelper.getUser().getLx()) ) ) {
                 String[] imgs = {suzhuang_url};
                 Intent intent = new Intent(this, ImgViewActivity.class);
                 intent.putExtra("urls", imgs);
                 intent.putExtra("index", 0);
                 startActivityForResult(intent, 9);
            }else {
                 SimplexToast.show(getApplicationContext(),getString(R.string.HelpDetailActivity_showimage_notice));
            }

        }else {
            SimplexToast.show(getApplicationContext(),getString(R.string.HelpDetailActivity_qdl));
        }

    }

    /**
     * 查看委托书照片
     */
    @OnClick(R.id.wts)
    void showSqwts(){
        if(AccountHelper.getUserId()!=null && !"".equals(AccountHelper.getUserId())){
            // sqwts_url stays empty when the detail had no "sqwts_s" thumbnail; that case shows
            // the same notice as a refused viewer.
            if(!EmptyUtils.isEmpty(sqwts_url)) {
                if ( "1".equals(isMine) ||( !"1".equals(isMine) && "2".equals(AccountHelper.getUser().getLx()) ) ){
                          String[] imgs = {sqwts_url};
                          Intent intent = new Intent(this, ImgViewActivity.class);
                          intent.putExtra("urls", imgs);
                          intent.putExtra("index", 0);
                          startActivityForResult(intent, 9);
                }else {
                           SimplexToast.show(getApplicationContext(),getString(R.string.HelpDetailActivity_showimage_notice));
                }
            }else {
                    SimplexToast.show(getApplicationContext(),getString(R.string.HelpDetailActivity_showimage_notice));
            }

        }else {
            SimplexToast.show(getApplicationContext(),getString(R.string.HelpDetailActivity_qdl));
        }

    }

    /**
     * 查看受理通知书图片
     */
    @OnClick(R.id.latzs)
    void showLatzs(){
        if(AccountHelper.getUserId()!=null && !"".equals(AccountHelper.getUserId())){
            if ( "1".equals(isMine) ||( !"1".equals(isMine) && "2".equals(AccountHelper.getUser().getLx()) ) ) {
                String[] imgs = {latzs_url};
                Intent intent = new Intent(this, ImgViewActivity.class);
                intent.putExtra("urls", imgs);
                intent.putExtra("index", 0);
                startActivityForResult(intent, 9);
            }else {
               SimplexToast.show(getApplicationContext(),getString(R.string.HelpDetailActivity_showimage_notice));
            }
        }else {
            SimplexToast.show(getApplicationContext(),getString(R.string.HelpDetailActivity_qdl));
        }

    }



    /**
     * 查看律师详情信息
     */
    @OnClick(R.id.laywer_layout)
    void showLawyer(){

        // Passes the whole loaded mHelp, which is null before the detail arrives. Request code 1
        // matches REQUEST_CODE_CREATE.
        Intent intent=new Intent(getApplicationContext(), LawyerDetailsActivity.class);
        intent.putExtra("help", mHelp);
        startActivityForResult(intent, REQUEST_CODE_LAWYER_DETAIL);

    }

    /**
     * 查看声援列表
     */
    @OnClick(R.id.support_layout)
    void showSupport(){
        // Started without a result, so returning from the list triggers no refresh here.
        Intent intent=new Intent(this, HelpSupportActivity.class);
        intent.putExtra("hid",helpId);
        startActivity(intent);
    }

    @Override
    protected void setData(Result<Map> result) {
        if (dataType == 1) {
            // The detail is the first entry of the reply's data list.
            Map map = result.getData().get(0);
            mHelp = Help.returnHelp(map);
            final Map lawyer = (Map) map.get("lawyer");

            if (!EmptyUtils.isEmpty(map.get("utx_s"))){
                Glide.with(getApplication()).load(map.get("utx_s")).into(mIvPortrait);
            }else {
                mIvPortrait.setImageResource(R.mipmap.widget_dface);
            }

            // Each "_s" key holds the thumbnail shown in the small view; the key without "_s" is
            // kept for full-size viewing. toString requires that key to be present whenever the
            // thumbnail is.
            if (!EmptyUtils.isEmpty(map.get("identity_card_z_s"))) {
                Glide.with(getApplication()).load(map.get("identity_card_z_s")).into(idFrontImage);
                sfz1_url = map.get("identity_card_z").toString();
            }

            if (!EmptyUtils.isEmpty(map.get("identity_card_f_s"))) {
                Glide.with(getApplication()).load(map.get("identity_card_f_s")).into(idBackImage);
                sfz2_url = map.get("identity_card_f").toString();
            }

            if (!EmptyUtils.isEmpty(map.get("jjknzm_s"))) {
                Glide.with(getApplication()).load(map.get("jjknzm_s")).into(claimImage);
                claimImageUrl = map.get("jjknzm").toString();
            }


            if (!EmptyUtils.isEmpty(map.get("ajsltzs_s"))) {
                Glide.with(getApplication()).load(map.get("ajsltzs_s")).into(acceptanceNoticeImage);
                latzs_url = map.get("ajsltzs").toString();
            }

            if (!EmptyUtils.isEmpty(map.get("suzhuang_s"))) {
                Glide.with(getApplication()).load(map.get("suzhuang_s")).into(complaintDocImage);
                suzhuang_url = map.get("suzhuang").toString();
            }


            if (!EmptyUtils.isEmpty(map.get("sqwts_s"))) {
                Glide.with(getApplication()).load(map.get("sqwts_s")).into(entrustmentImage);
                sqwts_url = map.get("sqwts").toString();
            }else {
                // Hides the view with id sqwts, which is a different id from the wts image bound
                // to entrustmentImage.
                findViewById(R.id.sqwts).setVisibility(View.GONE);
            }



            if (!EmptyUtils.isEmpty(map.get("jjknzmlx"))) {
                claimTypeName.setText(map.get("jjknzmlx").toString());
            }

            if (!EmptyUtils.isEmpty(map.get("suzhuanglx"))) {
                complaintTypeName.setText(map.get("suzhuanglx").toString());
            }

            if (!EmptyUtils.isEmpty(map.get("jjknzmlxval"))) {
                claimTypeValue = map.get("jjknzmlxval").toString();
            }

            if (!EmptyUtils.isEmpty(map.get("suzhuanglxval"))) {
                complaintTypeValue = map.get("suzhuanglxval").toString();
            }

            if (!EmptyUtils.isEmpty(map.get("unc"))) {
                mTvNc.setText(map.get("unc").toString());
            }

            if (!EmptyUtils.isEmpty(map.get("uid"))) {
                uid = map.get("uid").toString();
            }

            if (!EmptyUtils.isEmpty(map.get("ztval"))) {
                statusValue = map.get("ztval").toString();
            }


            if (!EmptyUtils.isEmpty(map.get("nr"))) {
                mTvContent.setText(map.get("nr").toString());
            }

            if (!EmptyUtils.isEmpty(map.get("sqsj"))) {
                mTvTime.setText(map.get("sqsj").toString());
            }
            if (!EmptyUtils.isEmpty(map.get("yzlx"))) {
                mTvType.setText(map.get("yzlx").toString());
            }else {
                mTvType.setVisibility(View.GONE);
            }
            // The cast needs "zt" to be a String or absent; any other type throws
            // ClassCastException.
            if (!TextUtils.isEmpty(StringUtils.getString((String) map.get("zt")))){
                mTvSlzt.setText(map.get("zt").toString());
            }

                // The toString calls require the keys "canInputProcess", "isMine" and "canEdit" to
                // be present; a missing key throws NullPointerException.
                if(!EmptyUtils.isEmpty(map.get("canInputProcess").toString())){
                    canInput= map.get("canInputProcess").toString();
                }

                if(!EmptyUtils.isEmpty(map.get("isMine").toString())){
                     isMine = map.get("isMine").toString();
               }

                if (!EmptyUtils.isEmpty(map.get("canEdit").toString())){
                    canEdit = map.get("canEdit").toString();
                }


                mFra.setCanInput(canInput);

                // Untyped Gson maps parse numbers as doubles, so a count like 12 arrives as
                // "12.0". Splitting on the dot keeps "12", which becomes the comment tab title and
                // is stored in mHelp.
                String pls = map.get("pls").toString().split("\\.")[0];
                mHelp.setPls(pls);
                mFra.changeTitle(1, getString(R.string.HelpDetailActivity_pl)+pls);
                String dzs = map.get("dzs").toString().split("\\.")[0];
                mHelp.setDzs(dzs);
                // Example: dzs 5.0 becomes "5", Integer.valueOf gives 5, and the label shows 5
                // followed by the fixed suffix. A value that is not an integer string throws
                // NumberFormatException here.
                if (Integer.valueOf(mHelp.getDzs()) == 0){
                    tv_support.setText("0人声援");
                }else {
                    tv_support.setText(mHelp.getDzs() + "人声援");
                }


            // The signed-in user is the author, so the manage icon is set even if getRightIconRes
            // returned 0.
            if(!EmptyUtils.isEmpty(AccountHelper.getUserId()) &&
                    !EmptyUtils.isEmpty(map.get("uid").toString()) &&
                    AccountHelper.getUserId().equals(map.get("uid").toString())){

                    mTitleBar.setRightIcon(R.mipmap.app_manager);
                    uid = map.get("uid").toString();
            }

            // canAcceptance "1" or "2" overrides the status text taken from "zt"; "0" leaves it
            // unchanged.
            if(!TextUtils.isEmpty(StringUtils.getString((String) map.get("canAcceptance")))){
                   if("0".equals(map.get("canAcceptance"))){

                   }

                if("1".equals(map.get("canAcceptance"))){
                   mTvSlzt.setText(getString(R.string.HelpDetailActivity_sqsl));

                }

                if("2".equals(map.get("canAcceptance"))){
                    mTvSlzt.setText(getString(R.string.help_activity_detail_view_dsl));
                }

            }

            // Storing the flag in mHelp is what lets support() choose between adding and removing
            // support. The icon follows the same value.
            if (!EmptyUtils.isEmpty(map.get("isSupported"))) {
                mHelp.setIsSupported(map.get("isSupported").toString());
                img_support.setImageResource(map.get("isSupported").equals("1")?R.mipmap.new_support:R.mipmap.new_unsupport);
            }

           List <Map> list  = (List<Map>) map.get("supportlist");

            // With an empty or missing list, refreshSupport is not called and the support row
            // keeps its current children.
            if(!EmptyUtils.isEmpty(list)){
                    refreshSupport(list);
            }


            // With no lawyer map, the whole lawyer section is hidden and none of the lawyer fields
            // are read.
            if (!EmptyUtils.isEmpty(lawyer)) {
                    if(!EmptyUtils.isEmpty(AccountHelper.getUserId()) &&
                            !EmptyUtils.isEmpty(lawyer.get("id").toString()) &&
                            AccountHelper.getUserId().equals(lawyer.get("id").toString())){

                            mTitleBar.setRightIcon(R.mipmap.app_manager);
                            lawyerId = lawyer.get("id").toString();
                    }

                if (!EmptyUtils.isEmpty(lawyer.get("zynx")) && !TextUtils.isEmpty(lawyer.get("zynx").toString())) {

                    // Same integer-part trim as the counts, e.g. "8.0" becomes "8" before the year
                    // suffix is added.
                    String zynx = lawyer.get("zynx").toString().split("\\.")[0];
                    mZynx.setText(zynx + getString(R.string.HelpDetailActivity_nian));

                }
                // The lawyer id is stored in mHelp, which showLawyer passes on to the lawyer
                // screen.
                if (!TextUtils.isEmpty(lawyer.get("id").toString())) {
                    mHelp.setLid(lawyer.get("id").toString());
                }

                if (!TextUtils.isEmpty(StringUtils.getString((String) lawyer.get("nc")))) {
                    mTvLsNick.setText(lawyer.get("nc").toString());
                }

                if (!TextUtils.isEmpty(StringUtils.getString((String) lawyer.get("txlj_s")))) {
                    Glide.with(getApplication()).load(lawyer.get("txlj_s").toString()).into(mIvLsPortrait);
                } else {
                    mIvLsPortrait.setImageResource(R.mipmap.touxiang);
                }

                if (!TextUtils.isEmpty(StringUtils.getString((String) lawyer.get("sumJf")))) {
                    mTvLsJf.setText(lawyer.get("sumJf").toString());
                }

                if (!TextUtils.isEmpty(StringUtils.getString((String) lawyer.get("sslsdz")))) {
                    mTvLsArea.setText(lawyer.get("sslsdz").toString());
                }

                if (!TextUtils.isEmpty(StringUtils.getString((String) lawyer.get("ssls")))) {
                    mTvLsLs.setText(lawyer.get("ssls").toString());
                }



                if (!EmptyUtils.isEmpty(lawyer.get("scly")) && !TextUtils.isEmpty(lawyer.get("scly").toString())) {

                    String ly = lawyer.get("scly").toString();
                    // Drops the first and last characters, then splits on commas. Example: "[a,
                    // b]" gives "a" and " b" (the space is kept), fills two views and hides the
                    // third. "[]" gives one empty entry and hides the other two views. More than
                    // three entries change no view.
                    ly = ly.substring(1, ly.length() - 1);
                    String[] arr = ly.split("\\,");
                    if (arr.length == 3){
                        mTvLsLy1.setText(arr[0]);
                        mTvLsLy2.setText(arr[1]);
                        mTvLsLy3.setText(arr[2]);
                    }else {
                        if (arr.length == 2){
                            mTvLsLy1.setText(arr[0]);
                            mTvLsLy2.setText(arr[1]);
                            mTvLsLy3.setVisibility(View.GONE);
                        }else {
                            if (arr.length == 1){
                                mTvLsLy1.setText(arr[0]);
                                mTvLsLy2.setVisibility(View.GONE);
                                mTvLsLy3.setVisibility(View.GONE);
                            }
                        }
                    }
                }


            }else {
                mLaywerLayout.setVisibility(View.GONE);
            }

        }


        if (dataType == 2) {
            // Reached through setData(null) from onActivityResult, so only pl_count is read and
            // result is not touched.
            mHelp.setPls(pl_count);
            mFra.onTabReselect(1);
            mFra.changeTitle(1, getString(R.string.HelpDetailActivity_pl) + mHelp.getPls());
        }

        if(dataType == 3){
            if("1".equals(result.getResult())){
                // On success, extData carries the new dzs and isSupported, and the data list holds
                // the current supporters, which rebuild the avatar row.
                Map map = result.getExtData();
                List<Map> list = result.getData();


                String dzs = map.get("dzs").toString().split("\\.")[0];
                mHelp.setDzs(dzs);
                String isSupported = map.get("isSupported").toString();
                mHelp.setIsSupported(isSupported);
                if (Integer.valueOf(mHelp.getDzs()) == 0){
                    tv_support.setText("0人声援");
                }else {
                    tv_support.setText(mHelp.getDzs() + "人声援");
                }
                img_support.setImageResource(isSupported.equals("1")?R.mipmap.new_support:R.mipmap.new_unsupport);
                refreshSupport(list);
            }

        }

        //受理申请回调
        if(dataType == 4){
            if("1".equals(result.getResult())){
                Map map =  result.getExtData();

                //直接受理成功
                if("1".equals(map.get("canAcceptance"))){
                        // Both "1" and "2" set the same status text and clear the right icon; only
                        // "1" shows the message dialog.
                        mTvSlzt.setText(getString(R.string.HelpDetailActivity_sqz));
                        DialogHelper.getMessageDialog(this, "受理结果", "申请受理成功，请耐心等待，工作人员将尽快确认受理律师！").show();
                        mTitleBar.setRightIcon(0);
                }
                //已经申请受理
                if("2".equals(map.get("canAcceptance"))){
                    mTvSlzt.setText(getString(R.string.HelpDetailActivity_sqz));
                    DialogHelper.getProgressDialog(this, "您已申请受理，不必重新申请！");
                    mTitleBar.setRightIcon(0);
                }

            }

        }

        if(dataType == 5){

            // Reached with result code 1 from a child screen; it reselects the first fragment tab.
            mFra.onTabReselect(0);

        }



        // Runs after whichever branch ran and dismisses the dialog field when one is set.
        if (dialog != null) {
            dialog.dismiss();
        }
    }


      public void refreshSupport(List<Map> list){
          // Clears the row first, so every call rebuilds it from the given list.
          LinearLayout supportLayout =(LinearLayout) findViewById(R.id.layout_support);
          supportLayout.removeAllViews();

          // Each avatar is 120 px wide. Example: a 1080 px screen gives 1080/120 - 3 = 6 avatars.
          // On screens under 480 px, maxCount is 0 or less, so no avatars are added.
          int maxCount = getResources().getDisplayMetrics().widthPixels/120 - 3;
          System.out.print(maxCount);

          for (int i=0;i<list.size();i++){

              if (i < maxCount){
                  CircleImageView view = new CircleImageView(this);

                  LinearLayout.LayoutParams  layouParm = new LinearLayout.LayoutParams(120, 120);
                  layouParm.leftMargin=20;
                  view.setLayoutParams(layouParm);
                  if(list.get(i).get("tx_s") != null &&  !"".equals(list.get(i).get("tx_s"))){
                      Glide.with(getApplication()).load(list.get(i).get("tx_s")).into(view);
                  }else {
                      view.setImageResource(R.mipmap.widget_dface);
                  }

                  supportLayout.addView(view);
                }


              }

            // Appends a "more" icon once the list reaches maxCount. Example: 6 supporters on a
            // 1080 px screen show 6 avatars plus the icon. When maxCount is 0 or less, the icon is
            // added even for an empty list.
            if (list.size() >= maxCount){
                CircleImageView view = new CircleImageView(this);

                LinearLayout.LayoutParams  layouParm = new LinearLayout.LayoutParams(120, 120);
                layouParm.leftMargin=20;
                view.setLayoutParams(layouParm);
                view.setImageResource(R.mipmap.app_more);
                supportLayout.addView(view);

            }

      }



    /**
     * Required by RadioGroup.OnCheckedChangeListener and has no effect.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

    }

    /**
     * Required by CompoundButton.OnCheckedChangeListener and has no effect.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //评论后更新列表
        if(resultCode==2) {
                dataType = 2;
                pl_count = data.getStringExtra("comment");
                setData(null);

        }

        // This runs for a returning child screen; code 1 here is separate from the code 1 that
        // updateListItem sends to this activity's caller.
        if(resultCode == 1){

               dataType = 5;
               setData(null);
        }

        if (resultCode == 9) {
                // dataType is reset to 1 before reloading, because it still holds the value from
                // the last action, and the reply must take the full-detail branch.
                dataType = 1;
                Params params = new Params();
                params.put("id", helpId);
                YuanbaoApi.getHelp(params, mHandler);
        }
    }

    public void showProcessButton(boolean isShow) {

   }
    public void update() {
        // Opens the publish screen with the loaded help's id; mHelp must be set, which the menu
        // ensures because canEdit is known only after load.
        Intent intent = new Intent(this, HelpPubActivity.class);
        intent.putExtra("hid",mHelp.getId());
        this.startActivityForResult(intent, HELP_REQUEST_CODE_MODIFY);
    }
}
