/*
 * Plain data object for one reply, parsed from the server response as Result<Reply> by
 * ReplyFragment and read by ReplyHolder. Every field is a String with a getter and setter and no
 * checks, so any field may be null when the response leaves it out.
 */
package com.cysato.yuanbao.consult.reply.module;

public class Reply {

    /**
     * These two are plain ints; no field of this class stores them, and isMine is a String.
     */
    public static final int TYPE_RECEIVED = 0;
    public static final int TYPE_SEND = 1;

    /**
     * Under Gson's default field mapping, these field names are the response keys, so renaming
     * one, such as utx_s, stops that value from being filled.
     */
    private String root_id;
    private String pid;
    private String sj;
    private String id;
    private String cid;
    private String uid;
    private String nc;
    private String utx;
    private String nr;
    private String isMine;
    private String targetUser;
    private String targetUserNc;
    /**
     * utx_s decides the avatar ReplyHolder shows, and ulx equal to "2" lets the avatar open lawyer
     * details for uid.
     */
    private String utx_s;
    private String ulx;

    public String getRoot_id() {
        return root_id;
    }

    public void setRoot_id(String root_id) {
        this.root_id = root_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSj() {
        return sj;
    }

    public void setSj(String sj) {
        this.sj = sj;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNc() {
        return nc;
    }

    public void setNc(String nc) {
        this.nc = nc;
    }

    public String getUtx() {
        return utx;
    }

    public void setUtx(String utx) {
        this.utx = utx;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public String getIsMine() {
        return isMine;
    }

    public void setIsMine(String isMine) {
        this.isMine = isMine;
    }

    public String getTargetUser() {
        return targetUser;
    }

    public void setTargetUser(String targetUser) {
        this.targetUser = targetUser;
    }

    public String getTargetUserNc() {
        return targetUserNc;
    }

    public void setTargetUserNc(String targetUserNc) {
        this.targetUserNc = targetUserNc;
    }

    public String getUtx_s() {
        return utx_s;
    }

    public void setUtx_s(String utx_s) {
        this.utx_s = utx_s;
    }

    public String getUlx() {
        return ulx;
    }

    public void setUlx(String ulx) {
        this.ulx = ulx;
    }
}
