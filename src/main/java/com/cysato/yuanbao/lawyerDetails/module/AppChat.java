/*
 * Holds one chat message as Serializable plain strings, with a getter and setter per field and no
 * validation or conversion, so values such as isMine and read_flag stay as text and null is stored
 * as given. The holders in this package read only utx, unc, sj and nr.
 */
package com.cysato.yuanbao.lawyerDetails.module;

import java.io.Serializable;

/**
 * 功能:在线聊天
 */

public class AppChat implements Serializable {

    private String id;
    private String uid;
    private String utx;
    private String unc;
    private String tid;
    private String ttx;
    private String tnc;
    private String nr;
    private String sj;
    private String isMine;
    private String read_flag;   //0 未读  1 已读

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUtx() {
        return utx;
    }

    public void setUtx(String utx) {
        this.utx = utx;
    }

    public String getUnc() {
        return unc;
    }

    public void setUnc(String unc) {
        this.unc = unc;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTtx() {
        return ttx;
    }

    public void setTtx(String ttx) {
        this.ttx = ttx;
    }

    public String getTnc() {
        return tnc;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public String getSj() {
        return sj;
    }

    public void setSj(String sj) {
        this.sj = sj;
    }

    /**
     * isMine is returned as the raw string; no boolean parsing happens in this class, so callers
     * must compare the text themselves.
     */
    public String getIsMine() {
        return isMine;
    }

    public void setIsMine(String isMine) {
        this.isMine = isMine;
    }

    public String getRead_flag() {
        return read_flag;
    }

    public void setRead_flag(String read_flag) {
        this.read_flag = read_flag;
    }
}
