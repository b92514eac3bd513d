package com.cysato.yuanbao.user.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cysato.R;
import com.cysato.yuanbao.api.ApiHttpClient;
import com.cysato.yuanbao.base.BaseNoTitleDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.common.weburl.WebUrlUtils;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.widget.SimplexToast;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 申请律师（H5）：页面发出的 yuanbao:// 指令与个人信息页相同
 */
public class UpdateToLawyerH5Activity extends BaseNoTitleDetailActivity<Map> {
    /**
     * Request codes that tell onActivityResult which picker returned; the permission request uses
     * the separate code 1.
     */
    public static final int CAMERA_CHOOSE_PHOTO = 2;
    public static final int ALBUM_CHOOSE_PHOTO = 3;

    private WebView mWebView;
    private File mPhotoFile;

    @Override
    protected int getContentLayoutId() {
        return R.layout.screen_update_to_lawyer_h5;
    }

    @Override
    protected Type getType() {
        return null;
    }

    @Override
    protected void setData(Result<Map> result) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = findViewById(R.id.wv_update_to_lawyer);
        // JavaScript must be on for the page's script and for the evaluateJavascript call in
        // uploadImg; DOM storage is enabled for pages that store data in the browser.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        //处理页面发出的 yuanbao:// 指令，其余链接在本页打开
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                // Returning false lets the WebView load ordinary links itself, inside this view.
                if (!"yuanbao".equals(url.getScheme())) {
                    return false;
                }
                String authority = url.getAuthority();
                if (authority.equals("goback")) {           //返回
                    finish();
                } else if (authority.equals("login")) {     //提示登录
                    SimplexToast.show(getApplicationContext(), getString(R.string.HelpDetailActivity_qdl));
                } else if (authority.equals("viewImg")) {   //阅读图片：/<index>/<url,url…>
                    String path = url.getPath();
                    Intent intent = new Intent(UpdateToLawyerH5Activity.this, ImgViewActivity.class);
                    intent.putExtra("urls", path.substring(path.indexOf("h")).split(","));
                    intent.putExtra("index", path.substring(1, path.indexOf("h") - 1));
                    startActivity(intent);
                } else if (authority.equals("photo")) {     //从相册上传
                    // Without the storage grant the permission dialog appears and this tap does
                    // nothing more; the page must send the command again once the user has granted
                    // it.
                    if (hasPermission()) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), ALBUM_CHOOSE_PHOTO);
                    }
                } else if (authority.equals("camera")) {    //拍照上传
                    if (hasPermission()) {
                        camera();
                    }
                }
                // Returning true keeps the WebView from trying to load the custom-scheme link.
                return true;
            }
        });
        // The page address is the lawyer-upgrade address with the current user id appended, passed
        // through WebUrlUtils.returnWebUrl.
        mWebView.loadUrl(WebUrlUtils.returnWebUrl(ApiHttpClient.updateToLawyer + AccountHelper.getUserId(), ""));
    }

    private boolean hasPermission() {
        // Only the storage grant decides the result; when it is missing, camera and storage are
        // requested together under code 1 and false is returned.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }

    private void camera() {
        // Every capture targets the same file name in a fixed folder on external storage, so each
        // new photo overwrites the last.
        File dir = new File(Environment.getExternalStorageDirectory(), "temp_image_lawyer");
        dir.mkdirs();
        mPhotoFile = new File(dir, "temp_image_lawyer.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.cysato.fileprovider", mPhotoFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
        }
        startActivityForResult(intent, CAMERA_CHOOSE_PHOTO);
    }

    /**
     * 把图片以 base64 交给页面的 uploadTxCallback('<文件名>','data:image/<类型>;base64,…')
     */
    private void uploadImg(String filePath) {
        // For /sdcard/x/a.png the file name is a.png, which supplies both the type in the data URI
        // prefix and the first callback argument.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        String base64Img = "data:image/" + WebUrlUtils.getFileType(fileName) + ";base64," + WebUrlUtils.getBase64Str(filePath);
        // 文件名放入 JS 字符串前先转义
        String jsFileName = fileName.replace("\\", "\\\\").replace("'", "\\'");
        // The second argument is null, so the page's return value is ignored.
        mWebView.evaluateJavascript("javascript:uploadTxCallback('" + jsFileName + "','" + base64Img + "')", null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick stops here, so a photo file left by an earlier capture is not
        // uploaded again.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 拍照返回
        if (requestCode == CAMERA_CHOOSE_PHOTO && mPhotoFile.exists()) {
            uploadImg(mPhotoFile.getPath());
        }
        // 相册返回
        if (requestCode == ALBUM_CHOOSE_PHOTO && data != null) {
            Uri uri = data.getData();
            String picturePath = uri.getPath();
            if ("content".equals(uri.getScheme())) {
                Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor.moveToFirst()) {
                    picturePath = cursor.getString(0);
                }
                cursor.close();
            }
            uploadImg(picturePath);
        }
    }
}
