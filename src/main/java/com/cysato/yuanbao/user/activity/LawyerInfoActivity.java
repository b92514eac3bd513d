/*
 * Lets a logged-in user edit lawyer profile data (firm, firm address, introduction, years of
 * practice, three practice areas) and a certificate photo, then saves them through YuanbaoApi.
 * initData fills the form from the cached AccountHelper user. When the user's lx is "1", it also
 * asks the server for its copy, and setData writes that reply over the form. Practice areas are
 * kept twice: the label text in three TextViews and the matching codes in lingyuyi, lingyuer and
 * lingyusan. Saving first posts the text fields; setData then uploads the certificate file held in
 * lszgzs if one was picked, and finishes once the returned user is cached.
 */
package com.cysato.yuanbao.user.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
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
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cysato.yuanbao.user.model.User;
import com.cysato.yuanbao.util.ConsultTypeUtils;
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

public class LawyerInfoActivity extends BaseDetailActivity<Map> {

    /**
     * Request codes that onActivityResult uses to tell a camera capture from an album pick.
     */
    public static final int CAMERA_CHOOSE_PHOTO = 0x2;
    public static final int ALBUM_CHOOSE_PHOTO = 0x3;

    /**
     * Request code for the permission request made in camera() and checked in
     * onRequestPermissionsResult.
     */
    private static final int REQUESTCODE = 1;
    @BindView(R.id.ve_nianxian)
    View mnianxianline;
    @BindView(R.id.et_lsdz)
    EditText mLsdz;
    @BindView(R.id.et_szls)
    EditText mSzls;
    @BindView(R.id.et_zwjs)
    EditText mZwjs;
    @BindView(R.id.et_zynx)
    EditText mZynx;
    @BindView(R.id.tv_lingyu_first)
    TextView mfirstlingyu;
    @BindView(R.id.tv_lingyu_second)
    TextView msecondlingyu;
    @BindView(R.id.tv_lingyu_third)
    TextView mthirdlingyu;
    @BindView(R.id.iv_lszgzs)
    ImageView mlszgzs;
    @BindView(R.id.iv_changchuan)
    ImageView msclszgzs;
    @BindView(R.id.ll_zhiye_nianxian)
    LinearLayout mzhiyenianxian;
    @BindView(R.id.lay_register_one_container)
    LinearLayout mcontainer;

    /**
     * Set to "1" for lx "1" users, so that setData refills the form from every server reply.
     */
    private String displayLawyerInfo = "0";

    /**
     * Fixed capture target under saveDir, rebuilt on each camera() call and read back in
     * onActivityResult.
     */
    private File mPhotoFile;
    private Bitmap bitmap;
    private Bitmap photo;
    /**
     * Root of external storage with a trailing slash, so the capture folder becomes
     * <root>/temp_image.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/";
    /**
     * Local path of the certificate image picked from the camera or album. It stays null until a
     * pick succeeds, and setData checks it to decide whether to upload before finishing.
     */
    private String lszgzs;
    private AlertDialog.Builder dialogBuilder;

    @Override
    protected void initWidget() {
        super.initWidget();

    }

