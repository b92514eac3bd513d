/*
 * Holds one consult entry as thirteen String fields with plain getters and setters, and
 * returnConsult builds such an entry from a raw map. Every field starts null and stays null unless
 * its setter is called or the map has a usable value under the matching key. ConsultHolder reads
 * these fields to fill a list row.
 */
package com.cysato.yuanbao.consult.module;

import com.cysato.yuanbao.util.EmptyUtils;

import java.io.Serializable;
import java.util.Map;

public class Consult implements Serializable {

    private String id;
    private String nr;
    private String sj;
    private String lx;
    private String uid;
    private String nc;
    private String usertxlj;
    private String usertxlj_s;
    /**
     * ConsultHolder compares this value with "1" to choose the active thumb icon.
     */
    private String isSupported;
    private String isMine;
    /**
     * When filled by returnConsult, pls and dzs hold only the part before the first dot.
     */
    private String pls;
    private String dzs;
    private String sjly;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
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

    public String getPls() {
        return pls;
    }

    public void setPls(String pls) {
        this.pls = pls;
    }

    public String getDzs() {
        return dzs;
    }

    public void setDzs(String dzs) {
        this.dzs = dzs;
    }

    public String getIsMine() {
        return isMine;
    }

    public void setIsMine(String isMine) {
        this.isMine = isMine;
    }

    public String getIsSupported() {
        return isSupported;
    }

    public void setIsSupported(String isSupported) {
        this.isSupported = isSupported;
    }

    public String getUsertxlj() {
        return usertxlj;
    }

    public void setUsertxlj(String usertxlj) {
        this.usertxlj = usertxlj;
    }

    public String getSjly() {
        return sjly;
    }

    public void setSjly(String sjly) {
        this.sjly = sjly;
    }

    public String getUsertxlj_s() {
        return usertxlj_s;
    }

    public void setUsertxlj_s(String usertxlj_s) {
        this.usertxlj_s = usertxlj_s;
    }

    /**
     * Builds a Consult from a raw key/value map, which must not be null. A key that is absent or
     * that EmptyUtils.isEmpty rejects leaves its field null. Every other value is stored through its
     * toString().
     */
    public static Consult returnConsult(Map map){
        // Keys are matched exactly by name and case, so a map key with any other spelling is
        // ignored and its field stays null.
        Consult consult = new Consult();
        if (!EmptyUtils.isEmpty(map.get("id")))
            consult.setId(map.get("id").toString());
        if (!EmptyUtils.isEmpty(map.get("nr")))
            consult.setNr(map.get("nr").toString());
        if (!EmptyUtils.isEmpty(map.get("sj")))
            consult.setSj(map.get("sj").toString());
        if (!EmptyUtils.isEmpty(map.get("lx")))
            consult.setLx(map.get("lx").toString());
        if (!EmptyUtils.isEmpty(map.get("uid")))
            consult.setUid(map.get("uid").toString());
        if (!EmptyUtils.isEmpty(map.get("nc")))
            consult.setNc(map.get("nc").toString());
        if (!EmptyUtils.isEmpty(map.get("usertxlj")))
            consult.setUsertxlj(map.get("usertxlj").toString());
        if (!EmptyUtils.isEmpty(map.get("usertxlj_s")))
            consult.setUsertxlj_s(map.get("usertxlj_s").toString());
        if (!EmptyUtils.isEmpty(map.get("isSupported")))
            consult.setIsSupported(map.get("isSupported").toString());
        if (!EmptyUtils.isEmpty(map.get("isMine")))
            consult.setIsMine(map.get("isMine").toString());
        // Splitting on a literal dot and keeping element 0 drops any fraction: a value whose
        // toString is 12.0 becomes "12", and "7" stays "7". The backslashes are needed because
        // split takes a regular expression, in which a bare dot matches any character.
        if (!EmptyUtils.isEmpty(map.get("pls")))
            consult.setPls(map.get("pls").toString().split("\\.")[0]);
        if (!EmptyUtils.isEmpty(map.get("dzs")))
            consult.setDzs(map.get("dzs").toString().split("\\.")[0]);
        if (!EmptyUtils.isEmpty(map.get("sjly")))
            consult.setSjly(map.get("sjly").toString());
        // Map entries under keys not tested above have no effect on the result.
        return consult;
    }

}
