/*
 * Holds one comment on a help post as text fields; the like count and the liked flag are the only
 * values with setters.
 */
package com.cysato.yuanbao.help.comment.module;

/**
 * 求助评论
 */
public class HelpComment {

    private String id;
    private String uid;
    /**
     * 昵称
     */
    private String nc;
    /**
     * 头像缩略图
     */
    private String utx_s;
    /**
     * 时间
     */
    private String sj;
    /**
     * 内容
     */
    private String nr;
    /**
     * 点赞数
     */
    private String dzs;
    /**
     * 回复数
     */
    private String hfs;
    /**
     * 当前用户是否已点赞，"1" 为已点赞
     */
    private String isSupported;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getNc() {
        return nc;
    }

    public String getUtx_s() {
        return utx_s;
    }

    public String getSj() {
        return sj;
    }

    public String getNr() {
        return nr;
    }

    public String getDzs() {
        return dzs;
    }

    /**
     * The count is stored as text, so a caller changing it must format the new number as a string.
     */
    public void setDzs(String dzs) {
        this.dzs = dzs;
    }

    public String getHfs() {
        return hfs;
    }

    /**
     * 当前用户是否已点赞 (isSupported 为 "1")
     */
    public boolean isornotSup() {
        // Any value other than exactly "1", including null, counts as not liked.
        return "1".equals(isSupported);
    }

    public void setIsornotSup(boolean supported) {
        // Writes "0" rather than null for false, so isornotSup reads back exactly what was set.
        this.isSupported = supported ? "1" : "0";
    }
}
