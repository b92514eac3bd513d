/*
 * Reads an image file with a fixed name from the root of external storage and re-encodes it in
 * memory with the caller's format and quality. It then writes the encoded bytes to a second fixed
 * file in the same directory. Failures while writing are only printed.
 */
package com.cysato.yuanbao.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

	/**
	 * 压缩图片【找到一张本地图片】
	 * 
	 * @param format
	 *            压缩格式
	 * @param quality
	 *            压缩质量
	 */
	public static void compress(Bitmap.CompressFormat format, int quality) {
		File externalStorageDir = Environment.getExternalStorageDirectory();
		File originFile = new File(externalStorageDir, "originImg.jpg");
		Bitmap originBmp = BitmapFactory.decodeFile(originFile
				.getAbsolutePath());
		// The whole encoded image is held in memory, so the result file is opened only after
		// encoding has finished.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		originBmp.compress(format, quality, baos);
		File resultFile = new File(externalStorageDir, "resultImg.jpg");
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(resultFile);
			fos.write(baos.toByteArray());
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
