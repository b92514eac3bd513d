/*
 * Hosts a help request's detail page in a WebView and bridges it to native features. The page
 * address is built from the hid argument. Links with the yuanbao scheme act as commands: go back,
 * show a login hint, open an image viewer, or pick or take a photo. tel: links open the dialer,
 * and every other link loads in the same WebView. A chosen or captured photo is read back in
 * onActivityResult, turned into a base64 data URI and passed to the page's JavaScript callback
 * uploadAssisAndroidCallback. Results from the image viewer and under PUB_SUCCESS are forwarded to
 * this activity's caller.
 */
package com.cysato.yuanbao.help.activity;

import android.Manifest;
import android.app.Activity;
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
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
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

/**
 * 需求详情
 */

public class HelpDetailActivity extends BaseNoTitleDetailActivity<Map> {
    @BindView(R.id.wx_assistance_details)
    WebView wx_assistance_details;

    @BindView(R.id.pb_news)
    ProgressBar pb;
    /**
     * Id of the help request, read from the arguments and used to build the page address; null if
     * the key is missing.
     */
    private String hid = "";
    //图片的临时存放的文件夹
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/";
    /**
     * Target file of the last camera launch; onActivityResult uploads it only if it still exists.
     */
    private File mPhotoFile;
    private Bitmap photo;
    /**
     * Suffix used in both the temporary folder name and the file name for camera shots.
     */
    private String materialType = "";
    /**
     * Request codes for startActivityForResult. UPD_SUCCESS is also the result code the image
     * viewer must return for this page to close.
     */
    public static final int CAMERA_CHOOSE_PHOTO = 2;//拍照
    public static final int ALBUM_CHOOSE_PHOTO = 3;//从相册选择图片
    public static final int PUB_SUCCESS = 8;//发表数据成功
    public static final int UPD_SUCCESS = 9;//修改数据成功

    @Override
    protected int getContentLayoutId() {
        return R.layout.help_activity_detail_view;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic type Result<Map> available at runtime
        // despite erasure.
        return new TypeToken<Result<Map>>() {
        }.getType();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        super.initBundle(bundle);
        hid = bundle.getString("hid");
        return true;
    }

    @Override
    protected void setData(Result<Map> result) {

    }

    @Override
    protected void initData() {
        super.initData();
        init();
    }

