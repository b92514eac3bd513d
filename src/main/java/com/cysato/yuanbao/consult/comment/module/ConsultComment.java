/*
 * Serializable record of one consultation comment, held as plain fields with getters and setters
 * and no checks of its own. Every field except isMine is a String, including counts and flags, so
 * readers compare them against string literals. ConsultCommentHolder treats isSupported "1" as
 * liked, ulx "2" as a lawyer author and hfs "0" as no replies. Because it is Serializable, the
 * whole object can be put into a Bundle or an Intent extra.
 */
package com.cysato.yuanbao.consult.comment.module;

import java.io.Serializable;

public class ConsultComment implements Serializable {
    private String root_id;
    private String id, cid;
    private String uid, nc, utx, sj, nr;
    /**
     * Reply count as text; it is shown as is unless it equals "0".
     */
    private String hfs;
    /**
     * Like count as text, shown without being parsed.
     */
    private String dzs;
    private String isSupported;
    private String targetUser;
    /**
     * Nick of the user being replied to; an empty or null value hides the reply label in the row.
     */
    private String targetUserNc;
    private String canReply;
    /**
     * Unlike the other flags, this one is an int.
     */
    private int isMine;
    private String ulx;
    /**
     * Avatar URL that the row loads; when it is empty, the default face is shown instead.
     */
    private String utx_s;

    public String getRoot_id() {
        return root_id;
    }

    public void setRoot_id(String root_id) {
        this.root_id = root_id;
    }

    public String getTargetUserNc() {
        return targetUserNc;
    }

    public void setTargetUserNc(String targetUserNc) {
        this.targetUserNc = targetUserNc;
    }

    public String getDzs() {
        return dzs;
    }

    public void setDzs(String dzs) {
        this.dzs = dzs;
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

    public String getSj() {
        return sj;
    }

    public void setSj(String sj) {
        this.sj = sj;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public String getHfs() {
        return hfs;
    }

    public void setHfs(String hfs) {
        this.hfs = hfs;
    }

    public String getIsSupported() {
        return isSupported;
    }

    public void setIsSupported(String isSupported) {
        this.isSupported = isSupported;
    }

    public String getTargetUser() {
        return targetUser;
    }

    public void setTargetUser(String targetUser) {
        this.targetUser = targetUser;
    }

    public String getCanReply() {
        return canReply;
    }

    public void setCanReply(String canReply) {
        this.canReply = canReply;
    }

    public int getIsMine() {
        return isMine;
    }

    public void setIsMine(int isMine) {
        this.isMine = isMine;
    }

    public String getUlx() {
        return ulx;
    }

    public void setUlx(String ulx) {
        this.ulx = ulx;
    }

    public String getUtx_s() {
        return utx_s;
    }

    public void setUtx_s(String utx_s) {
        this.utx_s = utx_s;
    }
}
