/*
 * Shows an assistance web page in a WebView and acts as its native side. Navigations with the
 * "yuanbao" scheme are caught in shouldOverrideUrlLoading and turned into actions: closing the
 * screen, a login toast, opening ImgViewActivity, or picking an image from the album or the
 * camera. A picked image comes back through onActivityResult, which works out a file path and
 * hands it to uploadImg. That method base64-encodes the file and calls a JavaScript function on
 * the page with the result. camera() stores the target file in mPhotoFile before the camera starts
 * and onActivityResult reads it back, so the two must run in that order.
 */
package com.cysato.yuanbao.help.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseNoTitleDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.common.weburl.WebUrlUtils;
import com.cysato.yuanbao.user.activity.ImgViewActivity;
import com.cysato.yuanbao.widget.SimplexToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewHelpPubActivity extends BaseNoTitleDetailActivity<Map> {
    /*相机*/
    private File mPhotoFile;
    /**
     * Request code for the camera; onActivityResult matches on it and then reads mPhotoFile
     * instead of the returned intent.
     */
    public static final int CAMERA_CHOOSE_PHOTO = 2;
    /*相册*/
    public static final int ALBUM_CHOOSE_PHOTO = 3;
    /**
     * Only destoryImage touches this bitmap here.
     */
    private Bitmap photo;// 照片bitmap对象
    /**
     * Used as request codes; UPD_SUCCESS is also the result code that is checked and passed on.
     */
    public static final int PUB_SUCCESS=8;
    public static final int UPD_SUCCESS=9;
    /**
     * Suffix of the camera temp folder and file name; with the empty default, camera() uses
     * saveDir + "temp_image_" and the file temp_image_.jpg inside it.
     */
    private String materialType="";
    /**
     * External storage root with a trailing slash, so names can be appended directly.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath()+"/";
    @BindView(R.id.wx_help_assistance_pub)
    WebView wx_help_assistance_pub;
    @Override
    protected int getContentLayoutId() {
        return R.layout.new_help_activity_publist;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic argument Result<Map>, which erasure
        // would otherwise drop, so responses can be parsed into it.
        return new TypeToken<Result<Map>>(){}.getType();
    }

    /**
     * No parsed result is used on this screen.
     */
    @Override
    protected void setData(Result<Map> data) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebSettings webSettings = wx_help_assistance_pub.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //允许js自动打开窗口
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);   //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true); //开启 DOM storage API 功能
        webSettings.setDefaultTextEncodingName("UTF-8");    //设置编码格式
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // File-URL pages may not read other files or cross origins, while general file and content
        // access stay on.
        webSettings.setAllowFileAccessFromFileURLs(false); //是否允许file协议的js访问其他file协议的资源
        webSettings.setAllowUniversalAccessFromFileURLs(false);    //是否允许通过file url加载的Javascript读取其他的本地文件
        webSettings.setJavaScriptEnabled(true); //设置是否支持js,默认为false
        webSettings.setSupportZoom(true); //设置是否支持缩放
        wx_help_assistance_pub.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                // Every yuanbao URI is consumed and returns true, even when its authority matches
                // none of the cases below; each authority is tested separately, but a single
                // string matches at most one of them.
                if (uri.getScheme().equals("yuanbao")) { //如果scheme是yuanbao，则拦截，进行截取操作
                    if(uri.getAuthority().equals("goback")){
                        finish();
                    }
                    if(uri.getAuthority().equals("login")){
                        SimplexToast.show(getApplicationContext(),getString(R.string.HelpDetailActivity_qdl));
                    }
                    if(uri.getAuthority().equals("viewImg")){
                        String path=uri.getPath();
                        String subStr=path.substring(path.indexOf("h"),path.length());
                        String[] urls=subStr.split(",");
                        String index=path.substring(1,path.indexOf("h")-1);
                        Intent intent = new Intent(NewHelpPubActivity.this, ImgViewActivity.class);
                        intent.putExtra("urls", urls);
                        intent.putExtra("index", index);
                        // Request code UPD_SUCCESS lets onActivityResult forward the viewer's
                        // UPD_SUCCESS result.
                        startActivityForResult(intent,UPD_SUCCESS);
                    }
                    if(uri.getAuthority().equals("photo")){
                        //相册上传
                        album();
                    }
                    if(uri.getAuthority().equals("camera")){
                        //相机上传
                        camera();
                    }
                    return true; //返回true代表已处理，WebView不再加载该地址
                }

                // Phone links go to the system handler rather than the page.
                if (uri.toString().startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
                    startActivity(intent);
                    return true;
                }
                // Any other URL is loaded into this same WebView rather than opening another app.
                view.loadUrl(uri.toString());
                return true;
            }
        });
        String url=WebUrlUtils.returnWebUrl("http://www.yuanbao-app.example/h5#/assistance/assistanceInfo","");
        System.out.println(url);
            wx_help_assistance_pub.loadUrl(url);


    }
    // 返回到这个活动。处理返回的数据。
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The camera wrote the photo into mPhotoFile through EXTRA_OUTPUT, so the data intent
            // is not read; the null and exists checks skip the upload when no file is there.
            case CAMERA_CHOOSE_PHOTO: //如果请求相机，调整结果
                if (resultCode == RESULT_OK) {
                    if (mPhotoFile != null && mPhotoFile.exists()) {
                        String imgName = mPhotoFile.getName();
                        uploadImg(mPhotoFile.getPath(),imgName,"uploadAssisAndroidCallback");
                    }

                }
                break;
            case ALBUM_CHOOSE_PHOTO: //如果请求相册，调整结果
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Intent.getScheme is the scheme of the returned data URI. A content URI
                        // is resolved to a file path through the MediaStore DATA column, while a
                        // file URI already holds the path.
                        if (data.getScheme().toString().compareTo("content") == 0) {
                            Uri file = data.getData();
                            //获取ContentProvider中文件的绝对路径
                            String[] filePath = {MediaStore.Images.Media.DATA};
                            //获取查询数据库的游标
                            Cursor c = this.getContentResolver().query(file, filePath, null, null, null);
                            // 游标移到第一行
                            if (c != null && c.moveToFirst()) {
                                //取出第0列对应的值
                                String picturePath = c.getString(0);
                                Log.d("picturePath", picturePath);
                                // The name is the text after the last slash, so
                                // "/sdcard/DCIM/a.jpg" gives "a.jpg"; uploadImg derives the image
                                // type from it.
                                String pictureName = picturePath.substring(picturePath.lastIndexOf("/") + 1, picturePath.length());
                                Log.d("pictureName", pictureName);
                                uploadImg(picturePath,pictureName,"uploadAssisAndroidCallback");
                            }
                            // Closing after the block also covers a cursor that has no rows.
                            if (c != null) {
                                c.close();
                            }
                        } else if (data.getScheme().toString().compareTo("file") == 0) {
                            String picturePath = data.getData().toString().replace("file://", "");
                            Log.d("picturePath", picturePath);
                            String pictureName = picturePath.substring(picturePath.lastIndexOf("/") + 1, picturePath.length());
                            Log.d("pictureName", pictureName);
                            uploadImg(picturePath,pictureName,"uploadAssisAndroidCallback");
                        }

                    }
                }
                break;
            // A child that returns result code 1 makes this screen return 1 to its own caller and
            // close.
            case PUB_SUCCESS:
                if (resultCode == 1) {
                    setResult(1);
                    finish();
                }
                break;
            case UPD_SUCCESS:
                // Result code 9 from ImgViewActivity is passed on unchanged and the screen closes;
                // any other result keeps it open.
                if(resultCode==UPD_SUCCESS) {
                    setResult(UPD_SUCCESS);
                    finish();
                }
                break;
        }
    }

    /**
     * Sends one image file to the page. WebUrlUtils reads the file at path as base64, and the code
     * prefixes it to form a data URL such as "data:image/<type>;base64,...", with the type taken
     * from imgName. callbackName receives a single string argument, for example
     * uploadAssisAndroidCallback("{\"imgName\":\"a.jpg\",...}"), and must parse it. Because it
     * uses evaluateJavascript on the WebView, this method must run on the UI thread.
     */
    public void uploadImg(String path,String imgName,String callbackName){
        try {
            String type=WebUrlUtils.getFileType(imgName);
            Log.d("base64:","data:image/" + type+";base64,");
            String imgBase64 = WebUrlUtils.getBase64Str(path);
            Log.d("imgBase64:",imgBase64);
            imgBase64 = "data:image/" + type+";base64," + imgBase64;
            Log.d("imgBase64:",imgBase64);
            JSONObject obj = new JSONObject();
            obj.put("imgName", imgName);
            obj.put("imgBase64", imgBase64);
            // JSON文本作为转义后的js字符串传入回调
            String js =  "javascript:"+callbackName+"(" + JSONObject.quote(obj.toString()) + ")";

            Log.d("js:",js);
            // The callback only logs the value the page function returns.
            wx_help_assistance_pub.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Log.d("onReceiveValue:",value);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //相册
    private void album() {
        // Only the storage permission is checked, but both camera and storage are requested with
        // code 1; while it is missing, nothing is launched.
        if (ContextCompat.checkSelfPermission(NewHelpPubActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(NewHelpPubActivity.this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // The picker accepts any image type, and its result arrives under ALBUM_CHOOSE_PHOTO.
            Intent it = new Intent(Intent.ACTION_PICK);
            it.setType("image/*");
            startActivityForResult(it, ALBUM_CHOOSE_PHOTO);
        }
    }

    //相机
    private void camera() {
        // Same permission rule as album(): the storage check decides, and a missing grant launches
        // nothing.
        if (ContextCompat.checkSelfPermission(NewHelpPubActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(NewHelpPubActivity.this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            File file = new File(saveDir + "temp_image_" + materialType);
            destoryImage();
            // mkdir creates only the last folder level, so saveDir must already exist.
            if (!file.exists()) {
                file.mkdir();
            }
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                // The same path is reused every time, so each new photo overwrites the previous
                // one.
                mPhotoFile = new File(file.getAbsolutePath(), "/temp_image_" + materialType + ".jpg");
                if (!mPhotoFile.exists()) {
                    try {
                        mPhotoFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplication(), "照片创建失败!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                Intent intentCamera = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri imageUri = FileProvider.getUriForFile(NewHelpPubActivity.this,
                            "com.cysato.fileprovider", mPhotoFile);//图片所在的uri 
                    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(mPhotoFile));
                }
                startActivityForResult(intentCamera, CAMERA_CHOOSE_PHOTO);
            } else {
                Toast.makeText(getApplication(), "sdcard无效或没有插入!", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }
    /**
     * Recycles the held bitmap and clears the field, so a second call does not recycle it again.
     */
    private void destoryImage() {
        if (photo != null) {
            photo.recycle();//回收图片所占的内存
            photo = null;
        }
    }

}
