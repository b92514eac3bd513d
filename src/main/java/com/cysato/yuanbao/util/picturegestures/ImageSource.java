package com.cysato.yuanbao.util.picturegestures;

/**
 * 一张待查看的图片
 */
public class ImageSource {

    private final String mUrl;

    public ImageSource(String url) {
        mUrl = url;
    }

    /**
     * 获取指定尺寸的缩略图；服务器没有缩略图，这里总是返回原图地址
     */
    public ImageObject getThumb(int width, int height) {
        return new ImageObject(mUrl, width, height);
    }

    /**
     * 图片地址及期望的尺寸
     */
    public static class ImageObject {
        public String url;
        public int width;
        public int height;

        public ImageObject(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }
    }
}