    @Override
    protected void initData() {
        super.initData();

            User user = AccountHelper.getUser();

            // Only lx "1" users load the server copy; its reply reaches setData, where
            // displayLawyerInfo makes it overwrite the fields filled below.
            if(user.getLx().equals("1")){
                displayLawyerInfo = "1";
                Params params = new Params();
                params.put("uid", user.getId());
                YuanbaoApi.getLawyerInfo(params, mHandler);
            }

            if(user.getZynx()!=null){
                //    获取执业年限
                mZynx.setText(user.getZynx());
            }

            //    获取擅长领域
            if(!TextUtils.isEmpty(user.getScly())){
                // Only the label text is shown here; the codes the save sends come from sclyvl on
                // the next line.
                showAreaLabels(user.getScly());
            }

            if(!TextUtils.isEmpty(user.getSclyvl())){
                readAreaCodes(user.getSclyvl());
            }
            //    获取所属律所
            if(user.getSsls()!=null){
                mSzls.setText(user.getSsls());
            }
            //    获取所属律所地址
            if(user.getSslsdz()!=null){
                mLsdz.setText(user.getSslsdz());
            }
            //    律所人员不用设置执业年限
            if(user.getLx()!=null && user.getLx().equals("1")){
                mzhiyenianxian.setVisibility(View.GONE);
                mnianxianline.setVisibility(View.GONE);
            }
            //    获取专业介绍
            if(user.getZwjs()!=null){
                mZwjs.setText(user.getZwjs());
            }
            //    获取律师证书地址
            if(user.getLszgzs_s()!= null){
                // The preview loads from lszgzs_s, while the dialog's view option opens
                // getLszgzs().
                Glide.with(getApplication()).load(user.getLszgzs_s()).into(mlszgzs);
            }
    }

