package com.cysato.yuanbao.user.activity;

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

import com.cysato.R;
import com.cysato.yuanbao.base.BaseNoTitleDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.common.weburl.WebUrlUtils;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.widget.SimplexToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

public class UserInfoH5Activity extends BaseNoTitleDetailActivity<Map> {

    @BindView(R.id.user_info)
    WebView user_info;


    /**
     * The root of external storage plus a slash; camera() builds its temp folder under this path.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/";
    /**
     * A suffix used in both the temp folder name and the temp file name.
     */
    private String materialType = "";
    private Bitmap photo;
    private Intent intent;
    /**
     * The file the camera writes to. camera() sets it before the camera starts, and it is read
     * back when the capture returns.
     */
    private File mPhotoFile;
    /**
     * Request codes for startActivityForResult. PUB_SUCCESS and UPD_SUCCESS mark child screens
     * whose result also closes this one.
     */
    public static final int CAMERA_CHOOSE_PHOTO = 2;
    public static final int ALBUM_CHOOSE_PHOTO = 3;
    public static final int PUB_SUCCESS = 8;
    public static final int UPD_SUCCESS = 9;

    @Override
    protected Type getType() {
        // No Result is parsed for this screen because its content is a web page, and setData is
        // empty for the same reason.
        return null;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Any bundle is accepted, and the launching intent is kept in a field.
        super.initBundle(bundle);
        intent = getIntent();
        return true;
    }

