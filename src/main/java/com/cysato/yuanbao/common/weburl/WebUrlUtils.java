/*
 * Builds signed web addresses for the current user and turns local image files into single-line
 * Base64 strings. returnWebUrl appends the user id and an uppercase MD5 signature of that id
 * joined with a fixed constant. getBase64Str decodes the file and re-encodes it as JPEG at quality
 * 90 before Base64, while imageToBase64 encodes the file's raw bytes unchanged.
 */
package com.cysato.yuanbao.common.weburl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.util.EmptyUtils;
import com.cysato.yuanbao.util.MD5;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 获取web的接口，并且处理一些基本数据；
 */

public class WebUrlUtils {

    private final static String SIGN = "YOUR_SIGN_SECRET";

    /***
     * 获取webURL
     * @param sou 地址前缀
     * @param id  拼接在前缀后的标识
     */
    public static String returnWebUrl(String sou, String id) {
        String userID = AccountHelper.getUserId();
        // A missing id becomes empty, so the signature is computed over the constant alone and
        // appUser is sent with no value.
        if (EmptyUtils.isEmpty(userID)) {
            userID = "";
        }

        return sou + id + "?sjly=101" + "&appUser=" + userID + "&onlySign="
                + MD5.md5(userID + SIGN).toUpperCase();
    }

    /**
     * 截取文件类型
     */
    public static String getFileType(String file) {
        // With no dot, lastIndexOf gives -1 and the whole name comes back; "a.b.png" gives "png".
        int dotIndex = file.lastIndexOf(".");
        return file.substring(dotIndex + 1, file.length());
    }

    private static Bitmap returnBitmap(String path) {
        try {
            FileInputStream fis = new FileInputStream(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;//只解析图片边沿
            BitmapFactory.decodeFileDescriptor(fis.getFD(), null, options);
            // The first pass fills only the size fields of options; this second pass asks for full
            // pixels at sample size 1.
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            return BitmapFactory.decodeFileDescriptor(fis.getFD(), null, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, including a missing file, is printed and yields null.
        return null;
    }

    public static String getBase64Str(String path) {
        // Base64.DEFAULT inserts line breaks; both replaceAll passes strip them and any other
        // whitespace so the result is one unbroken line.
        return Base64.encodeToString(bitmap2Bytes(returnBitmap(path)), Base64.DEFAULT)
                .replaceAll("[\\t\\n\\r]", "").replaceAll("\\s+", "");
    }

    private static byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A file that cannot be read or decoded gives no bytes.
        if (bm != null) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        }
        return baos.toByteArray();
    }

    public static String imageToBase64(String path) {
        if (EmptyUtils.isEmpty(path)) {
            return null;
        }
        // Returns null for an empty path or when reading fails; the stream is closed in finally
        // whether or not reading succeeded.
        String result = null;
        InputStream is = null;
        byte[] data = null;
        try {
            is = new FileInputStream(path);
            data = new byte[is.available()];
            is.read(data);
            result = Base64.encodeToString(data, Base64.NO_CLOSE)
                    .replaceAll("[\\t\\n\\r]", "").replaceAll("\\s+", "");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