    /**
     * 提交律师信息
     */
    @Override
    protected View.OnClickListener getRightIconClickListener() {
        // The right toolbar icon is the save button.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSaveLawyerMessage();
            }
        };
    }

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
    }

    /**
     * Starts the screen with no extras; all data comes from AccountHelper and the server.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, LawyerInfoActivity.class));
    }

    /*
        律师所属领域
     */
    @OnClick(R.id.tv_lingyu_first)
    void firstLingYu(){
        // The popup lists the "help_yzlx" entries. The picked text goes on the first label and its
        // value becomes lingyuyi, which is the first code sent on save.
        ListPopup.Builder builder = new ListPopup.Builder(this);
        List<Map<String, String>> info = ConsultTypeUtils.getInfo(getApplicationContext(),"help_yzlx");
        for (int i = 0; i < info.size() ; i++) {
            builder.addItem(info.get(i).get("value"),info.get(i).get("label"));
        }
        builder.build(new ListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String text, String value) {
                mfirstlingyu.setText(text);
                lingyuyi = value;
            }
        }).showPopupWindow();

    }


    /**
     * Same as firstLingYu, for the second label and lingyuer.
     */
    @OnClick(R.id.tv_lingyu_second)
    void secondLingYu(){
        ListPopup.Builder builder = new ListPopup.Builder(this);
        List<Map<String, String>> info = ConsultTypeUtils.getInfo(getApplicationContext(),"help_yzlx");
        for (int i = 0; i < info.size() ; i++) {
            builder.addItem(info.get(i).get("value"),info.get(i).get("label"));
        }
        builder.build(new ListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String text, String value) {
                msecondlingyu.setText(text);
                lingyuer=value;
            }
        }).showPopupWindow();
    }

    /**
     * Same as firstLingYu, for the third label and lingyusan.
     */
    @OnClick(R.id.tv_lingyu_third)
    void thirdLingYu(){
        ListPopup.Builder builder = new ListPopup.Builder(this);
        List<Map<String, String>> info = ConsultTypeUtils.getInfo(getApplicationContext(),"help_yzlx");
        for (int i = 0; i < info.size() ; i++) {
            builder.addItem(info.get(i).get("value"),info.get(i).get("label"));
        }
        builder.build(new ListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String text, String value) {
                mthirdlingyu.setText(text);
                lingyusan = value;
            }
        }).showPopupWindow();
    }

    @OnClick(R.id.btn_shangchuan)
    void shangChuan(){

        User user = AccountHelper.getUser();

        // A new builder is made on each tap, so the view option reflects the current cached user.
        dialogBuilder = new AlertDialog.Builder(this);
        List<String> listMore= new ArrayList<String>();
        listMore.add(getString(R.string.LawyerInfoActivity_camera));
        listMore.add(getString(R.string.LawyerInfoActivity_album));
        // The third entry is added only when the user already has a certificate URL, so case 2 can
        // be picked only then.
        if(user.getLszgzs()!=null&&!"".equals(user.getLszgzs())){
            listMore.add(getString(R.string.LawyerInfoActivity_view));
        }

        String[] moreArray = listMore.toArray(new String[listMore.size()]);
        dialogBuilder.setItems(moreArray,new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The indexes follow the order in which entries were added: 0 camera, 1 album, 2
                // view.
                switch (which){
                    case 0:
                        //拍照
                        camera();
                        break;
                    case 1:
                        //相册
                        album();
                        break;
                    case 2:
                        //查看原图
                        showLszgzs();
                        break;
                    default:
                        break;
                }
            }

        });
        dialogBuilder.setCancelable(true);
        dialogBuilder.create().show();
    }

    private void showLszgzs() {
        // A one-element array, so the viewer shows only the stored certificate image.
        String[] urls={AccountHelper.getUser().getLszgzs()};
        Intent intent = new Intent(LawyerInfoActivity.this, ImgViewActivity.class);
        intent.putExtra("urls", urls);
        // Passed as the String "0", which ImgViewActivity parses into its start position.
        intent.putExtra("index","0");
        // onActivityResult checks only codes 2 and 3, so nothing happens when the viewer returns
        // with 9.
        startActivityForResult(intent,9);

    }

    /**
     * scly has one delimiter at each end, which is stripped before splitting. Example: ",A,B,C,"
     * becomes "A,B,C", giving 3 labels. Only 1 to 3 parts are shown; unused labels are cleared,
     * so they can still be picked.
     */
    private void showAreaLabels(String scly){
        // A one-character string makes substring(1, 0) throw StringIndexOutOfBoundsException,
        // because callers filter out only null and empty values. ",," strips to "", which splits
        // to one empty label.
        String scly_fanxie = scly.substring(1, scly.length()-1);
        String labels[] = scly_fanxie.split("\\,");
        if(labels.length==3){
            mfirstlingyu.setText(labels[0]);
            msecondlingyu.setText(labels[1]);
            mthirdlingyu.setText(labels[2]);
        }else if(labels.length==2){
            mfirstlingyu.setText(labels[0]);
            msecondlingyu.setText(labels[1]);
            mthirdlingyu.setText("");
        }else if(labels.length==1){
            mfirstlingyu.setText(labels[0]);
            msecondlingyu.setText("");
            mthirdlingyu.setText("");
        }
    }

    /**
     * sclyvl holds the codes that match the scly labels, in the same order and format. These
     * codes, not the labels, are sent in requestSaveLawyerMessage.
     */
    private void readAreaCodes(String sclyvl){
        // With fewer than three codes, the remaining fields keep what they held before. For
        // example, ",7," sets only lingyuyi, and lingyuer and lingyusan keep earlier picks.
        String sclyvl_fanxie = sclyvl.substring(1, sclyvl.length()-1);
        String codes[] = sclyvl_fanxie.split("\\,");
        if(codes.length == 3){
            lingyuyi = codes[0];
            lingyuer = codes[1];
            lingyusan = codes[2];
        }else if(codes.length == 2){
            lingyuyi = codes[0];
            lingyuer = codes[1];
        }else if(codes.length == 1){
            lingyuyi = codes[0];
        }
    }

    private void camera() {
        // Only the storage permission is checked, but camera and storage are requested together.
        // onRequestPermissionsResult calls camera() again once storage is granted.
        if(ContextCompat.checkSelfPermission(LawyerInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(LawyerInfoActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUESTCODE);
        }else{
            // The folder sits directly under the storage root, so mkdir, which makes only one
            // level, is enough.
            File file = new File(saveDir+"temp_image");
            // Frees any bitmap held in photo before a new capture.
            destoryImage();
            if(!file.exists()){
                file.mkdir();
            }
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                // Any old temp_image.jpg is deleted and recreated, so the capture writes a fresh
                // file at a fixed path. lszgzs points at it only once a photo is taken, so an
                // earlier photo at this path is no longer uploaded.
                mPhotoFile = new File(file.getAbsolutePath(),"/temp_image.jpg");
                if(mPhotoFile.getPath().equals(lszgzs)){
                    lszgzs = null;
                }
                mPhotoFile.delete();
                if(!mPhotoFile.exists()){
                    try {
                        mPhotoFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplication(),"照片创建失败!",Toast.LENGTH_LONG).show();
                        return;
                    }

                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                if( Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri

                    // The authority must match a FileProvider declared in the manifest that covers
                    // this path; otherwise getUriForFile throws IllegalArgumentException.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.cysato.fileprovider", mPhotoFile));
                    // Without this grant, the camera app could not open the content Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                }else {

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));

                }

                // The photo is written to mPhotoFile rather than returned in data, so
                // onActivityResult reads the file.
                startActivityForResult(intent,CAMERA_CHOOSE_PHOTO);
            }else{
                Toast.makeText(getApplication(),"sdcard无效或没有插入!",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // camera() runs again only once storage is granted, so a denial is not asked again.
        if(requestCode == REQUESTCODE
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            camera();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == CAMERA_CHOOSE_PHOTO &&  resultCode == RESULT_OK){

            if(mPhotoFile != null && mPhotoFile.exists()){
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at 1/8 width and height: a 4000x3000 photo becomes 500x375, which keeps
                // the preview small in memory.
                options.inSampleSize = 8;
                // Orientation is read from the file's EXIF data, because a decoded Bitmap carries
                // no EXIF.
                int degree = readPictureDegree(mPhotoFile.getAbsolutePath());
                Bitmap bitmap = BitmapFactory.decodeFile(mPhotoFile.getPath(),options);
                // With a degree of 90 or 270, width and height swap, so 500x375 becomes 375x500.
                bitmap = rotaingImageView(degree, bitmap);
                mlszgzs.setImageBitmap(bitmap);
                // lszgzs is set only after a successful capture, so a cancelled capture leaves no
                // upload pending.
                lszgzs = mPhotoFile.getPath();
            }
        }
        if(requestCode==ALBUM_CHOOSE_PHOTO&&resultCode== RESULT_OK){
            if(data != null){
                // The preview is decoded at 1/8 width and height, as for the camera. The full file
                // path is what gets uploaded.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                // A content Uri is resolved to a file path through the DATA column, because the
                // upload needs a File.
                if(data.getScheme().toString().compareTo("content") == 0){
                    Uri uri = data.getData();
                    String [] STORE_IMAGES = {
                            MediaStore.Images.Media.DATA
                    };
                    Cursor cursor = getContentResolver().query(uri, STORE_IMAGES, null , null, null);
                    if(cursor != null && cursor.moveToFirst()){
                        // The projection has one column, so index 0 is the DATA path.
                        String bigurl = cursor.getString(0);
                        mlszgzs.setImageBitmap(BitmapFactory.decodeFile(bigurl, options));
                        lszgzs = bigurl;
                    }
                    if(cursor != null){
                        cursor.close();
                    }
                }else if(data.getScheme().toString().compareTo("file") == 0){
                    // The request is not waited on: decoding below goes ahead whether or not
                    // permission is granted.
                    if(ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(this,PERMISSION_EXTERNAL_STORAGE,REQUEST_EXTERNAL_STORAGE );
                    }

                    String bigurl = data.getData().toString();
                    bigurl = bigurl.replace("file://","");
                    mlszgzs.setImageBitmap(BitmapFactory.decodeFile(bigurl, options));
                    lszgzs = bigurl;
                }
            }

        }
    }

    /**
     * 读取照片的旋转的角度
     * @param path 照片的绝对路径
     * @return 返回照片的旋转角度
     */
    private static int readPictureDegree(String path){
        int degree = 0;
        try{
            ExifInterface exifInterface = new ExifInterface(path);
            // Any orientation other than the three rotations, including flips and a missing tag,
            // leaves degree at 0, as does an IOException.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            switch (orientation){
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
        }catch (IOException e){
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 将图片按照某个角度进行旋转
     * @param degree 旋转的角度
     * @param bitmap 旋转的图片
     * @return 返回旋转后的图片
     */
    private static Bitmap rotaingImageView(int degree, Bitmap bitmap){
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        System.out.println("angle2=" + degree);
        // The whole bitmap is redrawn through the rotation matrix with filtering on, which smooths
        // the result at 90 and 270 degrees.
        return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
    }

    @Override
    protected void onDestroy() {
        // Frees the held bitmap before the activity is torn down.
        destoryImage();
        super.onDestroy();
    }

    private void destoryImage () {
        if(photo != null) {
            // recycle frees the pixel memory, and the reference is nulled so it is not drawn or
            // recycled again.
            photo.recycle();
            photo = null;
        }
    }

    private void album() {
        // The result comes back as ALBUM_CHOOSE_PHOTO and is handled by scheme in
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent,ALBUM_CHOOSE_PHOTO);
    }

    //软件申请存储权限
    private static final int REQUEST_EXTERNAL_STORAGE = 100;
    private static final String[] PERMISSION_EXTERNAL_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    //清空律师所属律所
    @OnClick(R.id.imgbtn_szlsclear)
    void clearSsls(){
        mSzls.setText("");
    }

    @OnClick(R.id.imgbtn_lsdzclear)
    void clearLsdz(){
        mLsdz.setText("");
    }

    /**
     * Area codes sent on save. They stay null until picked or read, and string concatenation would
     * then send "null" in that slot.
     */
    private String lingyuyi;
    private String lingyuer;
    private String lingyusan;

    private void requestSaveLawyerMessage() {

        // The checks run in this order: firm, address, network, introduction, then the three area
        // labels; the first failure shows its toast and stops the save.
        if(TextUtils.isEmpty(mSzls.getText())){
            SimplexToast.show(getApplicationContext(), getString(R.string.LawyerInfoActivity_lswk));
            return;
        }
        if(TextUtils.isEmpty(mLsdz.getText())){
            SimplexToast.show(getApplicationContext(), getString(R.string.LawyerInfoActivity_dzwk));
            return;
        }
        if(!TDevice.hasInternet()){
            SimplexToast.show(getApplicationContext(), getString(R.string.LawyerInfoActivity_wlcw));
            return;
        }
        if(TextUtils.isEmpty(mZwjs.getText())){
            SimplexToast.show(getApplicationContext(), getString(R.string.LawyerInfoActivity_jswk));
            return;
        }

        User user = AccountHelper.getUser();

        Params params = new Params();
        params.put("id",user.getId());
        params.put("login_id", user.getLogin_id());
        // The address field is sent under both lsdz and sslsdz.
        params.put("lsdz",mLsdz.getText());
        params.put("ssls",mSzls.getText());
        params.put("zwjs",mZwjs.getText());
        params.put("sslsdz",mLsdz.getText());
        // The area labels are checked after params are built, so a missing label simply drops
        // them.
        if(TextUtils.isEmpty(mfirstlingyu.getText())){
            SimplexToast.show(getApplicationContext(),getString(R.string.LawyerInfoActivity_lingyuyi));
            return;
        }
        if(TextUtils.isEmpty(msecondlingyu.getText())){
            SimplexToast.show(getApplicationContext(),getString(R.string.LawyerInfoActivity_lingyuer));
            return;
        }
        if(TextUtils.isEmpty(mthirdlingyu.getText())){
            SimplexToast.show(getApplicationContext(),getString(R.string.LawyerInfoActivity_lingyusan));
            return;
        }

        // Codes are wrapped in commas at both ends, the format readAreaCodes strips. For example,
        // 1, 5 and 9 are sent as ",1,5,9,".
        params.put("scly", ","+lingyuyi+","+lingyuer + ","+ lingyusan+",");

        // lx decides the call: "1" uses sqLawyer, "2" uses saveLawyerUser with years of practice
        // added, and any other value sends nothing.
        if("1".equals(user.getLx())){
            YuanbaoApi.sqLawyer(params,mHandler);
        }
        if("2".equals(user.getLx())){
            params.put("zynx",mZynx.getText().toString());
            YuanbaoApi.saveLawyerUser(params,mHandler);
        }

    }

    private void requestSaveLszgzs() {
        String userId = AccountHelper.getUserId();

        Params params = new Params();
        try {
            params.put("id",userId);
            params.put("photoType","lszgzs");
            // Putting a File can throw FileNotFoundException; the request below is still sent,
            // without the certificate.
            params.put("lszgzs",new File(lszgzs));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        YuanbaoApi.saveLawyerZs(params,mHandler);
    }

    @Override
    protected Type getType() {
        // Tells the base class to parse replies as Result<Map>, which setData reads through
        // getData().get(0).
        return new TypeToken<Result<Map>>(){}.getType();
    }

    @Override
    protected void setData(Result<Map> data) {
        String message = data.getMessage();
        // setData acts on the reply's message. "upToLawyer" and "lawyer" lead to the certificate
        // upload when lszgzs is set, and that upload's reply comes back as "lszgzs".
        if(message.equals("upToLawyer")){
            if(lszgzs!=null){
                requestSaveLszgzs();
            }else{
                finish();
            }
        }
        if(message.equals("lszgzs")){
            // The screen closes only if updateUserCache reports success, so the cached user and
            // the screen stay in step.
            if( AccountHelper.updateUserCache(User.mapToUser(data.getData().get(0)))){
                SimplexToast.show(getApplicationContext(), getString(R.string.LawyerInfoActivity_bccg));
                finish();
            }
        }
        if(message.equals("lawyer")){
            User user = User.mapToUser(data.getData().get(0));
            if(lszgzs!=null){
                requestSaveLszgzs();
            }else{
                if(AccountHelper.updateUserCache(user)){
                    SimplexToast.show(getApplicationContext(), getString(R.string.LawyerInfoActivity_bccg));
                    finish();
                }
            }

        }

        // For lx "1" users, this refill runs on every reply, including replies to saves, using the
        // first data element.
        if(displayLawyerInfo.equals("1")){
            Map<String, Object> map = data.getData().get(0);
            if(map.get("zynx") != null && !("").equals(map.get("zynx"))){
                mZynx.setText(map.get("zynx").toString());
            }


            if(map.get("scly") !=null && !("").equals(map.get("scly"))){
                showAreaLabels(map.get("scly").toString());
            }


            // Codes in the server reply come under the key "sclyval".
            if(map.get("sclyval") != null && !("").equals(map.get("sclyval"))){
                readAreaCodes(map.get("sclyval").toString());
            }
            if(map.get("ssls")!=null){
                mSzls.setText(map.get("ssls").toString());
            }
            if(map.get("sslsdz")!=null){
                mLsdz.setText(map.get("sslsdz").toString());
            }
            if(map.get("zwjs")!=null){
                mZwjs.setText(map.get("zwjs").toString());
            }
            if(map.get("lszgzs_s")!=null){
                Glide.with(getApplication()).load(map.get("lszgzs_s").toString()).into(mlszgzs);
            }
            // After a "lawyer" reply, lx "1" users also see the modified toast and the screen
            // finishes.
            if(message.equals("lawyer")){
                SimplexToast.show(getApplicationContext(), getString(R.string.LawyerInfoActivity_xgcg));
                finish();
            }
        }

    }

    @Override
    protected int getContentLayoutId() {
        // The layout must contain every view bound above with @BindView, or ButterKnife fails when
        // it binds the views.
        return R.layout.user_activity_lawyer_message;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected int getRightIconRes() {
        return R.mipmap.duihao;
    }

    @Override
    protected int getTitleRes() {
        return R.string.main_user_lawyer_message;
    }
}
