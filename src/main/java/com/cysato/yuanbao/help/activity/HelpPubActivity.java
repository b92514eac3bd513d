/*
 * Provides a form screen where a user files a help request or edits one. The fields are a type,
 * the applicant, an 18-character ID number, contact details, content, a province/city/district
 * chain and six material images taken by camera or album. When the bundle carries "hid", initData
 * loads that record and save() sends it as an update. Every server reply goes through mHandler
 * into setData, which tells replies apart by requestNo and then by message text. After a
 * successful publish or update, saveMaterial uploads the locally chosen image files under the
 * returned id, and HelpSuccessActivity's result finishes this screen. materialType is shared by
 * the click handlers, dialogs and onActivityResult, and decides which of the six slots a picked
 * image fills.
 */
package com.cysato.yuanbao.help.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.activity.ImgViewActivity;
import com.cysato.yuanbao.user.activity.XieYiActivity;
import com.cysato.yuanbao.user.model.User;
import com.cysato.yuanbao.util.ConsultTypeUtils;
import com.cysato.yuanbao.util.EmptyUtils;
import com.cysato.yuanbao.util.StringUtils;
import com.cysato.yuanbao.util.TDevice;
import com.cysato.yuanbao.widget.SimplexToast;
import com.cysato.yuanbao.widget.popup.ListPopup;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Typed with Map so each reply is parsed, through getType, as a Result whose data is a list of
 * maps.
 */
public class HelpPubActivity extends BaseDetailActivity<Map> {

    @BindView(R.id.et_comment) EditText mEtContent;
    @BindView(R.id.tv_type) TextView mTvType;
    /**
     * The text of these three views is sent as sheng, shi and qu by save(). It holds either a
     * picked value or the loaded record's shengval, shival and qyval.
     */
    @BindView(R.id.s_sheng) TextView mSheng;
    @BindView(R.id.s_city) TextView mCity;
    @BindView(R.id.s_area) TextView mArea;
    @BindView(R.id.tv_proposer) EditText mTvProposer;
    @BindView(R.id.tv_userid) EditText mTvUserid;
    @BindView(R.id.tv_lxfs) EditText mTvLxfs;
    @BindView(R.id.iv_sfz_z) ImageView mIVSfzz;
    @BindView(R.id.iv_sfz_f) ImageView mIVSfzf;
    @BindView(R.id.iv_knzm) ImageView mIVKnzm;
    @BindView(R.id.iv_latzs) ImageView MIVLatzs;
    @BindView(R.id.iv_sz) ImageView MIVSuZhuang;
    @BindView(R.id.iv_sqwts) ImageView MIVSqwts;
    @BindView(R.id.cb_promise) CheckBox mCBPromise;
    @BindView(R.id.s_sheng_value) TextView mShengval;
    @BindView(R.id.s_shi_value) TextView mShival;
    @BindView(R.id.s_qu_value) TextView mQuval;

    /**
     * Holds the key picked in the type popup, which save() sends as yzlx. Loading a record fills
     * it from yzlxval.
     */
    private String yzlb = "";

    /**
     * Each list holds the last areaList reply for its level and is used only to fill that level's
     * popup.
     */
    private List<Map> provinceList;
    private List<Map> cityList;
    private List<Map> quyuList;
    private AlertDialog.Builder typeDialogBuilder;

    /**
     * provinceId and cityId hold the value picked in the area popups and become parent_name for
     * the next level's lookup. They stay null until picked, so selectShi and selectQu fall back to
     * the logged-in user's sheng and shi.
     */
    private String provinceId;
    private String cityId;
    private String quyuId;
    private String areaCode;

    //参数：照相上传
    private File mPhotoFile;
    /**
     * The request codes 2 and 3 differ from PUB_SUCCESS (8), UPD_SUCCESS (9) and REQUESTCODE (1),
     * so onActivityResult can tell each returning screen apart.
     */
    public static final int CAMERA_CHOOSE_PHOTO = 2;
    //参数：相册上传
    public static final int ALBUM_CHOOSE_PHOTO = 3;
    /**
     * External storage root with a trailing slash; camera() appends a folder name for each slot.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/";
    private int maxSize = 150;
    private AlertDialog.Builder dialogBuilder;
    /**
     * Holds "1" to "6" for the slot being edited. Each image click handler sets it before any
     * dialog opens, and it must not change before the camera or album result comes back, because
     * that result is filed under its current value.
     */
    private String materialType = "";


    /**
     * Used three ways: as the result code when leaving by the back icon, as the camera permission
     * request code, and as the rcode expected back from HelpSuccessActivity after a publish.
     */
    private static final int REQUESTCODE = 1;
    private Bitmap photo;

    /**
     * Request codes for HelpSuccessActivity; UPD_SUCCESS is also the result code handed back to
     * this screen's caller after an update.
     */
    public static final int PUB_SUCCESS = 0x08;
    public static final int UPD_SUCCESS = 0x09;