    @Override
    protected void setData(Result<Map> result) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.userh5_activity_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebSettings webSettings = user_info.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        // 设置自适应屏幕，两者合用
        user_info.getSettings().setUseWideViewPort(true); // 关键点
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDomStorageEnabled(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Content and file URLs may be loaded, but pages loaded from files get no access to other
        // files or to other origins.
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        //允许使用js脚本
        webSettings.setJavaScriptEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(true);

        //处理页面发出的 yuanbao:// 指令
        user_info.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                // The authorities are tested one after another with separate ifs. Any yuanbao URL
                // is consumed by returning true, even when no authority matches.
                if (url.getScheme().equals("yuanbao")) {
                    if (url.getAuthority().equals("goback")) {   //返回
                        finish();
                    }
                    if (url.getAuthority().equals("login")) {           //提示登录
                        SimplexToast.show(getApplicationContext(), getString(R.string.HelpDetailActivity_qdl));
                    }
                    if (url.getAuthority().equals("viewImg")) {         //阅读图片

                        String path = url.getPath();

                        String joinedUrls = path.substring(path.indexOf("h"), path.length());
                        String index = path.substring(1, path.indexOf("h") - 1);

                        String[] urls = joinedUrls.split(",");

                        Intent intent = new Intent(UserInfoH5Activity.this, ImgViewActivity.class);
                        intent.putExtra("urls", urls);
                        intent.putExtra("index", index);
                        // Started with UPD_SUCCESS, so a result code of 9 from the viewer also
                        // closes this screen.
                        startActivityForResult(intent, UPD_SUCCESS);
                    }
                    if (url.getAuthority().equals("photo")) {           //从相册上传文件

                        album();

                    }
                    if (url.getAuthority().equals("camera")) {          //调用摄像或拍摄文件上传
                        camera();
                    }

                    return true;

                } else if (url.toString().startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
                    startActivity(intent);
                    return true;
                }

                // Other URLs stay inside this WebView. Returning true after loading them by hand
                // stops the default handling from running as well.
                view.loadUrl(url.toString());

                return true;
            }


        });
        //加载个人信息页面
        String urls = "http://www.app.example/h5#/app/mine/form/" + AccountHelper.getUserId();
        System.out.println(WebUrlUtils.returnWebUrl(urls, ""));
        // The page address ends with the current user id and passes through
        // WebUrlUtils.returnWebUrl with an empty second argument before it is loaded.
        user_info.loadUrl(WebUrlUtils.returnWebUrl(urls, ""));


    }

    private void album() {
        // Only the storage permission is checked, but both camera and storage are requested with
        // request code 1. In that case the method returns without opening the picker.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {

            // ACTION_PICK with an image type lets the user choose one image, and the chosen item's
            // URI comes back in the result intent.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, ALBUM_CHOOSE_PHOTO);
        }
    }

    private void camera() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // 创建保存照片的文件夹
            File path = new File(saveDir + "temp_image_" + materialType);
            // 开始放置之前先销毁之前的临时路径
            destoryImage();
            // mkdir creates only the last folder level, so the storage root must already exist.
            if (!path.exists()) {
                path.mkdir();
            }
            String state = Environment.getExternalStorageState();
            // If external storage is not mounted, no temp file is created and the camera is not
            // started.
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                // 创建临时照片文件
                mPhotoFile = new File(path.getAbsolutePath(), "/temp_image_" + materialType + ".jpg");
                // An existing temp file is reused, so each capture overwrites the previous one.
                if (!mPhotoFile.exists()) {
                    try {
                        mPhotoFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplication(), "照片创建失败!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // 启动系统相机
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= 24) {
                    Uri photoUri = FileProvider.getUriForFile(this, "com.cysato.fileprovider", mPhotoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
                }

                startActivityForResult(intent, CAMERA_CHOOSE_PHOTO);

            } else {
                Toast.makeText(getApplication(), "sdcard无效或没有插入!", Toast.LENGTH_SHORT).show();
                return;
            }
        }

    }

    /**
     * Reads the file at filePath as base64 and calls the page function named by callBack with two
     * string arguments: the file name and a data URL of the form data:image/<type>;base64,<data>.
     * The type comes from WebUrlUtils.getFileType applied to the name.
     */
    public void uploadImg(String filePath, String fileName, String callBack) {
        String imgType = WebUrlUtils.getFileType(fileName);
        Log.d("base64:", "data:image/" + imgType + ";base64,");
        String base64Img = WebUrlUtils.getBase64Str(filePath);
        Log.d("imgBase64:", base64Img);
        String dataUrl = "data:image/" + imgType + ";base64," + base64Img;
        Log.d("imgBase64:", dataUrl);
        // 文件名放入 JS 字符串前先转义
        String jsFileName = fileName.replace("\\", "\\\\").replace("'", "\\'");
        String js = "javascript:" + callBack + "('" + jsFileName + "','" + dataUrl + "')";
        Log.d("js:", js);
        // evaluateJavascript runs the call in the page and passes the function's return value, as
        // a JSON string, to the callback, which only logs it.
        user_info.evaluateJavascript(js, new ValueCallback<String>() {

            @Override
            public void onReceiveValue(String value) {
                //此处为 js 返回的结果
                Log.d("onReceiveValue:", value);
            }
        });

    }


    private void destoryImage() {
        // Recycles any held bitmap and clears the field so the same bitmap is never recycled
        // twice.
        if (photo != null) {
            photo.recycle();
            photo = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 拍照返回
        if (requestCode == CAMERA_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            // The camera writes to EXTRA_OUTPUT, so the image is read from mPhotoFile rather than
            // from data. If the file is missing, nothing is uploaded.
            if (mPhotoFile != null && mPhotoFile.exists()) {
                String pictureName = mPhotoFile.getName();
                uploadImg(mPhotoFile.getPath(), pictureName, "uploadTxCallback");

            }
        }
        //系统相册返回
        if (requestCode == ALBUM_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            if (data != null) {

                // Intent.getScheme is the scheme of the returned data URI. Content URIs are
                // resolved to a file path through the media DATA column, and file URIs are used as
                // they are.
                if (data.getScheme().toString().compareTo("content") == 0) {
                    Uri uri = data.getData();
                    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        String picturePath = cursor.getString(0);
                        Log.d("picturePath", picturePath);
                        // The name is the text after the last slash, so /sdcard/DCIM/a.jpg gives
                        // a.jpg.
                        String pictureName = picturePath.substring(picturePath.lastIndexOf("/") + 1, picturePath.length());
                        Log.d("pictureName", pictureName);
                        uploadImg(picturePath, pictureName, "uploadTxCallback");
                    }
                    if (cursor != null) {
                        // The cursor is closed whether or not it had a row.
                        cursor.close();
                    }

                } else if (data.getScheme().toString().compareTo("file") == 0) {
                    String picturePath = data.getData().toString();
                    picturePath = picturePath.replace("file://", "");
                    Log.d("picturePath", picturePath);
                    String pictureName = picturePath.substring(picturePath.lastIndexOf("/") + 1, picturePath.length());
                    Log.d("pictureName", pictureName);
                    uploadImg(picturePath, pictureName, "uploadTxCallback");
                }
            }
        }
        // Results from child screens are passed up with the same code and this screen closes: code
        // 1 after PUB_SUCCESS, and code 9 after UPD_SUCCESS.
        if (requestCode == PUB_SUCCESS && resultCode == 1) {
            setResult(1);
            finish();
        }
        if (requestCode == UPD_SUCCESS && resultCode == 9) {
            setResult(9);
            finish();
        }

    }
}
