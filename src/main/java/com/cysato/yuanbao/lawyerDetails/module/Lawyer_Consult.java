/*
 * Carries one consultation as six Serializable string fields, each with a plain getter and setter
 * that store and return the value unchanged, null included. Lawyer_ConsultHolder displays only cnr
 * and rnr; id, rsj, csj and rid are carried along.
 */
package com.cysato.yuanbao.lawyerDetails.module;

import java.io.Serializable;

/**
 * 功能:律师在线咨询
 */

public class Lawyer_Consult implements Serializable {

    private String cnr;
    private String rnr;
    private String id;
    private String rsj;
    private String csj;
    private String rid;

    public String getCnr() {
        return cnr;
    }

    public void setCnr(String cnr) {
        this.cnr = cnr;
    }

    public String getRnr() {
        return rnr;
    }

    public void setRnr(String rnr) {
        this.rnr = rnr;
    }

    public String getRsj() {
        return rsj;
    }

    public void setRsj(String rsj) {
        this.rsj = rsj;
    }

    public String getCsj() {
        return csj;
    }

    public void setCsj(String csj) {
        this.csj = csj;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