    /**
     * The material fields hold local file paths of chosen images and stay empty until an image is
     * picked. A non-empty path adds the view entry in dialogUtil and an upload in saveMaterial.
     * jjknzmlx and suzhuanglx hold the chosen type values and can also come from a loaded record.
     */
    private String jjknzm = "";
    private String jjknzmlx = "";
    private String ajsltzs = "";
    private String identity_card_z = "";
    private String identity_card_f = "";
    private String suzhuang = "";
    private String suzhuanglx = "";
    private String sqwts = "";
    /**
     * A non-empty hid means edit mode: the record is loaded, save() sends it as id, and the five
     * required images become optional.
     */
    private String hid = "";

    /**
     * "1" only between initData's getHelp call and its reply, which setData detects and then
     * clears; save() sets "2".
     */
    private String requestNo = "";
    /**
     * Level ("1" to "3") of the pending areaList request. setData reads it to pick the list to
     * fill, so a later tap replaces an earlier pending level.
     */
    private String areaType;

    /**
     * Set by save() to "1" when hid is empty and to "2" otherwise.
     */
    private String saveOrUpdate = "";

    /**
     * Replaced on each typeDialogUtil call with the options for that dialog.
     */
    private List<Map> listTypeMap = new ArrayList<>();

    /**
     * These show the chosen type label for jjknzm and suzhuang; typeDialogUtil gets the same views
     * through findViewById.
     */
    @BindView(R.id.tx_jjknzm) TextView txJjknzm;
    @BindView(R.id.tx_suzhuang) TextView txSuzhuang;

    //参数：相册上传
    private static final String[] PERMISSION_EXTERNAL_STORAGE = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Used only for the file-scheme album branch. onRequestPermissionsResult handles only
     * REQUESTCODE, so a reply to this code starts nothing.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 100;


    /**
     * Tells the base class to parse every reply as Result<Map>; setData reads result.getData() as
     * a list.
     */
    @Override
    protected Type getType() {
        return new TypeToken<Result<Map>>() {}.getType();
    }