    /**
     * Called from initData. Enables JavaScript and drives the progress bar from the page's load
     * progress, hiding it at 100 and otherwise showing it with the current value.
     */
    private void init() {
        wx_assistance_details.getSettings().setJavaScriptEnabled(true);//支持js
        wx_assistance_details.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    pb.setVisibility(View.VISIBLE);
                    pb.setProgress(newProgress);
                }
            }
        });

    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must already have bound wx_assistance_details, since it is used right
        // away; the settings below are applied before the first loadUrl so that the first page
        // gets them.
        super.onCreate(savedInstanceState);
        // 获取webview的WebSettings对象
        final WebSettings webViewSettings = wx_assistance_details.getSettings();
        wx_assistance_details.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webViewSettings.setAppCacheEnabled(true);//WebView缓存数据的存储
         /*打开网页时不调用系统浏览器*/
        wx_assistance_details.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Uri 协议（scheme）、主机名（host)、路径（path）组成
                Uri url = request.getUrl();
                // Any yuanbao-scheme link is treated as a command chosen by its authority and is
                // never loaded; an unknown authority is swallowed, because true is still returned.
                if (url.getScheme().equals("yuanbao")) {
                    if (url.getAuthority().equals("goback")) {
                        finish();
                    }
                    if (url.getAuthority().equals("login")) {
                        SimplexToast.show(getApplicationContext(), getString(R.string.HelpDetailActivity_qdl));
                    }
                    if (url.getAuthority().equals("viewImg")) {
                        // The path holds a start index and a comma-separated list of image
                        // addresses, split at the first 'h'. For the path /1/h1.jpg,h2.jpg,
                        // indexOf finds position 3, so indexs is h1.jpg,h2.jpg, which gives two
                        // entries. index is the text between the leading slash and the slash
                        // before the 'h', here 1, and it is passed on as a String.
                        String mes = url.getPath();
                        String indexs = mes.substring(mes.indexOf("h"), mes.length());
                        String[] arr = indexs.split(",");
                        String index = mes.substring(1, mes.indexOf("h") - 1);
                        Intent intent = new Intent(HelpDetailActivity.this, ImgViewActivity.class);
                        intent.putExtra("urls", arr);
                        intent.putExtra("index", index);
                        // Started with UPD_SUCCESS so that a matching result from the viewer
                        // closes this page too.
                        HelpDetailActivity.this.startActivityForResult(intent, UPD_SUCCESS);
                    }
                    if (url.getAuthority().equals("photo")) {
                        album();
                    }
                    if (url.getAuthority().equals("camera")) {
                        camera();
                    }
                    return true;
                }
                // tel: links are handed to the system with ACTION_VIEW, which opens the dialer
                // instead of the WebView.
                if (url.toString().startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
                    startActivity(intent);
                    return true;
                }
                // Other links load in this WebView; returning true keeps the system from also
                // handling them, so nothing opens in an external browser.
                view.loadUrl(url.toString());


                return true;
            }
        });
        webViewSettings.setUseWideViewPort(true);                      //将图片调整到适合webview的大小
        webViewSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webViewSettings.setDomStorageEnabled(true);//本地存储开启
        webViewSettings.setDefaultTextEncodingName("UTF-8");
        webViewSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webViewSettings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webViewSettings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        webViewSettings.setAllowUniversalAccessFromFileURLs(false);
        //开启javascript
        webViewSettings.setJavaScriptEnabled(true);
        //support zoom
        webViewSettings.setSupportZoom(true);
        // The address, built by WebUrlUtils.returnWebUrl from the base address and hid, is printed
        // to standard output and then loaded.
        System.out.println(WebUrlUtils.returnWebUrl("http://www.helpdesk.example/h5#/assistance/", hid));
        wx_assistance_details.loadUrl(WebUrlUtils.returnWebUrl("http://www.helpdesk.example/h5#/assistance/", hid));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera shot is written straight to mPhotoFile through EXTRA_OUTPUT, so the returned
        // intent is not read, and the file's own name becomes the image name.
        if (requestCode == CAMERA_CHOOSE_PHOTO && resultCode == Activity.RESULT_OK) {
            if (mPhotoFile != null && mPhotoFile.exists()) {
                String picName = mPhotoFile.getName();
                uploadImg(mPhotoFile.getPath(), picName, "uploadAssisAndroidCallback");
            }
        }
        if (requestCode == ALBUM_CHOOSE_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            String picturePath = "";
            // A content URI is resolved to a file path through the MediaStore DATA column, which
            // is read only when the cursor has a first row; the cursor is closed either way.
            if (data.getScheme().toString().compareTo("content") == 0) {
                Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    picturePath = cursor.getString(0);
                    Log.d("picturePath", picturePath);
                    String pictureName = picturePath.substring(picturePath.lastIndexOf("/") + 1, picturePath.length());
                    Log.d("pictureName", pictureName);
                    uploadImg(picturePath, pictureName, "uploadAssisAndroidCallback");
                }
                if (cursor != null) {
                    cursor.close();
                }
            } else if (data.getScheme().toString().compareTo("file") == 0) {
                picturePath = data.getData().toString().replace("file://", "");     //获得的是字符串，需要去除前缀
                Log.d("picturePath", picturePath);
                String pictureName = picturePath.substring(picturePath.lastIndexOf("/") + 1, picturePath.length());
                Log.d("pictureName", pictureName);
                uploadImg(picturePath, pictureName, "uploadAssisAndroidCallback");
            }

        }
        // Result code 1 under request code PUB_SUCCESS is passed on unchanged to this activity's
        // caller.
        if (requestCode == PUB_SUCCESS && resultCode == 1) {
            setResult(1);
            finish();
        }
        if (requestCode == UPD_SUCCESS && resultCode == UPD_SUCCESS) {
            setResult(UPD_SUCCESS);
            finish();
        }
    }

    /**
     * @param picturePath  文件路径
     * @param pictureName  文件名
     * @param functionName H5调用的上传文件回调方法名
     */
    public void uploadImg(String picturePath, String pictureName, final String functionName) {
        try {
            // Builds a data URI such as data:image/png;base64,... when getFileType gives png,
            // wraps it with the name in JSON, and calls the page function named by functionName.
            String fileType = WebUrlUtils.getFileType(pictureName);
            Log.d("base64:", "data:image/" + fileType + ";base64,");
            String imgBase64 = WebUrlUtils.getBase64Str(picturePath);
            Log.d("imgBase64:", imgBase64);
            imgBase64 = "data:image/" + fileType + ";base64," + imgBase64;
            Log.d("imgBase64:", imgBase64);
            // JSONObject.quote turns the JSON text into a quoted, escaped JavaScript string
            // literal. The page function therefore receives one string argument that it must parse
            // itself, and quotes or backslashes in the name cannot break the call.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("imgName", pictureName);
            jsonObject.put("imgBase64", imgBase64);
            // JSON文本作为已转义的JS字符串传入
            String js = "javascript:" + functionName + "(" + JSONObject.quote(jsonObject.toString()) + ")";
            Log.d("js:", js);
            // evaluateJavascript runs the call in the loaded page; the callback only logs the
            // returned value.
            wx_assistance_details.evaluateJavascript(js, new ValueCallback<String>() {
                @Override

                public void onReceiveValue(String s) {//默认value都是 null
                    Log.d("onReceiveValue:", s);
                }
            });
        } catch (JSONException e) {
            // Only JSON building failures are caught here; they are printed, and nothing reaches
            // the page.
            e.printStackTrace();
        }
    }

    /**
     * 选择/拍摄图片
     */
    private void album() {
        // Without storage permission this only requests the camera and storage permissions with
        // code 1 and does not open the picker, so the user has to trigger the action again after
        // granting them.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, ALBUM_CHOOSE_PHOTO);
        }
    }

    private void camera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // The folder and file are created before the camera starts so that the camera app has
            // a file to write into; any previous bitmap is released first.
            File path = new File(saveDir + "temp_image_" + materialType);
            destoryImage();
            if (!path.exists()) {
                path.mkdir();
            }
            //先判断SDCard是否存在
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Runs only when external storage is mounted; for a given materialType each
                // capture reuses the same file path.
                mPhotoFile = new File(path.getAbsolutePath(), "/temp_image_" + materialType + ".jpg");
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
                //如果SDK为24以上，需要使用provider,作为Content提供者
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.cysato.fileprovider", mPhotoFile));
                    //添加标记
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    //低于7.0的版本，直接传递Uri就可以了，而且不需要使用Content提供者，使用正常的Uri
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
                }
                startActivityForResult(intent, CAMERA_CHOOSE_PHOTO);
            } else {
                Toast.makeText(getApplication(), "sdcard无效或没有插入!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Recycles the held bitmap, if there is one, and drops the reference so that it is not
     * recycled twice.
     */
    private void destoryImage() {
        if (photo != null) {
            photo.recycle();
            photo = null;
        }
    }
}