    @Override protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The caller receives result code 1 when the user leaves by the back icon.
                setResult(REQUESTCODE);
                finish();
            }
        };
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        super.initBundle(bundle);

        // Bundle.getString gives null when "hid" is absent, which EmptyUtils treats as new-request
        // mode elsewhere.
        hid = bundle.getString("hid");
        return true;
    }

    @Override protected void initData() {
        super.initData();

        // requestNo is set before the call so that setData reads the reply as the stored record
        // rather than as an area list or save result.
        if(!EmptyUtils.isEmpty(hid)){
            requestNo = "1";
            Params params = new Params();
            params.put("id", hid);
            YuanbaoApi.getHelp(params, mHandler);
        }
    }

    @OnClick(R.id.tv_type) void onClickType(View view){
        final ListPopup.Builder builder = new ListPopup.Builder(this);
        // Options come from ConsultTypeUtils under "help_yzlx". Each is added with its value field
        // first and its label second. In the callback, the value is shown in mTvType and the key
        // is stored in yzlb.
        final List<Map> list = ConsultTypeUtils.getInfo(getApplicationContext(), "help_yzlx");
        for(int a = 0; a < list.size(); a++){
            builder.addItem((String) list.get(a).get("value"), (String) list.get(a).get("label"));
        }
        builder.build(new ListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String value, String key) {
                // The picked text is shown, and its key is what save() sends.
                mTvType.setText(value);
                yzlb = key;
            }
        }).showPopupWindow();
    }

    @OnClick(R.id.s_sheng) void selectSheng(){
        // areaType is set before the request so that setData builds the province popup from the
        // reply; the parent is a fixed string resource.
        areaType = "1";
        Params params = new Params();
        params.put("parent_name", getString(R.string.HelpPubActivity_gj));
        YuanbaoApi.areaList(params, mHandler);
    }


    private void requestCity(String parent_name) {
        areaType = "2";
        Params params = new Params();
        params.put("parent_name", parent_name);
        YuanbaoApi.areaList(params, mHandler);
    }

    @OnClick(R.id.s_city) void selectShi(){

        User user = AccountHelper.getUser();

        // The province picked in this session wins over the user's profile; with neither, only a
        // toast appears and nothing is requested.
        if(provinceId != null){
            requestCity(provinceId);
        }else{
            if(!TextUtils.isEmpty(StringUtils.getString(user.getSheng()))){
                requestCity(user.getSheng());
            }else{
                SimplexToast.show(getApplicationContext(),getString(R.string.HelpPubActivity_shengwk));
            }
        }
    }

    private void requestQuyu(String parent_name) {
        areaType = "3";
        Params params = new Params();
        params.put("parent_name", parent_name);
        YuanbaoApi.areaList(params, mHandler);
    }

    @OnClick(R.id.s_area) void selectQu(){
        User user = AccountHelper.getUser();

        // Same fallback as selectShi, one level down: the picked city first, then the user's shi,
        // otherwise a toast.
        if(cityId != null){
            requestQuyu(cityId);
        }else{
            if(!TextUtils.isEmpty(StringUtils.getString(user.getShi()))){
                requestQuyu(user.getShi());
            }else{
                SimplexToast.show(getApplicationContext(),getString(R.string.HelpPubActivity_shiwk));
            }
        }
    }

    @OnClick(R.id.tx_guide) void textViewGuide() {
        // Opens XieYiActivity with a fixed page address and the title "notes".
        Intent intent = new Intent(this, XieYiActivity.class);
        intent.putExtra("url", "http://www.legalaid.example/article/apparticledetail/90cb70f3d70e4e7bae00eb9b5f2d16e7");
        intent.putExtra("title", "notes");
        startActivity(intent);
    }

    @OnClick(R.id.iv_sfz_z) void onClickSFZZ() {
        // Slots 1, 2, 4 and 6 go straight to the source dialog; slots 3 and 5 first ask for a
        // type.
        materialType = "1";
        dialogUtil();
    }

    @OnClick(R.id.iv_sfz_f) void onClickSFZF() {
        materialType = "2";
        dialogUtil();
    }

    @OnClick(R.id.iv_knzm) void onClickKNZM() {
        materialType = "3";
        // The type dialog writes its choice into jjknzmlx, then opens the camera/album dialog for
        // slot 3.
        typeDialogUtil("jjknzm_lx", (TextView) findViewById(R.id.tx_jjknzm), "jjknzm");
    }

    @OnClick(R.id.iv_sz) void onClickSz() {
        // Same as slot 3, but the choice goes into suzhuanglx and txSuzhuang.
        materialType = "5";
        typeDialogUtil("suzhuang_lx", (TextView) findViewById(R.id.tx_suzhuang), "suzhuang");
    }

    @OnClick(R.id.iv_sqwts) void onClickSqwts() {
        materialType = "6";
        dialogUtil();
    }

    @OnClick(R.id.iv_latzs) void onClickLATZS() {
        materialType = "4";
        dialogUtil();
    }

    @OnClick(R.id.tx_xy) void xieyi() {
        // Opens XieYiActivity with a second fixed page address and the title "cns".
        Intent intent = new Intent(this, XieYiActivity.class);
        intent.putExtra("url", "http://www.legalaid.example/article/apparticledetail/afe881c0386648bd8cc3a7bcd02eacd8");
        intent.putExtra("title", "cns");
        startActivity(intent);
    }

    /**
     * 收起键盘
     */
    @OnClick(R.id.ll_parent) void hideKeyboard(){
        TDevice.closeKeyboard(mEtContent);
    }

    /**
     * Builds a list dialog from the ConsultTypeUtils options named by options. Labels are shown,
     * and itemTypeList keeps the same order, so a tapped index maps back to its option. Both label
     * and value must be non-null because toString is called on them. Picking an option shows its
     * label in textView, stores its value in jjknzmlx or suzhuanglx when type is "jjknzm" or
     * "suzhuang", then opens dialogUtil. For example, type "jjknzm" with a picked value X gives
     * jjknzmlx = X.
     */
    public void typeDialogUtil(String options, final TextView textView, final String type) {
        this.listTypeMap = ConsultTypeUtils.getInfo(this, options);
        typeDialogBuilder = new AlertDialog.Builder(this);
        List<String> listType = new ArrayList();
        final List<Map> itemTypeList = new ArrayList();


        for (Map item : listTypeMap) {
            listType.add(item.get("label").toString());
            itemTypeList.add(item);
        }
        String[] items = listType.toArray(new String[listType.size()]);
        typeDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String optionValue = itemTypeList.get(which).get("value").toString();
                String optionName = itemTypeList.get(which).get("label").toString();
                textView.setText(optionName);
                if ("jjknzm".equals(type)) {
                    jjknzmlx = optionValue;
                }
                if ("suzhuang".equals(type)) {
                    suzhuanglx = optionValue;
                }
                dialogUtil();

            }
        });
        typeDialogBuilder.setCancelable(true);
        AlertDialog dialog = typeDialogBuilder.create();
        dialog.show();
    }

    /**
     * Lists camera and album, plus a view entry only when the current slot already has a local
     * path. The view entry is index 2, so case 2 can only be reached when it is shown. Example:
     * materialType "3" with jjknzm empty gives two entries. Images loaded from a record only fill
     * ImageViews and never set these paths, so they do not enable view.
     */
    public void dialogUtil() {
        dialogBuilder = new AlertDialog.Builder(this);

        List<String> listType = new ArrayList();
        listType.add(getString(R.string.LawyerInfoActivity_camera));
        listType.add(getString(R.string.LawyerInfoActivity_album));

        if (materialType != null && !"".equals(materialType)) {
            if ("1".equals(materialType)) {
                if (identity_card_z != null && !"".equals(identity_card_z)) {
                    listType.add(getString(R.string.LawyerInfoActivity_view));
                }
            }
            if ("2".equals(materialType)) {
                if (identity_card_f != null && !"".equals(identity_card_f)) {
                    listType.add(getString(R.string.LawyerInfoActivity_view));
                }
            }
            if ("3".equals(materialType)) {
                if (jjknzm != null && !"".equals(jjknzm)) {
                    listType.add(getString(R.string.LawyerInfoActivity_view));
                }
            }
            if ("4".equals(materialType)) {
                if (ajsltzs != null && !"".equals(ajsltzs)) {
                    listType.add(getString(R.string.LawyerInfoActivity_view));
                }
            }
            if ("5".equals(materialType)) {
                if (suzhuang != null && !"".equals(suzhuang)) {
                    listType.add(getString(R.string.LawyerInfoActivity_view));
                }
            }
            if ("6".equals(materialType)) {
                if (sqwts != null && !"".equals(sqwts)) {
                    listType.add(getString(R.string.LawyerInfoActivity_view));
                }
            }

        }

        String[] items = listType.toArray(new String[listType.size()]);

        dialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        camera();
                        break;
                    case 1:
                        album();
                        break;
                    case 2:
                        showTxlj();
                        break;
                }
            }
        });
        dialogBuilder.setCancelable(true);
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns without sending.
     * requestNo and saveOrUpdate are set before any check. The content must be 20 to 200
     * characters inclusive: 19 or 201 are rejected, 20 and 200 pass. The promise checkbox is
     * checked last, after all params are filled.
     */
    @OnClick(R.id.rightIcon) void save(){
        requestNo = "2";
        Params params = new Params();
        if(EmptyUtils.isEmpty(hid)){
            saveOrUpdate = "1";
        }else{
            saveOrUpdate = "2";
        }

        if(!EmptyUtils.isEmpty(hid)){
            params.put("id", hid);
        }
        if(StringUtils.isEmpty(yzlb)){
            SimplexToast.show(getApplicationContext(), getString(R.string.HelpPubActivity_lbwk)); return;
        }
        params.put("yzlx", yzlb);
        if(TextUtils.isEmpty(mTvProposer.getText())){
            SimplexToast.show(getApplicationContext(), getString(R.string.HelpPubActivity_sqrwk)); return;
        }
        params.put("fqr", mTvProposer.getText());
        if(TextUtils.isEmpty(mTvUserid.getText())){
            SimplexToast.show(getApplicationContext(), getString(R.string.HelpPubActivity_sfzhwk)); return;
        }
        if(mTvUserid.getText().length() != 18){
            SimplexToast.show(getApplicationContext(), getString(R.string.HelpPubActivity_sfzws)); return;
        }
        params.put("shenfenzheng", mTvUserid.getText());
        if(StringUtils.isEmpty(mTvLxfs.getText().toString().replaceAll("[\\s\\n]", " "))){
            SimplexToast.show(getApplicationContext(), getString(R.string.HelpPubActivity_lxfswk)); return;
        }
        params.put("lianxifangshi", mTvLxfs.getText());
        if(StringUtils.isEmpty(mEtContent.getText().toString().replaceAll("[\\s\\n]", " "))){
            SimplexToast.show(getApplicationContext(), getString(R.string.HelpPubActivity_nrwk)); return;
        }else{
            if(mEtContent.getText().length() > 200){
                SimplexToast.show(this, getString(R.string.HelpPubActivity_long_nr), Toast.LENGTH_SHORT); return;
            }else if(mEtContent.getText().length() < 20){
                SimplexToast.show(this, getString(R.string.HelpPubActivity_sort_nr), Toast.LENGTH_SHORT); return;
            }
        }
        params.put("nr", mEtContent.getText());

        // For a new request each of the five material images is required. In edit mode a missing
        // one is simply not sent, leaving the stored one untouched. Only the path text goes in
        // this request; the files themselves go up in saveMaterial once the id is known.
        if(EmptyUtils.isEmpty(identity_card_z)){
            if(EmptyUtils.isEmpty(hid)){
                SimplexToast.show(getApplicationContext(), getString(R.string.HelpPubActivity_sfz1)); return;
            }
        }else{
            params.put("identity_card_z", identity_card_z);
        }

        if(EmptyUtils.isEmpty(identity_card_f)){
            if(EmptyUtils.isEmpty(hid)){
                SimplexToast.show(getApplicationContext(), getString(R.string.HelpPubActivity_sfz2)); return;
            }
        }else{
            params.put("identity_card_f", identity_card_f);
        }

        // In edit mode jjknzmlx is sent even without a new image, so a changed type is saved
        // without re-uploading.
        if(EmptyUtils.isEmpty(jjknzm)){
            if(EmptyUtils.isEmpty(hid)){
                SimplexToast.show(getApplicationContext(), getString(R.string.HelpPubActivity_knzm)); return;
            } else {
                params.put("jjknzmlx", jjknzmlx);
            }
        }else{
            params.put("jjknzm", jjknzm);
            params.put("jjknzmlx", jjknzmlx);
        }

        if(EmptyUtils.isEmpty(ajsltzs)){
            if(EmptyUtils.isEmpty(hid)){
                SimplexToast.show(getApplicationContext(), getString(R.string.HelpPubActivity_latzs)); return;
            }
        }else{
            params.put("ajsltzs", ajsltzs);
        }

        if(EmptyUtils.isEmpty(suzhuang)){
            if(EmptyUtils.isEmpty(hid)){
                SimplexToast.show(getApplicationContext(), getString(R.string.HelpPubActivity_suzhuang)); return;
            }else {
                params.put("suzhuanglx", suzhuanglx);
            }
        }else{
            params.put("suzhuang", suzhuang);
            params.put("suzhuanglx", suzhuanglx);
        }

        // sqwts is optional, and its presence alone decides whether dlr is "1" or "0".
        if(!EmptyUtils.isEmpty(sqwts)) {
            params.put("sqwts", sqwts);
            params.put("dlr", "1");
        }else {
            params.put("dlr", "0");
        }
        params.put("sheng", mSheng.getText());
        params.put("shi", mCity.getText());
        params.put("qu", mArea.getText());


        if(!mCBPromise.isChecked()){
            SimplexToast.show(this, getString(R.string.HelpPubActivity_long_romise), Toast.LENGTH_SHORT); return;
        }

        params.put("uid", AccountHelper.getUserId());
        params.put("sjly", "101");

        // category is taken from the intent only when the ZtcType extra is non-empty.
        if(!TextUtils.isEmpty(StringUtils.getString(this.getIntent().getStringExtra("ZtcType")))){
            params.put("category", this.getIntent().getStringExtra("category"));
        }

        // The reply comes back through mHandler into setData and is matched there by message text.
        YuanbaoApi.pubHelp(params, mHandler);

    }

    /**
     * Sends the id plus a File for each non-empty material path. The flag stays false, and nothing
     * is sent, when no path is set. If a put throws FileNotFoundException, the materials after it
     * in this order are skipped. The flag is still set then, so a failure on the first file sends
     * only the id. The upload's reply also reaches setData through mHandler.
     */
    public void saveMaterial(String id){
        boolean flag = false;
        Params params = new Params();
        params.put("id", id);
        try{

            if(!EmptyUtils.isEmpty(jjknzm)){
                params.put("jjknzm", new File(jjknzm)); flag = true;
            }
            if(!EmptyUtils.isEmpty(ajsltzs)){
                params.put("ajsltzs", new File(ajsltzs)); flag = true;
            }
            if(!EmptyUtils.isEmpty(identity_card_z)){
                params.put("identity_card_z", new File(identity_card_z)); flag = true;
            }
            if(!EmptyUtils.isEmpty(identity_card_f)){
                params.put("identity_card_f", new File(identity_card_f)); flag = true;
            }
            if(!EmptyUtils.isEmpty(suzhuang)){
                params.put("suzhuang", new File(suzhuang)); flag = true;
            }
            if(!EmptyUtils.isEmpty(sqwts)){
                params.put("sqwts", new File(sqwts)); flag = true;
            }

        }catch (FileNotFoundException ex){
            ex.printStackTrace();
            // 文件缺失时仍上传已添加的材料
            flag = true;
        }
        if(flag) {
            YuanbaoApi.upHelpMaterial(params, mHandler);
        }
    }

    /**
     * Every server reply lands here. While requestNo is "1" (set by initData) the reply is read as
     * the stored record, once; later replies are routed by comparing the message
     * text with the string resources below, so those resources must match the server's wording.
     */
    @Override protected void setData(Result<Map> result) {
        if(!EmptyUtils.isEmpty(requestNo) && "1".equals(requestNo)){
            requestNo = "";
            // Only the first element of the data list is read as the record.
            Map item = result.getData().get(0);

            // Both the display text (yzlx) and the key (yzlxval) are needed. Without yzlxval, yzlb
            // stays empty and save() stops at the type check.
            if(!EmptyUtils.isEmpty(item.get("yzlx"))) {
                mTvType.setText(item.get("yzlx").toString());
            }
            if(!EmptyUtils.isEmpty(item.get("yzlxval"))) {
                yzlb = item.get("yzlxval").toString();
            }
            if(!EmptyUtils.isEmpty(item.get("shengval"))) {
                mSheng.setText(item.get("shengval").toString());
            }
            if(!EmptyUtils.isEmpty(item.get("shival"))) {
                mCity.setText(item.get("shival").toString());
            }
            if(!EmptyUtils.isEmpty(item.get("qyval"))) {
                mArea.setText(item.get("qyval").toString());
            }
            if(!EmptyUtils.isEmpty(item.get("fqr"))) {
                mTvProposer.setText(item.get("fqr").toString());
            }
            if(!EmptyUtils.isEmpty(item.get("shenfenzheng"))) {
                mTvUserid.setText(item.get("shenfenzheng").toString());
            }
            if(!EmptyUtils.isEmpty(item.get("lianxifangshi"))) {
                mTvLxfs.setText(item.get("lianxifangshi").toString());
            }

            //加载已上传的材料图片及类型
            if(!EmptyUtils.isEmpty(item.get("identity_card_z_s"))) {
                Glide.with(getApplication()).load(item.get("identity_card_z_s")).into(mIVSfzz);
            }
            if(!EmptyUtils.isEmpty(item.get("identity_card_f_s"))) {
                Glide.with(getApplication()).load(item.get("identity_card_f_s")).into(mIVSfzf);
            }
            if(!EmptyUtils.isEmpty(item.get("jjknzm_s"))) {
                Glide.with(getApplication()).load(item.get("jjknzm_s")).into(mIVKnzm);
            }
            if(!EmptyUtils.isEmpty(item.get("jjknzmlx"))) {
                txJjknzm.setText(item.get("jjknzmlx").toString());
            }
            if(!EmptyUtils.isEmpty(item.get("jjknzmlxval"))) {
                jjknzmlx = item.get("jjknzmlxval").toString();
            }
            if(!EmptyUtils.isEmpty(item.get("ajsltzs_s"))) {
                Glide.with(getApplication()).load(item.get("ajsltzs_s")).into(MIVLatzs);
            }
            if(!EmptyUtils.isEmpty(item.get("suzhuang_s"))) {
                Glide.with(getApplication()).load(item.get("suzhuang_s")).into(MIVSuZhuang);
            }
            if(!EmptyUtils.isEmpty(item.get("suzhuanglx"))) {
                txSuzhuang.setText(item.get("suzhuanglx").toString());
            }
            if(!EmptyUtils.isEmpty(item.get("suzhuanglxval"))) {
                suzhuanglx = item.get("suzhuanglxval").toString();
            }
            if(!EmptyUtils.isEmpty(item.get("sqwts_s"))) {
                Glide.with(getApplication()).load(item.get("sqwts_s")).into(MIVSqwts);
            }
            if(!EmptyUtils.isEmpty(item.get("nr"))) {
                mEtContent.setText(item.get("nr").toString());
            }

        }else {
            String msg = result.getMessage();

            // A message equal to the sscg resource marks an area list reply. Each entry's code is
            // added as the value and its name as the key, and areaType picks the level.
            if(getString(R.string.HelpPubActivity_sscg).equals(msg)){
                final ListPopup.Builder builder = new ListPopup.Builder(this);
                if("1".equals(areaType)){
                    provinceList = result.getData();
                    for(int a = 0; a < provinceList.size(); a++){
                        builder.addItem((String) provinceList.get(a).get("code"), (String) provinceList.get(a).get("name"));
                    }
                    builder.build(new ListPopup.OnListPopupItemClickListener() {
                        @Override
                        public void onItemClick(String value, String key) {
                            // A new province clears cityId and the lower fields, so selectShi asks
                            // for the new province's cities and no stale city or district is sent.
                            provinceId = value;
                            cityId = null;
                            mSheng.setText(value);

                            mCity.setText("");
                            mShival.setText("");
                            mArea.setText("");
                            mQuval.setText("");
                        }
                    }).showPopupWindow();
                }

                if("2".equals(areaType)) {
                    cityList = result.getData();
                    for(int a = 0; a < cityList.size(); a++){
                        builder.addItem((String) cityList.get(a).get("code"), (String) cityList.get(a).get("name"));
                    }
                    builder.build(new ListPopup.OnListPopupItemClickListener() {
                        @Override
                        public void onItemClick(String value, String key) {
                            // Picking a city clears only the district, whose list depends on it.
                            mCity.setText(value);
                            cityId = value;

                            mArea.setText("");
                            mQuval.setText("");
                        }
                    }).showPopupWindow();
                }

                if("3".equals(areaType)) {
                    quyuList = result.getData();
                    for(int a = 0; a < quyuList.size(); a++){
                        builder.addItem((String) quyuList.get(a).get("code"), (String) quyuList.get(a).get("name"));
                    }
                    builder.build(new ListPopup.OnListPopupItemClickListener() {
                        @Override
                        public void onItemClick(String value, String key) {
                            mArea.setText(value);
                            quyuId = value;
                        }
                    }).showPopupWindow();
                }
            }

            // Publish succeeded: the id from the first data element is used to upload materials,
            // then the success screen opens. Its REQUESTCODE result is handled in
            // onActivityResult.
            if(getString(R.string.HelpPubActivity_fqcg).equals(msg)){
                Map m = result.getData().get(0);
                saveMaterial(m.get("id").toString());
                Intent intent = new Intent(HelpPubActivity.this, HelpSuccessActivity.class);
                intent.putExtra("rcode", REQUESTCODE);
                startActivityForResult(intent, PUB_SUCCESS);
            }

           // Update succeeded: same steps as publish, but UPD_SUCCESS is both the rcode and the
           // request code.
           if(getString(R.string.HelpPubActivity_gxcg).equals(msg)){
               Map m = result.getData().get(0);
               saveMaterial(m.get("id").toString());
               Intent intent = new Intent(HelpPubActivity.this, HelpSuccessActivity.class);
               intent.putExtra("rcode", UPD_SUCCESS);
               startActivityForResult(intent, UPD_SUCCESS);
           }
        }
    }

    /**
     * 查看 materialType 对应材料的图片：1 身份证正面，2 身份证反面，3 jjknzm，4 ajsltzs，5 suzhuang，6 sqwts
     */
    private void showTxlj(){
        // urls always has one element. It stays null when materialType is empty or the slot has no
        // path; the view entry normally prevents the latter.
        String[] urls = new String[1];
        String imgurl = null;
        if (materialType != null && !"".equals(materialType)) {

            if ("1".equals(materialType)) {

                if (identity_card_z != null && !"".equals(identity_card_z)) {
                    imgurl = identity_card_z;
                }
            }
            if ("2".equals(materialType)) {
                if (identity_card_f != null && !"".equals(identity_card_f)) {
                    imgurl = identity_card_f;
                }
            }
            if ("3".equals(materialType)) {
                if (jjknzm != null && !"".equals(jjknzm)) {
                    imgurl = jjknzm;
                }
            }
            if ("4".equals(materialType)) {
                if (ajsltzs != null && !"".equals(ajsltzs)) {
                    imgurl = ajsltzs;
                }
            }
            if ("5".equals(materialType)) {
                if (suzhuang != null && !"".equals(suzhuang)) {
                    imgurl = suzhuang;
                }
            }
            if ("6".equals(materialType)) {
                if (sqwts != null && !"".equals(sqwts)) {
                    imgurl = sqwts;
                }
            }

            urls[0] = imgurl;
        }

        Intent intent = new Intent(HelpPubActivity.this, ImgViewActivity.class);
        intent.putExtra("urls", urls);
        startActivityForResult(intent, UPD_SUCCESS);
    }

    private void camera(){
        //权限
        // Only the storage permission is checked, but camera and storage are both requested. The
        // reply comes back through onRequestPermissionsResult, which calls camera() again once
        // storage is granted.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTCODE);
        } else {
            // 已有权限，创建临时照片文件并打开相机
            File dir = new File(saveDir + "temp_image_" + materialType);
            destoryImage();
            if (!dir.exists()) {
                dir.mkdir();
            }

            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // The leading slash in the child name is ignored by File, so the file lands inside
                // dir.
                mPhotoFile = new File(dir.getAbsolutePath(), "/temp_image_" + materialType + ".jpg");
                if (!mPhotoFile.exists()) {
                    try {
                        mPhotoFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplication(), "照片创建失败!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // From Android N on, file Uris passed to other apps are rejected, so a
                // FileProvider content Uri with a read grant is used there instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri contentUri = FileProvider.getUriForFile(this, "com.cysato.fileprovider", mPhotoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
                }
                // The camera writes into mPhotoFile, and onActivityResult reads it back from that
                // field.
                this.startActivityForResult(intent, CAMERA_CHOOSE_PHOTO);
            } else {
                Toast.makeText(getApplication(), "sdcard无效或没有插入!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 请求权限的回调函数
     *
     * @param requestCode  当前的请求码
     * @param permissions  所有申请的权限组（可以一次申请多个权限，字符串数组）
     * @param grantResults 验证准许的结果数组  如果里面得到的值为：PackageManager.PERMISSION_GRANTED说明该权限已经获得了信任
     *                     如果为PackageManager.PERMISSION_DENIED说明权限被拒绝了
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // REQUESTCODE re-enters camera() only once storage is granted; a refusal asks no more.
        switch (requestCode) {
            case REQUESTCODE: {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    this.camera();
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An inSampleSize of 8 divides width and height by 8, so a 4000x3000 photo decodes to
        // 500x375. It is then rotated by its EXIF angle, and a 90-degree turn gives 375x500. The
        // stored path points to the full-size file that saveMaterial uploads.
        if (requestCode == CAMERA_CHOOSE_PHOTO && resultCode == Activity.RESULT_OK) {
            if (mPhotoFile != null && mPhotoFile.exists()) {

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8; //数值越大，图片质量越差
                Bitmap bitmap = BitmapFactory.decodeFile(mPhotoFile.getPath(), options);
                // The angle is read from the file itself because a decoded Bitmap carries no EXIF
                // data.
                bitmap = rotaingImageView(readPictureDegree(mPhotoFile.getAbsolutePath()), bitmap);

                if (materialType != null && !"".equals(materialType)) {

                    if ("1".equals(materialType)) {
                        mIVSfzz.setImageBitmap(bitmap);
                        identity_card_z = mPhotoFile.getPath();
                    }
                    if ("2".equals(materialType)) {
                        mIVSfzf.setImageBitmap(bitmap);
                        identity_card_f = mPhotoFile.getPath();
                    }
                    if ("3".equals(materialType)) {
                        mIVKnzm.setImageBitmap(bitmap);
                        jjknzm = mPhotoFile.getPath();
                    }
                    if ("4".equals(materialType)) {
                        MIVLatzs.setImageBitmap(bitmap);
                        ajsltzs = mPhotoFile.getPath();
                    }
                    if ("5".equals(materialType)) {
                        MIVSuZhuang.setImageBitmap(bitmap);
                        suzhuang = mPhotoFile.getPath();
                    }
                    if ("6".equals(materialType)) {
                        MIVSqwts.setImageBitmap(bitmap);
                        sqwts = mPhotoFile.getPath();
                    }
                }
            }
        }

        if (requestCode == ALBUM_CHOOSE_PHOTO && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String imagePath = "";
                Bitmap bitmap;
                // For a content Uri, the file path is read from the media DATA column. Album
                // images are decoded at the camera's sample size; the stored path still points to
                // the full-size file.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                // Both branches fill the same slot by materialType; only the way the file path is
                // found differs.
                if (data.getScheme().toString().compareTo("content") == 0) // 如果是从 content:// 中返回的数据
                {
                    Uri uri = data.getData();//获得图片的uri
                    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);

                    // When the query returns nothing, the slot keeps its previous image and path.
                    if (cursor != null && cursor.moveToFirst()) {
                        // 查询数据
                        imagePath = cursor.getString(0);//根据uri获得图片的path

                        bitmap = BitmapFactory.decodeFile(imagePath, options);

                        if (materialType != null && !"".equals(materialType)) {
                            if ("1".equals(materialType)) {
                                mIVSfzz.setImageBitmap(bitmap);
                                identity_card_z = imagePath;
                            }
                            if ("2".equals(materialType)) {
                                mIVSfzf.setImageBitmap(bitmap);
                                identity_card_f = imagePath;
                            }
                            if ("3".equals(materialType)) {
                                mIVKnzm.setImageBitmap(bitmap);
                                jjknzm = imagePath;
                            }
                            if ("4".equals(materialType)) {
                                MIVLatzs.setImageBitmap(bitmap);
                                ajsltzs = imagePath;
                            }
                            if ("5".equals(materialType)) {
                                MIVSuZhuang.setImageBitmap(bitmap);
                                suzhuang = imagePath;
                            }
                            if ("6".equals(materialType)) {
                                MIVSqwts.setImageBitmap(bitmap);
                                sqwts = imagePath;
                            }
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } else if (data.getScheme().toString().compareTo("file") == 0) // 如果是从 file:// 中返回的数据
                {
                    //读写权限
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, PERMISSION_EXTERNAL_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    }

                    String filePath = data.getData().toString();
                    imagePath = filePath.replace("file://", "");//获得图片的path
                    bitmap = BitmapFactory.decodeFile(imagePath, options);
                    if (materialType != null && !"".equals(materialType)) {
                        if ("1".equals(materialType)) {
                            mIVSfzz.setImageBitmap(bitmap);
                            identity_card_z = imagePath;
                        }
                        if ("2".equals(materialType)) {
                            mIVSfzf.setImageBitmap(bitmap);
                            identity_card_f = imagePath;
                        }
                        if ("3".equals(materialType)) {
                            mIVKnzm.setImageBitmap(bitmap);
                            jjknzm = imagePath;
                        }
                        if ("4".equals(materialType)) {
                            MIVLatzs.setImageBitmap(bitmap);
                            ajsltzs = imagePath;
                        }
                        if ("5".equals(materialType)) {
                            MIVSuZhuang.setImageBitmap(bitmap);
                            suzhuang = imagePath;
                        }
                        if ("6".equals(materialType)) {
                            MIVSqwts.setImageBitmap(bitmap);
                            sqwts = imagePath;
                        }
                    }
                }
            }
        }

        // The success screen returned REQUESTCODE, so the same code is passed on to this screen's
        // caller and the form closes.
        if(requestCode == PUB_SUCCESS && resultCode == REQUESTCODE){
            setResult(REQUESTCODE);
            finish();
        }

        // After an update, UPD_SUCCESS is passed back to the caller in the same way.
        if(requestCode == UPD_SUCCESS && resultCode == UPD_SUCCESS){
            setResult(UPD_SUCCESS);
            finish();
        }
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    private static int readPictureDegree(String path) {
        // Maps the EXIF orientation to 90, 180 or 270. Every other value, including flips, and any
        // IOException while reading, yields 0.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /*
     *旋转图片
     *@param angle
     *@param bitmap
     *@return Bitmap
     */
    private static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        // postRotate turns clockwise by angle degrees around the origin. createBitmap then shifts
        // the result back into view and filters it, so 90 degrees swaps width and height.
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    @Override
    protected void onDestroy() {
        // Releases the photo bitmap before the base class tears down the screen.
        destoryImage();
        super.onDestroy();
    }

    /*释放图片*/
    private void destoryImage() {
        // Recycling frees the bitmap's pixel memory; the field is nulled so it is never recycled
        // twice.
        if (photo != null) {
            photo.recycle();
            photo = null;
        }
    }

    private void album() {
        // The chosen image returns under ALBUM_CHOOSE_PHOTO and is filed into the slot named by
        // materialType.
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);
        openAlbumIntent.setType("image/*");
        startActivityForResult(openAlbumIntent, ALBUM_CHOOSE_PHOTO);
    }

    /**
     * These supply the base screen with its layout, back icon, right icon and title resources.
     */
    @Override protected int getContentLayoutId() {
        return R.layout.help_activity_publist;
    }

    @Override protected int getLeftIconRes() {
        return R.mipmap.btn_back_normal;
    }

    @Override protected int getRightIconRes() {
        return 0;
    }

    @Override protected int getTitleRes() {
        return R.string.help_pub_title;
    }

}
